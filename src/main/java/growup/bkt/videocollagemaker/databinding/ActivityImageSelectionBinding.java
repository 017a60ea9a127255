/*
 * Wraps an inflated activity_image_selection layout in typed fields for its back control, header,
 * header text and pager. Each inflate path ends in bind, which checks back, header, headerText and
 * imageSelectionViewPager in that order. The binding is built only when all of them exist. If one
 * is missing, bind throws a NullPointerException that names it.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import growup.bkt.videocollagemaker.R;

/**
 * Holds the views of activity_image_selection. The root is kept as a plain View, so the layout may use any root type.
 */
public final class ActivityImageSelectionBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View back;

    @NonNull
    public final View header;

    /**
     * headerText and imageSelectionViewPager are cast to TextView and ViewPager in bind, so
     * another view type under those ids throws ClassCastException there. back and header accept
     * any view.
     */
    @NonNull
    public final TextView headerText;

    /**
     * This is the androidx.viewpager ViewPager, not ViewPager2.
     */
    @NonNull
    public final ViewPager imageSelectionViewPager;

    private ActivityImageSelectionBinding(@NonNull View rootView, @NonNull View back, @NonNull View header, @NonNull TextView headerText, @NonNull ViewPager imageSelectionViewPager) {
        this.rootView = rootView;
        this.back = back;
        this.header = header;
        this.headerText = headerText;
        this.imageSelectionViewPager = imageSelectionViewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and no attach, so placing getRoot() is left to the caller.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Attaching after inflating means bind
     * always receives the layout root itself.
     */
    @NonNull
    public static ActivityImageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching still gives the root the parent's layout
        // parameters.
        View root = inflater.inflate(R.layout.activity_image_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageSelectionBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id looked up, so the exception names the first missing view.
        missingId: {
            id = R.id.back;
            View back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.imageSelectionViewPager;
            ViewPager imageSelectionViewPager = ViewBindings.findChildViewById(rootView, id);
            if (imageSelectionViewPager == null) {
                break missingId;
            }

            return new ActivityImageSelectionBinding(rootView, back, header, headerText, imageSelectionViewPager);
        }
        // This is reached only through a break, with id still set to the lookup that failed. For
        // example, it is R.id.headerText when back and header were found but headerText was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
