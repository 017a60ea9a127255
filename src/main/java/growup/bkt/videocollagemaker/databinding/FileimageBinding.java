/*
 * Wraps a fileimage tree rooted at a RelativeLayout and holds a CardView and an ImageView found by
 * id. inflate turns the layout resource into a tree and hands it to bind, which can also be used
 * on an existing tree. bind looks up folderParent and then folderThumb and throws a
 * NullPointerException naming whichever one it finds missing first.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class FileimageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found by id beneath the root, so it is a different view from rootView.
     */
    @NonNull
    public final CardView folderParent;

    @NonNull
    public final ImageView folderThumb;

    private FileimageBinding(@NonNull RelativeLayout rootView, @NonNull CardView folderParent,
            @NonNull ImageView folderThumb) {
        this.rootView = rootView;
        this.folderParent = folderParent;
        this.folderThumb = folderThumb;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FileimageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileimageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the result is the item's root even when a parent is given; the
        // parent then only supplies layout params, and addView below attaches on request, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fileimage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileimageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.folderParent;
            // findChildViewById searches the root's children and their descendants but not the
            // root itself, so this id must sit on a descendant.
            CardView folderParent = ViewBindings.findChildViewById(rootView, id);
            if (folderParent == null) {
                break missingId;
            }

            id = R.id.folderThumb;
            ImageView folderThumb = ViewBindings.findChildViewById(rootView, id);
            if (folderThumb == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new FileimageBinding((RelativeLayout) rootView, folderParent, folderThumb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
