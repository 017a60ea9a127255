/*
 * Puts a native ad into an ad layout the caller has already inflated, using either an ad preloaded
 * by AdsPreloadUtils or one loaded on demand. callAdMobNative picks the source, and loadNative
 * fetches an ad and hands it to populateNativeAdView. populateNativeAdView binds the ad's assets
 * to fixed child ids and registers those views with the NativeAdView. The static helpers are also
 * used by AdsNativeFullUtils, so the view ids and colour fallbacks apply to both ad blocks.
 */
package growup.bkt.videocollagemaker.ads;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.utils.HelperResizer;

/**
 * Shows a native ad in the native_admob_big block. The ad goes into the NativeAdView (ad_view)
 * inside the given flNativeAds frame, coloured from the AdsVariable.native_* colours. Exactly one
 * AdsInterface callback is called: nextActivity once the ad is in place, loadToFail when the ad
 * is turned off ("11") or none could be loaded.
 */
public class AdsNativeBigUtils {
    private static final String TAG = "AdsNativeBigUtils";

    Activity activity;

    public AdsNativeBigUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * The background of the ad block: a rounded rectangle in native_bg_color.
     */
    public Drawable getRoundRectForBg() {
        return roundRect(AdsVariable.native_bg_color, "#E6E6E6");
    }

    /**
     * Uses the big native ad the preloader holds, if any, and loads one with the given id
     * otherwise. The preloader may be null.
     */
    public void callAdMobNative(AdsPreloadUtils adsPreloadUtils, FrameLayout flNativeAds, String adUnitId, Activity activity, AdsInterface adsInterface) {
        // A turned-off id reports loadToFail here, where AdsLoadUtil reports nextActivity, so the
        // caller handles it the same way as a failed load.
        if (adUnitId.equalsIgnoreCase("11")) {
            adsInterface.loadToFail();
            return;
        }
        // The only test is whether the preloaded ad has arrived yet. While it is still loading, a
        // fresh load is started instead.
        if (adsPreloadUtils != null && adsPreloadUtils.bigNativeAdmob != null) {
            populateNativeAdView(adsPreloadUtils.bigNativeAdmob, flNativeAds);
            adsInterface.nextActivity();
            return;
        }
        // The method references bind adsInterface now, so loadNative takes plain Runnables and
        // AdsNativeFullUtils can pass in its own interface.
        loadNative(flNativeAds, adUnitId, activity, adsInterface::nextActivity, adsInterface::loadToFail);
    }

    /**
     * Loads one native ad into flNativeAds and runs onShown, or runs onFailed when none comes.
     * An ad that arrives after the activity is gone is destroyed unused.
     */
    static void loadNative(FrameLayout flNativeAds, String adUnitId, Activity activity, Runnable onShown, Runnable onFailed) {
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(nativeAd -> {
                    // The ad can arrive after the screen is closed. In that case no views are
                    // filled and neither onShown nor onFailed runs, so the caller gets no callback
                    // at all.
                    if (activity.isDestroyed()) {
                        nativeAd.destroy();
                        return;
                    }
                    populateNativeAdView(nativeAd, flNativeAds);
                    onShown.run();
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                        onFailed.run();
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills the ad views inside flNativeAds from the ad. An asset the ad lacks hides its view.
     */
    static void populateNativeAdView(NativeAd nativeAd, FrameLayout flNativeAds) {
        // All lookups assume flNativeAds contains ad_view holding these ids. Headline, body,
        // call-to-action, attribution and icon are used without a null check, while advertiser,
        // stars and media are checked because a layout may leave them out.
        NativeAdView adView = flNativeAds.findViewById(R.id.ad_view);
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        TextView advertiser = adView.findViewById(R.id.ad_advertiser);
        TextView attribution = adView.findViewById(R.id.ad_attribution);
        ImageView icon = adView.findViewById(R.id.ad_icon);
        RatingBar stars = adView.findViewById(R.id.ad_stars);
        MediaView media = adView.findViewById(R.id.ad_media);

        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);

        // A null headline is set as it is rather than hidden. Only body, call-to-action and
        // advertiser go through setTextOrHide.
        headline.setText(nativeAd.getHeadline());
        headline.setTextColor(parseColor(AdsVariable.native_text_color_title, Color.BLACK));
        setTextOrHide(body, nativeAd.getBody());
        body.setTextColor(parseColor(AdsVariable.native_text_color_body, Color.BLACK));
        setTextOrHide(callToAction, nativeAd.getCallToAction());
        callToAction.setTextColor(parseColor(AdsVariable.native_button_text_color, Color.WHITE));
        callToAction.setBackground(roundRect(AdsVariable.native_button_color, "#7334F0"));
        attribution.setTextColor(parseColor(AdsVariable.native_ad_tag_text, Color.BLACK));
        attribution.setBackgroundColor(parseColor(AdsVariable.native_ad_tag_bg, Color.LTGRAY));

        // A missing icon uses GONE and gives up its space, whereas missing text only turns
        // INVISIBLE and keeps its space.
        if (nativeAd.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        }
        if (advertiser != null) {
            adView.setAdvertiserView(advertiser);
            setTextOrHide(advertiser, nativeAd.getAdvertiser());
            advertiser.setTextColor(parseColor(AdsVariable.native_text_color_body, Color.BLACK));
        }
        if (stars != null) {
            adView.setStarRatingView(stars);
            if (nativeAd.getStarRating() == null) {
                stars.setVisibility(View.GONE);
            } else {
                stars.setRating(nativeAd.getStarRating().floatValue());
                stars.setVisibility(View.VISIBLE);
            }
        }
        if (media != null) {
            adView.setMediaView(media);
            media.setMediaContent(nativeAd.getMediaContent());
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * INVISIBLE keeps the view's space, so the layout does not shift when an ad lacks the asset.
     * Present text sets VISIBLE again in case an earlier ad hid the view.
     */
    private static void setTextOrHide(TextView view, String text) {
        if (text == null) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The colours come from remote config as "#RRGGBB" strings. One that does not parse falls back
     * to the given colour, as a bad value must not stop the screen.
     */
    static int parseColor(String color, int fallback) {
        // Example: "#7334F0" parses to that colour, while "#12" makes Color.parseColor throw
        // IllegalArgumentException and the fallback is returned. Catching RuntimeException also
        // covers a null string.
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static GradientDrawable roundRect(String color, String fallback) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(HelperResizer.setWidth(30));
        // The fallback literal is parsed on every call, before color is tried. A new drawable is
        // built each time, so no two views share one.
        drawable.setColor(parseColor(color, Color.parseColor(fallback)));
        return drawable;
    }

    /**
     * This has the same shape as AdsNativeFullUtils.AdsInterface and AdsLoadUtil.FullscreenAds,
     * but it is a separate type, so implementations are not interchangeable.
     */
    public interface AdsInterface {
        void nextActivity();

        void loadToFail();
    }
}
