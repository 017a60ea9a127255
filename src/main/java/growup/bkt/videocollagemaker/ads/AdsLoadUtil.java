/*
 * Decides how an interstitial reaches the screen and reports back through FullscreenAds.
 * callAdMobAds first takes the interstitial held process-wide in AdsPreloadUtils,
 * callAdMobAdsSplash always loads a fresh one, and both end in showAd. showAd sets
 * MyApplication.isFullScreenAdShowing and registers the callback that clears it. Results arrive
 * later through the ads library's callbacks, so no callback has run when these methods return.
 */
package growup.bkt.videocollagemaker.ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import growup.bkt.videocollagemaker.MyApplication;

/**
 * Shows a full-screen interstitial before the caller moves on. Exactly one FullscreenAds callback
 * is called per request: nextActivity when the ad was turned off ("11") or has been dismissed,
 * loadToFail when no ad could be loaded or shown.
 */
public class AdsLoadUtil {
    private static final String TAG = "AdsLoadUtil";

    Activity activity;

    public AdsLoadUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Uses the interstitial AdsPreloadUtils has ready, if any, and loads one with the given id
     * otherwise.
     */
    public void callAdMobAds(String adUnitId, Activity activity, FullscreenAds fullscreenAds) {
        // Because "11" contains no letters, only that exact string matches here, and a null
        // adUnitId throws before any callback runs.
        if (adUnitId.equalsIgnoreCase("11")) {
            fullscreenAds.nextActivity();
            return;
        }
        if (AdsPreloadUtils.interstitialAdmob != null) {
            InterstitialAd interstitialAd = AdsPreloadUtils.interstitialAdmob;
            // A shown ad cannot be shown again, so the preloaded one is used up here.
            AdsPreloadUtils.interstitialAdmob = null;
            showAd(interstitialAd, activity, fullscreenAds, false);
            return;
        }
        loadAndShow(adUnitId, activity, fullscreenAds, false);
    }

    /**
     * The splash always loads its own ad. When it goes on screen, the next interstitial is
     * preloaded (AdsVariable.fullPreload) for the screens after the splash.
     */
    public void callAdMobAdsSplash(String adUnitId, Activity activity, FullscreenAds fullscreenAds) {
        if (adUnitId.equalsIgnoreCase("11")) {
            fullscreenAds.nextActivity();
            return;
        }
        loadAndShow(adUnitId, activity, fullscreenAds, true);
    }

    /**
     * preloadNext is handed on to showAd unchanged. When the load fails, no ad is shown,
     * isFullScreenAdShowing is left as it was, and only loadToFail runs.
     */
    private void loadAndShow(String adUnitId, Activity activity, FullscreenAds fullscreenAds, boolean preloadNext) {
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                showAd(interstitialAd, activity, fullscreenAds, preloadNext);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                fullscreenAds.loadToFail();
            }
        });
    }

    /**
     * isFullScreenAdShowing is true while the ad is on screen, so MyApplication does not put an
     * app-open ad over it when the app comes back to the foreground.
     */
    private void showAd(InterstitialAd interstitialAd, Activity activity, FullscreenAds fullscreenAds, boolean preloadNext) {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                MyApplication.isFullScreenAdShowing = false;
                fullscreenAds.nextActivity();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                Log.d(TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                MyApplication.isFullScreenAdShowing = false;
                fullscreenAds.loadToFail();
            }
        });
        // The flag is set before show, and both callbacks above reset it.
        MyApplication.isFullScreenAdShowing = true;
        // The preload starts just before show, so the next interstitial loads while this one is on
        // screen. It returns at once if an ad is already held.
        if (preloadNext) {
            new AdsPreloadUtils(activity).callPreloadInterstitial(AdsVariable.fullPreload);
        }
        interstitialAd.show(activity);
    }

    /**
     * loadToFail covers both a failed load and a failed show, so callers cannot tell the two
     * apart.
     */
    public interface FullscreenAds {
        void nextActivity();

        void loadToFail();
    }
}
