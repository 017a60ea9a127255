/*
 * Binds a double_exposure_layout tree rooted at a CardView, exposing two ImageViews found by id
 * and the root card itself. inflate creates the tree and passes it to bind. bind checks icon, then
 * premiumIc, and throws a NullPointerException naming the first id it cannot find.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class DoubleExposureLayoutBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView icon;

    /**
     * Same object as rootView and as getRoot's result; bind takes it from the root, not from a
     * lookup.
     */
    @NonNull
    public final CardView mainRl;

    @NonNull
    public final ImageView premiumIc;

    private DoubleExposureLayoutBinding(@NonNull CardView rootView, @NonNull ImageView icon,
            @NonNull CardView mainRl, @NonNull ImageView premiumIc) {
        this.rootView = rootView;
        this.icon = icon;
        this.mainRl = mainRl;
        this.premiumIc = premiumIc;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DoubleExposureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DoubleExposureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the inflater return the card root rather than the parent; the
        // addView below runs only when attachToParent is true and then requires a non-null parent.
        View root = inflater.inflate(R.layout.double_exposure_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoubleExposureLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Taken between the two lookups without changing id, so a later failure still reports
            // premiumIc's id; the cast throws ClassCastException if the root is not a CardView,
            // and that can only happen once icon has been found.
            CardView mainRl = (CardView) rootView;

            id = R.id.premiumIc;
            ImageView premiumIc = ViewBindings.findChildViewById(rootView, id);
            if (premiumIc == null) {
                break missingId;
            }

            return new DoubleExposureLayoutBinding((CardView) rootView, icon, mainRl, premiumIc);
        }
        // Holds R.id.icon or R.id.premiumIc, whichever lookup broke out first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
