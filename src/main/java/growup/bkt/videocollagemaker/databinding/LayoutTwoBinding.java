/*
 * Gives typed access to the views of the layout_two tree. Both inflate overloads build the tree
 * from R.layout.layout_two and pass its root to bind. bind finds each required child by id below
 * the root and hands them all to the private constructor. Because every path ends in bind,
 * inflating and binding an existing view succeed or fail in the same way. The object holds only
 * final references taken at bind time and never looks the views up again. The root must be a
 * ConstraintLayout, since bind casts it to one.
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

public final class LayoutTwoBinding implements ViewBinding {
    /**
     * The exact view that bind received; getRoot returns it unchanged.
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

    /**
     * Not looked up as a child: bind sets it to the root itself, so splitView and getRoot() refer
     * to the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout splitView;

    private LayoutTwoBinding(@NonNull ConstraintLayout rootView,
            @NonNull HandleImageView firstDragHandleImage,
            @NonNull DragHandleView firstHandle,
            @NonNull ResizableLinearLayout firstLinear,
            @NonNull HandleImageView secondDragHandleImage,
            @NonNull ResizableLinearLayout secondLinear,
            @NonNull ConstraintLayout splitView) {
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
    public static LayoutTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent and no attaching, so the root
        // gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the explicit addView below does that step
        // instead, so the root is never added twice; a non-null parent still lets the inflater
        // build layout params for the root. attachToParent true with a null parent throws at
        // parent.addView.
        View root = inflater.inflate(R.layout.layout_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTwoBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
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

            // The root is reused rather than searched for, and the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            ConstraintLayout splitView = (ConstraintLayout) rootView;

            return new LayoutTwoBinding((ConstraintLayout) rootView, firstDragHandleImage,
                    firstHandle, firstLinear, secondDragHandleImage, secondLinear, splitView);
        }
        // Reached only through a break, so id still holds the lookup that failed; for example, if
        // firstHandle is absent, id is R.id.firstHandle and the message ends with its
        // package:id/firstHandle resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
