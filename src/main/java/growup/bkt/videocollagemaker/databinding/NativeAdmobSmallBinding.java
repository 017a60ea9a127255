/*
 * Binds the native_admob_small layout to eight typed fields: the NativeAdView, its attribution,
 * headline, body, icon and call-to-action views, and the background row and frame around them.
 * inflate builds the tree, attaches it only when asked, and passes the root to bind, which can
 * also bind a tree made elsewhere. bind checks the eight ids in order. It either builds the
 * binding with the root cast to FrameLayout or throws for the first id it cannot find.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import growup.bkt.videocollagemaker.R;

/**
 * Holds the views of R.layout.native_admob_small: the ad views of a NativeAdView inside the
 * flNativeAds frame. It has no media, advertiser or rating view.
 */
public final class NativeAdmobSmallBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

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
    public final NativeAdView adView;

    @NonNull
    public final LinearLayout admobBackground;

    @NonNull
    public final FrameLayout flNativeAds;

    /**
     * Called only by bind, after all eight lookups returned views, so no field is ever null.
     */
    private NativeAdmobSmallBinding(@NonNull FrameLayout rootView, @NonNull TextView adAttribution,
            @NonNull TextView adBody, @NonNull TextView adCallToAction,
            @NonNull TextView adHeadline, @NonNull ImageView adIcon, @NonNull NativeAdView adView,
            @NonNull LinearLayout admobBackground, @NonNull FrameLayout flNativeAds) {
        this.rootView = rootView;
        this.adAttribution = adAttribution;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adView = adView;
        this.admobBackground = admobBackground;
        this.flNativeAds = flNativeAds;
    }

    /**
     * The FrameLayout type comes from the cast in bind, which every instance has passed.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdmobSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied until some
        // container adds it with its own LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdmobSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the return value. Attaching happens below.
        View root = inflater.inflate(R.layout.native_admob_small, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search below rootView only, through ViewBindings.findChildViewById. A non-ViewGroup
     * root finds nothing and is reported at ad_attribution.
     */
    @NonNull
    public static NativeAdmobSmallBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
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
            // Assigning to ImageView adds a cast, so a view of another type under ad_icon throws
            // ClassCastException instead of counting as missing.
            ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.ad_view;
            // adView is searched from the root like the text views, so its presence says nothing
            // about where those views sit.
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

            // Throws ClassCastException if the bound view is not a FrameLayout.
            return new NativeAdmobSmallBinding((FrameLayout) rootView, adAttribution, adBody,
                    adCallToAction, adHeadline, adIcon, adView, admobBackground, flNativeAds);
        }
        // id is the failed lookup, so the message names the first missing child in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with ad_headline and ad_icon both absent, ad_headline is checked first, so the
        // message names package:id/ad_headline.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
