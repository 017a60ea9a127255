/*
 * A LinearLayout that measures exactly as its superclass does and keeps the context it was built
 * with. After each measure pass it calls setMarginsWithoutShadow, whose body is empty, so the
 * measured sizes stay unchanged.
 */
package growup.bkt.videocollagemaker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class GROWUP_ResizableLinearLayout extends LinearLayout {

    private static final String TAG = "CustomTextView";
    Context context;

    public GROWUP_ResizableLinearLayout(Context context) {
        super(context);
        this.context = context;
    }

    public GROWUP_ResizableLinearLayout(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public GROWUP_ResizableLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {
        // The only effect of init is storing the context, the same thing the one-argument
        // constructor does directly.
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super.onMeasure, so the measured size is already set when the helper is
        // called.
        setMarginsWithoutShadow();
    }

    private void setMarginsWithoutShadow() {
    }
}
