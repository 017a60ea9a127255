/*
 * Moves this handle inside its ConstraintLayout parent so that it follows a finger drag. On each
 * MOVE event it copies the parent's constraints, sets this view's horizontal and vertical bias
 * from the touch point in parent coordinates, and applies them back. HandleImageView moves these
 * handles through CollageActivity.dragHandleViews in the same way.
 */
package growup.bkt.videocollagemaker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class DragHandleView extends LinearLayout {
    private static final String TAG = "DragHandleView";

    public DragHandleView(Context context) {
        super(context);
        init();
    }

    public DragHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragHandleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Masking drops the pointer-index bits, like getActionMasked().
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        // Only MOVE changes the layout. DOWN, UP and other actions are consumed but do nothing.
        if (action == MotionEvent.ACTION_MOVE) {
            // The cast expects a ConstraintLayout parent. Any other parent throws
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning the current constraints means applying the set changes only this view's bias
            // and leaves the other children where they are.
            constraintSet.clone(constraintLayout);

            // Touch x in parent terms divided by parent width. getLeft is already relative to the
            // parent. Example: touch x 10, handle left 290, parent width 600 gives
            // (10 + 290) / 600 = 0.5.
            float horizontalBias = (motionEvent.getX() + this.getLeft()) / ((View) getParent()).getWidth();
            constraintSet.setHorizontalBias(this.getId(), horizontalBias);

            // Same rule for the vertical axis. Example: touch y 20, handle top 180 and parent
            // height 400 give 0.5. Neither bias is clamped.
            float verticalBias = (motionEvent.getY() + this.getTop()) / ((View) getParent()).getHeight();
            constraintSet.setVerticalBias(this.getId(), verticalBias);
            constraintSet.applyTo(constraintLayout);
        }
        // Returning true even for DOWN keeps the following MOVE events coming to this view.
        return true;
    }

}
