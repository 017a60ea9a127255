/*
 * Binds a creation_video_item view tree to typed fields: the root ConstraintLayout and one
 * ImageView found by id. inflate builds the tree from the layout resource and passes it to bind;
 * bind can also be called on an existing tree, and it throws when the ImageView id is not found
 * beneath the root.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class CreationVideoItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind fills it from the root itself, not from an id lookup.
     */
    @NonNull
    public final ConstraintLayout mainCl;

    @NonNull
    public final ImageView videImageView;

    private CreationVideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mainCl,
            @NonNull ImageView videImageView) {
        this.rootView = rootView;
        this.mainCl = mainCl;
        this.videImageView = videImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreationVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreationVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the inflater return the item's own root; the parent, if given,
        // only supplies layout params, and the root is attached below only on request, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.creation_video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreationVideoItemBinding bind(@NonNull View rootView) {
        // Cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when the ImageView exists.
        ConstraintLayout mainCl = (ConstraintLayout) rootView;
        int id;
        missingId: {
            id = R.id.videImageView;
            ImageView videImageView = ViewBindings.findChildViewById(rootView, id);
            if (videImageView == null) {
                break missingId;
            }

            return new CreationVideoItemBinding((ConstraintLayout) rootView, mainCl, videImageView);
        }
        // id still holds the ImageView's id here, because that is the only lookup that can break
        // out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
