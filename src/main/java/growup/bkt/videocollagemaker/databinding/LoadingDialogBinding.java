/*
 * Wraps the loading_dialog tree: an icon, a text view and an inner ConstraintLayout under a
 * ConstraintLayout root. inflate builds the tree and always finishes in bind. bind looks up the
 * three children by id and builds the binding only when all three are present, so callers never
 * get a partly filled object.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class LoadingDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView loadingIcon;

    /**
     * A descendant found by id, not the root; getRoot() returns the outer layout.
     */
    @NonNull
    public final ConstraintLayout loadingParent;

    @NonNull
    public final TextView loadingText;

    private LoadingDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView loadingIcon, @NonNull ConstraintLayout loadingParent,
            @NonNull TextView loadingText) {
        this.rootView = rootView;
        this.loadingIcon = loadingIcon;
        this.loadingParent = loadingParent;
        this.loadingText = loadingText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the explicit addView below instead of by the inflater, so parent
        // may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.loadingIcon;
            ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (loadingIcon == null) {
                break missingId;
            }

            id = R.id.loadingParent;
            ConstraintLayout loadingParent = ViewBindings.findChildViewById(rootView, id);
            if (loadingParent == null) {
                break missingId;
            }

            id = R.id.loadingText;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new LoadingDialogBinding((ConstraintLayout) rootView, loadingIcon, loadingParent,
                    loadingText);
        }
        // If loadingText is the first absent view, id equals R.id.loadingText and the exception
        // message ends with its package:id/loadingText name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
