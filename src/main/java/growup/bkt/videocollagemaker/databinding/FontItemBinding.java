/*
 * Binds a font_item tree: a ConstraintLayout root holding a TextView found by the fontText id.
 * inflate builds the tree and delegates to bind, which throws a NullPointerException naming
 * fontText when that id is not found below the root.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class FontItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView fontText;

    private FontItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fontText) {
        this.rootView = rootView;
        this.fontText = fontText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FontItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FontItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the item's root rather than the parent; a given parent
        // supplies layout params, and addView below attaches only on request and then needs it
        // non-null.
        View root = inflater.inflate(R.layout.font_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FontItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fontText;
            // Only the root's descendants are searched, so the fontText id must not be on the root
            // itself.
            TextView fontText = ViewBindings.findChildViewById(rootView, id);
            if (fontText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FontItemBinding((ConstraintLayout) rootView, fontText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
