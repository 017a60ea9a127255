/*
 * Binds the watermark item layout, in which the root `ConstraintLayout` is exposed twice: once
 * through `getRoot` and once as the `parentConstraint` field. Only `watermarkImageView` is looked
 * up by ID. If that view is absent, the code throws a `NullPointerException` with its resource
 * name.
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

public final class WatermarkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentConstraint;

  @NonNull
  public final ImageView watermarkImageView;

  private WatermarkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentConstraint, @NonNull ImageView watermarkImageView) {
    this.rootView = rootView;
    this.parentConstraint = parentConstraint;
    this.watermarkImageView = watermarkImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that `bind` always receives the item's own root, whether or not it is
    // attached afterwards.
    View root = inflater.inflate(R.layout.watermark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkItemBinding bind(@NonNull View rootView) {
    // The root view itself is the parentConstraint layout
    ConstraintLayout parentConstraint = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a `ConstraintLayout` fails with
    // a `ClassCastException` before the image view is checked.
    int id;
    missingId: {
      id = R.id.watermarkImageView;
      ImageView watermarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkImageView == null) {
        break missingId;
      }

      // `rootView` and `parentConstraint` are the same object, so `getRoot()` and
      // `parentConstraint` return the same layout.
      return new WatermarkItemBinding((ConstraintLayout) rootView, parentConstraint,
          watermarkImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
