/*
 * Same flow as AIBlendView: setImages stores the four bitmaps and the slot, builds the cached
 * composite and invalidates, onDraw only scales that composite into the view, and
 * getFinalOutputBitmap composes a fresh bitmap on every call. Unlike there, the masks are not
 * resized, so where they land depends on their own pixel sizes.
 */
package growup.bkt.videocollagemaker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The AI Effect result: the background at full size, the person scaled to its slot and placed
 * at the slot's left/top, then the first mask at its own size at 0,0, then the second mask at
 * its own size at x 0, on the bottom edge. This is the composition of
 * AIEffectProcess.getFinalOutputBitmap, and must change with it. The view shows it fitted inside
 * itself and centred; getFinalOutputBitmap gives it at the background's pixel size, where layers
 * reaching past the background are cut off.
 */
public class AIEffectView extends View {

    /**
     * Filtering only affects the scaled draw in onDraw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private Bitmap bgImage;
    private Bitmap mask1Image;
    private Bitmap mask2Image;
    private Bitmap personImage;
    private int personWidth;
    private int personHeight;
    private int personLeft;
    private int personTop;
    /**
     * Cached result of getFinalOutputBitmap, rebuilt only by setImages.
     */
    private Bitmap composite;

    public AIEffectView(Context context) {
        super(context);
    }

    public AIEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * width/height is the person's slot size and left/top its position, in background pixels.
     * The context is not needed for drawing.
     */
    public void setImages(Context context, Bitmap bgImage, Bitmap mask1Image, Bitmap mask2Image, Bitmap personImage, int width, int height, int left, int top) {
        this.bgImage = bgImage;
        this.mask1Image = mask1Image;
        this.mask2Image = mask2Image;
        this.personImage = personImage;
        this.personWidth = width;
        this.personHeight = height;
        this.personLeft = left;
        this.personTop = top;
        // Composing here keeps onDraw to a single bitmap draw.
        composite = getFinalOutputBitmap();
        invalidate(); // trigger redraw
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Until all four bitmaps are set, nothing is drawn and the view stays blank.
        if (composite == null || getWidth() == 0 || getHeight() == 0) return;

        // Example: a 1080 x 1920 composite in a 1080 x 1080 view takes min(1.0, 0.5625) = 0.5625
        // and is drawn 607.5 x 1080.
        float scale = Math.min((float) getWidth() / composite.getWidth(), (float) getHeight() / composite.getHeight());
        canvas.save();
        // That example shifts right by (1080 - 607.5) / 2 = 236.25, centring it.
        canvas.translate((getWidth() - composite.getWidth() * scale) / 2f, (getHeight() - composite.getHeight() * scale) / 2f);
        canvas.scale(scale, scale);
        canvas.drawBitmap(composite, 0, 0, paint);
        canvas.restore();
    }

    /**
     * A new bitmap of the background's size with the composition. Returns null if any image is
     * unset.
     */
    public Bitmap getFinalOutputBitmap() {
        if (bgImage == null || mask1Image == null || mask2Image == null || personImage == null) return null;

        Bitmap finalBitmap = Bitmap.createBitmap(bgImage.getWidth(), bgImage.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);
        // A 0 slot width or height makes createScaledBitmap throw.
        Bitmap person = Bitmap.createScaledBitmap(personImage, personWidth, personHeight, true);

        // Layer order: background, person, then the two mask overlays
        canvas.drawBitmap(bgImage, 0, 0, null);
        canvas.drawBitmap(person, personLeft, personTop, null);
        // Mask 1 keeps its pixel size from the top-left corner, so a smaller mask covers only that
        // corner.
        canvas.drawBitmap(mask1Image, 0, 0, null);
        // Example: background 1920 high and mask 2 600 high gives y = 1320, so it ends on the
        // bottom edge; a mask taller than the background gets a negative y and loses its top.
        canvas.drawBitmap(mask2Image, 0, bgImage.getHeight() - mask2Image.getHeight(), null);
        return finalBitmap;
    }
}
