/*
 * Binds the intro_row view tree to typed fields, including a nested binding for the mainNativeFull
 * section. inflate builds the tree from R.layout.intro_row and passes it to bind, which may also
 * be used on an existing tree. bind searches for ten children in field order and throws with the
 * resource name of the first one that is absent; otherwise it builds the binding, so all fields
 * are non-null. The mainNativeFull child is handed to MainFullNativeBinding.bind, so callers reach
 * its parts through that binding rather than through a raw view.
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

public final class IntroRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fullScreenRl;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final RelativeLayout indicatorRl;

  @NonNull
  public final ImageView infoImg;

  @NonNull
  public final TextView infoTxtDesc;

  @NonNull
  public final TextView infoTxtHeader;

  @NonNull
  public final RelativeLayout introGuidRl;

  /**
   * Binding object built from the mainNativeFull child view, not the view itself.
   */
  @NonNull
  public final MainFullNativeBinding mainNativeFull;

  @NonNull
  public final ImageView nextDoneTxt;

  @NonNull
  public final ImageView swipeImage;

  private IntroRowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout fullScreenRl,
      @NonNull ImageView indicator, @NonNull RelativeLayout indicatorRl,
      @NonNull ImageView infoImg, @NonNull TextView infoTxtDesc, @NonNull TextView infoTxtHeader,
      @NonNull RelativeLayout introGuidRl, @NonNull MainFullNativeBinding mainNativeFull,
      @NonNull ImageView nextDoneTxt, @NonNull ImageView swipeImage) {
    this.rootView = rootView;
    this.fullScreenRl = fullScreenRl;
    this.indicator = indicator;
    this.indicatorRl = indicatorRl;
    this.infoImg = infoImg;
    this.infoTxtDesc = infoTxtDesc;
    this.infoTxtHeader = infoTxtHeader;
    this.introGuidRl = introGuidRl;
    this.mainNativeFull = mainNativeFull;
    this.nextDoneTxt = nextDoneTxt;
    this.swipeImage = swipeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, typed concretely instead of as a plain View.
    return rootView;
  }

  @NonNull
  public static IntroRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only shapes layout params. Attaching is done
    // by addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.intro_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each miss exits the labeled block with id still set to the lookup that failed, skipping the
    // return. For example, if info_txt_desc is absent, the exception names it even when later
    // children are also absent.
    missingId: {
      id = R.id.fullScreenRl;
      RelativeLayout fullScreenRl = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenRl == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicatorRl;
      RelativeLayout indicatorRl = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRl == null) {
        break missingId;
      }

      id = R.id.info_img;
      ImageView infoImg = ViewBindings.findChildViewById(rootView, id);
      if (infoImg == null) {
        break missingId;
      }

      id = R.id.info_txt_desc;
      TextView infoTxtDesc = ViewBindings.findChildViewById(rootView, id);
      if (infoTxtDesc == null) {
        break missingId;
      }

      id = R.id.info_txt_header;
      TextView infoTxtHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoTxtHeader == null) {
        break missingId;
      }

      id = R.id.introGuidRl;
      RelativeLayout introGuidRl = ViewBindings.findChildViewById(rootView, id);
      if (introGuidRl == null) {
        break missingId;
      }

      id = R.id.mainNativeFull;
      // Found as a plain View because it is wrapped in its own binding next rather than kept as a
      // widget type.
      View mainNativeFull = ViewBindings.findChildViewById(rootView, id);
      if (mainNativeFull == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never handed null; its result,
      // not the view, is what the field stores.
      MainFullNativeBinding binding_mainNativeFull = MainFullNativeBinding.bind(mainNativeFull);

      id = R.id.next_done_txt;
      ImageView nextDoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (nextDoneTxt == null) {
        break missingId;
      }

      id = R.id.swipeImage;
      ImageView swipeImage = ViewBindings.findChildViewById(rootView, id);
      if (swipeImage == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a RelativeLayout.
      return new IntroRowBinding((RelativeLayout) rootView, fullScreenRl, indicator, indicatorRl,
          infoImg, infoTxtDesc, infoTxtHeader, introGuidRl, binding_mainNativeFull, nextDoneTxt,
          swipeImage);
    }
    // getResourceName gives the readable name of the ID that the failed lookup left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
