/*
 * Holds typed references to four views inside an inflated folderimage tree rooted at a
 * LinearLayout: a TextView, two ImageViews and a RelativeLayout. inflate builds the tree from the
 * layout resource and passes it to bind. bind looks up the ids in the order folderNameText,
 * folderOverlay, folderParent, folderThumb and throws at the first one absent, naming it, so an
 * instance exists only when all four views are present.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class FolderimageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView folderNameText;

    @NonNull
    public final ImageView folderOverlay;

    /**
     * A RelativeLayout found by id beneath the LinearLayout root.
     */
    @NonNull
    public final RelativeLayout folderParent;

    @NonNull
    public final ImageView folderThumb;

    private FolderimageBinding(@NonNull LinearLayout rootView, @NonNull TextView folderNameText,
            @NonNull ImageView folderOverlay, @NonNull RelativeLayout folderParent, @NonNull ImageView folderThumb) {
        this.rootView = rootView;
        this.folderNameText = folderNameText;
        this.folderOverlay = folderOverlay;
        this.folderParent = folderParent;
        this.folderThumb = folderThumb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderimageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FolderimageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets the parent only for layout params, and attachToRoot is false, so it
        // returns the folder root; attaching happens below when attachToParent is true and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.folderimage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FolderimageBinding bind(@NonNull View rootView) {
        int id;
        // Because id is overwritten before each lookup, the message after this block names the
        // first missing view; e.g. a tree lacking both folderOverlay and folderThumb is reported
        // as missing folderOverlay only.
        missingId: {
            id = R.id.folderNameText;
            TextView folderNameText = ViewBindings.findChildViewById(rootView, id);
            if (folderNameText == null) {
                break missingId;
            }

            id = R.id.folderOverlay;
            ImageView folderOverlay = ViewBindings.findChildViewById(rootView, id);
            if (folderOverlay == null) {
                break missingId;
            }

            id = R.id.folderParent;
            // findChildViewById is generic, so if the view with this id is not a RelativeLayout,
            // this assignment fails with ClassCastException rather than returning null.
            RelativeLayout folderParent = ViewBindings.findChildViewById(rootView, id);
            if (folderParent == null) {
                break missingId;
            }

            id = R.id.folderThumb;
            ImageView folderThumb = ViewBindings.findChildViewById(rootView, id);
            if (folderThumb == null) {
                break missingId;
            }

            // The root element must be a LinearLayout for this cast to succeed.
            return new FolderimageBinding((LinearLayout) rootView, folderNameText, folderOverlay, folderParent,
                    folderThumb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
