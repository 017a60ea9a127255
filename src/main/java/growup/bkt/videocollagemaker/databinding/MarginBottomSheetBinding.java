/*
 * Gives typed access to the margin_bottom_sheet tree, which has a LinearLayout root and twelve
 * required children: three SeekBars, three LinearLayout groups, a header TextView, a
 * RelativeLayout and four ImageViews. inflate builds the tree from R.layout.margin_bottom_sheet
 * and passes the root to bind. bind finds every child by id below the root and builds the binding
 * only if all twelve are found. The class only holds references: it sets no SeekBar ranges,
 * listeners or values, so those are left to whoever uses the binding.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class MarginBottomSheetBinding implements ViewBinding {
    /**
     * A LinearLayout here, unlike the ConstraintLayout roots of the other bindings; bind casts to
     * LinearLayout, so the layout file's root must stay one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * borderMargin, internalMargin and roundedCornerSetting are LinearLayout groups found below
     * the root; none of them is the root itself.
     */
    @NonNull
    public final LinearLayout borderMargin;

    /**
     * borderSizeSeekBar, innerBorderSizeSeekBar and roundedCornerSeekBar each hold the view as
     * inflated; their range and progress come from the layout or from the caller.
     */
    @NonNull
    public final SeekBar borderSizeSeekBar;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final ImageView divider;

    @NonNull
    public final TextView headerText;

    /**
     * ic1 and ic2 are required ImageViews looked up by their own ids.
     */
    @NonNull
    public final ImageView ic1;

    @NonNull
    public final ImageView ic2;

    @NonNull
    public final SeekBar innerBorderSizeSeekBar;

    @NonNull
    public final LinearLayout internalMargin;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final SeekBar roundedCornerSeekBar;

    @NonNull
    public final LinearLayout roundedCornerSetting;

    private MarginBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout borderMargin, @NonNull SeekBar borderSizeSeekBar,
            @NonNull ImageView cancel, @NonNull ImageView divider, @NonNull TextView headerText,
            @NonNull ImageView ic1, @NonNull ImageView ic2, @NonNull SeekBar innerBorderSizeSeekBar,
            @NonNull LinearLayout internalMargin, @NonNull RelativeLayout relativeLayout,
            @NonNull SeekBar roundedCornerSeekBar, @NonNull LinearLayout roundedCornerSetting) {
        this.rootView = rootView;
        this.borderMargin = borderMargin;
        this.borderSizeSeekBar = borderSizeSeekBar;
        this.cancel = cancel;
        this.divider = divider;
        this.headerText = headerText;
        this.ic1 = ic1;
        this.ic2 = ic2;
        this.innerBorderSizeSeekBar = innerBorderSizeSeekBar;
        this.internalMargin = internalMargin;
        this.relativeLayout = relativeLayout;
        this.roundedCornerSeekBar = roundedCornerSeekBar;
        this.roundedCornerSetting = roundedCornerSetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarginBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root has no container layout params until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarginBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the addView below rather than by the inflater, so the root is added
        // at most once; attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.margin_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarginBottomSheetBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // The lookups run in alphabetical order of the field names, from borderMargin to
            // roundedCornerSetting, so if several views are missing, the first in that order is
            // the one reported; for example, if both cancel and headerText are absent, the error
            // names cancel.
            id = R.id.borderMargin;
            LinearLayout borderMargin = ViewBindings.findChildViewById(rootView, id);
            if (borderMargin == null) {
                break missingId;
            }

            id = R.id.borderSizeSeekBar;
            SeekBar borderSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (borderSizeSeekBar == null) {
                break missingId;
            }

            id = R.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.divider;
            ImageView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.ic1;
            ImageView ic1 = ViewBindings.findChildViewById(rootView, id);
            if (ic1 == null) {
                break missingId;
            }

            id = R.id.ic2;
            ImageView ic2 = ViewBindings.findChildViewById(rootView, id);
            if (ic2 == null) {
                break missingId;
            }

            id = R.id.innerBorderSizeSeekBar;
            SeekBar innerBorderSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (innerBorderSizeSeekBar == null) {
                break missingId;
            }

            id = R.id.internalMargin;
            LinearLayout internalMargin = ViewBindings.findChildViewById(rootView, id);
            if (internalMargin == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.roundedCornerSeekBar;
            SeekBar roundedCornerSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (roundedCornerSeekBar == null) {
                break missingId;
            }

            id = R.id.roundedCornerSetting;
            LinearLayout roundedCornerSetting = ViewBindings.findChildViewById(rootView, id);
            if (roundedCornerSetting == null) {
                break missingId;
            }

            // This runs only after all twelve lookups succeed; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new MarginBottomSheetBinding((LinearLayout) rootView, borderMargin,
                    borderSizeSeekBar, cancel, divider, headerText, ic1, ic2, innerBorderSizeSeekBar,
                    internalMargin, relativeLayout, roundedCornerSeekBar, roundedCornerSetting);
        }
        // id is the id of the first failed lookup; for example, if only roundedCornerSetting is
        // absent, the message ends with package:id/roundedCornerSetting.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
