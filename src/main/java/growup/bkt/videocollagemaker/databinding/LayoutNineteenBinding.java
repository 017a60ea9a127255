/*
 * Binds the views of R.layout.layout_nineteen to typed final fields so callers reach them without
 * repeated ID lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind resolves every required child by ID and builds the binding through the private constructor,
 * and it can also be called directly on a tree inflated elsewhere. The layout has six panes, each
 * a ResizableLinearLayout with its HandleImageView, plus five DragHandleView fields: there is no
 * sixth handle. Once built, a binding never changes which views it refers to.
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

public final class LayoutNineteenBinding implements ViewBinding {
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

  @NonNull
  public final HandleImageView sixthDragHandleImage;

  @NonNull
  public final ResizableLinearLayout sixthLinear;

  /**
   * Not found by ID: bind takes it from the root itself, so this field and getRoot() return the
   * same ConstraintLayout instance.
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
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is ever
   * null.
   */
  private LayoutNineteenBinding(@NonNull ConstraintLayout rootView,
      @NonNull HandleImageView fifthDragHandleImage, @NonNull DragHandleView fifthHandle,
      @NonNull ResizableLinearLayout fifthLinear, @NonNull HandleImageView firstDragHandleImage,
      @NonNull DragHandleView firstHandle, @NonNull ResizableLinearLayout firstLinear,
      @NonNull HandleImageView fourthDragHandleImage, @NonNull DragHandleView fourthHandle,
      @NonNull ResizableLinearLayout fourthLinear, @NonNull HandleImageView secondDragHandleImage,
      @NonNull DragHandleView secondHandle, @NonNull ResizableLinearLayout secondLinear,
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
  public static LayoutNineteenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNineteenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets the parent supply layout
    // parameters while this method decides on attachment. When attachToParent is true a non-null
    // parent is required, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_nineteen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same ID checks apply whether the tree came from inflate or from elsewhere.
    return bind(root);
  }

  @NonNull
  public static LayoutNineteenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so when a lookup returns null and breaks out
    // of this block, id names the view that was missing. Lookups run in field-name order and stop
    // at the first failure. For example, if fifthHandle is absent, the error names fifthHandle and
    // none of the later views is searched.
    missingId: {
      id = R.id.fifthDragHandleImage;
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

      // The root doubles as splitView. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException, but only after the fourteen lookups above have succeeded.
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

      // The root is passed twice, once as rootView and once as splitView.
      return new LayoutNineteenBinding((ConstraintLayout) rootView, fifthDragHandleImage,
          fifthHandle, fifthLinear, firstDragHandleImage, firstHandle, firstLinear,
          fourthDragHandleImage, fourthHandle, fourthLinear, secondDragHandleImage, secondHandle,
          secondLinear, sixthDragHandleImage, sixthLinear, splitView, thirdDragHandleImage,
          thirdHandle, thirdLinear);
    }
    // Reached only through a break. getResourceName turns the numeric ID left in id into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException naming the view rather than returning a
    // partly filled binding. This means a layout variant missing any one of the nineteen-layout
    // views fails at bind time, not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
