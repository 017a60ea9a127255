/*
 * Gives typed access to the views of the layout_three resource: two ResizableLinearLayout panes, a
 * HandleImageView for each, and a single DragHandleView. Either inflate method inflates that
 * resource and passes the root to bind. bind finds five children by id and takes the root itself
 * as splitView before calling the private constructor.
 */
package growup.bkt.videocollagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.views.DragHandleView;
import growup.bkt.videocollagemaker.views.HandleImageView;
import growup.bkt.videocollagemaker.views.ResizableLinearLayout;

public final class LayoutThreeBinding implements ViewBinding {
    /**
     * Also stored as splitView, so both fields hold the same ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HandleImageView firstDragHandleImage;

    @NonNull
    public final DragHandleView firstHandle;

    @NonNull
    public final ResizableLinearLayout firstLinear;

    @NonNull
    public final HandleImageView secondDragHandleImage;

    @NonNull
    public final ResizableLinearLayout secondLinear;

    @NonNull
    public final ConstraintLayout splitView;

    /**
     * Private; bind is the only caller and passes non-null views in this argument order.
     */
    private LayoutThreeBinding(@NonNull ConstraintLayout rootView,
            @NonNull HandleImageView firstDragHandleImage, @NonNull DragHandleView firstHandle,
            @NonNull ResizableLinearLayout firstLinear,
            @NonNull HandleImageView secondDragHandleImage,
            @NonNull ResizableLinearLayout secondLinear, @NonNull ConstraintLayout splitView) {
        this.rootView = rootView;
        this.firstDragHandleImage = firstDragHandleImage;
        this.firstHandle = firstHandle;
        this.firstLinear = firstLinear;
        this.secondDragHandleImage = secondDragHandleImage;
        this.secondLinear = secondLinear;
        this.splitView = splitView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root gets LayoutParams only once it is placed in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. parent, when given, only supplies LayoutParams for the
        // root, and attaching happens below.
        View root = inflater.inflate(R.layout.layout_three, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutThreeBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first one missing ends in the exception below.
        int id;
        missingId: {
            // id is set before each lookup so that after a break it still holds the one that
            // failed; with secondLinear absent, the message names secondLinear.
            id = R.id.firstDragHandleImage;
            HandleImageView firstDragHandleImage = ViewBindings.findChildViewById(rootView, id);
            if (firstDragHandleImage == null) {
                break missingId;
            }

            id = R.id.firstHandle;
            DragHandleView firstHandle = ViewBindings.findChildViewById(rootView, id);
            if (firstHandle == null) {
                break missingId;
            }

            id = R.id.firstLinear;
            ResizableLinearLayout firstLinear = ViewBindings.findChildViewById(rootView, id);
            if (firstLinear == null) {
                break missingId;
            }

            id = R.id.secondDragHandleImage;
            HandleImageView secondDragHandleImage = ViewBindings.findChildViewById(rootView, id);
            if (secondDragHandleImage == null) {
                break missingId;
            }

            id = R.id.secondLinear;
            ResizableLinearLayout secondLinear = ViewBindings.findChildViewById(rootView, id);
            if (secondLinear == null) {
                break missingId;
            }

            // The root itself becomes splitView, so this step has no lookup and no break.
            ConstraintLayout splitView = (ConstraintLayout) rootView;

            return new LayoutThreeBinding((ConstraintLayout) rootView, firstDragHandleImage,
                    firstHandle, firstLinear, secondDragHandleImage, secondLinear, splitView);
        }
        // getResourceName gives the full package:type/name form of the id, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
