/*
 * Binds the grid_item layout, a ConstraintLayout holding two ImageViews, into typed fields. Both
 * inflate overloads inflate the layout and delegate to bind. bind looks up backgroundImageView,
 * then gridItemImageView, and throws a NullPointerException naming the first one that is missing.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class GridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both image fields share a type, so the constructor call in bind must keep them in this order.
   * Swapping them compiles but binds each field to the other view.
   */
  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ImageView gridItemImageView;

  private GridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull ImageView gridItemImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.gridItemImageView = gridItemImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is attached only when attachToParent is
    // true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // If backgroundImageView is found but gridItemImageView is not, id is R.id.gridItemImageView
    // when the break fires, so the message names that id.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.gridItemImageView;
      ImageView gridItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImageView == null) {
        break missingId;
      }

      // If the layout's root element is not a ConstraintLayout, this cast throws
      // ClassCastException after both lookups succeed.
      return new GridItemBinding((ConstraintLayout) rootView, backgroundImageView,
          gridItemImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
