/*
 * Binds the main_full_native tree: a RelativeLayout, a shimmer layout, and a nested ad view that
 * NativeAdmobFullBinding wraps, with no FrameLayout slot. bind checks constraintAds, nativeView1
 * and shimmerEffect by id in that order and stops at the first absent one. The root is reused as
 * mainBigNative, so that field holds the same object getRoot returns. Both inflate overloads end
 * in bind.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import growup.bkt.videocollagemaker.R;

public final class MainFullNativeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout constraintAds;

    /**
     * Keeps the name mainBigNative in this layout too; bind sets it to the root itself rather than
     * to a looked-up child.
     */
    @NonNull
    public final ConstraintLayout mainBigNative;

    /**
     * A nested binding built from the view at R.id.nativeView1, not the view itself.
     */
    @NonNull
    public final NativeAdmobFullBinding nativeView1;

    @NonNull
    public final ShimmerFrameLayout shimmerEffect;

    private MainFullNativeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout constraintAds, @NonNull ConstraintLayout mainBigNative,
            @NonNull NativeAdmobFullBinding nativeView1,
            @NonNull ShimmerFrameLayout shimmerEffect) {
        this.rootView = rootView;
        this.constraintAds = constraintAds;
        this.mainBigNative = mainBigNative;
        this.nativeView1 = nativeView1;
        this.shimmerEffect = shimmerEffect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainFullNativeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places getRoot() in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainFullNativeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; the addView below does it, and it throws if
        // attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.main_full_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainFullNativeBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.constraintAds;
            RelativeLayout constraintAds = ViewBindings.findChildViewById(rootView, id);
            if (constraintAds == null) {
                break missingId;
            }

            // The cast runs before nativeView1 and shimmerEffect are looked up, so a
            // non-ConstraintLayout root throws ClassCastException before those views are checked.
            ConstraintLayout mainBigNative = (ConstraintLayout) rootView;

            id = R.id.nativeView1;
            View nativeView1 = ViewBindings.findChildViewById(rootView, id);
            if (nativeView1 == null) {
                break missingId;
            }
            // Hands the found view to NativeAdmobFullBinding.bind, which binds the nested tree;
            // here only the outer view's presence is checked.
            NativeAdmobFullBinding binding_nativeView1 = NativeAdmobFullBinding.bind(nativeView1);

            id = R.id.shimmerEffect;
            ShimmerFrameLayout shimmerEffect = ViewBindings.findChildViewById(rootView, id);
            if (shimmerEffect == null) {
                break missingId;
            }

            return new MainFullNativeBinding((ConstraintLayout) rootView, constraintAds,
                    mainBigNative, binding_nativeView1, shimmerEffect);
        }
        // id names the first absent view; for example, if only shimmerEffect is missing, the
        // message ends with package:id/shimmerEffect.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
