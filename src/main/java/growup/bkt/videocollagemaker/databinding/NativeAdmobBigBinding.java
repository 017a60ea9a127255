/*
 * Wraps an inflated native_admob_big layout, giving typed access to the headline, body, icon,
 * media, rating and call-to-action views that sit inside its NativeAdView. inflate builds the tree
 * with the parent used only for layout parameters, optionally attaches it, and hands the root to
 * bind. bind can also be called directly on a tree inflated elsewhere. It checks twelve required
 * children in a fixed order and either returns a complete binding or throws, so holders never see
 * a half-filled binding.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import growup.bkt.videocollagemaker.R;

/**
 * Holds the views of R.layout.native_admob_big: the ad views of a NativeAdView inside the
 * flNativeAds frame, which AdsNativeBigUtils fills and shows.
 */
public final class NativeAdmobBigBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView adAdvertiser;

    @NonNull
    public final TextView adAttribution;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final TextView adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final ImageView adIcon;

    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final RatingBar adStars;

    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final LinearLayout admobBackground;

    @NonNull
    public final FrameLayout flNativeAds;

    @NonNull
    public final LinearLayout starLay;

    /**
     * Only bind calls this, after all twelve lookups succeeded and the root was cast, so each
     * field holds a real view.
     */
    private NativeAdmobBigBinding(@NonNull FrameLayout rootView, @NonNull TextView adAdvertiser,
            @NonNull TextView adAttribution, @NonNull TextView adBody,
            @NonNull TextView adCallToAction, @NonNull TextView adHeadline,
            @NonNull ImageView adIcon, @NonNull MediaView adMedia, @NonNull RatingBar adStars,
            @NonNull NativeAdView adView, @NonNull LinearLayout admobBackground,
            @NonNull FrameLayout flNativeAds, @NonNull LinearLayout starLay) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adAttribution = adAttribution;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adMedia = adMedia;
        this.adStars = adStars;
        this.adView = adView;
        this.admobBackground = admobBackground;
        this.flNativeAds = flNativeAds;
        this.starLay = starLay;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout. The cast in bind makes that hold for
     * every instance.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdmobBigBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into LayoutParams, so
        // whoever later adds getRoot to a container supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdmobBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the return value. Attaching happens below.
        View root = inflater.inflate(R.layout.native_admob_big, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches only the views below rootView, so an id set on the
     * root itself counts as missing. If rootView is not a ViewGroup, the very first lookup fails
     * and ad_advertiser is reported.
     */
    @NonNull
    public static NativeAdmobBigBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.ad_advertiser;
            TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiser == null) {
                break missingId;
            }

            id = R.id.ad_attribution;
            TextView adAttribution = ViewBindings.findChildViewById(rootView, id);
            if (adAttribution == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_icon;
            ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.ad_media;
            // Assigning the lookup to MediaView inserts a cast, so a view of another type under
            // ad_media throws ClassCastException rather than being reported as missing.
            MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.ad_stars;
            // RatingBar is checked the same way: a plain View under ad_stars would fail the
            // implicit cast.
            RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
            if (adStars == null) {
                break missingId;
            }

            // The ad text and media views are found from rootView, not from adView. This check
            // only proves that adView exists somewhere below the root, not that those views are
            // its children.
            id = R.id.ad_view;
            NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.admob_background;
            LinearLayout admobBackground = ViewBindings.findChildViewById(rootView, id);
            if (admobBackground == null) {
                break missingId;
            }

            id = R.id.flNativeAds;
            FrameLayout flNativeAds = ViewBindings.findChildViewById(rootView, id);
            if (flNativeAds == null) {
                break missingId;
            }

            id = R.id.star_lay;
            LinearLayout starLay = ViewBindings.findChildViewById(rootView, id);
            if (starLay == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound view is not a FrameLayout.
            return new NativeAdmobBigBinding((FrameLayout) rootView, adAdvertiser, adAttribution,
                    adBody, adCallToAction, adHeadline, adIcon, adMedia, adStars, adView,
                    admobBackground, flNativeAds, starLay);
        }
        // id is the failed lookup, so the message names the first missing child in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: a layout lacking both ad_icon and star_lay fails on ad_icon, since that id is
        // looked up first, and the exception text carries the package:id/ad_icon resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
