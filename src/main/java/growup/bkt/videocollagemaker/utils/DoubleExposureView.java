/*
 * Composites three bitmaps into a double-exposure picture. The background fills the frame, and the
 * person image is fitted inside it and anchored bottom-centre. The city image is cut to the
 * person's silhouette through the person's alpha, and the person is drawn over it, fading from
 * opaque at the top to transparent at the bottom. setImages stores the three bitmaps and requests
 * a redraw. onDraw paints the composite on screen, and getFinalOutputBitmap repeats the same steps
 * into a new bitmap; both depend on the three fields and do nothing until all are set.
 */
package growup.bkt.videocollagemaker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class DoubleExposureView extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Bitmap bgImage;
    private Bitmap cityImage;
    private Bitmap personImage;

    public DoubleExposureView(Context context) {
        super(context);
    }

    public DoubleExposureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Holds the given bitmaps by reference; invalidate schedules onDraw, which returns early while
     * any of the three is null.
     */
    public void setImages(Bitmap bgImage, Bitmap cityImage, Bitmap personImage) {
        this.bgImage = bgImage;
        this.cityImage = cityImage;
        this.personImage = personImage;
        invalidate(); // trigger redraw
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until all three bitmaps are present, so setting only some of them
        // leaves the view blank.
        if (bgImage == null || cityImage == null || personImage == null) return;

        // Use bgImage dimensions as final canvas size
        int canvasWidth = bgImage.getWidth();
        // The composite is laid out in bgImage's pixel size from the view's top-left corner; the
        // view's own width and height take no part in it.
        int canvasHeight = bgImage.getHeight();

        // Scale bgImage to fit canvas size (should be same already)
        Bitmap bg = Bitmap.createScaledBitmap(bgImage, canvasWidth, canvasHeight, true);

        // Scale cityImage to match background too
        Bitmap city = Bitmap.createScaledBitmap(cityImage, canvasWidth, canvasHeight, true);

        // Scale person image to fit inside the canvas, keeping its aspect ratio
        float scaleX = (float) canvasWidth / personImage.getWidth();
        float scaleY = (float) canvasHeight / personImage.getHeight();
        // Taking the smaller ratio fits the person inside the frame on both axes. Example: bg
        // 1080x1920 and person 800x1000 give scaleX 1.35 and scaleY 1.92, so scale is 1.35 and the
        // person becomes 1080x1350.
        float scale = Math.min(scaleX, scaleY);

        int scaledPersonWidth = (int) (personImage.getWidth() * scale);
        // The int casts truncate, and a dimension that truncates to 0 makes createScaledBitmap
        // throw.
        int scaledPersonHeight = (int) (personImage.getHeight() * scale);
        Bitmap scaledPerson = Bitmap.createScaledBitmap(personImage, scaledPersonWidth, scaledPersonHeight, true);

        // Center horizontally, bottom aligned vertically
        int offsetX = (canvasWidth - scaledPersonWidth) / 2;
        // With the example above, offsetX is 0 and offsetY is 1920 - 1350 = 570. An odd horizontal
        // leftover is halved by integer division, so the extra pixel ends up on the right.
        int offsetY = canvasHeight - scaledPersonHeight;

        // Draw background
        canvas.drawBitmap(bg, 0, 0, null);

        // Apply mask to city image
        Bitmap cityScaledPerson = Bitmap.createScaledBitmap(cityImage, scaledPersonWidth, scaledPersonHeight, true);
        // The city is resized to the person's box first so the mask covers it pixel for pixel; the
        // result keeps city pixels only where the person is opaque.
        Bitmap maskedCity = applyMaskUsingAlpha(cityScaledPerson, scaledPerson);

        // Draw masked city
        canvas.drawBitmap(maskedCity, offsetX, offsetY, null);

        // Draw person with vertical opacity gradient
        Bitmap gradientPerson = applyVerticalOpacity(scaledPerson);
        // Drawn after the masked city and at the same offset, so the person's upper part covers
        // the city and the city shows through more toward the bottom as the person fades.
        canvas.drawBitmap(gradientPerson, offsetX, offsetY, null);
    }

    /**
     * Returns a new bitmap of src, sized to mask, whose per-pixel alpha is multiplied by the
     * mask's alpha.
     */
    private Bitmap applyMaskUsingAlpha(Bitmap src, Bitmap mask) {
        int width = mask.getWidth();
        int height = mask.getHeight();

        // Scale src to match mask
        Bitmap srcScaled = Bitmap.createScaledBitmap(src, width, height, true);

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps the pixels already on the canvas and scales their alpha by the incoming
        // bitmap's alpha; the incoming colours are discarded.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        // Order matters: src must already be on the canvas before the mask is drawn with DST_IN,
        // or the result stays empty.
        canvas.drawBitmap(srcScaled, 0, 0, null);         // draw the source first
        canvas.drawBitmap(mask, 0, 0, paint);             // then use mask's alpha
        paint.setXfermode(null);

        return result;
    }


    /**
     * Returns a copy of original whose alpha fades linearly from unchanged at the top row to
     * nearly zero at the bottom row.
     */
    private Bitmap applyVerticalOpacity(Bitmap original) {
        int width = original.getWidth();
        int height = original.getHeight();

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        // Draw original bitmap
        canvas.drawBitmap(original, 0, 0, null);

        // Create a paint with PorterDuff.Mode.DST_IN
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        // Create gradient mask (opaque at top -> transparent at bottom)
        Bitmap gradientMask = createVerticalAlphaGradient(width, height);
        // Only the gradient's alpha counts under DST_IN, so its black colour never reaches the
        // result.
        canvas.drawBitmap(gradientMask, 0, 0, paint);

        paint.setXfermode(null); // reset

        return result;
    }

    private Bitmap createVerticalAlphaGradient(int width, int height) {
        Bitmap gradient = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(gradient);
        Paint paint = new Paint();
        // The ramp runs from y 0 to y height, and CLAMP holds the end colours beyond those points,
        // while the drawn rectangle stays within them.
        LinearGradient shader = new LinearGradient(
                0, 0, 0, height,
                Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP
        );
        paint.setShader(shader);
        canvas.drawRect(0, 0, width, height, paint);
        return gradient;
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of bgImage, layered the same way as onDraw, or null
     * while any image is unset. Keep the two step sequences matching so the saved picture equals
     * the screen.
     */
    public Bitmap getFinalOutputBitmap() {
        if (bgImage == null || cityImage == null || personImage == null) return null;

        int canvasWidth = bgImage.getWidth();
        int canvasHeight = bgImage.getHeight();

        // Scale bgImage
        Bitmap bg = Bitmap.createScaledBitmap(bgImage, canvasWidth, canvasHeight, true);

        // Scale person image to fit inside the canvas, keeping its aspect ratio
        float scaleX = (float) canvasWidth / personImage.getWidth();
        float scaleY = (float) canvasHeight / personImage.getHeight();
        float scale = Math.min(scaleX, scaleY);

        int scaledPersonWidth = (int) (personImage.getWidth() * scale);
        int scaledPersonHeight = (int) (personImage.getHeight() * scale);
        Bitmap scaledPerson = Bitmap.createScaledBitmap(personImage, scaledPersonWidth, scaledPersonHeight, true);

        int offsetX = (canvasWidth - scaledPersonWidth) / 2;
        int offsetY = canvasHeight - scaledPersonHeight;

        // Create final output bitmap
        Bitmap finalBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);

        // Draw background
        canvas.drawBitmap(bg, 0, 0, null);

        // Apply mask to city
        Bitmap cityScaledPerson = Bitmap.createScaledBitmap(cityImage, scaledPersonWidth, scaledPersonHeight, true);
        Bitmap maskedCity = applyMaskUsingAlpha(cityScaledPerson, scaledPerson);
        canvas.drawBitmap(maskedCity, offsetX, offsetY, null);

        // Draw gradient-applied person
        Bitmap gradientPerson = applyVerticalOpacity(scaledPerson);
        canvas.drawBitmap(gradientPerson, offsetX, offsetY, null);

        return finalBitmap;
    }
}
