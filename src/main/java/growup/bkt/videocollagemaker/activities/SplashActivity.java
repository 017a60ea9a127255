/*
 * Shows a looping splash video while ads, subscription state and Play updates are set up, then
 * moves to the language screen on a first run or to MainActivity otherwise. Control leaves through
 * openNextScreen, reached from the AdsSplashUtils callbacks or from onActivityResult after a
 * cancelled or failed update; while an immediate update runs it does not leave. The update-info
 * task is created in onCreate but only gets listeners once AdsSplashUtils calls updateApplication.
 */
package growup.bkt.videocollagemaker.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.ads.AdsPreloadUtils;
import growup.bkt.videocollagemaker.ads.AdsSplashUtils;
import growup.bkt.videocollagemaker.ads.AdsVariable;
import growup.bkt.videocollagemaker.databinding.ActivitySplashBinding;
import growup.bkt.videocollagemaker.inAppSubscription.InAppSubscriptionUtils;
import growup.bkt.videocollagemaker.utils.HelperResizer;
import growup.bkt.videocollagemaker.utils.SpManager;

public class SplashActivity extends BaseActivity {
    /**
     * Owned by this activity: built in onCreate, bound to playerView and released in onDestroy.
     */
    private ExoPlayer player;
    public AppUpdateManager appUpdateManager;
    /**
     * Fetched once in onCreate; listeners added later in updateApplication still fire if the task
     * has already completed.
     */
    public Task<AppUpdateInfo> appUpdateInfoTask;
    private static final int REQUEST_CODE_UPDATE = 123;
    ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Glide shows a still frame of the same raw video in videoThumb, apart from the ExoPlayer
        // playback.
        Glide.with(this).load(R.raw.splash_video).into(binding.videoThumb);

        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.linearProgressIndicator, 910, 33, true);
        HelperResizer.setMargins(binding.linearProgressIndicator, 0, 0, 0, 40);
        HelperResizer.setMargins(binding.nameLl, 50, 0, 50, 150);

        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        // An android.resource URI made of the package name and the raw resource id lets ExoPlayer
        // read the bundled video.
        String videoPath = "android.resource://" + getPackageName() + "/" + R.raw.splash_video;
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoPath));
        player.setMediaItem(mediaItem);
        // The video loops until the activity is left, and the player is released in onDestroy.
        player.setRepeatMode(ExoPlayer.REPEAT_MODE_ALL);
        player.prepare();
        player.play();
        // Back is ignored while the splash screen is shown
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });

        // The subscription helper is created and started first because AdsSplashUtils receives it.
        InAppSubscriptionUtils inAppSubscriptionUtils = new InAppSubscriptionUtils(this);
        inAppSubscriptionUtils.startInCallService();

        // AdsSplashUtils drives the rest of the splash through three callbacks; every path that
        // leaves calls openNextScreen through runOnUiThread, so it runs on the main thread
        // whichever thread calls back.
        new AdsSplashUtils(this, "V6", inAppSubscriptionUtils, new AdsSplashUtils.SplashInterface() {
            @Override
            public void callNativePreload() {
                // The language-screen native ad is preloaded only on a first run, the same case in
                // which openNextScreen opens LanguageActivity.
                if (SpManager.getIsFirstTimeIntro()) {
                    AdsVariable.adsPreloadUtilsLanguage = new AdsPreloadUtils(SplashActivity.this);
                    AdsVariable.adsPreloadUtilsLanguage.callPreloadBigNative(AdsVariable.native_language_first);
                }
            }

            @Override
            public void updateApplication() {
                // An immediate update blocks the app until it is installed. With no update, a flow
                // that fails to start, or failed info, the splash moves on. A flow that the user
                // cancels or that fails moves on from onActivityResult.
                appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        try {
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, SplashActivity.this, REQUEST_CODE_UPDATE);
                        } catch (Exception ignored) {
                            runOnUiThread(() -> openNextScreen());
                        }
                    } else {
                        runOnUiThread(() -> openNextScreen());
                    }
                });

                appUpdateInfoTask.addOnFailureListener(e -> {
                    runOnUiThread(() -> openNextScreen());
                });
            }

            @Override
            public void nextActivity() {
                runOnUiThread(() -> openNextScreen());
            }
        });
    }

    /**
     * Both branches choose the next screen the same way from SpManager.getIsFirstTimeIntro and
     * differ only in timing: online it moves at once, offline it first waits 3000 ms on the main
     * looper. homeFlag is set to 1 before MainActivity starts, and each route calls finish so back
     * from the next screen does not return here.
     */
    private void openNextScreen() {
        if (isNetworkAvailable()) {
            if (SpManager.getIsFirstTimeIntro()) {
                startActivity(new Intent(getApplicationContext(), LanguageActivity.class));
                finish();
            } else {
                MainActivity.homeFlag = 1;
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        } else {
            new Handler().postDelayed(() -> {
                if (SpManager.getIsFirstTimeIntro()) {
                    startActivity(new Intent(getApplicationContext(), LanguageActivity.class));
                    finish();
                } else {
                    MainActivity.homeFlag = 1;
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                }
            }, 3000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed update shows a toast and moves on to the next screen.
        if (requestCode == REQUEST_CODE_UPDATE) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Update canceled by user", Toast.LENGTH_SHORT).show();
                openNextScreen();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // An update already downloaded, for example by MainActivity's flexible flow, is installed
        // through completeUpdate on resume.
        if (appUpdateManager != null) {
            appUpdateManager
                    .getAppUpdateInfo()
                    .addOnSuccessListener(
                            appUpdateInfo -> {
                                if (appUpdateInfo.installStatus()
                                        == InstallStatus.DOWNLOADED) {
                                    Toast.makeText(this, "An update has been downloaded.", Toast.LENGTH_SHORT).show();
                                    appUpdateManager.completeUpdate();
                                }
                            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's decoders and threads; nothing uses the player after this.
        player.release();
    }
}
