/*
 * Binds the views of layout_eighteen to typed fields so callers reach them without their own id
 * lookups. inflate builds the view tree and passes its root to bind, which finds each required
 * child by id and hands them all to the private constructor. The binding holds six
 * ResizableLinearLayout panels, each with a HandleImageView, and a DragHandleView for every panel
 * except sixth. A binding comes only from bind or inflate, and both throw if any required view is
 * absent, so every field is set once and is never null.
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

public final class LayoutEighteenBinding implements ViewBinding {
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
   * Same object as the root returned by getRoot, typed as ConstraintLayout; bind takes it from the
   * root itself rather than from a child lookup.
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
   * Private so instances come only from bind, which has checked every argument for null before
   * this runs.
   */
  private LayoutEighteenBinding(@NonNull ConstraintLayout rootView,
      @NonNull HandleImageView fifthDragHandleImage, @NonNull DragHandleView fifthHandle,
      @NonNull ResizableLinearLayout fifthLinear, @NonNull HandleImageView firstDragHandleImage,
      @NonNull DragHandleView firstHandle, @NonNull ResizableLinearLayout firstLinear,
      @NonNull HandleImageView fourthDragHandleImage, @NonNull DragHandleView fourthHandle,
      @NonNull ResizableLinearLayout fourthLinear, @NonNull HandleImageView secondDragHandleImage,
      @NonNull DragHandleView secondHandle, @NonNull ResizableLinearLayout secondLinear,
      @NonNull HandleImageView sixthDragHandleImage,
      @NonNull ResizableLinearLayout sixthLinear, @NonNull ConstraintLayout splitView,
      @NonNull HandleImageView thirdDragHandleImage, @NonNull DragHandleView thirdHandle,
      @NonNull ResizableLinearLayout thirdLinear) {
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
  public static LayoutEighteenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEighteenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root;
    // attaching is always left to the step below, hence false here.
    View root = inflater.inflate(R.layout.layout_eighteen, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEighteenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, skipping
    // the return and falling to the throw below. Lookups run in field-name order, so if both
    // firstHandle and thirdHandle are absent the message names firstHandle, the earlier check.
    missingId: {
      id = R.id.fifthDragHandleImage;
      // The lookup searches the views below the root and its generic result is cast on assignment,
      // so a view with this id but of another class raises ClassCastException rather than giving
      // null.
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

      // sixthLinear is the only panel checked here with no DragHandleView lookup beside it; five
      // handles are looked up for six panels.
      id = R.id.sixthLinear;
      ResizableLinearLayout sixthLinear = ViewBindings.findChildViewById(rootView, id);
      if (sixthLinear == null) {
        break missingId;
      }

      // The root doubles as splitView, so this cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout; the constructor call repeats the same cast for rootView.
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

      return new LayoutEighteenBinding((ConstraintLayout) rootView, fifthDragHandleImage,
          fifthHandle, fifthLinear, firstDragHandleImage, firstHandle, firstLinear,
          fourthDragHandleImage, fourthHandle, fourthLinear, secondDragHandleImage, secondHandle,
          secondLinear, sixthDragHandleImage, sixthLinear, splitView, thirdDragHandleImage,
          thirdHandle, thirdLinear);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message, and throws Resources.NotFoundException itself if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The constructor is never reached on this path, so a partly bound object is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
