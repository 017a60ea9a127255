/*
 * Gives typed access to the views of the add-media dialog layout and the layouts that hold them.
 * It has two selectable pairs, each an ImageView with a LinearLayout, for picking an image or a
 * video. inflate produces the layout and passes its root to bind. bind either builds the holder
 * with all eight public fields filled or throws, naming the first id it cannot find. The root
 * appears twice: as the private rootView returned by getRoot and as the public dialogParent.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class AddMediaDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogParent;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout parentConstraint;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final LinearLayout selectImageLl;

  @NonNull
  public final ImageView selectVideo;

  @NonNull
  public final LinearLayout selectVideoLl;

  private AddMediaDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogParent, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout parentConstraint,
      @NonNull ImageView selectImage, @NonNull LinearLayout selectImageLl,
      @NonNull ImageView selectVideo, @NonNull LinearLayout selectVideoLl) {
    this.rootView = rootView;
    this.dialogParent = dialogParent;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.parentConstraint = parentConstraint;
    this.selectImage = selectImage;
    this.selectImageLl = selectImageLl;
    this.selectVideo = selectVideo;
    this.selectVideoLl = selectVideoLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMediaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMediaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, using parent only for layout params, and is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.add_media_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMediaDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child lookup. dialogParent is taken from the root itself, so it never needs an
      // id check.
      ConstraintLayout dialogParent = (ConstraintLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // parentConstraint is a separate descendant found by id, distinct from the root held in
      // dialogParent.
      id = R.id.parentConstraint;
      ConstraintLayout parentConstraint = ViewBindings.findChildViewById(rootView, id);
      if (parentConstraint == null) {
        break missingId;
      }

      id = R.id.selectImage;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      // selectImage is checked before selectImageLl, and the image pair before the video pair. A
      // layout missing both selectImage and selectVideo therefore reports selectImage.
      id = R.id.selectImageLl;
      LinearLayout selectImageLl = ViewBindings.findChildViewById(rootView, id);
      if (selectImageLl == null) {
        break missingId;
      }

      id = R.id.selectVideo;
      ImageView selectVideo = ViewBindings.findChildViewById(rootView, id);
      if (selectVideo == null) {
        break missingId;
      }

      id = R.id.selectVideoLl;
      LinearLayout selectVideoLl = ViewBindings.findChildViewById(rootView, id);
      if (selectVideoLl == null) {
        break missingId;
      }

      return new AddMediaDialogBinding((ConstraintLayout) rootView, dialogParent, linearLayout,
          linearLayout2, parentConstraint, selectImage, selectImageLl, selectVideo, selectVideoLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so callers that catch by type must expect it. The
    // message carries the resource name resolved from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
