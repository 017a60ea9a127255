/*
 * Binds the ratio_item layout, a ConstraintLayout root over two image views, to typed final
 * fields. inflate creates the tree and passes it to bind, which finds both images by id and builds
 * the binding only when both exist. If either is absent, bind throws NullPointerException naming
 * the first one checked that is missing.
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

public final class RatioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ratioBackground;

  @NonNull
  public final ImageView ratioItemButton;

  private RatioItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ratioBackground,
      @NonNull ImageView ratioItemButton) {
    this.rootView = rootView;
    this.ratioBackground = ratioBackground;
    this.ratioItemButton = ratioItemButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only, and the conditional below does any adding.
    View root = inflater.inflate(R.layout.ratio_item, parent, false);
    // A null parent combined with a true flag throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatioItemBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // ratioBackground is checked before ratioItemButton, so if both are missing the error names
    // ratioBackground.
    missingId: {
      id = R.id.ratioBackground;
      ImageView ratioBackground = ViewBindings.findChildViewById(rootView, id);
      if (ratioBackground == null) {
        break missingId;
      }

      id = R.id.ratioItemButton;
      ImageView ratioItemButton = ViewBindings.findChildViewById(rootView, id);
      if (ratioItemButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both images
      // are found.
      return new RatioItemBinding((ConstraintLayout) rootView, ratioBackground, ratioItemButton);
    }
    // getResourceName gives the failing id a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
