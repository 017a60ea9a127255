/*
 * Wraps the home_slider layout so its five named child views are reachable as typed fields instead
 * of repeated lookups. Callers get an instance either from inflate, which builds the view tree
 * from R.layout.home_slider and then passes it to bind, or from bind on a tree they already have.
 * bind checks that every required child exists before it calls the private constructor, so each
 * public field is non-null once an instance exists.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class HomeSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CardView mainRl;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tryNow;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is ever null.
   */
  private HomeSliderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout footer,
      @NonNull ImageView img, @NonNull CardView mainRl, @NonNull TextView name,
      @NonNull TextView tryNow) {
    this.rootView = rootView;
    this.footer = footer;
    this.img = img;
    this.mainRl = mainRl;
    this.name = name;
    this.tryNow = tryNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as its concrete RelativeLayout type; it is the same view that bind
    // received.
    return rootView;
  }

  @NonNull
  public static HomeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params; the addView below
    // does the attaching, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.home_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSliderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every miss breaks out to the throw below, and only the full path reaches the return. For
    // example, if both img and name are absent, id still holds R.id.img when the block exits, so
    // img is the one named.
    missingId: {
      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.mainRl;
      CardView mainRl = ViewBindings.findChildViewById(rootView, id);
      if (mainRl == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tryNow;
      TextView tryNow = ViewBindings.findChildViewById(rootView, id);
      if (tryNow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new HomeSliderBinding((RelativeLayout) rootView, footer, img, mainRl, name, tryNow);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
