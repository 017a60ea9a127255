/*
 * Wraps an inflated activity_image_preview layout in typed fields, so an activity reaches its
 * views without doing its own lookups. Both inflate methods inflate the layout and pass the root
 * to bind. bind looks up each required child by id and builds the binding only when all are found.
 * A missing child ends in a NullPointerException that names its id, so a layout that drops or
 * renames one of these views fails on first inflation.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;

/**
 * Holds the views of activity_image_preview. The root is kept as a plain View, so the layout may use any root type.
 */
public final class ActivityImagePreviewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * back, delete, header, shareIcon and shareImageView are typed only as View, so any view type
     * may sit under those ids. previewImageView is cast to ImageView in bind, so another view type
     * there throws ClassCastException.
     */
    @NonNull
    public final View back;

    @NonNull
    public final View delete;

    @NonNull
    public final View header;

    @NonNull
    public final ImageView previewImageView;

    @NonNull
    public final View shareIcon;

    @NonNull
    public final View shareImageView;

    /**
     * The constructor is private, so a binding is only made through bind, after every view has
     * been found.
     */
    private ActivityImagePreviewBinding(@NonNull View rootView, @NonNull View back, @NonNull View delete, @NonNull View header, @NonNull ImageView previewImageView, @NonNull View shareIcon, @NonNull View shareImageView) {
        this.rootView = rootView;
        this.back = back;
        this.delete = delete;
        this.header = header;
        this.previewImageView = previewImageView;
        this.shareIcon = shareIcon;
        this.shareImageView = shareImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout parameters declared on the XML root are not applied until the
        // caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Attaching after inflating means bind
     * always receives the layout root itself.
     */
    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so it supplies layout parameters for the
        // root without adding the root yet.
        View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id looked up, so the exception names the first missing view.
        missingId: {
            id = R.id.back;
            View back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.delete;
            View delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.previewImageView;
            ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
            if (previewImageView == null) {
                break missingId;
            }

            id = R.id.share_icon;
            View shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.shareImageView;
            View shareImageView = ViewBindings.findChildViewById(rootView, id);
            if (shareImageView == null) {
                break missingId;
            }

            return new ActivityImagePreviewBinding(rootView, back, delete, header, previewImageView, shareIcon, shareImageView);
        }
        // getResourceName turns the numeric id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
