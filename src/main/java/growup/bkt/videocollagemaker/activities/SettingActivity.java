/*
 * Settings screen whose four rows open the language picker, the policy page, a share sheet and the
 * Play Store listing. All four row handlers share mLastClickTime as one debounce clock, so a tap
 * on one row also blocks the others for a moment. share_app and rate_app are static and take any
 * Context, so other screens can call them.
 */
package growup.bkt.videocollagemaker.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import growup.bkt.videocollagemaker.ads.AdsVariable;
import growup.bkt.videocollagemaker.databinding.ActivitySettingBinding;
import growup.bkt.videocollagemaker.utils.HelperResizer;

public class SettingActivity extends BaseActivity {
    ActivitySettingBinding binding;
    /**
     * elapsedRealtime of the last accepted click; starting at 0 lets the first click through
     * unless the device booted less than 1.5 seconds ago.
     */
    public long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.header, 1080, 180, true);
        HelperResizer.setSize(binding.back, 90, 90, true);
        HelperResizer.setSize(binding.language, 984, 168, true);
        HelperResizer.setSize(binding.policy, 984, 168, true);
        HelperResizer.setSize(binding.shareApp, 984, 168, true);
        HelperResizer.setSize(binding.rateApp, 984, 168, true);

        binding.back.setOnClickListener(v -> {
            finish();
        });

        binding.shareApp.setOnClickListener(v -> {
            // A click within 1500 ms of the last accepted click on any row is dropped: share at
            // 10,000 ms then rate at 11,200 ms ignores rate, while rate at 11,600 ms opens it.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            share_app(this);
        });

        binding.rateApp.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            rate_app(this);
        });

        binding.policy.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(SettingActivity.this, Policy.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });

        binding.language.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The language ad preload holder is cleared before LanguageActivity opens, and Type is
            // passed as the int 2.
            AdsVariable.adsPreloadUtilsLanguage = null;
            startActivity(new Intent(SettingActivity.this, LanguageActivity.class).putExtra("Type", 2));
        });
    }


    /**
     * Shares the Play Store web link built from this package name as plain text through a chooser
     * titled Share via.
     */
    public static void share_app(Context context) {
        String storeLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, storeLink);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Tries the market: scheme first, which needs an app that handles it; when none does, the
     * ActivityNotFoundException sends the store web page to a browser instead.
     */
    public static void rate_app(Context context) {

        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }
}
