/*
 * Fills the full-screen native ad block. It uses the static loading, binding and colour helpers of
 * AdsNativeBigUtils, so both blocks share view ids and colour fallbacks.
 */
package growup.bkt.videocollagemaker.ads;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/**
 * Shows a native ad in the full-screen native_admob_full block (the intro's ad page), the same
 * way AdsNativeBigUtils does for the big block: nextActivity once the ad is in place, loadToFail
 * when the ad is turned off ("11") or none could be loaded.
 */
public class AdsNativeFullUtils {

    Activity activity;

    public AdsNativeFullUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * The background is built from native_bg_color with the same fallback as the big block.
     */
    public Drawable getRoundRectForBg() {
        return AdsNativeBigUtils.roundRect(AdsVariable.native_bg_color, "#E6E6E6");
    }

    /**
     * Uses the full native ad the preloader holds, if any, and loads one with the given id
     * otherwise. The preloader may be null.
     */
    public void callAdMobNative(AdsPreloadUtils adsPreloadUtils, FrameLayout flNativeAds, String adUnitId, Activity activity, AdsInterface adsInterface) {
        if (adUnitId.equalsIgnoreCase("11")) {
            adsInterface.loadToFail();
            return;
        }
        // This reads fullNativeAdmob, not bigNativeAdmob, so each block only uses the ad preloaded
        // for it.
        if (adsPreloadUtils != null && adsPreloadUtils.fullNativeAdmob != null) {
            AdsNativeBigUtils.populateNativeAdView(adsPreloadUtils.fullNativeAdmob, flNativeAds);
            adsInterface.nextActivity();
            return;
        }
        AdsNativeBigUtils.loadNative(flNativeAds, adUnitId, activity, adsInterface::nextActivity, adsInterface::loadToFail);
    }

    /**
     * This is a separate type from AdsNativeBigUtils.AdsInterface. The method references in
     * callAdMobNative adapt it to the Runnables that loadNative takes.
     */
    public interface AdsInterface {
        void nextActivity();

        void loadToFail();
    }
}
