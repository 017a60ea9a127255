/*
 * Base activity for the app's screens. It applies the saved language to each activity's context,
 * builds a shared full-screen loading dialog, and picks which storage or media read permissions to
 * check for the running Android version. attachBaseContext runs before onCreate and initializes
 * SpManager there, so preferences are ready early. onCreate sets context, builds the loading
 * dialog, and constructs FileUtils only when every listed permission is already granted.
 * Subclasses use showLoadingDialog, dismissLoadingDialog, isPermissionGranted and
 * requestPermission.
 */
package growup.bkt.videocollagemaker.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.utils.FileUtils;
import growup.bkt.videocollagemaker.utils.HelperResizer;
import growup.bkt.videocollagemaker.utils.SpManager;

import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class BaseActivity extends AppCompatActivity {

    Context context;
    String[] permissions;
    Dialog loadingDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in one whose configuration carries the saved language, so
        // resources load in that language.
        super.attachBaseContext(setLocale(newBase, getSelectedLanguage(newBase)));
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Also changes the JVM default locale as a side effect. The new Configuration sets only the
     * locale, so createConfigurationContext overrides just that field of the context's own
     * configuration.
     */
    public static Context setLocale(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    private String getSelectedLanguage(Context context) {
        final TimeZone timeZone = TimeZone.getDefault();
        // SpManager must be initialized before any read. The name is asked for in English, because
        // setLocale changes the default locale that getDisplayName() would otherwise use.
        SpManager.initializingSharedPreference(context);
        SpManager.setIndian(Objects.equals(timeZone.getDisplayName(Locale.ENGLISH), "India Standard Time"));
        return SpManager.getLanguageCode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context must be set before initLoadingDialog and isPermissionGranted, because both use
        // it.
        context = this;
        initLoadingDialog();
        // On API 33 and above, the per-type media read permissions replace the storage
        // permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
        // Without every permission granted, FileUtils is not built and nothing here asks for the
        // permissions; that is left to requestPermission.
        if (isPermissionGranted()) {
            new FileUtils(context);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("TAG", "onResume: Base ");
        // Applies the saved language again as the default locale on each resume; the context this
        // returns is not used.
        setLocale(context, SpManager.getLanguageCode());
    }

    private void initLoadingDialog() {
        // Full-screen, non-cancelable dialog with a transparent window, so only the sized loading
        // card and the GIF from assets show, and back cannot close it.
        loadingDialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.setCancelable(false);
        ImageView loadingIcon = loadingDialog.findViewById(R.id.loadingIcon);
        ConstraintLayout loadingParent = loadingDialog.findViewById(R.id.loadingParent);
        HelperResizer.getheightandwidth(context);
        HelperResizer.setSize(loadingParent, 1008, 628, true);
        HelperResizer.setSize(loadingIcon, 300, 300, true);
        Glide.with(context).load("file:///android_asset/video_saving_animation.gif").into(loadingIcon);
    }

    protected void showLoadingDialog() {
        // These guards make a second show or a second dismiss do nothing.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isPermissionGranted() {
        // Returns false at the first permission that is not granted, and true only when all of
        // them are granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                Log.e("TAG", "checkPermission: " + permission);
                return false;
            }
        }
        return true;
    }

    public void requestPermission(int code) {
        // context is this activity, so the cast holds; the answer arrives in
        // onRequestPermissionsResult with the given code.
        ActivityCompat.requestPermissions((Activity) context, permissions, code);
    }
}
