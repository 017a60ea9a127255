/*
 * Binds the views of the layout_seventeen resource to typed final fields, so callers reach each
 * pane without repeated lookups. Both inflate methods build the view tree and pass its root to
 * bind. bind finds seventeen descendants by id, takes the root itself as splitView, and calls the
 * private constructor only when every lookup has succeeded. The caller keeps the returned object
 * and reads its fields or getRoot. The panes form six groups of a HandleImageView and a
 * ResizableLinearLayout, and five of those groups also have a DragHandleView.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.views.DragHandleView;
import growup.bkt.videocollagemaker.views.HandleImageView;
import growup.bkt.videocollagemaker.views.ResizableLinearLayout;

/**
 * Each field is assigned once in the constructor, and bind builds an instance only after every
 * lookup returned a view, so no field of a returned binding is null.
 */
public final class LayoutSeventeenBinding implements ViewBinding {
  /**
   * Holds the same object as splitView; it stays private and is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HandleImageView fifthDragHandleImage;

  @NonNull
  public final DragHandleView fifthHandle;

  @NonNull
  public final ResizableLinearLayout fifthLinear;

  @NonNull
  public final HandleImageView firstDragHandleImage;

  @NonNull
  public final DragHandleView firstHandle;

  @NonNull
  public final ResizableLinearLayout firstLinear;

  @NonNull
  public final HandleImageView fourthDragHandleImage;

  @NonNull
  public final DragHandleView fourthHandle;

  @NonNull
  public final ResizableLinearLayout fourthLinear;

  @NonNull
  public final HandleImageView secondDragHandleImage;

  @NonNull
  public final DragHandleView secondHandle;

  @NonNull
  public final ResizableLinearLayout secondLinear;

  /**
   * The sixth pane has an image and a layout but no DragHandleView field, unlike the other five.
   */
  @NonNull
  public final HandleImageView sixthDragHandleImage;

  @NonNull
  public final ResizableLinearLayout sixthLinear;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is always the
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout splitView;

  @NonNull
  public final HandleImageView thirdDragHandleImage;

  @NonNull
  public final DragHandleView thirdHandle;

  @NonNull
  public final ResizableLinearLayout thirdLinear;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private LayoutSeventeenBinding(@NonNull ConstraintLayout rootView,
      @NonNull HandleImageView fifthDragHandleImage, @NonNull DragHandleView fifthHandle,
      @NonNull ResizableLinearLayout fifthLinear, @NonNull HandleImageView firstDragHandleImage,
      @NonNull DragHandleView firstHandle, @NonNull ResizableLinearLayout firstLinear,
      @NonNull HandleImageView fourthDragHandleImage, @NonNull DragHandleView fourthHandle,
      @NonNull ResizableLinearLayout fourthLinear,
      @NonNull HandleImageView secondDragHandleImage, @NonNull DragHandleView secondHandle,
      @NonNull ResizableLinearLayout secondLinear,
      @NonNull HandleImageView sixthDragHandleImage, @NonNull ResizableLinearLayout sixthLinear,
      @NonNull ConstraintLayout splitView, @NonNull HandleImageView thirdDragHandleImage,
      @NonNull DragHandleView thirdHandle, @NonNull ResizableLinearLayout thirdLinear) {
    this.rootView = rootView;
    this.fifthDragHandleImage = fifthDragHandleImage;
    this.fifthHandle = fifthHandle;
    this.fifthLinear = fifthLinear;
    this.firstDragHandleImage = firstDragHandleImage;
    this.firstHandle = firstHandle;
    this.firstLinear = firstLinear;
    this.fourthDragHandleImage = fourthDragHandleImage;
    this.fourthHandle = fourthHandle;
    this.fourthLinear = fourthLinear;
    this.secondDragHandleImage = secondDragHandleImage;
    this.secondHandle = secondHandle;
    this.secondLinear = secondLinear;
    this.sixthDragHandleImage = sixthDragHandleImage;
    this.sixthLinear = sixthLinear;
    this.splitView = splitView;
    this.thirdDragHandleImage = thirdDragHandleImage;
    this.thirdHandle = thirdHandle;
    this.thirdLinear = thirdLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeventeenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeventeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params while the addView below decides attachment; passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_seventeen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is absent the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSeventeenBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id whose lookup
      // returned null.
      id = R.id.fifthDragHandleImage;
      // findChildViewById searches the root's children and their subtrees, not the root view
      // itself.
      HandleImageView fifthDragHandleImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthDragHandleImage == null) {
        break missingId;
      }

