/*
 * Gives typed access to the views of the layout_ten resource, so callers need no findViewById
 * calls of their own. Both inflate methods inflate that resource and pass the root to bind, and
 * bind can also be called on its own for a tree that is already inflated. bind resolves eleven
 * children by id and hands them, with the root, to the private constructor, which stores them in
 * final fields that are set once. The layout holds four ResizableLinearLayout panes, four
 * HandleImageView views and three DragHandleView views.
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

public final class LayoutTenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HandleImageView firstDragHandleImage;

    @NonNull
    public final DragHandleView firstHandle;

    @NonNull
    public final ResizableLinearLayout firstLinear;

    @NonNull
    public final HandleImageView fourthDragHandleImage;

    @NonNull
    public final ResizableLinearLayout fourthLinear;

    @NonNull
    public final HandleImageView secondDragHandleImage;

    @NonNull
    public final DragHandleView secondHandle;

    @NonNull
    public final ResizableLinearLayout secondLinear;

    /**
     * Same object as rootView, because bind takes the root itself rather than a looked-up child;
     * both fields refer to one view.
     */
    @NonNull
    public final ConstraintLayout splitView;

    @NonNull
    public final HandleImageView thirdDragHandleImage;

    @NonNull
    public final DragHandleView thirdHandle;

    @NonNull
    public final ResizableLinearLayout thirdLinear;

    /**
     * Private, so an instance comes only from bind, which passes non-null views; its argument
     * order must match the call at the end of bind.
     */
    private LayoutTenBinding(@NonNull ConstraintLayout rootView,
            @NonNull HandleImageView firstDragHandleImage, @NonNull DragHandleView firstHandle,
            @NonNull ResizableLinearLayout firstLinear,
            @NonNull HandleImageView fourthDragHandleImage,
            @NonNull ResizableLinearLayout fourthLinear,
            @NonNull HandleImageView secondDragHandleImage, @NonNull DragHandleView secondHandle,
            @NonNull ResizableLinearLayout secondLinear, @NonNull ConstraintLayout splitView,
            @NonNull HandleImageView thirdDragHandleImage, @NonNull DragHandleView thirdHandle,
            @NonNull ResizableLinearLayout thirdLinear) {
        this.rootView = rootView;
        this.firstDragHandleImage = firstDragHandleImage;
        this.firstHandle = firstHandle;
        this.firstLinear = firstLinear;
        this.fourthDragHandleImage = fourthDragHandleImage;
        this.fourthLinear = fourthLinear;
        this.secondDragHandleImage = secondDragHandleImage;
        this.secondHandle = secondHandle;
        this.secondLinear = secondLinear;
        this.splitView = splitView;
        this.thirdDragHandleImage = thirdDragHandleImage;
        this.thirdHandle = thirdHandle;
        this.thirdLinear = thirdLinear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from a container until it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build the root's LayoutParams
        // from parent without adding it; attaching is done separately below.
        View root = inflater.inflate(R.layout.layout_ten, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first absent child, and ClassCastException if the
     * root is not a ConstraintLayout.
     */
    @NonNull
    public static LayoutTenBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first one missing ends in the exception below.
        int id;
        // A break from this labeled block skips the return and drops to the error path after it,
        // so only a full set of views reaches the constructor.
        missingId: {
            // id is set before each lookup so that after a break it still holds the id that
            // failed; for example, it holds R.id.secondHandle when only that child is absent.
            id = R.id.firstDragHandleImage;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // rather than throwing when nothing matches.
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

            id = R.id.fourthDragHandleImage;
            HandleImageView fourthDragHandleImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthDragHandleImage == null) {
                break missingId;
            }

            id = R.id.fourthLinear;
            ResizableLinearLayout fourthLinear = ViewBindings.findChildViewById(rootView, id);
            if (fourthLinear == null) {
                break missingId;
            }

            id = R.id.secondDragHandleImage;
            HandleImageView secondDragHandleImage = ViewBindings.findChildViewById(rootView, id);
            if (secondDragHandleImage == null) {
                break missingId;
            }

            id = R.id.secondHandle;
            DragHandleView secondHandle = ViewBindings.findChildViewById(rootView, id);
            if (secondHandle == null) {
                break missingId;
            }

            id = R.id.secondLinear;
            ResizableLinearLayout secondLinear = ViewBindings.findChildViewById(rootView, id);
            if (secondLinear == null) {
                break missingId;
            }

            // splitView is the root itself, so this step has no lookup and cannot break.
            ConstraintLayout splitView = (ConstraintLayout) rootView;

            id = R.id.thirdDragHandleImage;
            HandleImageView thirdDragHandleImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdDragHandleImage == null) {
                break missingId;
            }

            id = R.id.thirdHandle;
            DragHandleView thirdHandle = ViewBindings.findChildViewById(rootView, id);
            if (thirdHandle == null) {
                break missingId;
            }

            id = R.id.thirdLinear;
            ResizableLinearLayout thirdLinear = ViewBindings.findChildViewById(rootView, id);
            if (thirdLinear == null) {
                break missingId;
            }

            // The root already passed the same cast for splitView above, so this cast cannot fail
            // at this point.
            return new LayoutTenBinding((ConstraintLayout) rootView, firstDragHandleImage,
                    firstHandle, firstLinear, fourthDragHandleImage, fourthLinear,
                    secondDragHandleImage, secondHandle, secondLinear, splitView,
                    thirdDragHandleImage, thirdHandle, thirdLinear);
        }
        // getResourceName turns the numeric id into its full package:type/name form, giving a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
