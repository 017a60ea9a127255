/*
 * Binds a single audio row layout to typed fields: a text label, a selection indicator image and a
 * background image. bind looks up the three child views by id and throws a NullPointerException
 * naming the first one missing. parentConstraint is the root itself rather than a looked-up child.
 * inflate creates the row, optionally attaches it to a parent, and then calls bind.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class AudioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioTextView;

  @NonNull
  public final ImageView folderSelectedImaged;

  @NonNull
  public final ImageView iconBackground;

  @NonNull
  public final ConstraintLayout parentConstraint;

  private AudioItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView audioTextView,
      @NonNull ImageView folderSelectedImaged, @NonNull ImageView iconBackground,
      @NonNull ConstraintLayout parentConstraint) {
    this.rootView = rootView;
    this.audioTextView = audioTextView;
    this.folderSelectedImaged = folderSelectedImaged;
    this.iconBackground = iconBackground;
    this.parentConstraint = parentConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes in the layout file are not turned into layout
    // params, so the caller must size the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the row take that parent's layout params while staying
    // detached unless attachToParent is true.
    View root = inflater.inflate(R.layout.audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.audioTextView;
      TextView audioTextView = ViewBindings.findChildViewById(rootView, id);
      if (audioTextView == null) {
        break missingId;
      }

      id = R.id.folderSelectedImaged;
      ImageView folderSelectedImaged = ViewBindings.findChildViewById(rootView, id);
      if (folderSelectedImaged == null) {
        break missingId;
      }

      id = R.id.iconBackground;
      ImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      // Taken from the root after the three lookups, so a missing child is reported before a root
      // of the wrong type shows up as a ClassCastException. parentConstraint and getRoot return
      // the same object.
      ConstraintLayout parentConstraint = (ConstraintLayout) rootView;

      return new AudioItemBinding((ConstraintLayout) rootView, audioTextView, folderSelectedImaged,
          iconBackground, parentConstraint);
    }
    // Control only gets here after a failed lookup. id then holds the last id assigned, which is
    // the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
