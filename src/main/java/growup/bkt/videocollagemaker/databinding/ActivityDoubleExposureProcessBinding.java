/*
 * Inflates the double-exposure processing screen and binds its header, back and save icons, a
 * custom exposure view, a Lottie animation view and an output image into fields. Control runs from
 * inflate to bind to the private constructor; bind checks each child in declaration order and
 * throws NullPointerException naming the first absent id, so a returned object always has every
 * field set.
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

import com.airbnb.lottie.LottieAnimationView;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.utils.DoubleExposureView;

public final class ActivityDoubleExposureProcessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The custom view from the app's utils package. Like every field it is required, so a layout
   * that omits it cannot be bound at all.
   */
  @NonNull
  public final DoubleExposureView exposureView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerText;

  /**
   * Animation view from the Lottie library; this binding only locates it and does not start or
   * configure any animation.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView output;

  @NonNull
  public final ImageView save;

  private ActivityDoubleExposureProcessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull DoubleExposureView exposureView,
      @NonNull RelativeLayout header, @NonNull TextView headerText,
      @NonNull LottieAnimationView lottie, @NonNull RelativeLayout main, @NonNull ImageView output,
      @NonNull ImageView save) {
    this.rootView = rootView;
    this.back = back;
    this.exposureView = exposureView;
    this.header = header;
    this.headerText = headerText;
    this.lottie = lottie;
    this.main = main;
    this.output = output;
    this.save = save;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoubleExposureProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoubleExposureProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the root itself; the parent, if given, only shapes the
    // root's layout parameters unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.activity_double_exposure_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoubleExposureProcessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookup order is back, exposureView, header, headerText, lottie, output, save; with both
    // lottie and save absent, lottie is reported because the break stops at the first failure.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.exposureView;
      // findChildViewById returns a generic view type, so this assignment casts; a view of another
      // class under this id throws ClassCastException rather than the missing-view error.
      DoubleExposureView exposureView = ViewBindings.findChildViewById(rootView, id);
      if (exposureView == null) {
        break missingId;
      }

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

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // main is the root itself, cast instead of looked up, so main and getRoot refer to one
      // object; a root that is not a RelativeLayout fails here, before output and save are
      // checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.output;
      ImageView output = ViewBindings.findChildViewById(rootView, id);
      if (output == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast again for the private
      // field that getRoot returns.
      return new ActivityDoubleExposureProcessBinding((RelativeLayout) rootView, back, exposureView,
          header, headerText, lottie, main, output, save);
    }
    // Converts the failed numeric id into its resource name for the message; the lookup can itself
    // throw if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
