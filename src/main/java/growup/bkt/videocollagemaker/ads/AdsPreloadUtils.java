/*
 * Starts ad loads early and parks the results where the showing classes look for them. The
 * interstitial lands in the static field that AdsLoadUtil.callAdMobAds reads and clears. The
 * native ads land in bigNativeAdmob and fullNativeAdmob, which AdsNativeBigUtils and
 * AdsNativeFullUtils read through this instance. Every load is asynchronous and failures are only
 * logged, so a null field means either "not loaded yet" or "failed".
 */
package growup.bkt.videocollagemaker.ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads ads ahead of the screen that shows them. The native ads are kept on this instance (the
 * caller keeps the instance, e.g. in AdsVariable) and stay null until one arrives. The
 * interstitial is kept process-wide for the next AdsLoadUtil.callAdMobAds. An id of "11" loads
 * nothing.
 */
public class AdsPreloadUtils {
    private static final String TAG = "AdsPreloadUtils";

    /**
     * The preloaded interstitial. AdsLoadUtil takes it (and clears it) when it shows an ad.
     */
    static InterstitialAd interstitialAdmob;

    /**
     * The context for every load started from this instance.
     */
    Activity activity;
    public NativeAd bigNativeAdmob;
    public NativeAd fullNativeAdmob;

    public AdsPreloadUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing while a preloaded interstitial is still unused.
     */
    public void callPreloadInterstitial(String adUnitId) {
        // Only a held ad blocks a new load, and a load still in flight does not. If two calls are
        // made before the first ad arrives, the ad that arrives last is the one kept.
        if (adUnitId.equalsIgnoreCase("11") || interstitialAdmob != null) {
            return;
        }
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitialAdmob = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG, "interstitial onAdFailedToLoad: " + loadAdError.getMessage());
            }
        });
    }

    public void callPreloadBigNative(String adUnitId) {
        if (adUnitId.equalsIgnoreCase("11")) {
            return;
        }
        // A native load runs even when an ad is already held, and the newer ad replaces the held
        // one.
        loadNative(adUnitId, nativeAd -> bigNativeAdmob = nativeAd);
    }

    public void callPreloadFullNative(String adUnitId) {
        if (adUnitId.equalsIgnoreCase("11")) {
            return;
        }
        loadNative(adUnitId, nativeAd -> fullNativeAdmob = nativeAd);
    }

    /**
     * Both native preloads share this method. onLoaded decides which field receives the ad, and a
     * failure leaves that field as it was.
     */
    private void loadNative(String adUnitId, NativeAd.OnNativeAdLoadedListener onLoaded) {
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(onLoaded)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, "native onAdFailedToLoad: " + loadAdError.getMessage());
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
