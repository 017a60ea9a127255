/*
 * Binds the views of layout_eleven to typed fields: inflate creates the view tree and passes its
 * root to bind, which finds each required child by id and gives them to the private constructor.
 * The binding holds four ResizableLinearLayout panels, each with a HandleImageView, and
 * DragHandleView instances for first, second and third only. Any missing view makes bind throw
 * before a binding exists, so all fields are set once and never null.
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

public final class LayoutElevenBinding implements ViewBinding {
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
   * The root itself under a second name; bind assigns it from the root, so it is always the same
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
   * Only bind calls this, after each lookup has passed its null check.
   */
  private LayoutElevenBinding(@NonNull ConstraintLayout rootView,
      @NonNull HandleImageView firstDragHandleImage, @NonNull DragHandleView firstHandle,
      @NonNull ResizableLinearLayout firstLinear, @NonNull HandleImageView fourthDragHandleImage,
      @NonNull ResizableLinearLayout fourthLinear,
      @NonNull HandleImageView secondDragHandleImage, @NonNull DragHandleView secondHandle,
      @NonNull ResizableLinearLayout secondLinear, @NonNull ConstraintLayout splitView,
      @NonNull HandleImageView thirdDragHandleImage, @NonNull DragHandleView thirdHandle,
      @NonNull ResizableLinearLayout thirdLinear) {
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
  public static LayoutElevenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to size the root's layout params; attaching happens separately below, so
    // false is always passed here.
    View root = inflater.inflate(R.layout.layout_eleven, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent makes this throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElevenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the end of this block with id left at the failing id; checks
    // follow field-name order, so the first absent view in that order is the one reported.
    missingId: {
      id = R.id.firstDragHandleImage;
      // The generic result is cast on assignment, so a view found under this id with a different
      // class throws ClassCastException instead of counting as missing.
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

      // No handle is looked up for the fourth panel, so the layout needs no fourthHandle id.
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

      // Cast of the root itself, not a child search; it throws ClassCastException unless the
      // inflated root is a ConstraintLayout.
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

      return new LayoutElevenBinding((ConstraintLayout) rootView, firstDragHandleImage, firstHandle,
          firstLinear, fourthDragHandleImage, fourthLinear, secondDragHandleImage, secondHandle,
          secondLinear, splitView, thirdDragHandleImage, thirdHandle, thirdLinear);
    }
    // Only reached via a break, where id names the first missing view; getResourceName renders it
    // as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
