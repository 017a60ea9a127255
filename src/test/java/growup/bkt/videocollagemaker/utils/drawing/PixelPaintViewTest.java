/*
 * Drives PixelPaintView with made-up touch drags, then draws it into a fresh bitmap canvas and
 * checks the Paint recorded for each path through ShadowCanvas. Each stroke is expected to keep
 * the colour, width and mode that were set when it was drawn; changing the brush after the first
 * drag leaves that stroke's paint alone. The second test checks that setDrawingEnabled decides
 * whether touches are taken.
 */
package growup.bkt.videocollagemaker.utils.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.BlendMode;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

/**
 * Robolectric's default graphics mode records paths without rasterising them, so the strokes are
 * checked as the view draws them into the canvas it is given (as the export's bitmap canvas).
 */
@RunWith(RobolectricTestRunner.class)
public class PixelPaintViewTest {

    @Test
    public void drawsPenStrokeThenEraserStrokeInClearMode() {
        PixelPaintView view = new PixelPaintView(RuntimeEnvironment.getApplication());
        // Gives the view the same 100x100 size as drawView's bitmap, with every drag point from 10
        // to 90 inside it.
        view.layout(0, 0, 100, 100);
        view.setDrawingEnabled(true);
        view.setColor(Color.RED);
        view.setBrushSize(20);
        drag(view);
        view.setErase(true);
        view.setBrushSize(30);
        drag(view);

        ShadowCanvas canvas = shadowOf(drawView(view));
        // One path per drag, in drawing order, so index 0 is the pen stroke and index 1 the eraser
        // stroke.
        assertEquals(2, canvas.getPathPaintHistoryCount());
        Paint pen = canvas.getDrawnPathPaint(0);
        assertEquals(Color.RED, pen.getColor());
        assertEquals(20f, pen.getStrokeWidth(), 0.01f);
        // The pen paints normally with no xfermode, while the eraser's BlendMode.CLEAR makes the
        // pixels under it transparent.
        assertNull(pen.getXfermode());
        Paint eraser = canvas.getDrawnPathPaint(1);
        assertEquals(30f, eraser.getStrokeWidth(), 0.01f);
        assertEquals(BlendMode.CLEAR, eraser.getBlendMode());
    }

    @Test
    public void takesNoTouchAndDrawsNothingWhenDrawingIsOff() {
        PixelPaintView view = new PixelPaintView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 100, 100);
        view.setDrawingEnabled(false);

        // While drawing is off, the touch is refused and nothing is recorded; after
        // setDrawingEnabled(true), the same DOWN event is taken.
        assertFalse(view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        assertEquals(0, shadowOf(drawView(view)).getPathPaintHistoryCount());

        view.setDrawingEnabled(true);
        assertTrue(view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }

    private static void drag(PixelPaintView view) {
        // One whole stroke: down at (10, 10), move to (50, 50), up at (90, 90), with event times
        // 0, 10 and 20 ms.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 90, 0));
    }

    private static Canvas drawView(PixelPaintView view) {
        // A new canvas on each call, so the history holds only the paths from this draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return canvas;
    }
}
