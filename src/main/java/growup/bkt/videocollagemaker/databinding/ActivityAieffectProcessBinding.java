/*
 * Gives typed access to the views of the activity_aieffect_process layout: back and save images,
 * an AIEffectView held as exposureView, the header and its text, a LottieAnimationView, and an
 * output image. Callers obtain an instance either from inflate, which creates the tree and calls
 * bind, or from bind on a tree they already have. bind resolves every required view before
 * building the object and throws with the first missing one's resource name otherwise. main and
 * the value of getRoot are both the root RelativeLayout.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.utils.AIEffectView;

public final class ActivityAieffectProcessBinding implements ViewBinding {

    /**
     * This holds the same reference as main and backs getRoot.
     */
    private final RelativeLayout rootView;
  @NonNull
    public final ImageView back;
  @NonNull
    public final AIEffectView exposureView;
  @NonNull
    public final RelativeLayout header;
  @NonNull
    public final TextView headerText;
  @NonNull
    public final LottieAnimationView lottie;
  @NonNull
    public final RelativeLayout main;
  @NonNull
    public final ImageView output;
  @NonNull
    public final ImageView save;

    private ActivityAieffectProcessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back, @NonNull AIEffectView exposureView, @NonNull RelativeLayout header, @NonNull TextView headerText, @NonNull LottieAnimationView lottie, @NonNull RelativeLayout main, @NonNull ImageView output, @NonNull ImageView save) {
        this.rootView = rootView;
        this.back = back;
        this.exposureView = exposureView;
        this.header = header;
        this.headerText = headerText;
        this.lottie = lottie;
        this.main = main;
        this.output = output;
        this.save = save;
    }

    public static ActivityAieffectProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root keeps the layout params it was inflated
        // with.
        return inflate(inflater, null, false);
    }

    public static ActivityAieffectProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent. Attaching is then done by hand, which keeps the value bind receives the same in
        // both cases.
        View root = inflater.inflate(R.layout.activity_aieffect_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAieffectProcessBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup, so breaking out leaves id set to the first view
        // that was not found. Only that view is reported.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.exposureView;
            // The lookup result is typed as AIEffectView. A view with this id of a different class
            // fails on assignment rather than being reported as missing.
            AIEffectView exposureView = ViewBindings.findChildViewById(rootView, id);
            if (exposureView == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            // The root stands in for main without a search. If the root is not a RelativeLayout,
            // the cast throws ClassCastException.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.output;
            ImageView output = ViewBindings.findChildViewById(rootView, id);
            if (output == null) {
                break missingId;
            }

            id = R.id.save;
            ImageView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            return new ActivityAieffectProcessBinding((RelativeLayout) rootView, back, exposureView,
                    header, headerText, lottie, main, output, save);
        }
        // This runs only after a break. The id is turned into its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
