/*
 * Inflates the collage screen layout and resolves each child view it needs by id into public final
 * fields, so callers reach views without repeated lookups. Control runs from inflate to bind to
 * the private constructor, and bind can also be called alone on a view that was inflated
 * elsewhere. Several fields are not views but nested binding objects: for those, bind finds the
 * included view by id and hands it to that type's own bind. If any lookup returns null, bind
 * throws with the resource name of the first id that was missing, and no partly filled object is
 * ever returned.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class ActivityCollageBinding implements ViewBinding {
  /**
   * The layout's top view. It is only reachable through getRoot, and bind casts the view it
   * receives to CoordinatorLayout, so a layout whose root is another type fails with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Holds the typed binding of an included layout rather than the raw view. The other bottom-sheet
   * fields and frameHolder are built the same way, each from the view found under its own id.
   */
  @NonNull
  public final BackgroundBottomSheetBinding backgroundBottomSheet;

  @NonNull
  public final LinearLayout backgroundButton;

  @NonNull
  public final ImageView backgroundIcon;

  @NonNull
  public final LinearLayout footerLl;

  @NonNull
  public final ConstraintLayout frameContainer;

  @NonNull
  public final FrameContainerLayoutBinding frameHolder;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final MarginBottomSheetBinding marginBottomSheet;

  @NonNull
  public final LinearLayout marginButton;

  @NonNull
  public final ImageView marginIcon;

  @NonNull
  public final LinearLayout musicButton;

  @NonNull
  public final ImageView musicIcon;

  @NonNull
  public final PaintBottomSheetBinding paintBottomSheet;

  @NonNull
  public final LinearLayout paintButton;

  @NonNull
  public final ImageView paintIcon;

  @NonNull
  public final ConstraintLayout parentConstraint;

  @NonNull
  public final RatioBottomSheetBinding ratioBottomSheet;

  @NonNull
  public final LinearLayout ratioButton;

  @NonNull
  public final ImageView ratioIcon;

  @NonNull
  public final ReplaceBottomSheetBinding replaceBottomSheet;

  @NonNull
  public final ImageView save;

  @NonNull
  public final StickerBottomSheetBinding stickerBottomSheet;

  @NonNull
  public final LinearLayout stickerButton;

  @NonNull
  public final ImageView stickerIcon;

  @NonNull
  public final LinearLayout textStickerButton;

  @NonNull
  public final ImageView textStickerIcon;

  @NonNull
  public final WaterMarkBottomSheetBinding waterMarkBottomSheet;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null; it
   * stores the references and does no further work.
   */
  private ActivityCollageBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull BackgroundBottomSheetBinding backgroundBottomSheet,
      @NonNull LinearLayout backgroundButton, @NonNull ImageView backgroundIcon,
      @NonNull LinearLayout footerLl, @NonNull ConstraintLayout frameContainer,
      @NonNull FrameContainerLayoutBinding frameHolder, @NonNull RelativeLayout header,
      @NonNull TextView headerText, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull MarginBottomSheetBinding marginBottomSheet, @NonNull LinearLayout marginButton,
      @NonNull ImageView marginIcon, @NonNull LinearLayout musicButton, @NonNull ImageView musicIcon,
      @NonNull PaintBottomSheetBinding paintBottomSheet, @NonNull LinearLayout paintButton,
      @NonNull ImageView paintIcon, @NonNull ConstraintLayout parentConstraint,
      @NonNull RatioBottomSheetBinding ratioBottomSheet, @NonNull LinearLayout ratioButton,
      @NonNull ImageView ratioIcon, @NonNull ReplaceBottomSheetBinding replaceBottomSheet,
      @NonNull ImageView save, @NonNull StickerBottomSheetBinding stickerBottomSheet,
      @NonNull LinearLayout stickerButton, @NonNull ImageView stickerIcon,
      @NonNull LinearLayout textStickerButton, @NonNull ImageView textStickerIcon,
      @NonNull WaterMarkBottomSheetBinding waterMarkBottomSheet) {
    this.rootView = rootView;
    this.back = back;
    this.backgroundBottomSheet = backgroundBottomSheet;
    this.backgroundButton = backgroundButton;
    this.backgroundIcon = backgroundIcon;
    this.footerLl = footerLl;
    this.frameContainer = frameContainer;
    this.frameHolder = frameHolder;
    this.header = header;
    this.headerText = headerText;
    this.horizontalScrollView = horizontalScrollView;
    this.marginBottomSheet = marginBottomSheet;
    this.marginButton = marginButton;
    this.marginIcon = marginIcon;
    this.musicButton = musicButton;
    this.musicIcon = musicIcon;
    this.paintBottomSheet = paintBottomSheet;
    this.paintButton = paintButton;
    this.paintIcon = paintIcon;
    this.parentConstraint = parentConstraint;
    this.ratioBottomSheet = ratioBottomSheet;
    this.ratioButton = ratioButton;
    this.ratioIcon = ratioIcon;
    this.replaceBottomSheet = replaceBottomSheet;
    this.save = save;
    this.stickerBottomSheet = stickerBottomSheet;
    this.stickerButton = stickerButton;
    this.stickerIcon = stickerIcon;
    this.textStickerButton = textStickerButton;
    this.textStickerIcon = textStickerIcon;
    this.waterMarkBottomSheet = waterMarkBottomSheet;
  }

  /**
   * Returns the same view object bind received, typed as CoordinatorLayout so callers can use it
   * without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attach false, so the root's layout parameters are not resolved against
    // any container and the view is left detached; the null parent is never dereferenced on this
    // path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach true it returns the parent
    // instead of the inflated root, and bind needs the root. Passing parent still lets the root's
    // layout parameters be built for that container; attaching, if asked, is done by hand just
    // below.
    View root = inflater.inflate(R.layout.activity_collage, parent, false);
    // With attachToParent true, parent must be non-null despite its annotation, or addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, whether it came from inflate or from
   * elsewhere. Each lookup searches below rootView, and each returned child is assigned to a typed
   * local, so a view found under the right id but of another class throws ClassCastException at
   * that assignment.
   */
  @NonNull
  public static ActivityCollageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Reaching the return inside this labelled block is the only success path; every break leaves
    // the block with id still holding the id that failed, which the error path after the block
    // reads.
    missingId: {
      // Lookups run in the order the fields are declared, and that order decides which id is
      // reported when several are absent: if both back and save were missing, back is reported,
      // because it is checked first and the break skips the rest.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backgroundBottomSheet;
      // An included layout is fetched as a plain View, since only its root id is known here; the
      // typed binding is produced from it on the next line.
      View backgroundBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBottomSheet == null) {
        break missingId;
      }
      // The nested binding is built at once, before later lookups, so any exception it raises
      // surfaces ahead of a missing-id error for a view checked further down.
      BackgroundBottomSheetBinding binding_backgroundBottomSheet = BackgroundBottomSheetBinding.bind(backgroundBottomSheet);

      id = R.id.backgroundButton;
      LinearLayout backgroundButton = ViewBindings.findChildViewById(rootView, id);
      if (backgroundButton == null) {
        break missingId;
      }

      id = R.id.backgroundIcon;
      ImageView backgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIcon == null) {
        break missingId;
      }

      id = R.id.footerLl;
      LinearLayout footerLl = ViewBindings.findChildViewById(rootView, id);
      if (footerLl == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      ConstraintLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.frameHolder;
      View frameHolder = ViewBindings.findChildViewById(rootView, id);
      if (frameHolder == null) {
        break missingId;
      }
      // Same pattern as the bottom sheets: the frame holder view must exist before its own binding
      // is built.
      FrameContainerLayoutBinding binding_frameHolder = FrameContainerLayoutBinding.bind(frameHolder);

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

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.marginBottomSheet;
      View marginBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (marginBottomSheet == null) {
        break missingId;
      }
      MarginBottomSheetBinding binding_marginBottomSheet = MarginBottomSheetBinding.bind(marginBottomSheet);

      id = R.id.marginButton;
      LinearLayout marginButton = ViewBindings.findChildViewById(rootView, id);
      if (marginButton == null) {
        break missingId;
      }

      id = R.id.marginIcon;
      ImageView marginIcon = ViewBindings.findChildViewById(rootView, id);
      if (marginIcon == null) {
        break missingId;
      }

      id = R.id.musicButton;
      LinearLayout musicButton = ViewBindings.findChildViewById(rootView, id);
      if (musicButton == null) {
        break missingId;
      }

      id = R.id.musicIcon;
      ImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.paintBottomSheet;
      View paintBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (paintBottomSheet == null) {
        break missingId;
      }
      PaintBottomSheetBinding binding_paintBottomSheet = PaintBottomSheetBinding.bind(paintBottomSheet);

      id = R.id.paintButton;
      LinearLayout paintButton = ViewBindings.findChildViewById(rootView, id);
      if (paintButton == null) {
        break missingId;
      }

      id = R.id.paintIcon;
      ImageView paintIcon = ViewBindings.findChildViewById(rootView, id);
      if (paintIcon == null) {
        break missingId;
      }

      id = R.id.parentConstraint;
      ConstraintLayout parentConstraint = ViewBindings.findChildViewById(rootView, id);
      if (parentConstraint == null) {
        break missingId;
      }

      id = R.id.ratioBottomSheet;
      View ratioBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (ratioBottomSheet == null) {
        break missingId;
      }
      RatioBottomSheetBinding binding_ratioBottomSheet = RatioBottomSheetBinding.bind(ratioBottomSheet);

      id = R.id.ratioButton;
      LinearLayout ratioButton = ViewBindings.findChildViewById(rootView, id);
      if (ratioButton == null) {
        break missingId;
      }

      id = R.id.ratioIcon;
      ImageView ratioIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratioIcon == null) {
        break missingId;
      }

      id = R.id.replaceBottomSheet;
      View replaceBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (replaceBottomSheet == null) {
        break missingId;
      }
      ReplaceBottomSheetBinding binding_replaceBottomSheet = ReplaceBottomSheetBinding.bind(replaceBottomSheet);

      id = R.id.save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.stickerBottomSheet;
      View stickerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (stickerBottomSheet == null) {
        break missingId;
      }
      StickerBottomSheetBinding binding_stickerBottomSheet = StickerBottomSheetBinding.bind(stickerBottomSheet);

      id = R.id.stickerButton;
      LinearLayout stickerButton = ViewBindings.findChildViewById(rootView, id);
      if (stickerButton == null) {
        break missingId;
      }

      id = R.id.stickerIcon;
      ImageView stickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (stickerIcon == null) {
        break missingId;
      }

      id = R.id.textStickerButton;
      LinearLayout textStickerButton = ViewBindings.findChildViewById(rootView, id);
      if (textStickerButton == null) {
        break missingId;
      }

      id = R.id.textStickerIcon;
      ImageView textStickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (textStickerIcon == null) {
        break missingId;
      }

      id = R.id.waterMarkBottomSheet;
      View waterMarkBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkBottomSheet == null) {
        break missingId;
      }
      // The last required lookup; once it succeeds, every local passed to the constructor is known
      // to be non-null.
      WaterMarkBottomSheetBinding binding_waterMarkBottomSheet = WaterMarkBottomSheetBinding.bind(waterMarkBottomSheet);

      // The cast of rootView happens only here, after all lookups, so a missing child is reported
      // before a root of the wrong type would be.
      return new ActivityCollageBinding((CoordinatorLayout) rootView, back,
          binding_backgroundBottomSheet, backgroundButton, backgroundIcon, footerLl, frameContainer,
          binding_frameHolder, header, headerText, horizontalScrollView, binding_marginBottomSheet,
          marginButton, marginIcon, musicButton, musicIcon, binding_paintBottomSheet, paintButton,
          paintIcon, parentConstraint, binding_ratioBottomSheet, ratioButton, ratioIcon,
          binding_replaceBottomSheet, save, binding_stickerBottomSheet, stickerButton, stickerIcon,
          textStickerButton, textStickerIcon, binding_waterMarkBottomSheet);
    }
    // getResourceName turns the numeric id into its qualified resource name, so a missing save
    // view is reported by the name save rather than a raw integer. This call can itself throw
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so every field the constructor
    // fills can be trusted to hold a view, matching the non-null annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
