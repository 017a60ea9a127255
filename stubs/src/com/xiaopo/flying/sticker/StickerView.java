// Stand-in for com.xiaopo.flying.sticker.StickerView (the sticker view library), which no registry
// serves: a FrameLayout that holds the added stickers and draws them over its children, each at
// its place through its Matrix, so drawing the view into a bitmap includes them. While unlocked, a
// finger on a sticker drags it; a locked view ignores touches.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's view, a finger only drags a sticker: two-finger zoom and rotation, the
 * selection border and the icon controls are absent.
 */
public class StickerView extends FrameLayout {
    /** A new sticker is scaled to fit this share of the view's width and height. */
    private static final float FIT_SHARE = 0.5f;

    private final List<Sticker> stickers = new ArrayList<>();
    private boolean locked;
    private Sticker handlingSticker;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds the sticker on top of the others, centred and scaled down to fit half the view. Before
     * the view is laid out, the placing waits for the layout.
     */
    public StickerView addSticker(Sticker sticker) {
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker);
            stickers.add(sticker);
            invalidate();
        } else {
            post(() -> addSticker(sticker));
        }
        return this;
    }

    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        if (locked) {
            handlingSticker = null;
        }
        return this;
    }

    private void place(Sticker sticker) {
        float width = sticker.getWidth();
        float height = sticker.getHeight();
        sticker.getMatrix().reset();
        if (width <= 0 || height <= 0) {
            return;
        }
        // The scale is capped at 1, so a small sticker is never enlarged, while the library scales
        // any sticker by half the fitting ratio, up or down; e.g. a 100x100 sticker in a 1000x800
        // view stays at scale 1 here.
        float scale = Math.min(1f, Math.min(getWidth() * FIT_SHARE / width, getHeight() * FIT_SHARE / height));
        sticker.getMatrix().postScale(scale, scale);
        sticker.getMatrix().postTranslate((getWidth() - width * scale) / 2f, (getHeight() - height * scale) / 2f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.getMatrix());
            sticker.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A touch that starts on a sticker belongs to the sticker, not to a child view.
        return !locked && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && findStickerAt(event.getX(), event.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handlingSticker = findStickerAt(event.getX(), event.getY());
                if (handlingSticker == null) {
                    // Not on a sticker: the touch goes on to the views below.
                    return super.onTouchEvent(event);
                }
                // The touched sticker comes to the top.
                stickers.remove(handlingSticker);
                stickers.add(handlingSticker);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker == null) {
                    return super.onTouchEvent(event);
                }
                handlingSticker.getMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = handlingSticker != null;
                handlingSticker = null;
                return handled || super.onTouchEvent(event);
            default:
                return handlingSticker != null || super.onTouchEvent(event);
        }
    }

    /** The topmost sticker under the point, or null. */
    private Sticker findStickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
