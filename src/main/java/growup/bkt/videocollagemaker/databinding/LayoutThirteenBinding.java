/*
 * Gives typed access to the views of the layout_thirteen resource and holds fifteen public view
 * fields, one of which is the root. Either inflate method inflates that resource and passes the
 * root to bind, which can also be called on its own for a tree that is already inflated. bind
 * finds fourteen children by id, takes the root itself as splitView, and passes them all to the
 * private constructor. There are five ResizableLinearLayout panes with five HandleImageView views
 * and four DragHandleView views. The field set is the same as in LayoutTwelveBinding; only the
 * layout resource differs.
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

public final class LayoutThirteenBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HandleImageView fifthDragHandleImage;

    @NonNull
    public final ResizableLinearLayout fifthLinear;

    @NonNull
    public final HandleImageView firstDragHandleImage;

    @NonNull
    public final DragHandleView firstHandle;

    @NonNull
    public final ResizableLinearLayout firstLinear;

    @NonNull
    public final HandleImageView fourthDragHandleImage;

    @NonNull
    public final DragHandleView fourthHandle;

    @NonNull
    public final ResizableLinearLayout fourthLinear;

    @NonNull
    public final HandleImageView secondDragHandleImage;

    @NonNull
    public final DragHandleView secondHandle;

    @NonNull
    public final ResizableLinearLayout secondLinear;

    /**
     * Refers to the same view as rootView, since bind assigns the root itself rather than a
     * looked-up child.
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
     * Private and reached only from bind. Its sixteen parameters are positional and several share
     * a type, so swapping two of the same type would compile yet store the wrong view in a field.
     */
    private LayoutThirteenBinding(@NonNull ConstraintLayout rootView,
            @NonNull HandleImageView fifthDragHandleImage,
            @NonNull ResizableLinearLayout fifthLinear,
            @NonNull HandleImageView firstDragHandleImage, @NonNull DragHandleView firstHandle,
            @NonNull ResizableLinearLayout firstLinear,
            @NonNull HandleImageView fourthDragHandleImage, @NonNull DragHandleView fourthHandle,
            @NonNull ResizableLinearLayout fourthLinear,
            @NonNull HandleImageView secondDragHandleImage, @NonNull DragHandleView secondHandle,
            @NonNull ResizableLinearLayout secondLinear, @NonNull ConstraintLayout splitView,
            @NonNull HandleImageView thirdDragHandleImage, @NonNull DragHandleView thirdHandle,
            @NonNull ResizableLinearLayout thirdLinear) {
        this.rootView = rootView;
        this.fifthDragHandleImage = fifthDragHandleImage;
        this.fifthLinear = fifthLinear;
        this.firstDragHandleImage = firstDragHandleImage;
        this.firstHandle = firstHandle;
        this.firstLinear = firstLinear;
        this.fourthDragHandleImage = fourthDragHandleImage;
        this.fourthHandle = fourthHandle;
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
    public static LayoutThirteenBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root gets
        // LayoutParams only when it is later added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutThirteenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here even when the caller asks to attach; parent is still
        // passed so the inflater can build the root's LayoutParams from it.
        View root = inflater.inflate(R.layout.layout_thirteen, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutThirteenBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first one missing ends in the exception below.
        int id;
        // Breaking out of this labeled block skips the return, so the code after the block runs
        // only when some lookup came back null.
        missingId: {
            // Lookups go in alphabetical order of name, with fifth before first, so if both
            // fifthLinear and thirdHandle are absent the message names fifthLinear.
            id = R.id.fifthDragHandleImage;
            // id is updated before each lookup so that on a break it holds the failing id for the
            // message; views found before that point are discarded.
            HandleImageView fifthDragHandleImage = ViewBindings.findChildViewById(rootView, id);
            if (fifthDragHandleImage == null) {
                break missingId;
            }

            id = R.id.fifthLinear;
            ResizableLinearLayout fifthLinear = ViewBindings.findChildViewById(rootView, id);
            if (fifthLinear == null) {
                break missingId;
            }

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

            id = R.id.fourthDragHandleImage;
            HandleImageView fourthDragHandleImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthDragHandleImage == null) {
                break missingId;
            }

            id = R.id.fourthHandle;
            DragHandleView fourthHandle = ViewBindings.findChildViewById(rootView, id);
            if (fourthHandle == null) {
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

            // No lookup is needed for splitView because it is the root, so no break can happen at
            // this step.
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

            // This is the same cast already made for splitView just above, so by this point it
            // cannot throw.
            return new LayoutThirteenBinding((ConstraintLayout) rootView, fifthDragHandleImage,
                    fifthLinear, firstDragHandleImage, firstHandle, firstLinear,
                    fourthDragHandleImage, fourthHandle, fourthLinear, secondDragHandleImage,
                    secondHandle, secondLinear, splitView, thirdDragHandleImage, thirdHandle,
                    thirdLinear);
        }
        // getResourceName turns the numeric id into its full package:type/name form so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
