/*
 * Holds the views of a bottom sheet layout that lists backgrounds: a RecyclerView, a cancel image,
 * a divider image, a header label and a RelativeLayout. An instance is built either through
 * inflate, which inflates the layout and calls bind, or through bind on a root the caller already
 * has. bind resolves all five children by id in order. It builds the holder only when every one is
 * present; otherwise it throws with the name of the first missing id.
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

public final class BackgroundBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView backgroundRecycler;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout relativeLayout;

  private BackgroundBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView backgroundRecycler, @NonNull ImageView cancel,
      @NonNull ImageView divider, @NonNull TextView headerText,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.backgroundRecycler = backgroundRecycler;
    this.cancel = cancel;
    this.divider = divider;
    this.headerText = headerText;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that addView below runs only when attachToParent
    // asks for it. A non-null parent is required in that case.
    View root = inflater.inflate(R.layout.background_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundBottomSheetBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.backgroundRecycler;
      RecyclerView backgroundRecycler = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRecycler == null) {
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

      // Other layouts also use a headerText id. Lookups here search only below this root, so they
      // cannot pick up another screen's view.
      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Both the cast and getRoot rely on the layout root being a ConstraintLayout. Otherwise this
      // line throws ClassCastException after all lookups have passed.
      return new BackgroundBottomSheetBinding((ConstraintLayout) rootView, backgroundRecycler,
          cancel, divider, headerText, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException rather than returning null for an id it
    // does not know, so concat always gets a string here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
