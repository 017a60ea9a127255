/*
 * Draws a stroked outline for a collage cell, plus an arrow drawable on each edge enabled in XML.
 * Touches in the 50 px edge zones are tracked by counter: a gesture with few moves acts as a tap,
 * while longer ones move the indexed handle views by rewriting the parent ConstraintLayout. Layout
 * and handle numbers index static lists in CollageActivity, so those lists must hold the entries
 * before the view is touched. Only the two constructors taking attributes call init, which creates
 * paint, the drawables and the edge settings that onDraw and onTouchEvent use.
 */
package growup.bkt.videocollagemaker.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.CollageActivity;
import growup.bkt.videocollagemaker.utils.HelperResizer;

/**
 * Collage cell outline with optional edge arrows. Touches within 50 px of an edge drag the linked
 * handle in CollageActivity.dragHandleViews, and a tap triggers the long click of the
 * linked layout.
 */
public class GROWUP_HandleImageView extends AppCompatImageView {

    private static final String TAG = "HandleImageView";
    Paint paint;
    /**
     * init defaults each handle number to -1 and layoutNumber to 0 when the attribute is absent,
     * and they are used as list indices.
     */
    int layoutNumber = 0, leftHandleNumber = 0, rightHandleNumber = 0, topHandleNumber = 0, bottomHandleNumber = 0;
    /**
     * Each flag both draws the arrow on that edge and allows dragging from it.
     */
    boolean isLeftDragEnabled = false, isRightDragEnabled = false, isTopDragEnabled = false, isBottomDragEnabled = false;
    private Context context;
    /**
     * Counts MOVE events in the current edge gesture and is reset to 0 on UP.
     */
    private int counter = 0;

    private Drawable drawableLeft, drawableRight, drawableTop, drawableBottom;

    public GROWUP_HandleImageView(Context context) {
        super(context);
        this.context = context;
    }

    public GROWUP_HandleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public GROWUP_HandleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    void init(AttributeSet attrs) {
        paint = new Paint();
        paint.setColor(Color.parseColor("#D02FE0"));
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);
        // recycle sits in finally so the TypedArray is released even if one read throws.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.GROWUP_HandleImageView, 0, 0);
        try {
            leftHandleNumber = mTypedArray.getInteger(R.styleable.GROWUP_HandleImageView_leftHandleNumber, -1);
            rightHandleNumber = mTypedArray.getInteger(R.styleable.GROWUP_HandleImageView_rightHandleNumber, -1);
            topHandleNumber = mTypedArray.getInteger(R.styleable.GROWUP_HandleImageView_topHandleNumber, -1);
            bottomHandleNumber = mTypedArray.getInteger(R.styleable.GROWUP_HandleImageView_bottomHandleNumber, -1);
            layoutNumber = mTypedArray.getInteger(R.styleable.GROWUP_HandleImageView_childOf, 0);
            isLeftDragEnabled = mTypedArray.getBoolean(R.styleable.GROWUP_HandleImageView_isLeftDragEnabled, false);
            isRightDragEnabled = mTypedArray.getBoolean(R.styleable.GROWUP_HandleImageView_isRightDragEnabled, false);
            isTopDragEnabled = mTypedArray.getBoolean(R.styleable.GROWUP_HandleImageView_isTopDragEnabled, false);
            isBottomDragEnabled = mTypedArray.getBoolean(R.styleable.GROWUP_HandleImageView_isBottomDragEnabled, false);
        } finally {
            mTypedArray.recycle();
        }
        // The drawables are loaded once here and reused on every draw.
        drawableLeft = getContext().getResources().getDrawable(R.drawable.left);
        drawableRight = getContext().getResources().getDrawable(R.drawable.right);
        drawableTop = getContext().getResources().getDrawable(R.drawable.down);
        drawableBottom = getContext().getResources().getDrawable(R.drawable.up);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int width = getWidth();
        int height = getHeight();

