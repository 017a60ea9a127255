/*
 * Holds typed references to six views inside an inflated delete_dialog tree whose root is a
 * RelativeLayout. inflate creates the tree from the layout resource and hands it to bind, and bind
 * alone serves a tree that already exists. bind looks up the ids in the order deleteIcon,
 * deleteText, deleteTitle, no, parentConstraint, yes. It stops at the first one not found and
 * reports that id by name in a NullPointerException, so every field of a returned instance is
 * non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class DeleteDialogBinding implements ViewBinding {
    /**
     * Root of the dialog tree, returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final TextView deleteTitle;

    @NonNull
    public final ImageView no;

    /**
     * A ConstraintLayout found by id beneath the RelativeLayout root, so it is a different view
     * from the root.
     */
    @NonNull
    public final ConstraintLayout parentConstraint;

    @NonNull
    public final TextView yes;

    private DeleteDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteIcon,
            @NonNull TextView deleteText, @NonNull TextView deleteTitle, @NonNull ImageView no,
            @NonNull ConstraintLayout parentConstraint, @NonNull TextView yes) {
        this.rootView = rootView;
        this.deleteIcon = deleteIcon;
        this.deleteText = deleteText;
        this.deleteTitle = deleteTitle;
        this.no = no;
        this.parentConstraint = parentConstraint;
        this.yes = yes;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root receives no layout params from its XML until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the dialog's root instead of the parent;
        // when attachToParent is true the root is added below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.delete_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeleteDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id before the lookup, so after a break id names the failed view;
        // e.g. if deleteTitle is absent, id equals R.id.deleteTitle and the lookups for no,
        // parentConstraint and yes are skipped.
        missingId: {
            id = R.id.deleteIcon;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.deleteText;
            TextView deleteText = ViewBindings.findChildViewById(rootView, id);
            if (deleteText == null) {
                break missingId;
            }

            id = R.id.deleteTitle;
            TextView deleteTitle = ViewBindings.findChildViewById(rootView, id);
            if (deleteTitle == null) {
                break missingId;
            }

            id = R.id.no;
            ImageView no = ViewBindings.findChildViewById(rootView, id);
            if (no == null) {
                break missingId;
            }

            id = R.id.parentConstraint;
            ConstraintLayout parentConstraint = ViewBindings.findChildViewById(rootView, id);
            if (parentConstraint == null) {
                break missingId;
            }

            id = R.id.yes;
            TextView yes = ViewBindings.findChildViewById(rootView, id);
            if (yes == null) {
                break missingId;
            }

            // The cast to RelativeLayout throws ClassCastException if the layout's root element is
            // of another type.
            return new DeleteDialogBinding((RelativeLayout) rootView, deleteIcon, deleteText, deleteTitle, no,
                    parentConstraint, yes);
        }
        // Resource name of whichever id broke out of the block, used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
