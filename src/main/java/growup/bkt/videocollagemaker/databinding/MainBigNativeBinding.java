/*
 * Binds the main_big_native tree: a RelativeLayout, a FrameLayout slot, a shimmer layout and a
 * nested ad view. bind resolves each child by id under the root. For nativeView1 it goes one level
 * further and passes the found view to NativeAdmobBigBinding.bind, so this object exposes that
 * nested binding rather than a plain View. The root doubles as mainBigNative. inflate always ends
 * in bind, so its results and failures match a direct bind call.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import growup.bkt.videocollagemaker.R;

public final class MainBigNativeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout constraintAds;

    /**
     * Same object as the root; bind makes no lookup for it.
     */
    @NonNull
    public final ConstraintLayout mainBigNative;

    @NonNull
    public final FrameLayout nativeAdLayout;

    /**
     * Built by NativeAdmobBigBinding.bind from the view found at R.id.nativeView1, so access to
     * that subtree goes through the nested binding.
     */
    @NonNull
    public final NativeAdmobBigBinding nativeView1;

    @NonNull
    public final ShimmerFrameLayout shimmerEffect;

    private MainBigNativeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout constraintAds, @NonNull ConstraintLayout mainBigNative,
            @NonNull FrameLayout nativeAdLayout, @NonNull NativeAdmobBigBinding nativeView1,
            @NonNull ShimmerFrameLayout shimmerEffect) {
        this.rootView = rootView;
        this.constraintAds = constraintAds;
        this.mainBigNative = mainBigNative;
        this.nativeAdLayout = nativeAdLayout;
        this.nativeView1 = nativeView1;
        this.shimmerEffect = shimmerEffect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBigNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBigNativeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only by the explicit addView below, and only when
        // attachToParent is true; a null parent is allowed only in the false case.
        View root = inflater.inflate(R.layout.main_big_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBigNativeBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.constraintAds;
            RelativeLayout constraintAds = ViewBindings.findChildViewById(rootView, id);
            if (constraintAds == null) {
                break missingId;
            }

            // Taken from the root by cast before the remaining lookups, so a non-ConstraintLayout
            // root throws ClassCastException here instead of reporting a missing id.
            ConstraintLayout mainBigNative = (ConstraintLayout) rootView;

            // The resource is native_ad_layout, so a failure for this view names
            // package:id/native_ad_layout, not nativeAdLayout.
            id = R.id.native_ad_layout;
            FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdLayout == null) {
                break missingId;
            }

            id = R.id.nativeView1;
            View nativeView1 = ViewBindings.findChildViewById(rootView, id);
            if (nativeView1 == null) {
                break missingId;
            }
            // This method only checks that the outer view exists; any checks inside the nested
            // tree happen in NativeAdmobBigBinding.bind.
            NativeAdmobBigBinding binding_nativeView1 = NativeAdmobBigBinding.bind(nativeView1);

            id = R.id.shimmerEffect;
            ShimmerFrameLayout shimmerEffect = ViewBindings.findChildViewById(rootView, id);
            if (shimmerEffect == null) {
                break missingId;
            }

            return new MainBigNativeBinding((ConstraintLayout) rootView, constraintAds,
                    mainBigNative, nativeAdLayout, binding_nativeView1, shimmerEffect);
        }
        // id is the first failed lookup; for example, a missing shimmer gives a message ending in
        // package:id/shimmerEffect.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
