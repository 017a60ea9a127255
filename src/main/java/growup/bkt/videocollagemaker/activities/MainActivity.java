/*
 * Hosts the app's home screen: a header and a two-tab footer that swap a home fragment and a
 * creations fragment into one frame. The int field buttonClick holds the tab state. Each click
 * handler and the back callback writes it, and setFragment must run after every change so the
 * fragment, headers, icons and label colours follow it. onCreate also asks for permissions, sizes
 * views through HelperResizer, starts a flexible Play update check whose finished download is
 * installed in onResume, and paints the app name with a gradient. onResume hides the premium
 * button once a stored subscription flag is true.
 */
package growup.bkt.videocollagemaker.activities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.ads.AdsLoadUtil;
import growup.bkt.videocollagemaker.databinding.ActivityMainBinding;
import growup.bkt.videocollagemaker.fragments.CreationFragment;
import growup.bkt.videocollagemaker.fragments.HomeFragment;
import growup.bkt.videocollagemaker.inAppSubscription.InAppSubscriptionHelp;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Selected tab: 0 shows the home fragment and header, 1 the creations fragment and header;
     * this class sets no other value.
     */
    int buttonClick = 0;
    public AppUpdateManager appUpdateManager;
    public Task<AppUpdateInfo> appUpdateInfoTask;
    /**
     * Request code passed with the flexible update flow started in onCreate.
     */
    private static final int REQUEST_CODE_UPDATE = 123;
    ActivityMainBinding binding;
    /**
     * Static so other classes can write it without a MainActivity reference; SplashActivity sets
     * it to 1 just before starting this activity.
     */
    public static int homeFlag;
    /**
     * Static holder that each onCreate replaces with an AdsLoadUtil built on the newest
     * MainActivity instance.
     */
    public static AdsLoadUtil adsLoadUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // The request is repeated from onRequestPermissionsResult until isPermissionGranted() is
        // true or the user denies for good. Both places use request code 102.
        if (!isPermissionGranted()) {
            requestPermission(102);
        }

        // buttonClick is still 0 at this point, so the first setFragment call opens the home tab.
        setSize();
        setFragment();

        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Only UPDATE_AVAILABLE starts a flow, and FLEXIBLE lets the download run in the
        // background while the app stays usable; any exception from starting it is dropped and the
        // screen carries on.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            MainActivity.this,
                            REQUEST_CODE_UPDATE
                    );
                } catch (Exception ignored) {
                }
            }
        });
        adsLoadUtil = new AdsLoadUtil(this);
        // A click on the tab already shown is ignored, so its fragment is not rebuilt.
        binding.effects.setOnClickListener(v -> {
            if (buttonClick != 0) {
                buttonClick = 0;
                setFragment();
            }
        });

        binding.creation.setOnClickListener(v -> {
            if (buttonClick != 1) {
                buttonClick = 1;
                setFragment();
            }
        });

        // Unlike the footer tabs, the header back always rebuilds the home fragment, even when
        // home is already shown.
        binding.back.setOnClickListener(v -> {
            buttonClick = 0;
            setFragment();
        });

        binding.premium.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, AppSubscriptionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });
        binding.setting.setOnClickListener(v -> {
            Intent settingIntent = new Intent(MainActivity.this, SettingActivity.class);
            settingIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(settingIntent);
        });
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // On the creations tab back returns to home; on home it ends the app.
                if (buttonClick == 1) {
                    buttonClick = 0;
                    setFragment();
                } else {
                    // Close every task of the app instead of only this activity
                    ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    if (activityManager != null) {
                        List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
                        if (tasks != null && !tasks.isEmpty()) {
                            for (ActivityManager.AppTask task : tasks) {
                                task.finishAndRemoveTask();
                            }
                        }
                    }
                }
            }
        });
        // The gradient runs from (0,0) to (text width, text size), so it spans exactly the
        // measured title; CLAMP repeats the end colours beyond those bounds.
        TextPaint paint = binding.nameApp.getPaint();
        float width = paint.measureText(binding.nameApp.getText().toString());
        Shader textShader = new LinearGradient(0, 0, width, binding.nameApp.getTextSize(),
                new int[]{Color.parseColor("#D12FE0"), Color.parseColor("#373BDF"),},
                null, Shader.TileMode.CLAMP);
        binding.nameApp.getPaint().setShader(textShader);
    }


    /**
     * Rebuilds the tab from buttonClick: a new fragment instance replaces whatever is in
     * frameLayout, so the old tab's fragment state is not kept, then each header, icon and label
     * is switched to match. Any value other than 0 picks the creations fragment, while the header,
     * icon and colour checks test for exactly 0 or 1.
     */
    public void setFragment() {
        Fragment tempFragment;
        FragmentTransaction pageTransaction;

        if (buttonClick == 0)
            tempFragment = new HomeFragment();
        else tempFragment = new CreationFragment();

        pageTransaction = getSupportFragmentManager().beginTransaction();
        pageTransaction.replace(R.id.frameLayout, tempFragment);
        pageTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        pageTransaction.commit();


        binding.homeHeader.setVisibility(buttonClick == 0 ? View.VISIBLE : View.GONE);
        binding.creationHeader.setVisibility(buttonClick == 1 ? View.VISIBLE : View.GONE);
        binding.effectBtn.setImageDrawable(getResources().getDrawable(buttonClick == 0 ? R.drawable.effect_select : R.drawable.effect_unselect, getTheme()));
        binding.creationBtn.setImageDrawable(getResources().getDrawable(buttonClick == 1 ? R.drawable.my_creation_select : R.drawable.my_creation_unselect, getTheme()));

        binding.effectTxt.setTextColor(Color.parseColor(buttonClick == 0 ? "#000000" : "#a1a1a1"));
        binding.creationTxt.setTextColor(Color.parseColor(buttonClick == 1 ? "#000000" : "#a1a1a1"));
    }

    /**
     * getheightandwidth runs first, ahead of every setSize and setMargins call that follows it.
     */
    private void setSize() {
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.footer, 1080, 180, true);
        HelperResizer.setSize(binding.back, 90, 90, true);
        HelperResizer.setSize(binding.effectBtn, 90, 90, true);
        HelperResizer.setSize(binding.creationBtn, 90, 90, true);
        HelperResizer.setSize(binding.header, 1080, 180, true);
        HelperResizer.setSize(binding.setting, 90, 90, true);
        HelperResizer.setSize(binding.premium, 96, 96, true);
        HelperResizer.setMargins(binding.back, 30, 0, 30, 0);
        HelperResizer.setMargins(binding.setting, 30, 0, 30, 0);
        HelperResizer.setMargins(binding.premium, 30, 0, 30, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A permission denied for good (no rationale to show) is not asked for again, since the
        // system would deny it at once.
        boolean canAskAgain = false;
        // canAskAgain ends true if any one permission in the result can still show a rationale;
        // for example, with one permission denied for good and another only denied once, it is
        // true and requestPermission(102) runs again.
        for (String permission : permissions) {
            canAskAgain |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        if (!isPermissionGranted() && canAskAgain) {
            requestPermission(102);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume rechecks the install state, so a flexible download that finished while the
        // app was away is installed through completeUpdate, which restarts the app.
        if (appUpdateManager != null) {
            appUpdateManager
                    .getAppUpdateInfo()
                    .addOnSuccessListener(
                            appUpdateInfo -> {
                                if (appUpdateInfo.installStatus()
                                        == InstallStatus.DOWNLOADED) {
                                    Toast.makeText(MainActivity.this, "An update has been downloaded.", Toast.LENGTH_SHORT).show();
                                    appUpdateManager.completeUpdate();
                                }
                            });
        }
        // The premium button shows unless the stored subscriptionkey flag is true; a missing flag
        // counts as false.
        if (InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey", false)) {
            binding.premium.setVisibility(View.GONE);
        } else {
            binding.premium.setVisibility(View.VISIBLE);
        }
    }
}
