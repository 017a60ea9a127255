/*
 * Binds the fragment_image_selection layout, a RelativeLayout root holding two RecyclerViews and a
 * RelativeLayout, into one object with typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up the three children in order and throws a NullPointerException naming
 * the first id it cannot find, so the constructor runs only once all three are present.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class FragmentImageSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView folderRecycler;

  @NonNull
  public final RelativeLayout folderRl;

  @NonNull
  public final RecyclerView imagesRecycler;

  /**
   * Private, so only bind creates instances. folderRecycler and imagesRecycler are both
   * RecyclerViews, so swapping them in the call from bind would still compile.
   */
  private FragmentImageSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView folderRecycler, @NonNull RelativeLayout folderRl,
      @NonNull RecyclerView imagesRecycler) {
    this.rootView = rootView;
    this.folderRecycler = folderRecycler;
    this.folderRl = folderRl;
    this.imagesRecycler = imagesRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the layout's own root is returned. The
    // addView below attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // A null from any lookup breaks out with id still set to that lookup's id. For example, if
    // folderRecycler is found and folderRl is not, the message names folderRl.
    missingId: {
      id = R.id.folderRecycler;
      RecyclerView folderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (folderRecycler == null) {
        break missingId;
      }

      id = R.id.folderRl;
      RelativeLayout folderRl = ViewBindings.findChildViewById(rootView, id);
      if (folderRl == null) {
        break missingId;
      }

      id = R.id.imagesRecycler;
      RecyclerView imagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecycler == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a RelativeLayout, and it is
      // checked after all three lookups.
      return new FragmentImageSelectionBinding((RelativeLayout) rootView, folderRecycler, folderRl,
          imagesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
