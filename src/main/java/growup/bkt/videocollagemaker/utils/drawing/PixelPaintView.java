/*
 * Records strokes rather than pixels: a touch-down starts a Path and a Paint made from the brush
 * settings of that moment, moves extend the Path, and onDraw replays every pair in order. Because
 * each Paint is fixed when its stroke starts, changing colour, size or brush type affects only
 * later strokes. An eraser stroke clears only what earlier strokes drew, and a pen stroke made
 * after it paints over the cleared area again.
 */
package growup.bkt.videocollagemaker.utils.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The collage's paint layer: a transparent view the finger draws on. Every stroke is kept with
 * its own paint and drawn again in onDraw, so drawing the frame into a bitmap (the export)
 * includes them. The eraser paints with PorterDuff CLEAR inside a layer of its own, so it makes
 * the painting transparent again where it passes without cutting through the views below. While
 * drawing is off the view takes no touches, so they reach the cells and stickers below.
 */
public class PixelPaintView extends View {

    /** A solid round pen in the brush colour. */
    public static final int BRUSH_TYPE_PEN = 0;
    /** Clears what was painted. */
    public static final int BRUSH_TYPE_ERASER = 1;

    /**
     * Parallel lists: the paint at index i draws the path at index i, so both are always added
     * together.
     */
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();

    private boolean drawingEnabled;
    private int brushType = BRUSH_TYPE_PEN;
    private int brushColor = Color.BLACK;
    private int brushSize = 10;
    // The stroke under the finger and its last touch point. Each move adds a curve through that
    // point, from the middle of the previous step to the middle of this one.
    private Path currentPath;
    private float lastX;
    private float lastY;

    public PixelPaintView(Context context) {
        super(context);
    }

    public PixelPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PixelPaintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** While off, touches pass through to the views below. */
    public void setDrawingEnabled(boolean drawingEnabled) {
        this.drawingEnabled = drawingEnabled;
    }

    public boolean isEraserEnable() {
        return brushType == BRUSH_TYPE_ERASER;
    }

    /** true switches to the eraser, false back to the pen. */
    public void setErase(boolean erase) {
        brushType = erase ? BRUSH_TYPE_ERASER : BRUSH_TYPE_PEN;
    }

    /** BRUSH_TYPE_PEN or BRUSH_TYPE_ERASER, for the next stroke. */
    public void setBrushType(int brushType) {
        this.brushType = brushType;
    }

    /** Stroke width in px of the next stroke, for the pen and the eraser. */
    public void setBrushSize(int brushSize) {
        this.brushSize = brushSize;
    }

    /** Colour of the next pen stroke. */
    public void setColor(int color) {
        this.brushColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no strokes the offscreen layer is skipped entirely.
        if (paths.isEmpty()) {
            return;
        }
        // The layer keeps CLEAR to the strokes: without it the eraser would also clear what the
        // canvas already holds below this view.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        // Drawing order is stroke order, which decides what an eraser stroke can clear.
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled) {
            // Returning false rejects ACTION_DOWN, so the rest of the gesture never comes to this
            // view and goes to the views below.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Path and paint are listed on touch-down, so the stroke shows and grows while the
                // finger moves, not only on lift.
                currentPath = new Path();
                currentPath.moveTo(x, y);
                paths.add(currentPath);
                paints.add(newStrokePaint());
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    // Example: last point (10, 10) and new point (20, 30): the curve bends toward
                    // (10, 10) and ends at the midpoint (15, 20), which smooths the corners
                    // between touch samples.
                    currentPath.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                // The stroke ends on the finger's last point. A tap draws a round dot the size of
                // the brush, from the zero-length line's round caps.
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                    currentPath = null;
                }
                break;
            default:
                // Other actions, such as a second finger, are consumed without changing the stroke
                // or redrawing.
                return true;
        }
        // Every handled step redraws, so the stroke appears while it is being drawn.
        invalidate();
        return true;
    }

    private Paint newStrokePaint() {
        // Round joins and caps keep thick strokes free of sharp corners at turns and ends.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(brushSize);
        if (brushType == BRUSH_TYPE_ERASER) {
            // CLEAR ignores the colour and sets the touched pixels of the layer to fully
            // transparent.
            paint.setColor(Color.TRANSPARENT);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setColor(brushColor);
        }
        return paint;
    }
}
