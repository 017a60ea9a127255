/*
 * Builds AIBlendView and AIEffectView directly from solid-colour bitmaps and samples single pixels
 * of getFinalOutputBitmap. Each assertion shows which layer lies on top at that point. The output
 * takes the background's size. The last four ints of setImages give the person's drawn width,
 * height and left and top offset, as the traced comments show.
 */
package growup.bkt.videocollagemaker.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Layers are opaque: Robolectric's default graphics mode copies bitmaps without blending, and
 * opaque layers give the same result either way.
 */
@RunWith(RobolectricTestRunner.class)
public class AIViewsCompositionTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void blendMaskCoversPersonOverBackground() {
        AIBlendView view = new AIBlendView(context);
        // The 5x5 mask is stretched over the whole 10x10 background, on top of the person.
        view.setImages(context, solid(10, 10, Color.BLUE), solid(5, 5, Color.GREEN), solid(2, 2, Color.RED), 4, 4, 2, 2);

        // With 4, 4, 2, 2 the person covers columns and rows 2 to 5. Pixel (3, 3) therefore lies
        // on the person and (9, 9) only on the background, and the mask is expected to win at
        // both.
        Bitmap out = view.getFinalOutputBitmap();
        assertEquals(10, out.getWidth());
        assertEquals(10, out.getHeight());
        assertEquals(Color.GREEN, out.getPixel(3, 3));
        assertEquals(Color.GREEN, out.getPixel(9, 9));
    }

    @Test
    public void effectDrawsBackgroundPersonThenBothMasks() {
        AIEffectView view = new AIEffectView(context);
        // Person 2x2 scaled to 5x5 at (1, 1): columns and rows 1..5. mask1 3x3 at (0, 0): 0..2.
        // mask2 10x8 on the bottom edge of the 12 rows: rows 4..11.
        view.setImages(context, solid(10, 12, Color.BLUE), solid(3, 3, Color.GREEN), solid(10, 8, Color.YELLOW), solid(2, 2, Color.RED), 5, 5, 1, 1);

        Bitmap out = view.getFinalOutputBitmap();
        assertEquals(10, out.getWidth());
        assertEquals(12, out.getHeight());
        assertEquals(Color.GREEN, out.getPixel(1, 1));   // mask1 over the person
        assertEquals(Color.YELLOW, out.getPixel(4, 5));  // mask2 over the person
        assertEquals(Color.YELLOW, out.getPixel(8, 11)); // mask2 over the background
        // Row 3 is above mask2's rows 4 to 11, and column 4 is past mask1's columns 0 to 2 but
        // inside the person's columns 1 to 5.
        assertEquals(Color.RED, out.getPixel(4, 3));     // the person over the background
        // Column 8 is right of the person's last column 5, and row 3 is above mask2.
        assertEquals(Color.BLUE, out.getPixel(8, 3));    // the background
        // Column 6 is the first column right of the person, and row 2 is above mask2.
        assertEquals(Color.BLUE, out.getPixel(6, 2));
    }

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Fills every pixel with one opaque colour, so a sampled pixel names exactly one layer.
        bitmap.eraseColor(color);
        return bitmap;
    }
}
