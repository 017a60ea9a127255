/*
 * Draws an outlined collage cell with arrow icons on its enabled edges. Drags near those edges
 * become bias changes on the handle views kept in CollageActivity.dragHandleViews, and a short tap
 * instead triggers a long click on an entry of CollageActivity.linearLayouts. init reads from XML
 * which handle index each edge controls and which edges may be dragged; onTouchEvent acts on those
 * indices and flags, and onDraw uses the same flags to pick its icons. A counter of MOVE events
 * carried across one gesture tells a tap from a drag.
 */
package growup.bkt.videocollagemaker.views;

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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.CollageActivity;
import growup.bkt.videocollagemaker.utils.HelperResizer;

public class HandleImageView extends AppCompatImageView {
    /**
     * Index into CollageActivity.linearLayouts of the layout that gets the long click on a short
     * tap. It is 0 when the childOf attribute is absent.
     */
    int layoutNumber = 0;

    /**
     * Indices into CollageActivity.dragHandleViews, one per edge. init sets any missing attribute
     * to -1, so an enabled edge without its number reaches get(-1) and throws.
     */
    int leftHandleNumber = 0;
    int rightHandleNumber = 0;
    int topHandleNumber = 0;
    int bottomHandleNumber = 0;

    /**
     * Each flag gates both dragging from that edge and drawing that edge's arrow.
     */
    boolean isLeftDragEnabled = false;
    boolean isRightDragEnabled = false;
    boolean isTopDragEnabled = false;
    boolean isBottomDragEnabled = false;

    private static final String TAG = "HandleImageView";
    private Drawable drawableLeft;
    private Drawable drawableRight;
    private Drawable drawableTop;
    private Drawable drawableBottom;
    Paint paint;
    /**
     * Number of MOVE events handled in the current gesture; UP resets it to 0.
     */
    private int counter = 0;
    private Context context;

    /**
     * This constructor does not call init, so the handle numbers and flags keep their field
     * defaults of 0 and false.
     */
    public HandleImageView(Context context) {
        super(context);
        this.context = context;
    }

