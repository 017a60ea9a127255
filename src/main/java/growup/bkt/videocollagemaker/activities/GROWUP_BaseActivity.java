/*
 * Gives every screen a shared base: onCreate builds one full-screen, non-cancelable loading
 * dialog, and subclasses show or hide it with guarded helpers. It also offers header and
 * option-button helpers for layouts that hold those views, a formatted timestamp, and storage
 * permission checks and requests. The context field is set first in onCreate because the dialog,
 * resizer and permission check all read it. The file utility is built only when both storage
 * permissions are already granted.
 */
package growup.bkt.videocollagemaker.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.utils.GROWUP_FileUtils;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class GROWUP_BaseActivity extends AppCompatActivity {

    /**
     * Set at the start of onCreate, so methods that read it must not run before then.
     */
    Context context;
    Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initLoadingDialog();
        HelperResizer.getheightandwidth(context);
        if (isPermissionGranted())
            new GROWUP_FileUtils(context);
    }

    private void initLoadingDialog() {
        loadingDialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setContentView(R.layout.loading_dialog);
        // With cancel off, back press and outside taps leave it open; only dismissLoadingDialog
        // closes it.
        loadingDialog.setCancelable(false);

        ImageView loading_icon = loadingDialog.findViewById(R.id.loadingIcon);
        ConstraintLayout loadingParent = loadingDialog.findViewById(R.id.loadingParent);
        HelperResizer.setSize(loadingParent, 1008, 628, true);
        HelperResizer.setSize(loading_icon, 300, 300, true);

        Glide.with(context).load("file:///android_asset/video_saving_animation.gif").into(loading_icon);
    }

    protected void showLoadingDialog() {
        // The isShowing guard keeps repeated calls from showing the dialog twice; the null check
        // covers calls made before onCreate.
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    void setHeader(String text) {
        // Needs setContentView first with a layout holding headerText; the text is shown
        // upper-cased using the default locale.
        TextView textView = findViewById(R.id.headerText);
        textView.setText(text.toUpperCase());
    }

    void hideOptionButton() {
        // INVISIBLE hides the button but keeps its layout space.
        findViewById(R.id.ivoption).setVisibility(View.INVISIBLE);
    }

    /**
     * Takes a drawable resource id, and makes the button visible again after hideOptionButton.
     */
    void changeOptionButton(int id) {
        ((ImageView) findViewById(R.id.ivoption)).setImageResource(id);
        findViewById(R.id.ivoption).setVisibility(View.VISIBLE);
    }

    /**
     * The View parameter lets a layout's onClick attribute call this.
     */
    public void back(View view) {
        onBackPressed();
    }

    public String getCurrentDate() {
        // Two-digit day, short month name in the default locale, four-digit year, then 24-hour
        // time after " , ".
        String pattern = "dd MMM yyyy , HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return simpleDateFormat.format(Calendar.getInstance().getTime());
    }

    public boolean isPermissionGranted() {
        int result1 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Both storage permissions must be granted; camera is not part of this check.
        return result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission(int code) {
        // The cast holds because context is this activity; results arrive in
        // onRequestPermissionsResult with the given code.
        ActivityCompat.requestPermissions((Activity) context, new String[]
                {
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, code);
    }
}
