/*
 * Holds typed references to the views of one list_audio_item row: a selection image, a text view,
 * a music icon, a play/pause icon and an inner ConstraintLayout. Both inflate overloads build the
 * tree from R.layout.list_audio_item and then call bind. bind resolves every child by id below the
 * root before it calls the private constructor, so a returned object always has all five children
 * set. bind can also be called directly on a row view created elsewhere, as long as its root is a
 * ConstraintLayout.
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

public final class ListAudioItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView audioSelectionImage;

    @NonNull
    public final TextView audioTextView;

    @NonNull
    public final ImageView musicIcon;

    /**
     * Found by id below the root, so it is a separate view from rootView even though both are
     * ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout parentConstraint;

    @NonNull
    public final ImageView playPauseIcon;

    private ListAudioItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView audioSelectionImage, @NonNull TextView audioTextView,
            @NonNull ImageView musicIcon, @NonNull ConstraintLayout parentConstraint,
            @NonNull ImageView playPauseIcon) {
        this.rootView = rootView;
        this.audioSelectionImage = audioSelectionImage;
        this.audioTextView = audioTextView;
        this.musicIcon = musicIcon;
        this.parentConstraint = parentConstraint;
        this.playPauseIcon = playPauseIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListAudioItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand only when asked, which keeps it from
        // being added twice. A parent still supplies the root's layout params. Passing true with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.list_audio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListAudioItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.audioSelectionImage;
            ImageView audioSelectionImage = ViewBindings.findChildViewById(rootView, id);
            if (audioSelectionImage == null) {
                break missingId;
            }

            id = R.id.audioTextView;
            TextView audioTextView = ViewBindings.findChildViewById(rootView, id);
            if (audioTextView == null) {
                break missingId;
            }

            id = R.id.musicIcon;
            ImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
            if (musicIcon == null) {
                break missingId;
            }

            id = R.id.parentConstraint;
            ConstraintLayout parentConstraint = ViewBindings.findChildViewById(rootView, id);
            if (parentConstraint == null) {
                break missingId;
            }

            id = R.id.playPauseIcon;
            ImageView playPauseIcon = ViewBindings.findChildViewById(rootView, id);
            if (playPauseIcon == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root of any other type throws
            // ClassCastException here, after all five lookups have passed.
            return new ListAudioItemBinding((ConstraintLayout) rootView, audioSelectionImage,
                    audioTextView, musicIcon, parentConstraint, playPauseIcon);
        }
        // id holds the first missing view's id, and getResourceName turns it into a
        // package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
