/*
 * Binds the frame_container_layout into typed fields: two ImageViews, a LinearLayout, a
 * PixelPaintView from the app's drawing package, a StickerView from the sticker library, and
 * ConstraintLayouts. The inflate overloads build the view tree and pass its root to bind. bind
 * looks the children up by id in order and throws a NullPointerException naming the first one
 * missing. frameParent is taken from the root itself rather than found by lookup.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaopo.flying.sticker.StickerView;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.utils.drawing.PixelPaintView;

/**
 * frameParent and rootView are set from the same object, so getRoot() and frameParent return the
 * same ConstraintLayout.
 */
public final class FrameContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  /**
   * Found by lookup below the root, so it is never the same object as frameParent, even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout frameContainerParent;

  @NonNull
  public final ConstraintLayout frameParent;

  @NonNull
  public final LinearLayout layoutView;

  /**
   * Typed as the app's PixelPaintView. If the layout puts a view of another class at this id, bind
   * fails with ClassCastException instead of binding it.
   */
  @NonNull
  public final PixelPaintView paintView;

  @NonNull
  public final ConstraintLayout stickerAndWaterMarkConstraint;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final ImageView watermarkImageView;

  /**
   * Private, so only bind calls it. rootView and frameParent receive the same object. Four
   * parameters are ConstraintLayouts, so their order in the call from bind must match this list
   * exactly.
   */
  private FrameContainerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView,
      @NonNull ConstraintLayout frameContainerParent, @NonNull ConstraintLayout frameParent,
      @NonNull LinearLayout layoutView, @NonNull PixelPaintView paintView,
      @NonNull ConstraintLayout stickerAndWaterMarkConstraint, @NonNull StickerView stickerView,
      @NonNull ImageView watermarkImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.frameContainerParent = frameContainerParent;
    this.frameParent = frameParent;
    this.layoutView = layoutView;
    this.paintView = paintView;
    this.stickerAndWaterMarkConstraint = stickerAndWaterMarkConstraint;
    this.stickerView = stickerView;
    this.watermarkImageView = watermarkImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root comes back with layout params built from parent.
    // Attaching is done by addView only when attachToParent is true, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.frame_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Each failed lookup breaks out with id still holding the id that failed. For example, if
    // backgroundImageView and frameContainerParent are found but layoutView is not, the message
    // names layoutView.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.frameContainerParent;
      ConstraintLayout frameContainerParent = ViewBindings.findChildViewById(rootView, id);
      if (frameContainerParent == null) {
        break missingId;
      }

      // frameParent is the root itself, taken by cast with no lookup, because findChildViewById
      // searches only below the root and would not return it. id is not updated here, so no error
      // message ever names frameParent. This cast runs before the remaining lookups, so a root
      // that is not a ConstraintLayout throws ClassCastException at this point.
      ConstraintLayout frameParent = (ConstraintLayout) rootView;

      id = R.id.layoutView;
      LinearLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.paintView;
      PixelPaintView paintView = ViewBindings.findChildViewById(rootView, id);
      if (paintView == null) {
        break missingId;
      }

      id = R.id.stickerAndWaterMarkConstraint;
      ConstraintLayout stickerAndWaterMarkConstraint = ViewBindings.findChildViewById(rootView, id);
      if (stickerAndWaterMarkConstraint == null) {
        break missingId;
      }

      id = R.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.watermarkImageView;
      ImageView watermarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkImageView == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through frameParent, as a named field. The cast
      // here cannot fail once the cast above has passed.
      return new FrameContainerLayoutBinding((ConstraintLayout) rootView, backgroundImageView,
          frameContainerParent, frameParent, layoutView, paintView, stickerAndWaterMarkConstraint,
          stickerView, watermarkImageView);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
