/*
 * Gives typed access to the views of the layout_twelve resource: five ResizableLinearLayout panes,
 * five HandleImageView views and four DragHandleView views, plus the root as splitView. Either
 * inflate method inflates the resource and passes the root to bind, and bind can also be used on a
 * tree inflated elsewhere. bind looks up fourteen children by id. Only when every one is found
 * does it call the private constructor, which stores each in a final field set once. The fields
 * match LayoutThirteenBinding one for one; only the layout resource differs.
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

public final class LayoutTwelveBinding implements ViewBinding {
    /**
     * The ConstraintLayout at the top of the tree, returned by getRoot and also held as splitView.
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
     * Not a separate child: bind assigns the root here, so it is the same object as rootView.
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
     * Private, with sixteen positional parameters, several of one type. bind is the only caller,
     * and its argument order must track this list exactly or views land in the wrong fields.
     */
    private LayoutTwelveBinding(@NonNull ConstraintLayout rootView,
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
    public static LayoutTwelveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTwelveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false, even when attaching, makes the inflater return the
        // layout's own root rather than parent. parent, if given, still supplies the root's
        // LayoutParams.
        View root = inflater.inflate(R.layout.layout_twelve, parent, false);
        // attachToParent true with a null parent fails, because addView is then called on parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTwelveBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first one missing ends in the exception below.
        int id;
        // A break leaves this labeled block before the return, so reaching the lines after it
        // means some lookup returned null.
        missingId: {
            // Each lookup writes id first, so after a break id names the failed view. For example,
            // if fifthLinear is present but firstHandle is not, the break follows id =
            // R.id.firstHandle, the message names firstHandle, and the views already found are
            // discarded.
            id = R.id.fifthDragHandleImage;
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

            // splitView takes the root directly, so this step involves no lookup and cannot break.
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
            // here.
            return new LayoutTwelveBinding((ConstraintLayout) rootView, fifthDragHandleImage,
                    fifthLinear, firstDragHandleImage, firstHandle, firstLinear,
                    fourthDragHandleImage, fourthHandle, fourthLinear, secondDragHandleImage,
                    secondHandle, secondLinear, splitView, thirdDragHandleImage, thirdHandle,
                    thirdLinear);
        }
        // getResourceName gives the id's full package:type/name form, so the message says which
        // child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
