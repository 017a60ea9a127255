/*
 * A zero-size view that acts as a guideline inside a ConstraintLayout by editing its own
 * ConstraintLayout.LayoutParams. A touch sets the guide percent to the touch point's fraction of
 * the parent's width, and the three setters write begin, end or percent directly. The layout
 * params must be ConstraintLayout.LayoutParams, or the casts throw.
 */
package growup.bkt.videocollagemaker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class GROWUP_CustomGuideLine extends View {

    public GROWUP_CustomGuideLine(Context context) {
        super(context);
        super.setVisibility(View.VISIBLE);
    }

    public GROWUP_CustomGuideLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setVisibility(View.VISIBLE);
    }

    public GROWUP_CustomGuideLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch point in the parent's terms, as a fraction of the parent's width.
        Log.i("TAG", "onTouchEvent: "+((getLeft() + event.getX()) / ((View) getParent()).getWidth()));
        // Example: left 100, touch x 50 and parent width 600 give (100 + 50) / 600 = 0.25.
        setGuidelinePercent((getLeft() + event.getX()) / ((View) getParent()).getWidth());
        return super.onTouchEvent(event);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always measures 0 by 0, so the view takes no space and affects layout only through its
        // params.
        setMeasuredDimension(0, 0);
    }

    public void setGuidelineBegin(int margin) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getLayoutParams();
        lp.guideBegin = margin;
        // Handing the edited params back through setLayoutParams requests a new layout, so the
        // change takes effect.
        setLayoutParams(lp);
    }

    public void setGuidelineEnd(int margin) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getLayoutParams();
        lp.guideEnd = margin;
        setLayoutParams(lp);
    }

    public void setGuidelinePercent(float ratio) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getLayoutParams();
        lp.guidePercent = ratio;
        setLayoutParams(lp);
    }
}
