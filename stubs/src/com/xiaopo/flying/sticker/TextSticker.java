// Stand-in for com.xiaopo.flying.sticker.TextSticker (the sticker view library): text laid out
// inside the box of a (usually transparent) drawable. resizeText() picks the largest text size at
// which the text fits the box.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * Without a drawable the box is 300x100 dp here, while the library's constructor supplies a
 * transparent drawable that sets the box.
 */
public class TextSticker extends Sticker {
    /** The box used when the drawable has no size of its own, in dp. */
    private static final int DEFAULT_WIDTH_DP = 300;
    private static final int DEFAULT_HEIGHT_DP = 100;
    private static final float MAX_TEXT_SIZE_SP = 32;
    private static final float MIN_TEXT_SIZE_SP = 6;

    private final Context context;
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private Drawable drawable;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private StaticLayout staticLayout;

    public TextSticker(Context context) {
        this.context = context;
        textPaint.setTextSize(toPx(TypedValue.COMPLEX_UNIT_SP, MAX_TEXT_SIZE_SP));
    }

    @Override
    public int getWidth() {
        int width = drawable == null ? -1 : drawable.getIntrinsicWidth();
        return width > 0 ? width : Math.round(toPx(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_WIDTH_DP));
    }

    @Override
    public int getHeight() {
        int height = drawable == null ? -1 : drawable.getIntrinsicHeight();
        return height > 0 ? height : Math.round(toPx(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HEIGHT_DP));
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        staticLayout = null;
        return this;
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        staticLayout = null;
        return this;
    }

    public TextSticker setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        staticLayout = null;
        return this;
    }

    public TextSticker setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        staticLayout = null;
        return this;
    }

    /**
     * Shrinks the text size, from the largest size down, until the laid-out text fits the box.
     */
    public TextSticker resizeText() {
        float size = toPx(TypedValue.COMPLEX_UNIT_SP, MAX_TEXT_SIZE_SP);
        float min = toPx(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP);
        textPaint.setTextSize(size);
        StaticLayout layout = buildLayout();
        // Steps down 1px at a time and also checks line width; text that still overflows at the
        // minimum size is drawn as it is, whereas the library ellipsizes it.
        while (size > min && (layout.getHeight() > getHeight() || widestLine(layout) > getWidth())) {
            size = Math.max(min, size - 1);
            textPaint.setTextSize(size);
            layout = buildLayout();
        }
        staticLayout = layout;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
        if (staticLayout == null) {
            staticLayout = buildLayout();
        }
        canvas.save();
        // The text block is centred vertically in the box.
        canvas.translate(0, (getHeight() - staticLayout.getHeight()) / 2f);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    private StaticLayout buildLayout() {
        return StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, getWidth())
                .setAlignment(alignment)
                .build();
    }

    private static float widestLine(StaticLayout layout) {
        float widest = 0;
        for (int i = 0; i < layout.getLineCount(); i++) {
            widest = Math.max(widest, layout.getLineWidth(i));
        }
        return widest;
    }

    private float toPx(int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }
}
