/*
 * Feeds hand-built MotionEvents straight to MultiTouchListener.onTouch for a view inside a 200x200
 * FrameLayout, then reads translation, scale and rotation back off that view. The first of the
 * three boolean constructor arguments is the one the pinch test changes to turn rotation on or
 * off. Each test uses a new listener, so no gesture state carries over between tests. The view's
 * transforms do carry over within a test, which is why the pinch test resets the scale by hand.
 */
package growup.bkt.videocollagemaker.utils.touchGestures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiTouchListenerTest {

    /**
     * cell is the parent whose click the tap test expects; media is the view that receives the
     * touches and the transforms.
     */
    private FrameLayout cell;
    private View media;

    @Before
    public void setUp() {
        cell = new FrameLayout(RuntimeEnvironment.getApplication());
        media = new View(RuntimeEnvironment.getApplication());
        cell.addView(media);
        // Gives both views bounds within the 200x200 cell.
        cell.layout(0, 0, 200, 200);
    }

    @Test
    public void oneFingerDragMovesTheView() {
        MultiTouchListener listener = new MultiTouchListener(RuntimeEnvironment.getApplication(), true, true, true);
        // The finger moves from (10, 10) to (40, 30), which is expected to give translations of 30
        // and 20 with scale unchanged.
        listener.onTouch(media, event(MotionEvent.ACTION_DOWN, 10, 10));
        listener.onTouch(media, event(MotionEvent.ACTION_MOVE, 40, 30));
        listener.onTouch(media, event(MotionEvent.ACTION_UP, 40, 30));

        assertEquals(30f, media.getTranslationX(), 0.01f);
        assertEquals(20f, media.getTranslationY(), 0.01f);
        assertEquals(1f, media.getScaleX(), 0.01f);
    }

    @Test
    public void pinchScalesAndTurnsOnlyWhenRotationIsOn() {
        // As for a video cell: no rotation.
        MultiTouchListener video = new MultiTouchListener(RuntimeEnvironment.getApplication(), false, true, true);
        // The finger span goes from 20 px to 40 px, which gives a scale of 2. The line between the
        // fingers turns from horizontal to vertical, which is 90 degrees.
        pinchApartAndTurn(video);
        assertEquals(2f, media.getScaleX(), 0.01f);
        assertEquals(2f, media.getScaleY(), 0.01f);
        // With the first constructor flag false, the turn is ignored.
        assertEquals(0f, media.getRotation(), 0.01f);
        // The fingers' centre stayed at (50, 50).
        assertEquals(0f, media.getTranslationX(), 0.01f);
        assertEquals(0f, media.getTranslationY(), 0.01f);

        // The first pinch left the view scaled to 2, so the scale is reset; rotation and
        // translation are still 0, so the second pinch starts from the identity.
        media.setScaleX(1f);
        media.setScaleY(1f);
        MultiTouchListener photo = new MultiTouchListener(RuntimeEnvironment.getApplication(), true, true, true);
        pinchApartAndTurn(photo);
        assertEquals(2f, media.getScaleX(), 0.01f);
        // The vector between the fingers goes from (20, 0) to (0, 40), which is +90 degrees with y
        // pointing down the screen.
        assertEquals(90f, media.getRotation(), 0.01f);
    }

    @Test
    public void tapClicksTheCell() {
        boolean[] clicked = {false};
        // A one-element array, because a lambda cannot assign a local boolean.
        cell.setOnClickListener(v -> clicked[0] = true);
        MultiTouchListener listener = new MultiTouchListener(RuntimeEnvironment.getApplication(), true, true, true);
        // A 1-px move is expected to count as a tap: the cell's click listener fires and the view
        // stays where it was.
        listener.onTouch(media, event(MotionEvent.ACTION_DOWN, 10, 10));
        listener.onTouch(media, event(MotionEvent.ACTION_MOVE, 11, 10));
        listener.onTouch(media, event(MotionEvent.ACTION_UP, 11, 10));

        assertTrue(clicked[0]);
        assertEquals(0f, media.getTranslationX(), 0.01f);
    }

    /** Two fingers 20 px apart on a horizontal line move to 40 px apart on a vertical line. */
    private void pinchApartAndTurn(MultiTouchListener listener) {
        listener.onTouch(media, event(MotionEvent.ACTION_DOWN, 40, 50));
        // The pointer index 1 shifted into the action marks the second finger going down, and
        // again in the matching POINTER_UP.
        listener.onTouch(media, event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 50, 60, 50));
        listener.onTouch(media, event(MotionEvent.ACTION_MOVE, 50, 30, 50, 70));
        listener.onTouch(media, event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 30, 50, 70));
        listener.onTouch(media, event(MotionEvent.ACTION_UP, 50, 30));
    }

    /** An event with one pointer per x, y pair. */
    private static MotionEvent event(int action, float... xy) {
        // The number of x, y pairs; an odd trailing value is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Ids follow the pointer index, so the second finger keeps id 1 in every event.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[i * 2];
            coords[i].y = xy[i * 2 + 1];
        }
        // Down and event times are 0, meta and button states are 0, x and y precision are 1, and
        // device, edge flags, source and flags are all 0.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }
}
