/*
 * Composes once and draws many times: setImages stores the bitmaps and the slot, builds the
 * composite with getFinalOutputBitmap and invalidates, and onDraw only scales that cached bitmap
 * into the view. getFinalOutputBitmap builds a fresh bitmap on every call, so an export gets its
 * own bitmap rather than the cached one.
 */
package growup.bkt.videocollagemaker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The AI Blend result: the background at full size, the person scaled to its slot and placed at
 * the slot's left/top, then the mask stretched over the background on top, so its opaque parts
 * cover the person. This is the composition of AIBlendProcess.getFinalOutputBitmap. The view
 * shows it fitted inside itself and centred; getFinalOutputBitmap gives it at the background's
 * pixel size.
 */
public class AIBlendView extends View {

    /**
     * Filtering only matters in onDraw, where the composite is scaled; the composition itself
     * draws with no paint.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private Bitmap bgImage;
    private Bitmap maskImage;
    private Bitmap personImage;
    private int personWidth;
    private int personHeight;
    private int personLeft;
    private int personTop;
    /**
     * Rebuilt only by setImages, so later changes to a source bitmap's pixels are not shown until
     * setImages runs again.
     */
    private Bitmap composite;

    public AIBlendView(Context context) {
        super(context);
    }

    public AIBlendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * width/height is the person's slot size and left/top its position, in background pixels.
     * The context is not needed for drawing.
     */
    public void setImages(Context context, Bitmap bgImage, Bitmap maskImage, Bitmap personImage, int width, int height, int left, int top) {
        this.bgImage = bgImage;
        this.maskImage = maskImage;
        this.personImage = personImage;
        this.personWidth = width;
        this.personHeight = height;
        this.personLeft = left;
        this.personTop = top;
        // Composing here, not in onDraw, keeps each frame to one bitmap draw.
        composite = getFinalOutputBitmap();
        invalidate(); // trigger redraw
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Until all three bitmaps are set, nothing is drawn and the view stays blank.
        if (composite == null || getWidth() == 0 || getHeight() == 0) return;

        // Example: a 1080 x 1080 composite in a 540 x 960 view takes min(0.5, 0.889) = 0.5, so it
        // is drawn 540 x 540.
        float scale = Math.min((float) getWidth() / composite.getWidth(), (float) getHeight() / composite.getHeight());
        canvas.save();
        // In that example the shift is (0, 210), centring the spare 420 px of height.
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
        if (bgImage == null || maskImage == null || personImage == null) return null;

        int width = bgImage.getWidth();
        int height = bgImage.getHeight();
        Bitmap finalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);
        // A 0 width or height here makes createScaledBitmap throw.
        Bitmap person = Bitmap.createScaledBitmap(personImage, personWidth, personHeight, true);
        // Stretching the mask to the background's size lines it up whatever its own resolution.
        Bitmap mask = Bitmap.createScaledBitmap(maskImage, width, height, true);

        canvas.drawBitmap(bgImage, 0, 0, null);
        // Parts of the person outside the background are cut off by the bitmap's bounds.
        canvas.drawBitmap(person, personLeft, personTop, null);
        // The mask goes last so its opaque parts cover the person.
        canvas.drawBitmap(mask, 0, 0, null);
        return finalBitmap;
    }
}
