/*
 * A LinearLayout the user drags around its ConstraintLayout parent. Each move event rewrites the
 * parent's constraints so that this view's horizontal and vertical bias equal the touch point's
 * fraction of the parent's width and height. Every event is consumed, so the gesture stays with
 * this view.
 */
package growup.bkt.videocollagemaker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class GROWUP_DragHandleView extends LinearLayout {

    private static final String TAG = "DragHandleView";

    public GROWUP_DragHandleView(Context context) {
        super(context);
        init();
    }

    public GROWUP_DragHandleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GROWUP_DragHandleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Empty, though all three constructors call it.
     */
    private void init() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // Masking strips the pointer-index bits, and only ACTION_MOVE changes anything.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                ConstraintLayout parent = (ConstraintLayout) this.getParent();
                ConstraintSet constraintSet = new ConstraintSet();
                // Cloning copies the current constraints of every child, so applyTo changes only
                // this view's biases.
                constraintSet.clone(parent);

                float newX = getLeft() + event.getX();
                // Example: left 200, touch x 40 and parent width 480 give 240 / 480 = 0.5.
                float horizontalBias = newX / ((View) getParent()).getWidth();
                constraintSet.setHorizontalBias(this.getId(), horizontalBias);

                float newY = getTop() + event.getY();
                float verticalBias = newY / ((View) getParent()).getHeight();
                constraintSet.setVerticalBias(this.getId(), verticalBias);
                constraintSet.applyTo(parent);
                break;
        }

        // Returning true even for ACTION_DOWN makes later MOVE events of the gesture reach this
        // view.
        return true;
    }
}
