/*
 * Binds the back, header and gridLayoutRecycler views of activity_layout_selector to typed fields.
 * inflate always inflates without attaching, optionally adds the root to parent, then calls bind.
 * bind throws a NullPointerException naming the first of back, gridLayoutRecycler and header that
 * is missing.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

/**
 * Holds the views of activity_layout_selector. The root is kept as a plain View, so the layout may use any root type.
 */
public final class ActivityLayoutSelectorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View back;

    /**
     * This is the only typed child. A view of another type under gridLayoutRecycler throws
     * ClassCastException in bind.
     */
    @NonNull
    public final RecyclerView gridLayoutRecycler;

    @NonNull
    public final View header;

    /**
     * The constructor is private, and bind is the only place that calls it, after every lookup has
     * succeeded.
     */
    private ActivityLayoutSelectorBinding(@NonNull View rootView, @NonNull View back, @NonNull RecyclerView gridLayoutRecycler, @NonNull View header) {
        this.rootView = rootView;
        this.back = back;
        this.gridLayoutRecycler = gridLayoutRecycler;
        this.header = header;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLayoutSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Attaching after inflating means bind
     * always receives the layout root itself.
     */
    @NonNull
    public static ActivityLayoutSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_layout_selector, parent, false);
        if (attachToParent) {
            // parent is not checked here, so a null parent with attachToParent true throws
            // NullPointerException after the layout is already inflated.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLayoutSelectorBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id looked up, so the exception names the first missing view.
        missingId: {
            id = R.id.back;
            View back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.gridLayoutRecycler;
            RecyclerView gridLayoutRecycler = ViewBindings.findChildViewById(rootView, id);
            if (gridLayoutRecycler == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            return new ActivityLayoutSelectorBinding(rootView, back, gridLayoutRecycler, header);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message uses the full resource name, so a missing view reads as package, type and
        // entry rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
