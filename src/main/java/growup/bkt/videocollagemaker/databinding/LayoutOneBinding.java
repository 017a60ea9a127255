/*
 * Binds the two panes of R.layout.layout_one, each a ResizableLinearLayout with its
 * HandleImageView, plus one DragHandleView, to typed final fields. The inflate overloads build the
 * tree and delegate to bind, which checks each required ID in turn and throws on the first one
 * missing.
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

public final class LayoutOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HandleImageView firstDragHandleImage;

  @NonNull
  public final DragHandleView firstHandle;

  @NonNull
  public final ResizableLinearLayout firstLinear;

  @NonNull
  public final HandleImageView secondDragHandleImage;

  @NonNull
  public final ResizableLinearLayout secondLinear;

  @NonNull
  public final ConstraintLayout splitView;

  /**
   * Only bind calls this, after all five lookups have succeeded, so no field is null.
   */
  private LayoutOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull HandleImageView firstDragHandleImage, @NonNull DragHandleView firstHandle,
      @NonNull ResizableLinearLayout firstLinear,
      @NonNull HandleImageView secondDragHandleImage, @NonNull ResizableLinearLayout secondLinear,
      @NonNull ConstraintLayout splitView) {
    this.rootView = rootView;
    this.firstDragHandleImage = firstDragHandleImage;
    this.firstHandle = firstHandle;
    this.firstLinear = firstLinear;
    this.secondDragHandleImage = secondDragHandleImage;
    this.secondLinear = secondLinear;
    this.splitView = splitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each search so that a failed lookup leaves the missing view's ID behind
    // for the error message. For example, a tree lacking firstHandle stops here after one
    // successful lookup and reports firstHandle.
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

      id = R.id.secondDragHandleImage;
      HandleImageView secondDragHandleImage = ViewBindings.findChildViewById(rootView, id);
      if (secondDragHandleImage == null) {
        break missingId;
      }

      id = R.id.secondLinear;
      ResizableLinearLayout secondLinear = ViewBindings.findChildViewById(rootView, id);
      if (secondLinear == null) {
        break missingId;
      }

      // The root itself serves as splitView. A root of any other type throws ClassCastException
      // here, after all five ID lookups have passed.
      ConstraintLayout splitView = (ConstraintLayout) rootView;

      return new LayoutOneBinding((ConstraintLayout) rootView, firstDragHandleImage, firstHandle,
          firstLinear, secondDragHandleImage, secondLinear, splitView);
    }
    // Reached only through a break, with id holding the ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
