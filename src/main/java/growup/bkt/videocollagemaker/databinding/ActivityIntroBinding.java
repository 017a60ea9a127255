/*
 * Binds the single required view of activity_intro, the ViewPager2 info_pager, and keeps the root
 * for getRoot. Both inflate methods end in bind, which throws a NullPointerException naming
 * info_pager if the layout lacks it.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import growup.bkt.videocollagemaker.R;

/**
 * Holds the intro pager of activity_intro. The root is kept as a plain View, so the layout may use any root type.
 */
public final class ActivityIntroBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * The field is cast to ViewPager2 in bind, so another view type under info_pager throws
     * ClassCastException there.
     */
    @NonNull
    public final ViewPager2 infoPager;

    private ActivityIntroBinding(@NonNull View rootView, @NonNull ViewPager2 infoPager) {
        this.rootView = rootView;
        this.infoPager = infoPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null, so the layout parameters of the XML root are not applied until the
        // caller attaches it.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Attaching after inflating means bind
     * always receives the layout root itself.
     */
    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntroBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id looked up, so the exception names the first missing view.
        missingId: {
            id = R.id.info_pager;
            ViewPager2 infoPager = ViewBindings.findChildViewById(rootView, id);
            if (infoPager == null) {
                break missingId;
            }

            return new ActivityIntroBinding(rootView, infoPager);
        }
        // With only one lookup, id here is always R.id.info_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
