/*
 * Binds the replace_bottom_sheet layout, a LinearLayout root holding delete and replace icons each
 * wrapped in its own LinearLayout. inflate builds the tree and delegates to bind. bind finds the
 * four child views by id, in order, and fills replaceLl with the root itself. Both the private
 * rootView and replaceLl therefore hold the same LinearLayout. A missing id makes bind throw
 * NullPointerException naming that id.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class ReplaceBottomSheetBinding implements ViewBinding {
  /**
   * The same object as replaceLl. getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteViewIcon;

  @NonNull
  public final LinearLayout deleteViewIconLl;

  /**
   * The root layout itself, not a child, so it is always the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout replaceLl;

  @NonNull
  public final ImageView replaceViewIcon;

  @NonNull
  public final LinearLayout replaceViewIconLl;

  private ReplaceBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteViewIcon, @NonNull LinearLayout deleteViewIconLl,
      @NonNull LinearLayout replaceLl, @NonNull ImageView replaceViewIcon,
      @NonNull LinearLayout replaceViewIconLl) {
    this.rootView = rootView;
    this.deleteViewIcon = deleteViewIcon;
    this.deleteViewIconLl = deleteViewIconLl;
    this.replaceLl = replaceLl;
    this.replaceViewIcon = replaceViewIcon;
    this.replaceViewIconLl = replaceViewIconLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplaceBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplaceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout parameters, but adding is left to the explicit branch below.
    View root = inflater.inflate(R.layout.replace_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplaceBottomSheetBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // The first missing id in check order is the one reported. With deleteViewIcon and
    // replaceViewIcon both absent, the error names deleteViewIcon.
    missingId: {
      id = R.id.deleteViewIcon;
      ImageView deleteViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteViewIcon == null) {
        break missingId;
      }

      id = R.id.deleteViewIconLl;
      LinearLayout deleteViewIconLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteViewIconLl == null) {
        break missingId;
      }

      // findChildViewById does not test the root, so the root is cast here. The cast comes between
      // lookups, so a root that is not a LinearLayout throws ClassCastException before the replace
      // icons are checked.
      LinearLayout replaceLl = (LinearLayout) rootView;

      id = R.id.replaceViewIcon;
      ImageView replaceViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (replaceViewIcon == null) {
        break missingId;
      }

      id = R.id.replaceViewIconLl;
      LinearLayout replaceViewIconLl = ViewBindings.findChildViewById(rootView, id);
      if (replaceViewIconLl == null) {
        break missingId;
      }

      return new ReplaceBottomSheetBinding((LinearLayout) rootView, deleteViewIcon,
          deleteViewIconLl, replaceLl, replaceViewIcon, replaceViewIconLl);
    }
    // The id left by the break is converted by getResourceName into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
