/*
 * Holds typed references to the views of the settings screen layout so callers can reach them
 * without repeated id lookups. Callers get an instance in one of two ways: from an inflate method,
 * which inflates the layout and passes its root to bind, or by calling bind directly on an already
 * inflated root. bind resolves each required child by id in a fixed order. It then either builds
 * the immutable holder or throws, naming the first id it could not find. The root is exposed
 * through getRoot and, in this class, also through the public field main.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView language;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView policy;

  @NonNull
  public final TextView rateApp;

  @NonNull
  public final TextView shareApp;

  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout header, @NonNull TextView headerText, @NonNull TextView language,
      @NonNull RelativeLayout main, @NonNull TextView policy, @NonNull TextView rateApp,
      @NonNull TextView shareApp) {
    this.rootView = rootView;
    this.back = back;
    this.header = header;
    this.headerText = headerText;
    this.language = language;
    this.main = main;
    this.policy = policy;
    this.rateApp = rateApp;
    this.shareApp = shareApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent, when given, only supplies layout params. Attaching is done
    // by hand below, so a true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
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

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      // main is the root itself rather than a looked-up child, so it can never be missing. The
      // cast throws ClassCastException before policy is looked up if the root is not a
      // RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.rateApp;
      TextView rateApp = ViewBindings.findChildViewById(rootView, id);
      if (rateApp == null) {
        break missingId;
      }

      id = R.id.shareApp;
      TextView shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      return new ActivitySettingBinding((RelativeLayout) rootView, back, header, headerText,
          language, main, policy, rateApp, shareApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when back and header are found but headerText is not, id still holds
    // R.id.headerText and the message carries its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
