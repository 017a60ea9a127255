/*
 * Lays out its children as a plain LinearLayout. Each onMeasure runs the standard measure and then
 * calls setMarginsWithoutShadow, whose body changes nothing.
 */
package growup.bkt.videocollagemaker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ResizableLinearLayout extends LinearLayout {

    private static final String TAG = "CustomTextView";

    public ResizableLinearLayout(Context context) {
        super(context);
        this.context = context;
    }

    public ResizableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ResizableLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Set by every constructor, directly in the first and through init in the others.
     */
    Context context;

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure must run first because it records the measured size that the framework
        // requires before onMeasure returns.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMarginsWithoutShadow();

    }

    private void setMarginsWithoutShadow() {
    }
}
