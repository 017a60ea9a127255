/*
 * Binds the ratio_bottom_sheet layout, a ConstraintLayout root with a cancel image, a divider, a
 * header text, a RecyclerView for ratios and a RelativeLayout container. inflate creates the tree
 * and bind fills the fields. bind resolves the five child ids one after another and constructs the
 * binding only if none is missing. A missing id ends the lookups at once, and bind throws
 * NullPointerException with that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class RatioBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView headerText;

  /**
   * The RecyclerView comes from the layout without an adapter or layout manager set here, so
   * callers must configure it before it shows items.
   */
  @NonNull
  public final RecyclerView ratioRecycler;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Private, so every instance goes through bind's null checks first.
   */
  private RatioBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull ImageView divider, @NonNull TextView headerText,
      @NonNull RecyclerView ratioRecycler, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.divider = divider;
    this.headerText = headerText;
    this.ratioRecycler = ratioRecycler;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatioBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatioBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The explicit addView below does it only when
    // requested.
    View root = inflater.inflate(R.layout.ratio_bottom_sheet, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatioBottomSheetBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Five descendants are looked up in field order. If ratioRecycler and relativeLayout are both
    // missing, the error names ratioRecycler.
    missingId: {
      id = R.id.cancel;
      // findChildViewById yields null both for an absent id and for a root that is not a
      // ViewGroup.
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

      id = R.id.ratioRecycler;
      RecyclerView ratioRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ratioRecycler == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, and any other root
      // class throws ClassCastException here.
      return new RatioBottomSheetBinding((ConstraintLayout) rootView, cancel, divider, headerText,
          ratioRecycler, relativeLayout);
    }
    // The failing id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
