/*
 * Binds the paint_bottom_sheet layout, whose root is a LinearLayout, to nine typed child views
 * plus that root. inflate creates the view tree and defers to bind. bind resolves brush size,
 * color, erase, header and container views one id at a time and constructs the binding only once
 * all of them are found. When an id has no matching descendant, bind stops and throws
 * NullPointerException with that id's resource name. The fields are final and set once in the
 * private constructor.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class PaintBottomSheetBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot. No public field exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout brushSizeLinear;

  @NonNull
  public final SeekBar brushSizeSeekBar;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView changeBrushColor;

  @NonNull
  public final LinearLayout colorEraseLinear;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView eraseButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Reachable only from bind, so every argument has been checked as non-null first.
   */
  private PaintBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout brushSizeLinear, @NonNull SeekBar brushSizeSeekBar,
      @NonNull ImageView cancel, @NonNull TextView changeBrushColor,
      @NonNull LinearLayout colorEraseLinear, @NonNull ImageView divider,
      @NonNull TextView eraseButton, @NonNull TextView headerText,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.brushSizeLinear = brushSizeLinear;
    this.brushSizeSeekBar = brushSizeSeekBar;
    this.cancel = cancel;
    this.changeBrushColor = changeBrushColor;
    this.colorEraseLinear = colorEraseLinear;
    this.divider = divider;
    this.eraseButton = eraseButton;
    this.headerText = headerText;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout parameters here, and adding is left to the
    // branch below.
    View root = inflater.inflate(R.layout.paint_bottom_sheet, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintBottomSheetBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // The checks run in field order, so when several ids are missing only the first is reported.
    // With divider and headerText both absent, the message names divider.
    missingId: {
      id = R.id.brushSizeLinear;
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup, which sends control straight to the error path.
      LinearLayout brushSizeLinear = ViewBindings.findChildViewById(rootView, id);
      if (brushSizeLinear == null) {
        break missingId;
      }

      id = R.id.brushSizeSeekBar;
      SeekBar brushSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brushSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.changeBrushColor;
      TextView changeBrushColor = ViewBindings.findChildViewById(rootView, id);
      if (changeBrushColor == null) {
        break missingId;
      }

      id = R.id.colorEraseLinear;
      LinearLayout colorEraseLinear = ViewBindings.findChildViewById(rootView, id);
      if (colorEraseLinear == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.eraseButton;
      TextView eraseButton = ViewBindings.findChildViewById(rootView, id);
      if (eraseButton == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The cast comes after all nine lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child has been found.
      return new PaintBottomSheetBinding((LinearLayout) rootView, brushSizeLinear,
          brushSizeSeekBar, cancel, changeBrushColor, colorEraseLinear, divider, eraseButton,
          headerText, relativeLayout);
    }
    // A break leaves id holding the id that failed. getResourceName converts it to a
    // package:type/entry name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
