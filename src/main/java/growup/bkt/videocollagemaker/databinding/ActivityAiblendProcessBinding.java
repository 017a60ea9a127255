/*
 * Binds the activity_aiblend_process layout to typed fields: back and save images, an AIBlendView
 * held as exposureView, the header and its text, a LottieAnimationView, and an output image.
 * inflate builds the tree from the layout and hands it to bind. bind can also be used on an
 * existing tree, and it fails fast with a NullPointerException naming the first required view it
 * cannot find. The root RelativeLayout is stored both as main and as the value getRoot returns.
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
import growup.bkt.videocollagemaker.utils.AIBlendView;

public final class ActivityAiblendProcessBinding implements ViewBinding {

    /**
     * This is the same object as main. It is kept separately so getRoot can return it as a
     * RelativeLayout.
     */
    private final RelativeLayout rootView;
  @NonNull
    public final ImageView back;
  @NonNull
    public final AIBlendView exposureView;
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

    private ActivityAiblendProcessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back, @NonNull AIBlendView exposureView, @NonNull RelativeLayout header, @NonNull TextView headerText, @NonNull LottieAnimationView lottie, @NonNull RelativeLayout main, @NonNull ImageView output, @NonNull ImageView save) {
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

    public static ActivityAiblendProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the convenience form. With no parent, nothing is attached and no parent layout
        // params apply.
        return inflate(inflater, null, false);
    }

    public static ActivityAiblendProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so this call returns the inflated root
        // itself. With true, the inflater would return the parent instead, and bind needs the
        // root.
        View root = inflater.inflate(R.layout.activity_aiblend_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAiblendProcessBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup records its id first. A break therefore leaves id holding the first missing
        // view's resource id, and the views after it go unchecked.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.exposureView;
            // The result must be an AIBlendView. A view with this id but of another class would
            // fail when assigned here, not report as missing.
            AIBlendView exposureView = ViewBindings.findChildViewById(rootView, id);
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

            // main is not searched for: it is the root, and the cast throws ClassCastException if
            // the layout's root is another type.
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

            return new ActivityAiblendProcessBinding((RelativeLayout) rootView, back, exposureView,
                    header, headerText, lottie, main, output, save);
        }
        // Reached only through a break. getResourceName gives the full resource name of id, which
        // makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
