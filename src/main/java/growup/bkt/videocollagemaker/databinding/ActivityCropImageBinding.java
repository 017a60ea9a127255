/*
 * Inflates the image-crop screen layout and binds its header, its two icons and a uCrop crop view
 * into fields, through the same inflate, bind, constructor path. A missing child makes bind throw
 * NullPointerException naming the first absent id.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yalantis.ucrop.view.UCropView;

import growup.bkt.videocollagemaker.R;

public final class ActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView ivback;

  @NonNull
  public final ImageView ivoption;

  @NonNull
  public final RelativeLayout main;

  /**
   * A crop view from the uCrop library. It is looked up and checked like the plain views, and a
   * view of another class under this id throws ClassCastException at the assignment.
   */
  @NonNull
  public final UCropView ucrop;

  private ActivityCropImageBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout header,
      @NonNull TextView headerText, @NonNull ImageView ivback, @NonNull ImageView ivoption,
      @NonNull RelativeLayout main, @NonNull UCropView ucrop) {
    this.rootView = rootView;
    this.header = header;
    this.headerText = headerText;
    this.ivback = ivback;
    this.ivoption = ivoption;
    this.main = main;
    this.ucrop = ucrop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run header, headerText, ivback, ivoption, then ucrop, so the first absent id in that
    // order is the one reported.
    missingId: {
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.ivback;
      ImageView ivback = ViewBindings.findChildViewById(rootView, id);
      if (ivback == null) {
        break missingId;
      }

      id = R.id.ivoption;
      ImageView ivoption = ViewBindings.findChildViewById(rootView, id);
      if (ivoption == null) {
        break missingId;
      }

      // main is not searched for: it is the root view itself, cast, so main and getRoot return the
      // same object. A root that is not a RelativeLayout throws ClassCastException here, before
      // the ucrop lookup runs.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.ucrop;
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      return new ActivityCropImageBinding((RelativeLayout) rootView, header, headerText, ivback,
          ivoption, main, ucrop);
    }
    // Reached only by a break, with id holding the failed lookup; the qualified name makes the
    // message point at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
