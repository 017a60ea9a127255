/*
 * Gives typed access to the views of the layout_forteen resource, the largest of these bindings,
 * with five HandleImageView, four DragHandleView and five ResizableLinearLayout children. Either
 * inflate overload creates the tree and hands it to bind. bind resolves the fourteen children by
 * id, casts the root for splitView and, only if nothing is missing, builds the immutable binding.
 * There is no fifth DragHandleView, so a layout that adds fifthHandle gains no field until the
 * lookups and constructor are extended together.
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

public final class LayoutForteenBinding implements ViewBinding {
  /**
   * The same object as splitView. bind's cast ensures that it is a ConstraintLayout.
   */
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
   * Filled from the root itself rather than from a child lookup, so changes to it act on the whole
   * inflated tree.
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
   * Parameters follow the alphabetical order of the field names. bind must pass them in exactly
   * this order, and since many share a type, a swap would still compile.
   */
  private LayoutForteenBinding(@NonNull ConstraintLayout rootView,
      @NonNull HandleImageView fifthDragHandleImage, @NonNull ResizableLinearLayout fifthLinear,
      @NonNull HandleImageView firstDragHandleImage, @NonNull DragHandleView firstHandle,
      @NonNull ResizableLinearLayout firstLinear, @NonNull HandleImageView fourthDragHandleImage,
      @NonNull DragHandleView fourthHandle, @NonNull ResizableLinearLayout fourthLinear,
      @NonNull HandleImageView secondDragHandleImage, @NonNull DragHandleView secondHandle,
      @NonNull ResizableLinearLayout secondLinear, @NonNull ConstraintLayout splitView,
      @NonNull HandleImageView thirdDragHandleImage, @NonNull DragHandleView thirdHandle,
      @NonNull ResizableLinearLayout thirdLinear) {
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
  public static LayoutForteenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForteenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params and the inflater is told not to attach, so the
    // explicit addView below is the single attach step. A null parent with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_forteen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForteenBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fifthDragHandleImage;
      HandleImageView fifthDragHandleImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthDragHandleImage == null) {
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

      // Runs after eleven lookups, so a root that is not a ConstraintLayout only surfaces here if
      // those children were all found.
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

      // The repeated cast cannot fail at this point, because the splitView cast above already
      // succeeded on the same object.
      return new LayoutForteenBinding((ConstraintLayout) rootView, fifthDragHandleImage, fifthLinear,
          firstDragHandleImage, firstHandle, firstLinear, fourthDragHandleImage, fourthHandle,
          fourthLinear, secondDragHandleImage, secondHandle, secondLinear, splitView,
          thirdDragHandleImage, thirdHandle, thirdLinear);
    }
    // Only a break reaches this line, and id still names the failed lookup. For example, a tree
    // without fourthHandle throws with a message ending in id/fourthHandle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
