/*
 * Binds the sticker item layout, which is inflated from `R.layout.sticker_item` or passed in
 * already inflated. The root and its two required image views are held together, and `bind` checks
 * that both children exist before anything is built. If either child is missing, binding fails
 * with a `NullPointerException` that names that child's resource.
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

public final class StickerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView stickerBackground;

  @NonNull
  public final ImageView stickerThumb;

  private StickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView stickerBackground, @NonNull ImageView stickerThumb) {
    this.rootView = rootView;
    this.stickerBackground = stickerBackground;
    this.stickerThumb = stickerThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so `parent` only supplies layout params; attachment happens
    // below only when asked.
    View root = inflater.inflate(R.layout.sticker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerItemBinding bind(@NonNull View rootView) {
    int id;
    // `stickerBackground` is looked up first, so when both views are absent the error names
    // `stickerBackground`.
    missingId: {
      id = R.id.stickerBackground;
      ImageView stickerBackground = ViewBindings.findChildViewById(rootView, id);
      if (stickerBackground == null) {
        break missingId;
      }

      id = R.id.stickerThumb;
      ImageView stickerThumb = ViewBindings.findChildViewById(rootView, id);
      if (stickerThumb == null) {
        break missingId;
      }

      // The root must be a `ConstraintLayout`, or the cast throws a `ClassCastException` after
      // both lookups have succeeded.
      return new StickerItemBinding((ConstraintLayout) rootView, stickerBackground, stickerThumb);
    }
    // Runs only when a break skipped the return, with `id` holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
