/*
 * Binds the sticker bottom sheet layout to typed fields. `inflate` builds the view tree from
 * `R.layout.sticker_bottom_sheet`, or `bind` takes an existing tree; in both cases `bind` looks up
 * the five required child views by ID. The root and the children are then held in an immutable
 * object that exposes them through `getRoot` and the public final fields. If any child is absent,
 * binding stops with a `NullPointerException` that names the missing resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class StickerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView stickerRecycler;

  private StickerBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull ImageView divider, @NonNull TextView headerText,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView stickerRecycler) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.divider = divider;
    this.headerText = headerText;
    this.relativeLayout = relativeLayout;
    this.stickerRecycler = stickerRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root has no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent only supplies layout params; attaching is
    // done explicitly below so that `bind` receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.sticker_bottom_sheet, parent, false);
    if (attachToParent) {
      // With `attachToParent` true, `parent` must be non-null despite its `@Nullable` annotation,
      // otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in `id` before testing the result, so a break leaves `id` naming
    // the first missing view, and the code after the block reports that one.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.stickerRecycler;
      RecyclerView stickerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stickerRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a `ConstraintLayout`; any other root type fails here
      // with a `ClassCastException`.
      return new StickerBottomSheetBinding((ConstraintLayout) rootView, cancel, divider, headerText,
          relativeLayout, stickerRecycler);
    }
    // `getResourceName` turns the numeric ID into its full `package:type/name` form, so the
    // message names the view from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
