/*
 * Binds the layout_eight view tree to typed fields. The tree is a ConstraintLayout containing four
 * ResizableLinearLayout panes, four HandleImageView images and three DragHandleView handles.
 * inflate creates the tree from R.layout.layout_eight and hands it to bind, which may also wrap an
 * existing tree. bind searches eleven children in field order, throws naming the first one absent,
 * and takes splitView from the root itself; when it returns, every field is non-null.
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

public final class LayoutEightBinding implements ViewBinding {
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
   * Same object as rootView: bind assigns the root here instead of searching for a child with this
   * ID.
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
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private LayoutEightBinding(@NonNull ConstraintLayout rootView,
      @NonNull HandleImageView firstDragHandleImage, @NonNull DragHandleView firstHandle,
      @NonNull ResizableLinearLayout firstLinear,
      @NonNull HandleImageView fourthDragHandleImage,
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
    // Returns the ConstraintLayout root, the same object stored in splitView.
    return rootView;
  }

  @NonNull
  public static LayoutEightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent supplies only layout params. The explicit
    // addView attaches when requested, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_eight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEightBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves id on that ID and jumps past the return. For example, with
    // fourthLinear and thirdHandle both absent, the search stops at fourthLinear, which comes
    // first, and only it is reported.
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

      // There is no lookup or null check here; the cast throws ClassCastException if the root is
      // not a ConstraintLayout, before any later child is searched.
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

      // rootView is cast again here, so it and splitView refer to the same view.
      return new LayoutEightBinding((ConstraintLayout) rootView, firstDragHandleImage, firstHandle,
          firstLinear, fourthDragHandleImage, fourthLinear, secondDragHandleImage, secondHandle,
          secondLinear, splitView, thirdDragHandleImage, thirdHandle, thirdLinear);
    }
    // Resolves the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
