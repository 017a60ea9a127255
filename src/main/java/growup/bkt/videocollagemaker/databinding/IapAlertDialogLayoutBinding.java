/*
 * Binds the iap_alert_dialog_layout view tree to typed fields for its root and seven named parts.
 * inflate creates the tree from that layout and passes it to bind, which can also be called on an
 * existing tree. bind looks up six children by ID and takes mainRl from the root itself. It
 * constructs the binding only when none is missing, so every field is non-null afterwards.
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

import growup.bkt.videocollagemaker.R;

public final class IapAlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView logo;

  /**
   * Holds the same object as rootView, because bind assigns the root here rather than searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout mainRl;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView textView;

  private IapAlertDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout centerRl, @NonNull ImageView close, @NonNull TextView delete,
      @NonNull ImageView logo, @NonNull RelativeLayout mainRl, @NonNull TextView msg,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.close = close;
    this.delete = delete;
    this.logo = logo;
    this.mainRl = mainRl;
    this.msg = msg;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IapAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IapAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the parent only supplies layout params. Attaching,
    // when requested, is the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.iap_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IapAlertDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A miss leaves id at the ID just searched and jumps past the return to the throw. For
    // instance, a missing logo after centerRl, close and delete were found reports R.id.logo.
    missingId: {
      id = R.id.centerRl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, so no missing-ID check applies here;
      // the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainRl = (RelativeLayout) rootView;

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new IapAlertDialogLayoutBinding((RelativeLayout) rootView, centerRl, close, delete,
          logo, mainRl, msg, textView);
    }
    // Converts the numeric ID into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
