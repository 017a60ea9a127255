/*
 * Works incrementally: every event compares the fingers' focus, span and angle with the values
 * remembered from the last event, adds the difference to the view's translation, scale and
 * rotation, then remembers the new values. Pointer positions are first mapped into the parent's
 * coordinates so that moving or turning the view does not shift the reference it is measured
 * against. The tap flag is set by the first finger and cleared by a second finger, a move past the
 * slop, the lift or a cancel.
 */
package growup.bkt.videocollagemaker.utils.touchGestures;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Moves a cell's photo or video with the fingers: one finger drags, two fingers drag, pinch and
 * turn. Everything is applied through the view's translationX/Y, scaleX/Y and rotation (around
 * the view's pivot, its centre by default), which the photo export draws and the video export
 * reads. Scale is kept within MIN_SCALE..MAX_SCALE and is the same on both axes.
 * <p>
 * A touch that neither moves past the touch slop nor uses a second finger is a tap: it clicks the
 * parent cell, so a filled cell still opens its handle and replace sheet.
 */
public class MultiTouchListener implements View.OnTouchListener {

    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_SCALE = 10f;

    private final boolean isRotateEnabled;
    private final boolean isTranslateEnabled;
    private final boolean isScaleEnabled;
    /**
     * Distance in px a finger may drift and still count as a tap, scaled for the screen density.
     */
    private final int touchSlop;

    // Centre, span and angle of the touching fingers at the last event, in the parent's
    // coordinates, so the view's own transform does not feed back into them.
    private float lastFocusX;
    private float lastFocusY;
    private float lastSpan;
    private float lastAngle;
    /**
     * Where the first finger went down, in parent coordinates; only the slop test reads it.
     */
    private float downX;
    private float downY;
    private boolean isTap;

    /**
     * @param isRotateEnabled    two fingers turn the view (off for videos, whose export cannot
     *                           rotate them)
     * @param isTranslateEnabled fingers drag the view
     * @param isScaleEnabled     two fingers pinch the view
     */
    public MultiTouchListener(Context context, boolean isRotateEnabled, boolean isTranslateEnabled, boolean isScaleEnabled) {
        this.isRotateEnabled = isRotateEnabled;
        this.isTranslateEnabled = isTranslateEnabled;
        this.isScaleEnabled = isScaleEnabled;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Mapped first, so every case below works in one coordinate system.
        float[] points = toParent(view, event);
        int action = event.getActionMasked();
        // A finger going up still counts in this event, so it is left out of the new reference.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = points[0];
                downY = points[1];
                isTap = true;
                remember(points, skip);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // A change in finger count resets the reference for the new set of fingers, so the
                // jump in focus from adding or removing a finger is not applied as a drag.
                isTap = false;
                remember(points, skip);
                break;
            case MotionEvent.ACTION_MOVE:
                // Until the finger leaves the slop nothing moves; the reference from touch-down is
                // kept, so the first real move also carries the distance already covered inside
                // the slop.
                if (isTap && Math.hypot(points[0] - downX, points[1] - downY) <= touchSlop) {
                    break;
                }
                isTap = false;
                float focusX = focus(points, 0, skip);
                float focusY = focus(points, 1, skip);
                if (isTranslateEnabled) {
                    // Example: the fingers' centre moves from (200, 300) to (230, 290), so
                    // translation grows by 30 in x and falls by 10 in y.
                    view.setTranslationX(view.getTranslationX() + focusX - lastFocusX);
                    view.setTranslationY(view.getTranslationY() + focusY - lastFocusY);
                }
                if (event.getPointerCount() > 1) {
                    float span = span(points);
                    if (isScaleEnabled && lastSpan > 0) {
                        // Example: scale 1.0 with fingers going from 200 px to 300 px apart gives
                        // 1.5; a pinch past the limits stays at 0.5 or 10. The lastSpan > 0 test
                        // keeps a reference without two fingers from dividing by zero.
                        float scale = view.getScaleX() * span / lastSpan;
                        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    if (isRotateEnabled) {
                        // With y pointing down, a clockwise turn of the fingers gives a positive
                        // angle difference, the same direction as View rotation.
                        view.setRotation(view.getRotation() + angle(points) - lastAngle);
                    }
                }
                // The new positions become the reference for the next event.
                remember(points, skip);
                break;
            case MotionEvent.ACTION_UP:
                // A tap is reported to the parent, not the view, so the cell's own click listener
                // handles it.
                if (isTap && view.getParent() instanceof View) {
                    ((View) view.getParent()).performClick();
                }
                isTap = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                isTap = false;
                break;
        }
        // Every event is consumed, so the view keeps receiving the whole gesture.
        return true;
    }

    private void remember(float[] points, int skip) {
        lastFocusX = focus(points, 0, skip);
        lastFocusY = focus(points, 1, skip);
        // The span and angle come from the first two fingers that stay down.
        float[] pair = firstTwo(points, skip);
        lastSpan = pair == null ? 0 : span(pair);
        lastAngle = pair == null ? 0 : angle(pair);
    }

    /**
     * Pointer positions as x, y pairs in the parent's coordinates: the event gives them in the
     * view's own, already transformed, coordinates.
     */
    private static float[] toParent(View view, MotionEvent event) {
        int count = event.getPointerCount();
        float[] points = new float[count * 2];
        for (int i = 0; i < count; i++) {
            points[i * 2] = event.getX(i);
            points[i * 2 + 1] = event.getY(i);
        }
        Matrix matrix = view.getMatrix();
        // Example: a view at left 100 with translationX 50 and scale 1 turns a touch at local x 10
        // into 60 through its matrix, then 160 after adding left.
        matrix.mapPoints(points);
        for (int i = 0; i < count; i++) {
            points[i * 2] += view.getLeft();
            points[i * 2 + 1] += view.getTop();
        }
        return points;
    }

    /** Mean of coordinate 0 (x) or 1 (y) over the pointers, leaving out pointer skip. */
    private static float focus(float[] points, int axis, int skip) {
        float sum = 0;
        int count = 0;
        for (int i = 0; i < points.length / 2; i++) {
            if (i != skip) {
                sum += points[i * 2 + axis];
                count++;
            }
        }
        // 0 when every pointer is skipped.
        return count == 0 ? 0 : sum / count;
    }

    private static float[] firstTwo(float[] points, int skip) {
        float[] pair = new float[4];
        int found = 0;
        for (int i = 0; i < points.length / 2 && found < 2; i++) {
            if (i != skip) {
                pair[found * 2] = points[i * 2];
                pair[found * 2 + 1] = points[i * 2 + 1];
                found++;
            }
        }
        // null when fewer than two pointers remain after skipping, which makes remember store a
        // span and angle of 0.
        return found == 2 ? pair : null;
    }

    private static float span(float[] points) {
        // Distance between the two points of an x0, y0, x1, y1 array.
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    /** Direction from the first finger to the second, in degrees. */
    private static float angle(float[] points) {
        return (float) Math.toDegrees(Math.atan2(points[3] - points[1], points[2] - points[0]));
    }
}
