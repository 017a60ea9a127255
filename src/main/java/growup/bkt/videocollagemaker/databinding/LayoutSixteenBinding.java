/*
 * Binds the views of the layout_sixteen resource to typed final fields. It has the same field set
 * and lookup order as LayoutSeventeenBinding and differs only in the layout resource it inflates.
 * inflate creates the tree and passes the root to bind. bind resolves seventeen descendants by id,
 * uses the root itself as splitView, and constructs the binding only when none of the lookups came
 * back null. The six panes each pair a HandleImageView with a ResizableLinearLayout, and the first
 * five also have a DragHandleView.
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
 * Fields are final and assigned once by the private constructor, which only bind reaches after all
 * lookups succeed, so each field of a returned binding is non-null.
 */
public final class LayoutSixteenBinding implements ViewBinding {
  /**
   * The same object as splitView, kept private behind getRoot.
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
   * The sixth pane has no DragHandleView field, only this image and the layout below.
   */
  @NonNull
  public final HandleImageView sixthDragHandleImage;

  @NonNull
  public final ResizableLinearLayout sixthLinear;

  /**
   * bind assigns this from the root view by a cast, not by an id lookup, so it always matches
   * getRoot.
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
   * Private: bind is the only caller and passes arguments it has already null-checked.
   */
  private LayoutSixteenBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutSixteenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container supplies layout params for the root and it is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSixteenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false; the addView below
    // performs the attachment and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sixteen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after addView, so a missing child raises the exception with the root already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSixteenBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report exactly which lookup
      // returned null.
      id = R.id.fifthDragHandleImage;
      // findChildViewById searches the descendants of the root, never the root view itself.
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

      // Runs after the fourteen lookups above pass; a root that is not a ConstraintLayout throws
      // ClassCastException here.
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
      // the same object as splitView.
      return new LayoutSixteenBinding((ConstraintLayout) rootView, fifthDragHandleImage, fifthHandle,
          fifthLinear, firstDragHandleImage, firstHandle, firstLinear, fourthDragHandleImage,
          fourthHandle, fourthLinear, secondDragHandleImage, secondHandle, secondLinear,
          sixthDragHandleImage, sixthLinear, splitView, thirdDragHandleImage, thirdHandle,
          thirdLinear);
    }
    // For example, if fourthLinear is absent, the break leaves id at R.id.fourthLinear, the
    // message ends in package:id/fourthLinear form, and the remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a complete binding or this unchecked exception, never a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
