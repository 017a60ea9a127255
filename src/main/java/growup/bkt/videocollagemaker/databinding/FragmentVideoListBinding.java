/*
 * Binds the fragment_video_list layout, a ConstraintLayout root with a LinearLayout and a
 * RecyclerView below it, into typed fields. The inflate overloads only build the tree and delegate
 * to bind. bind looks up noData first, then the list, and throws a NullPointerException naming the
 * first one missing.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a view of its own. This class sets no visibility on it or on the list, so callers
   * decide which one shows.
   */
  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RecyclerView videoListRecyclerView;

  private FragmentVideoListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout noData,
      @NonNull RecyclerView videoListRecyclerView) {
    this.rootView = rootView;
    this.noData = noData;
    this.videoListRecyclerView = videoListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // If noData is found but videoListRecyclerView is not, id is R.id.videoListRecyclerView at the
    // break, and the thrown message names that resource.
    missingId: {
      id = R.id.noData;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.videoListRecyclerView;
      RecyclerView videoListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoListRecyclerView == null) {
        break missingId;
      }

      // If the layout's root element is not a ConstraintLayout, this cast throws
      // ClassCastException after both lookups have passed.
      return new FragmentVideoListBinding((ConstraintLayout) rootView, noData,
          videoListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
