/*
 * Inflates the double-exposure list screen and binds its back icon, header and a RecyclerView into
 * fields through inflate, bind and a private constructor. bind checks each child in field order
 * and throws NullPointerException naming the first one not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class ActivityDoubleExposureListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout main;

  /**
   * The list container; it must be present in the layout, and this binding does not set its
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView myCreationRv;

  private ActivityDoubleExposureListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull RelativeLayout header, @NonNull TextView headerText,
      @NonNull RelativeLayout main, @NonNull RecyclerView myCreationRv) {
    this.rootView = rootView;
    this.back = back;
    this.header = header;
    this.headerText = headerText;
    this.main = main;
    this.myCreationRv = myCreationRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoubleExposureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoubleExposureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own view; addView follows
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_double_exposure_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoubleExposureListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      // main is the root view itself, taken by cast rather than by lookup, so main and getRoot are
      // the same object. A root of another type fails here with ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      // Checked after the cast above, so if the root had the wrong type, that exception comes
      // before any missing recycler view is reported.
      id = R.id.myCreationRv;
      RecyclerView myCreationRv = ViewBindings.findChildViewById(rootView, id);
      if (myCreationRv == null) {
        break missingId;
      }

      return new ActivityDoubleExposureListBinding((RelativeLayout) rootView, back, header,
          headerText, main, myCreationRv);
    }
    // id still holds the last attempted lookup, which is the one that failed, since each
    // successful check moves on to the next id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
