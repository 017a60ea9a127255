/*
 * Gives typed access to a LottieAnimationView and a TextView inside an inflated dialog_download
 * tree rooted at a LinearLayout. inflate builds the tree from the layout resource and forwards it
 * to bind. bind looks up the lottie id first and textView second and throws on the first one not
 * found, so a returned instance never holds a null view.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import growup.bkt.videocollagemaker.R;

public final class DialogDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Animation view from the Lottie library, found by id beneath the root.
     */
    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final TextView textView;

    private DialogDownloadBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView lottie,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.lottie = lottie;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the dialog's own root; attaching, when
        // requested, happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDownloadBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the lookup that failed, and the message after the block reports it.
        missingId: {
            id = R.id.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogDownloadBinding((LinearLayout) rootView, lottie, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
