/*
 * Gives typed access to two TextViews and two RecyclerViews inside a fragment_audio_selection tree
 * rooted at a ConstraintLayout. inflate builds the tree from the layout resource and passes it to
 * bind, which can also be called on a tree inflated elsewhere. bind resolves allTracksTextView,
 * audioFileRecycler, audioFolderRecycler and audioFolderText in that order. It throws on the first
 * one not found, so the four fields of an instance are never null.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

public final class FragmentAudioSelectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView allTracksTextView;

    /**
     * This class sets no adapter or layout manager on either RecyclerView.
     */
    @NonNull
    public final RecyclerView audioFileRecycler;

    @NonNull
    public final RecyclerView audioFolderRecycler;

    @NonNull
    public final TextView audioFolderText;

    private FragmentAudioSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allTracksTextView,
            @NonNull RecyclerView audioFileRecycler, @NonNull RecyclerView audioFolderRecycler,
            @NonNull TextView audioFolderText) {
        this.rootView = rootView;
        this.allTracksTextView = allTracksTextView;
        this.audioFileRecycler = audioFileRecycler;
        this.audioFolderRecycler = audioFolderRecycler;
        this.audioFolderText = audioFolderText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAudioSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from its XML
        // attributes until something adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAudioSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's own root, which bind needs;
        // attaching is done below when requested and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_audio_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAudioSelectionBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the first failed lookup; e.g. if both RecyclerViews are missing,
        // the message names audioFileRecycler.
        missingId: {
            id = R.id.allTracksTextView;
            TextView allTracksTextView = ViewBindings.findChildViewById(rootView, id);
            if (allTracksTextView == null) {
                break missingId;
            }

            id = R.id.audioFileRecycler;
            RecyclerView audioFileRecycler = ViewBindings.findChildViewById(rootView, id);
            if (audioFileRecycler == null) {
                break missingId;
            }

            id = R.id.audioFolderRecycler;
            RecyclerView audioFolderRecycler = ViewBindings.findChildViewById(rootView, id);
            if (audioFolderRecycler == null) {
                break missingId;
            }

            id = R.id.audioFolderText;
            TextView audioFolderText = ViewBindings.findChildViewById(rootView, id);
            if (audioFolderText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentAudioSelectionBinding((ConstraintLayout) rootView, allTracksTextView, audioFileRecycler,
                    audioFolderRecycler, audioFolderText);
        }
        // Full resource name of the missing id, appended to a fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
