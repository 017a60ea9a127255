/*
 * Holds typed references to the views of the fragment_home layout so callers need no lookups of
 * their own. Each inflate overload builds the view tree and hands its root to bind. bind finds
 * every required descendant by id in a fixed order and only then calls the private constructor, so
 * an instance never exists with a missing view. If any lookup comes back null, bind stops at that
 * id and throws a NullPointerException that names it.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import growup.bkt.videocollagemaker.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below matches the R.id constant that bind looks up for it. Renaming an id in
   * the layout removes that constant, so the field, its lookup in bind and the constructor
   * argument must change together.
   */
  @NonNull
  public final RelativeLayout aiBlendRl;

  @NonNull
  public final RecyclerView aiBlendRv;

  @NonNull
  public final LinearLayout aiBlendViewAll;

  @NonNull
  public final RecyclerView aiEffectRv;

  @NonNull
  public final RelativeLayout aiEnhance;

  @NonNull
  public final LinearLayout aiEnhanceName;

  @NonNull
  public final RelativeLayout bgArtRl;

  @NonNull
  public final RecyclerView bgArtRv;

  @NonNull
  public final LinearLayout bgArtViewAll;

  @NonNull
  public final ConstraintLayout buttonCl;

  @NonNull
  public final RelativeLayout collageMaker;

  @NonNull
  public final LinearLayout collageMakerName;

  @NonNull
  public final RelativeLayout doubleExposureRl;

  @NonNull
  public final LinearLayout doubleExposureViewAll;

  @NonNull
  public final RelativeLayout dripArtRl;

  @NonNull
  public final RecyclerView dripArtRv;

  @NonNull
  public final LinearLayout dripArtViewAll;

  @NonNull
  public final RelativeLayout effectsRl;

  @NonNull
  public final LinearLayout effectsViewAll;

  @NonNull
  public final RelativeLayout header;

  /**
   * Typed as an ImageView, so code using this field gets ImageView methods only. The layout
   * element at this id must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView playerView;

  @NonNull
  public final RelativeLayout profilePicRl;

  @NonNull
  public final RecyclerView profilePicRv;

  @NonNull
  public final LinearLayout profilePicViewAll;

  /**
   * viewAll1 through viewAll6 are six separate ImageViews, each looked up on its own. There is no
   * array, so a seventh would need its own field, constructor parameter, assignment and lookup.
   */
  @NonNull
  public final ImageView viewAll1;

  @NonNull
  public final ImageView viewAll2;

  @NonNull
  public final ImageView viewAll3;

  @NonNull
  public final ImageView viewAll4;

  @NonNull
  public final ImageView viewAll5;

  @NonNull
  public final ImageView viewAll6;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to create an instance. The parameter order must match the
   * call at the end of bind. Ten parameters are RelativeLayouts and seven are ImageViews, so
   * swapping two arguments of the same type still compiles and silently binds the wrong view.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout aiBlendRl,
      @NonNull RecyclerView aiBlendRv, @NonNull LinearLayout aiBlendViewAll,
      @NonNull RecyclerView aiEffectRv, @NonNull RelativeLayout aiEnhance,
      @NonNull LinearLayout aiEnhanceName, @NonNull RelativeLayout bgArtRl,
      @NonNull RecyclerView bgArtRv, @NonNull LinearLayout bgArtViewAll,
      @NonNull ConstraintLayout buttonCl, @NonNull RelativeLayout collageMaker,
      @NonNull LinearLayout collageMakerName, @NonNull RelativeLayout doubleExposureRl,
      @NonNull LinearLayout doubleExposureViewAll, @NonNull RelativeLayout dripArtRl,
      @NonNull RecyclerView dripArtRv, @NonNull LinearLayout dripArtViewAll,
      @NonNull RelativeLayout effectsRl, @NonNull LinearLayout effectsViewAll,
      @NonNull RelativeLayout header, @NonNull ImageView playerView,
      @NonNull RelativeLayout profilePicRl, @NonNull RecyclerView profilePicRv,
      @NonNull LinearLayout profilePicViewAll, @NonNull ImageView viewAll1,
      @NonNull ImageView viewAll2, @NonNull ImageView viewAll3, @NonNull ImageView viewAll4,
      @NonNull ImageView viewAll5, @NonNull ImageView viewAll6, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.aiBlendRl = aiBlendRl;
    this.aiBlendRv = aiBlendRv;
    this.aiBlendViewAll = aiBlendViewAll;
    this.aiEffectRv = aiEffectRv;
    this.aiEnhance = aiEnhance;
    this.aiEnhanceName = aiEnhanceName;
    this.bgArtRl = bgArtRl;
    this.bgArtRv = bgArtRv;
    this.bgArtViewAll = bgArtViewAll;
    this.buttonCl = buttonCl;
    this.collageMaker = collageMaker;
    this.collageMakerName = collageMakerName;
    this.doubleExposureRl = doubleExposureRl;
    this.doubleExposureViewAll = doubleExposureViewAll;
    this.dripArtRl = dripArtRl;
    this.dripArtRv = dripArtRv;
    this.dripArtViewAll = dripArtViewAll;
    this.effectsRl = effectsRl;
    this.effectsViewAll = effectsViewAll;
    this.header = header;
    this.playerView = playerView;
    this.profilePicRl = profilePicRl;
    this.profilePicRv = profilePicRv;
    this.profilePicViewAll = profilePicViewAll;
    this.viewAll1 = viewAll1;
    this.viewAll2 = viewAll2;
    this.viewAll3 = viewAll3;
    this.viewAll4 = viewAll4;
    this.viewAll5 = viewAll5;
    this.viewAll6 = viewAll6;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root that was passed to bind, typed as RelativeLayout rather than View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params from a container. The root element's
   * layout_ attributes are therefore dropped, and the root later gets whatever the container it is
   * added to supplies.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // while still using parent to build that root's layout params. Attaching is done by hand
    // below, so a caller passing true must also pass a parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Lookups run in the order of the fields, so when several views are missing, the first in this
   * order is the one reported. For example, if aiBlendRl and aiBlendRv are found but
   * aiBlendViewAll is not, id holds R.id.aiBlendViewAll when the break fires, and the message
   * names that resource.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // The labeled block stands in for deep nesting. Any failed lookup breaks out to the shared
    // error code after the block, and only the path where all 31 lookups succeed reaches the
    // return inside it.
    missingId: {
      id = R.id.aiBlendRl;
      // findChildViewById searches only below rootView, never rootView itself. If the view found
      // has a different class than the local variable, the implicit cast throws ClassCastException
      // here rather than the NullPointerException at the end.
      RelativeLayout aiBlendRl = ViewBindings.findChildViewById(rootView, id);
      if (aiBlendRl == null) {
        break missingId;
      }

      id = R.id.aiBlendRv;
      RecyclerView aiBlendRv = ViewBindings.findChildViewById(rootView, id);
      if (aiBlendRv == null) {
        break missingId;
      }

      id = R.id.aiBlendViewAll;
      LinearLayout aiBlendViewAll = ViewBindings.findChildViewById(rootView, id);
      if (aiBlendViewAll == null) {
        break missingId;
      }

      id = R.id.aiEffectRv;
      RecyclerView aiEffectRv = ViewBindings.findChildViewById(rootView, id);
      if (aiEffectRv == null) {
        break missingId;
      }

      id = R.id.aiEnhance;
      RelativeLayout aiEnhance = ViewBindings.findChildViewById(rootView, id);
      if (aiEnhance == null) {
        break missingId;
      }

      id = R.id.aiEnhanceName;
      LinearLayout aiEnhanceName = ViewBindings.findChildViewById(rootView, id);
      if (aiEnhanceName == null) {
        break missingId;
      }

      id = R.id.bgArtRl;
      RelativeLayout bgArtRl = ViewBindings.findChildViewById(rootView, id);
      if (bgArtRl == null) {
        break missingId;
      }

      id = R.id.bgArtRv;
      RecyclerView bgArtRv = ViewBindings.findChildViewById(rootView, id);
      if (bgArtRv == null) {
        break missingId;
      }

      id = R.id.bgArtViewAll;
      LinearLayout bgArtViewAll = ViewBindings.findChildViewById(rootView, id);
      if (bgArtViewAll == null) {
        break missingId;
      }

      id = R.id.buttonCl;
      ConstraintLayout buttonCl = ViewBindings.findChildViewById(rootView, id);
      if (buttonCl == null) {
        break missingId;
      }

      id = R.id.collageMaker;
      RelativeLayout collageMaker = ViewBindings.findChildViewById(rootView, id);
      if (collageMaker == null) {
        break missingId;
      }

      id = R.id.collageMakerName;
      LinearLayout collageMakerName = ViewBindings.findChildViewById(rootView, id);
      if (collageMakerName == null) {
        break missingId;
      }

      id = R.id.doubleExposureRl;
      RelativeLayout doubleExposureRl = ViewBindings.findChildViewById(rootView, id);
      if (doubleExposureRl == null) {
        break missingId;
      }

      id = R.id.doubleExposureViewAll;
      LinearLayout doubleExposureViewAll = ViewBindings.findChildViewById(rootView, id);
      if (doubleExposureViewAll == null) {
        break missingId;
      }

      id = R.id.dripArtRl;
      RelativeLayout dripArtRl = ViewBindings.findChildViewById(rootView, id);
      if (dripArtRl == null) {
        break missingId;
      }

      id = R.id.dripArtRv;
      RecyclerView dripArtRv = ViewBindings.findChildViewById(rootView, id);
      if (dripArtRv == null) {
        break missingId;
      }

      id = R.id.dripArtViewAll;
      LinearLayout dripArtViewAll = ViewBindings.findChildViewById(rootView, id);
      if (dripArtViewAll == null) {
        break missingId;
      }

      id = R.id.effectsRl;
      RelativeLayout effectsRl = ViewBindings.findChildViewById(rootView, id);
      if (effectsRl == null) {
        break missingId;
      }

      id = R.id.effectsViewAll;
      LinearLayout effectsViewAll = ViewBindings.findChildViewById(rootView, id);
      if (effectsViewAll == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.playerView;
      ImageView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.profilePicRl;
      RelativeLayout profilePicRl = ViewBindings.findChildViewById(rootView, id);
      if (profilePicRl == null) {
        break missingId;
      }

      id = R.id.profilePicRv;
      RecyclerView profilePicRv = ViewBindings.findChildViewById(rootView, id);
      if (profilePicRv == null) {
        break missingId;
      }

      id = R.id.profilePicViewAll;
      LinearLayout profilePicViewAll = ViewBindings.findChildViewById(rootView, id);
      if (profilePicViewAll == null) {
        break missingId;
      }

      id = R.id.viewAll1;
      ImageView viewAll1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAll1 == null) {
        break missingId;
      }

      id = R.id.viewAll2;
      ImageView viewAll2 = ViewBindings.findChildViewById(rootView, id);
      if (viewAll2 == null) {
        break missingId;
      }

      id = R.id.viewAll3;
      ImageView viewAll3 = ViewBindings.findChildViewById(rootView, id);
      if (viewAll3 == null) {
        break missingId;
      }

      id = R.id.viewAll4;
      ImageView viewAll4 = ViewBindings.findChildViewById(rootView, id);
      if (viewAll4 == null) {
        break missingId;
      }

      id = R.id.viewAll5;
      ImageView viewAll5 = ViewBindings.findChildViewById(rootView, id);
      if (viewAll5 == null) {
        break missingId;
      }

      id = R.id.viewAll6;
      ImageView viewAll6 = ViewBindings.findChildViewById(rootView, id);
      if (viewAll6 == null) {
        break missingId;
      }

      // Exposing another view from the layout means adding a step to this chain, plus a field, a
      // constructor parameter and an argument in the call below.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after all lookups. If the root element is
      // not a RelativeLayout, bind fails with ClassCastException even when every child is present.
      return new FragmentHomeBinding((RelativeLayout) rootView, aiBlendRl, aiBlendRv,
          aiBlendViewAll, aiEffectRv, aiEnhance, aiEnhanceName, bgArtRl, bgArtRv, bgArtViewAll,
          buttonCl, collageMaker, collageMakerName, doubleExposureRl, doubleExposureViewAll,
          dripArtRl, dripArtRv, dripArtViewAll, effectsRl, effectsViewAll, header, playerView,
          profilePicRl, profilePicRv, profilePicViewAll, viewAll1, viewAll2, viewAll3, viewAll4,
          viewAll5, viewAll6, viewPager);
    }
    // getResourceName turns the int id back into its package:type/entry form, such as
    // growup.bkt.videocollagemaker:id/aiBlendViewAll, so the message names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns null, and callers do not have to check the binding
    // itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
