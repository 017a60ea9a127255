/*
 * Binds the watermark bottom sheet layout, whose only required child is the `RecyclerView` that
 * holds the watermarks. Inflation and binding follow the same path as the other bindings: inflate
 * without attaching, optionally add the root to the parent, then look up the child by ID. A
 * missing child raises a `NullPointerException` that names its resource.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class WaterMarkBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView watermarkRecycler;

  private WaterMarkBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView watermarkRecycler) {
    this.rootView = rootView;
    this.watermarkRecycler = watermarkRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterMarkBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterMarkBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` only supplies layout params here; the root is added to it below, and only when
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.water_mark_bottom_sheet, parent, false);
    if (attachToParent) {
      // A null `parent` combined with `attachToParent` true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterMarkBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure always reports `watermarkRecycler`.
    missingId: {
      id = R.id.watermarkRecycler;
      RecyclerView watermarkRecycler = ViewBindings.findChildViewById(rootView, id);
      if (watermarkRecycler == null) {
        break missingId;
      }

      // The layout root has to be a `ConstraintLayout` for this cast to succeed.
      return new WaterMarkBottomSheetBinding((ConstraintLayout) rootView, watermarkRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
