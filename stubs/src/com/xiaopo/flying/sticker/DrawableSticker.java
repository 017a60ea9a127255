// Stand-in for com.xiaopo.flying.sticker.DrawableSticker (the sticker view library): an image
// sticker, as big as its drawable. A drawable with no size (e.g. a BitmapDrawable without a bitmap)
// gives an empty sticker that draws nothing.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Image sticker sized by its drawable; unlike the library's, draw() leaves the matrix to
 * StickerView instead of concatenating it itself.
 */
public class DrawableSticker extends Sticker {
    private Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getWidth() {
        return drawable == null ? 0 : Math.max(0, drawable.getIntrinsicWidth());
    }

    @Override
    public int getHeight() {
        return drawable == null ? 0 : Math.max(0, drawable.getIntrinsicHeight());
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public DrawableSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
