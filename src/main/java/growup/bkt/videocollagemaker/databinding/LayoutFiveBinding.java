/*
 * Gives typed access to the views of the layout_five resource so callers skip repeated id lookups.
 * Both inflate overloads build the tree and pass it to bind, which finds four HandleImageView,
 * three DragHandleView and four ResizableLinearLayout descendants by id and throws on the first
 * one absent. Only after every lookup succeeds does bind call the private constructor, so each
 * public field is non-null and fixed for the life of the binding. The root ConstraintLayout is
 * kept twice: privately for getRoot and publicly as splitView.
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

public final class LayoutFiveBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so a root of another
   * type fails with ClassCastException and never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HandleImageView firstDragHandleImage;

  @NonNull
  public final DragHandleView firstHandle;

  @NonNull
  public final ResizableLinearLayout firstLinear;

  @NonNull
  public final HandleImageView fourthDragHandleImage;

  @NonNull
  public final ResizableLinearLayout fourthLinear;

  @NonNull
  public final HandleImageView secondDragHandleImage;

  @NonNull
  public final DragHandleView secondHandle;

  @NonNull
  public final ResizableLinearLayout secondLinear;

  /**
   * No lookup fills this field. bind passes the root itself, so splitView and getRoot() are the
   * same object.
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
   * Private, so the only way to build an instance is through bind, and only after all eleven child
   * lookups have succeeded.
   */
  private LayoutFiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull HandleImageView firstDragHandleImage, @NonNull DragHandleView firstHandle,
      @NonNull ResizableLinearLayout firstLinear, @NonNull HandleImageView fourthDragHandleImage,
      @NonNull ResizableLinearLayout fourthLinear, @NonNull HandleImageView secondDragHandleImage,
      @NonNull DragHandleView secondHandle, @NonNull ResizableLinearLayout secondLinear,
      @NonNull ConstraintLayout splitView, @NonNull HandleImageView thirdDragHandleImage,
      @NonNull DragHandleView thirdHandle, @NonNull ResizableLinearLayout thirdLinear) {
    this.rootView = rootView;
    this.firstDragHandleImage = firstDragHandleImage;
    this.firstHandle = firstHandle;
    this.firstLinear = firstLinear;
    this.fourthDragHandleImage = fourthDragHandleImage;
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
  public static LayoutFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attachment stays false so that the root is
    // added at most once, by the step below. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the listed order. findChildViewById searches the root's descendants, not the
   * root itself. A view found under an id but of another class fails with ClassCastException at
   * its assignment rather than with the missing-view message.
   */
  @NonNull
  public static LayoutFiveBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      // This cast comes after eight lookups, so a tree missing one of those children reports that
      // id even when the root is not a ConstraintLayout.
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

      return new LayoutFiveBinding((ConstraintLayout) rootView, firstDragHandleImage, firstHandle,
          firstLinear, fourthDragHandleImage, fourthLinear, secondDragHandleImage, secondHandle,
          secondLinear, splitView, thirdDragHandleImage, thirdHandle, thirdLinear);
    }
    // Reached only by a break, with id still holding the lookup that failed. getResourceName turns
    // it into a package:id/name string, so a tree lacking thirdHandle gives a message ending in
    // id/thirdHandle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