    public HandleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);

    }

    public HandleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(attrs);
    }

    /**
     * Sets up the outline paint as a 4-pixel stroke, reads the layout attributes, then loads the
     * four arrow drawables.
     */
    void init(AttributeSet attrs) {
        paint = new Paint();
        paint.setColor(Color.parseColor("#D02FE0"));
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);

        // Both default style arguments are 0, so the values come from the attributes given to this
        // view. The TypedArray is recycled in finally even if a read throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GROWUP_HandleImageView, 0, 0);

        try {
            leftHandleNumber = a.getInteger(R.styleable.GROWUP_HandleImageView_leftHandleNumber, -1);
            rightHandleNumber = a.getInteger(R.styleable.GROWUP_HandleImageView_rightHandleNumber, -1);
            topHandleNumber = a.getInteger(R.styleable.GROWUP_HandleImageView_topHandleNumber, -1);
            bottomHandleNumber = a.getInteger(R.styleable.GROWUP_HandleImageView_bottomHandleNumber, -1);
            layoutNumber = a.getInteger(R.styleable.GROWUP_HandleImageView_childOf, 0);

            isLeftDragEnabled = a.getBoolean(R.styleable.GROWUP_HandleImageView_isLeftDragEnabled, false);
            isRightDragEnabled = a.getBoolean(R.styleable.GROWUP_HandleImageView_isRightDragEnabled, false);
            isTopDragEnabled = a.getBoolean(R.styleable.GROWUP_HandleImageView_isTopDragEnabled, false);
            isBottomDragEnabled = a.getBoolean(R.styleable.GROWUP_HandleImageView_isBottomDragEnabled, false);

        } finally {
            a.recycle();
        }


        drawableLeft = getContext().getResources().getDrawable(R.drawable.left);
        drawableRight = getContext().getResources().getDrawable(R.drawable.right);
        drawableTop = getContext().getResources().getDrawable(R.drawable.down);
        drawableBottom = getContext().getResources().getDrawable(R.drawable.up);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        // Touch coordinates are relative to this view and truncated to whole pixels.
        int viewCoordinateX = (int) motionEvent.getX(),
                viewCoordinateY = (int) motionEvent.getY();

        int width = getWidth();
        int height = getHeight();

        // The edge band is 50 raw pixels and is not scaled like the icons. Example: with width 400
        // a touch counts as near an edge when x is at most 50 or at least 350.
        int margin = 50;

        // Only touches near the edges are handled; the rest pass through.
        if (viewCoordinateX < width - margin && viewCoordinateX > 0 + margin
                && viewCoordinateY < height - margin && viewCoordinateY > 0 + margin) {
            Log.i(TAG, "onTouchEvent: false");
            // On DOWN, false means this view gets nothing more from that gesture. Later events
            // that land in the interior are also dropped here, so counter does not grow for them.
            // An UP here still ends the gesture, so the next one counts from zero.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                counter = 0;
            }
            return false;
        }
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:

                // The first five MOVE events of a gesture are only counted, so a slight finger
                // shift does not start a drag.
                counter++;
                if (counter > 5) {

                    ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(constraintLayout);

                    // Left and right are checked first. In a corner, where both x and y are near
                    // an edge, only a horizontal drag is tried.
                    if (viewCoordinateX > width - margin || viewCoordinateX < 0 + margin) {

                        if (isRightDragEnabled) {
                            if (viewCoordinateX > width - margin) {
                                // The bias uses the touch x in parent coordinates, as in
                                // DragHandleView, but it is set on the handle at rightHandleNumber
                                // rather than on this view.
                                float horizontalBias = (motionEvent.getX() + this.getLeft()) / ((View) getParent()).getWidth();
                                constraintSet.setHorizontalBias(CollageActivity.dragHandleViews.get(rightHandleNumber).getId(), horizontalBias);

                                constraintSet.applyTo(constraintLayout);
                            }
                        }
                        if (isLeftDragEnabled) {
                            if (viewCoordinateX < 0 + margin) {
                                float horizontalBias = (motionEvent.getX() + this.getLeft()) / ((View) getParent()).getWidth();
                                constraintSet.setHorizontalBias(CollageActivity.dragHandleViews.get(leftHandleNumber).getId(), horizontalBias);
                                constraintSet.applyTo(constraintLayout);
                            }
                        }
                    } else {
                        // Reached only when x lies in the inner band, so top and bottom drags need
                        // the touch away from the side edges.
                        if (viewCoordinateY > height - margin || viewCoordinateY < 0 + margin) {

                            if (isTopDragEnabled) {
                                if (viewCoordinateY < 0 + margin) {
                                    if (viewCoordinateY < 0 + margin) {
                                        float verticalBias = (motionEvent.getY() + this.getTop()) / ((View) getParent()).getHeight();
                                        constraintSet.setVerticalBias(CollageActivity.dragHandleViews.get(topHandleNumber).getId(), verticalBias);
                                        constraintSet.applyTo(constraintLayout);
                                    }
                                }
                                requestLayout();

                            }
                            if (isBottomDragEnabled) {
                                if (viewCoordinateY > height - margin) {
                                    if (viewCoordinateY > height - margin) {
                                        float verticalBias = (motionEvent.getY() + this.getTop()) / ((View) getParent()).getHeight();
                                        constraintSet.setVerticalBias(CollageActivity.dragHandleViews.get(bottomHandleNumber).getId(), verticalBias);
                                        constraintSet.applyTo(constraintLayout);
                                    }
                                }
                            }
                        }
                    }

                }
                break;
            // DOWN is consumed by the final return true, which keeps the later MOVE and UP events
            // coming here. This holds only when DOWN lands in an edge band.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP: {
                // Fewer than five moves counts as a tap, and the long click goes to linearLayouts
                // entry layoutNumber. The counter is then reset for the next gesture.
                if (counter < 5) {
                    CollageActivity.linearLayouts.get(layoutNumber).performLongClick();
                }
                counter = 0;
                break;
            }

        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline follows the view bounds. The stroke is centred on them, so part of it falls
        // outside the view.
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), paint);


        if (isLeftDragEnabled) {
            // Each icon is centred on the midpoint of its edge and sits against that edge, using
            // HelperResizer.setWidth values of 48 and 46.
            drawableLeft.setBounds(0, (getHeight() / 2) - HelperResizer.setWidth(48),
                    HelperResizer.setWidth(46), (getHeight() / 2) + HelperResizer.setWidth(48));
            drawableLeft.draw(canvas);
        }

        if (isRightDragEnabled) {
            drawableRight.setBounds(getWidth() - HelperResizer.setWidth(48), (getHeight() / 2) - HelperResizer.setWidth(46),
                    getWidth(), (getHeight() / 2) + HelperResizer.setWidth(48));
            drawableRight.draw(canvas);
        }

        if (isTopDragEnabled) {
            drawableTop.setBounds((getWidth() / 2) - HelperResizer.setWidth(48), 0,
                    (getWidth() / 2) + HelperResizer.setWidth(48), +HelperResizer.setWidth(46));
            drawableTop.draw(canvas);
        }

        if (isBottomDragEnabled) {
            drawableBottom.setBounds((getWidth() / 2) - HelperResizer.setWidth(48), getHeight() - HelperResizer.setWidth(46),
                    (getWidth() / 2) + HelperResizer.setWidth(48), getHeight());
            drawableBottom.draw(canvas);
        }
    }


}
