/*
 * Loads the image at the "path" extra with Glide and offers sharing it through a FileProvider URI
 * or deleting it after a confirm dialog. init reads the extras and builds file, which both
 * shareImage and deleteImage use, so both depend on init having found a path. A successful delete
 * reports the removed item's position back as an activity result. It then leaves through
 * onBackPressed, which either returns to the caller or, for a fresh result, opens MainActivity.
 */
package growup.bkt.videocollagemaker.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import growup.bkt.videocollagemaker.databinding.ActivityImagePreviewBinding;
import growup.bkt.videocollagemaker.databinding.DeleteDialogBinding;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.io.File;
import java.net.URLConnection;

/**
 * Previews one saved image taken from the "path" extra, with share and delete. It is also the
 * screen opened after a photo result is saved.
 */
public class CreationImagePreviewActivity extends BaseActivity  {
    ActivityImagePreviewBinding binding;
    String imagePath;
    File file;
    /**
     * Read from the intent; when true, back presses go to MainActivity instead of the caller.
     */
    boolean isFromVideoCreation=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(view -> onBackPressed());
        init();
        setSize();
    }

    private void setSize() {
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.header,1080,180,true);
        HelperResizer.setSize(binding.back,90,90,true);
        HelperResizer.setSize(binding.delete,75,75,true);
        HelperResizer.setSize(binding.shareImageView,920,182,true);
        HelperResizer.setSize(binding.shareIcon,70,76,true);
    }

    private void init() {
        imagePath = getIntent().getStringExtra("path");
        isFromVideoCreation = getIntent().getBooleanExtra("isFromVideoCreation", false);
        // Without a path the screen closes at once and file stays null.
        if (imagePath==null){
            Toast.makeText(context,"Something went wrong",Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Glide.with(context).load(imagePath).into(binding.previewImageView);
         file= new File(imagePath);
    }


    public void shareImage(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        // Uses the package name as the FileProvider authority, and the read grant lets the
        // receiving app open the URI. The MIME type is guessed from the file extension and is null
        // for extensions it does not know.
        Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName(), file);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.setType(URLConnection.guessContentTypeFromName(file.getName()));
        share.putExtra(Intent.EXTRA_STREAM, fileUri);
        context.startActivity(Intent.createChooser(share, "Share File"));
    }


    public void deleteImage(View view) {
        DeleteDialogBinding dialogBinding = DeleteDialogBinding.inflate(getLayoutInflater());
        // Builds the confirmation dialog full screen with a transparent window, so only the sized
        // card from DeleteDialogBinding shows.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.setContentView(dialogBinding.getRoot());

        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(dialogBinding.parentConstraint,834,1059,true);
        HelperResizer.setSize(dialogBinding.no,60,60,true);
        HelperResizer.setSize(dialogBinding.deleteIcon,552,480,true);
        HelperResizer.setSize(dialogBinding.yes,594,135,true);

        dialogBinding.yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the file is already gone, the dialog just closes and no result is set.
                if (file.exists()) {

                    if (file.delete()) {
                        // Tells the caller that an image (isVideo false) at the incoming position
                        // was removed; position is 0 when the caller sent none.
                        Intent intent = new Intent();
                        intent.putExtra("isVideo", false);
                        intent.putExtra("position", getIntent().getIntExtra("position", 0));
                        setResult(RESULT_OK, intent);

                        Toast.makeText(context, file.getName() + " is deleted", Toast.LENGTH_LONG).show();
                        // Leaves through onBackPressed so the isFromVideoCreation routing applies;
                        // the dialog is dismissed right after.
                        onBackPressed();
                    } else {

                        Toast.makeText(context, "failed to delete", Toast.LENGTH_SHORT).show();

                    }
                }
                dialog.dismiss();
            }
        });

        dialogBinding.no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Opened on a just-saved result (isFromVideoCreation), back goes to MainActivity and passes
     * the flag on, as VideoPlayerActivity does. Otherwise it returns to the caller.
     */
    @Override
    public void onBackPressed() {
        if (isFromVideoCreation) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("isFromVideoCreation", isFromVideoCreation);
            startActivity(intent);
            finish();
            return;
        }
        super.onBackPressed();
    }
}
