/*
 * Holds typed references to a ViewPager, two TextViews and a ConstraintLayout inside a
 * fragment_creation tree rooted at a RelativeLayout. inflate builds the tree from the layout
 * resource and hands it to bind. bind looks up creationViewPager, imageButton, optionLinear and
 * videoButton in that order and throws a NullPointerException naming the first one not found, so
 * every field of a returned instance is non-null.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import growup.bkt.videocollagemaker.R;

public final class FragmentCreationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This class sets no adapter on the ViewPager.
     */
    @NonNull
    public final ViewPager creationViewPager;

    /**
     * Held as a TextView; bind fails with ClassCastException if the view with this id is of
     * another type.
     */
    @NonNull
    public final TextView imageButton;

    /**
     * A ConstraintLayout found by id below the root, distinct from the RelativeLayout root.
     */
    @NonNull
    public final ConstraintLayout optionLinear;

    @NonNull
    public final TextView videoButton;

    private FragmentCreationBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager creationViewPager,
            @NonNull TextView imageButton, @NonNull ConstraintLayout optionLinear, @NonNull TextView videoButton) {
        this.rootView = rootView;
        this.creationViewPager = creationViewPager;
        this.imageButton = imageButton;
        this.optionLinear = optionLinear;
        this.videoButton = videoButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Because attachToRoot is false, the parent only lends layout params and the returned view
        // is this layout's root; addView below attaches it only when attachToParent is true, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_creation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreationBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break out of this block carries the id of the view
        // that was absent; e.g. a missing optionLinear stops the search before videoButton is
        // checked.
        missingId: {
            id = R.id.creationViewPager;
            ViewPager creationViewPager = ViewBindings.findChildViewById(rootView, id);
            if (creationViewPager == null) {
                break missingId;
            }

            id = R.id.imageButton;
            TextView imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }

            id = R.id.optionLinear;
            ConstraintLayout optionLinear = ViewBindings.findChildViewById(rootView, id);
            if (optionLinear == null) {
                break missingId;
            }

            id = R.id.videoButton;
            TextView videoButton = ViewBindings.findChildViewById(rootView, id);
            if (videoButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root element is not a RelativeLayout.
            return new FragmentCreationBinding((RelativeLayout) rootView, creationViewPager, imageButton, optionLinear,
                    videoButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