        // A touch more than 50 px from every edge returns false, so this view gets no further
        // events of that gesture. An UP there still ends the gesture and resets counter.
        if(x<(width-50) && x >50 && y < (height-50) && y > 50){
            Log.i(TAG, "onTouchEvent: "+false);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                counter = 0;
            }
            return false;
        } else {
            // The action is not masked, so pointer actions from multi-touch match no case and
            // simply return true.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    // Example: DOWN, three MOVEs, then UP leaves counter at 3, so the linked
                    // layout's long click fires. With exactly five moves the count is 5, which is
                    // neither a tap here nor a drag below.
                    if (counter < 5) {
                        CollageActivity.linearLayouts.get(layoutNumber).performLongClick();
                    }
                    counter = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    counter++;
                    // The first five moves are ignored, so small jitter still ends as a tap, and
                    // dragging starts on the sixth move.
                    if (counter > 5) {
                        ConstraintLayout parent = (ConstraintLayout) this.getParent();
                        ConstraintSet constraintSet = new ConstraintSet();
                        // A fresh ConstraintSet is cloned on every move, so each bias is set on
                        // top of the parent's current layout.
                        constraintSet.clone(parent);
                        // Touch within the horizontal middle band: only top/bottom edges drag
                        if (x <= (width - 50) && x >= 50) {
                            // The outer test is strict, so a touch exactly on a 50 px boundary,
                            // such as x 100 with y 50, ends up here and is consumed without moving
                            // anything.
                            if (y <= (height - 50) && y >= 50) {
                                break;
                            }
                            if (isTopDragEnabled) {
                                if (y < 50) {
                                    float newY = getTop() + event.getY();
                                    // Bias is the touch y in parent coordinates over parent
                                    // height: top 300, y 20 and parent height 1280 give 0.25.
                                    float verticalBias = newY / ((View) getParent()).getHeight();
                                    // The bias goes on the linked handle view, not this one, and
                                    // applyTo only reaches the parent's children, so the handle
                                    // must share this view's parent.
                                    constraintSet.setVerticalBias(CollageActivity.dragHandleViews.get(topHandleNumber).getId(), verticalBias);
                                    constraintSet.applyTo(parent);
                                }
                                requestLayout();
                            }
                            // Runs after the top check, but y < 50 and y > height - 50 exclude
                            // each other whenever the height exceeds 100.
                            if (isBottomDragEnabled && y > (height - 50)) {
                                float newY = getTop() + event.getY();
                                float verticalBias = newY / ((View) getParent()).getHeight();
                                constraintSet.setVerticalBias(CollageActivity.dragHandleViews.get(bottomHandleNumber).getId(), verticalBias);
                                constraintSet.applyTo(parent);
                            }
                            break;
                        }
                        // Reached only when x is below 50 or above width - 50, so corner touches
                        // move horizontal handles only.
                        if (isRightDragEnabled && x > (width - 50)) {
                            float newX = getLeft() + event.getX();
                            float horizontalBias = newX / ((View) getParent()).getWidth();
                            constraintSet.setHorizontalBias(CollageActivity.dragHandleViews.get(rightHandleNumber).getId(), horizontalBias);
                            constraintSet.applyTo(parent);
                        }
                        // Uses the same bias formula as the right edge, but on the left handle.
                        if (isLeftDragEnabled && x < 50) {
                            float newX = getLeft() + event.getX();
                            float horizontalBias = newX / ((View) getParent()).getWidth();
                            constraintSet.setHorizontalBias(CollageActivity.dragHandleViews.get(leftHandleNumber).getId(), horizontalBias);
                            constraintSet.applyTo(parent);
                        }
                    }
                    break;
            }
        }
        // Returning true for every edge-zone event keeps the rest of the gesture coming to this
        // view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);

        if (isLeftDragEnabled) {
            // Each arrow sits against its own edge, centered on that edge's midpoint, with its
            // sizes passed through HelperResizer.setWidth.
            drawableLeft.setBounds(0, (getHeight() / 2) - HelperResizer.setWidth(48), HelperResizer.setWidth(46), (getHeight() / 2) + HelperResizer.setWidth(48));
            drawableLeft.draw(canvas);
        }

        if (isRightDragEnabled) {
            drawableRight.setBounds(getWidth() - HelperResizer.setWidth(48), (getHeight() / 2) - HelperResizer.setWidth(46), getWidth(), (getHeight() / 2) + HelperResizer.setWidth(48));
            drawableRight.draw(canvas);
        }

        if (isTopDragEnabled) {
            drawableTop.setBounds((getWidth() / 2) - HelperResizer.setWidth(48), 0, (getWidth() / 2) + HelperResizer.setWidth(48), HelperResizer.setWidth(46));
            drawableTop.draw(canvas);
        }

        if (isBottomDragEnabled) {
            drawableBottom.setBounds((getWidth() / 2) - HelperResizer.setWidth(48), getHeight() - HelperResizer.setWidth(46), (getWidth() / 2) + HelperResizer.setWidth(48), getHeight());
            drawableBottom.draw(canvas);
        }
    }
}
