/*
 * Crops one image file named in the "Image" extra with uCrop's GestureCropImageView, locked to the
 * ratio width/height from the "width" and "height" extras (defaults 3 and 4, so 3:4). Confirming
 * saves a JPEG at quality 90 into the cache directory and returns its path in "Choice" with
 * RESULT_OK; back returns RESULT_CANCELED with no data.
 */
package growup.bkt.videocollagemaker.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;

import growup.bkt.videocollagemaker.databinding.ActivityCropImageBinding;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.io.File;

public class CropImageActivity extends BaseActivity {
    ActivityCropImageBinding binding;
    int width;
    int height;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCropImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        height = getIntent().getIntExtra("height", 4);
        width = getIntent().getIntExtra("width", 3);
        Log.d("TAG", "onCreate:---> "+width+" --- "+height);
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.header, 1080, 180, true);
        HelperResizer.setSize(binding.ivback, 90, 90, true);
        HelperResizer.setSize(binding.ivoption, 84, 84, true);
        String photoPath = getIntent().getStringExtra("Image");
        Uri imageUri = Uri.fromFile(new File(photoPath));
        // The timestamp gives each crop its own cache file so an earlier result is not
        // overwritten.
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg"));
        GestureCropImageView cropImageView = binding.ucrop.getCropImageView();


        try {
            cropImageView.setImageUri(imageUri, destinationUri);
            // Both 0 passes 0 rather than computing 0/0, which would be NaN in float; e.g. width
            // 16 and height 9 give about 1.78.
            if (width==0 && height==0) {
                cropImageView.setTargetAspectRatio(0);
            } else {
                cropImageView.setTargetAspectRatio((float) width / height);
            }
            cropImageView.setScaleEnabled(true);
        } catch (Exception exception) {
            Log.d("TAG", "ERROR FOR URI :---> " + exception.getMessage());
        }

        binding.ivoption.setOnClickListener(v -> {
            cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {
                @Override
                public void onBitmapCropped(@NonNull Uri resultUri, int imageWidth, int imageHeight) {
                    // Returns a file path, not a Uri string, so the caller can open it as a File.
                    setResult(RESULT_OK, new Intent().putExtra("Choice", resultUri.getPath()));
                    finish();

                }

                @Override
                public void onCropFailure(@NonNull Throwable t) {
                    // On failure the screen stays open so the user can try cropping again.
                    Toast.makeText(getApplicationContext(), "Image crop failed try again", Toast.LENGTH_SHORT).show();
                }
            });
        });


        binding.ivback.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
        });

    }


}