      id = R.id.fifthHandle;
      DragHandleView fifthHandle = ViewBindings.findChildViewById(rootView, id);
      if (fifthHandle == null) {
        break missingId;
      }

      id = R.id.fifthLinear;
      ResizableLinearLayout fifthLinear = ViewBindings.findChildViewById(rootView, id);
      if (fifthLinear == null) {
        break missingId;
      }

      id = R.id.firstDragHandleImage;
      HandleImageView firstDragHandleImage = ViewBindings.findChildViewById(rootView, id);
      if (firstDragHandleImage == null) {
        break missingId;
      }

      id = R.id.firstHandle;
      DragHandleView firstHandle = ViewBindings.findChildViewById(rootView, id);
      if (firstHandle == null) {
        break missingId;
      }

      id = R.id.firstLinear;
      ResizableLinearLayout firstLinear = ViewBindings.findChildViewById(rootView, id);
      if (firstLinear == null) {
        break missingId;
      }

      id = R.id.fourthDragHandleImage;
      HandleImageView fourthDragHandleImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthDragHandleImage == null) {
        break missingId;
      }

      id = R.id.fourthHandle;
      DragHandleView fourthHandle = ViewBindings.findChildViewById(rootView, id);
      if (fourthHandle == null) {
        break missingId;
      }

      id = R.id.fourthLinear;
      ResizableLinearLayout fourthLinear = ViewBindings.findChildViewById(rootView, id);
      if (fourthLinear == null) {
        break missingId;
      }

      id = R.id.secondDragHandleImage;
      HandleImageView secondDragHandleImage = ViewBindings.findChildViewById(rootView, id);
      if (secondDragHandleImage == null) {
        break missingId;
      }

      id = R.id.secondHandle;
      DragHandleView secondHandle = ViewBindings.findChildViewById(rootView, id);
      if (secondHandle == null) {
        break missingId;
      }

      id = R.id.secondLinear;
      ResizableLinearLayout secondLinear = ViewBindings.findChildViewById(rootView, id);
      if (secondLinear == null) {
        break missingId;
      }

      id = R.id.sixthDragHandleImage;
      HandleImageView sixthDragHandleImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthDragHandleImage == null) {
        break missingId;
      }

      id = R.id.sixthLinear;
      ResizableLinearLayout sixthLinear = ViewBindings.findChildViewById(rootView, id);
      if (sixthLinear == null) {
        break missingId;
      }

      // This cast runs only after the fourteen lookups above succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here rather than reaching the constructor.
      ConstraintLayout splitView = (ConstraintLayout) rootView;

      id = R.id.thirdDragHandleImage;
      HandleImageView thirdDragHandleImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdDragHandleImage == null) {
        break missingId;
      }

      id = R.id.thirdHandle;
      DragHandleView thirdHandle = ViewBindings.findChildViewById(rootView, id);
      if (thirdHandle == null) {
        break missingId;
      }

      id = R.id.thirdLinear;
      ResizableLinearLayout thirdLinear = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinear == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the root is cast again for rootView,
      // which gives the same object as splitView.
      return new LayoutSeventeenBinding((ConstraintLayout) rootView, fifthDragHandleImage,
          fifthHandle, fifthLinear, firstDragHandleImage, firstHandle, firstLinear,
          fourthDragHandleImage, fourthHandle, fourthLinear, secondDragHandleImage, secondHandle,
          secondLinear, sixthDragHandleImage, sixthLinear, splitView, thirdDragHandleImage,
          thirdHandle, thirdLinear);
    }
    // For example, if fifthHandle is absent, the block breaks with id still R.id.fifthHandle and
    // the message ends with its full name in package:id/fifthHandle form; the lookups after it are
    // never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the caller gets either a complete binding or this
    // unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
