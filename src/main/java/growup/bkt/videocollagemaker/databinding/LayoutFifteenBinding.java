/*
 * Binds the views of layout_fifteen to typed fields: inflate builds the tree and passes its root
 * to bind, which resolves each required child by id and passes them to the private constructor.
 * The binding holds five ResizableLinearLayout panels, each paired with a HandleImageView, and a
 * DragHandleView for first, second, third and fourth but not fifth. bind throws on the first
 * absent view, so a returned binding always has every field filled.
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

public final class LayoutFifteenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HandleImageView fifthDragHandleImage;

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
   * Not a separate child: bind takes it from the root, so it and getRoot return one object.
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
   * Private so a binding exists only after bind has found every view; the argument order follows
   * field names, not panel order.
   */
  private LayoutFifteenBinding(@NonNull ConstraintLayout rootView,
      @NonNull HandleImageView fifthDragHandleImage,
      @NonNull ResizableLinearLayout fifthLinear, @NonNull HandleImageView firstDragHandleImage,
      @NonNull DragHandleView firstHandle, @NonNull ResizableLinearLayout firstLinear,
      @NonNull HandleImageView fourthDragHandleImage, @NonNull DragHandleView fourthHandle,
      @NonNull ResizableLinearLayout fourthLinear, @NonNull HandleImageView secondDragHandleImage,
      @NonNull DragHandleView secondHandle, @NonNull ResizableLinearLayout secondLinear,
      @NonNull ConstraintLayout splitView, @NonNull HandleImageView thirdDragHandleImage,
      @NonNull DragHandleView thirdHandle, @NonNull ResizableLinearLayout thirdLinear) {
    this.rootView = rootView;
    this.fifthDragHandleImage = fifthDragHandleImage;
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
  public static LayoutFifteenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent-generated layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFifteenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root only; the inflater is always told not to
    // attach, leaving that to the check below.
    View root = inflater.inflate(R.layout.layout_fifteen, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFifteenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed check breaks from this block with id still set to the failing lookup, which
    // skips the constructor and leads to the throw below. Checks run in field-name order, so with
    // fifthLinear and thirdHandle both absent the message names fifthLinear.
    missingId: {
      id = R.id.fifthDragHandleImage;
      // The result is cast to the field's class on assignment, so a view under this id with
      // another class throws ClassCastException, not the missing-view error.
      HandleImageView fifthDragHandleImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthDragHandleImage == null) {
        break missingId;
      }

      // Follows straight on from fifthDragHandleImage with no fifthHandle lookup, since the fifth
      // panel has no handle here.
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

      // Casts the root itself; throws ClassCastException if the inflated root is not a
      // ConstraintLayout.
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

      // Reached only when all fifteen child lookups returned non-null views.
      return new LayoutFifteenBinding((ConstraintLayout) rootView, fifthDragHandleImage,
          fifthLinear, firstDragHandleImage, firstHandle, firstLinear, fourthDragHandleImage,
          fourthHandle, fourthLinear, secondDragHandleImage, secondHandle, secondLinear, splitView,
          thirdDragHandleImage, thirdHandle, thirdLinear);
    }
    // Only reached via a break; getResourceName gives the id's package:type/name form, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
