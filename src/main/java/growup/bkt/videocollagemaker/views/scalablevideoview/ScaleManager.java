/*
 * Computes the rectangle, in view pixels, that a video of a given size occupies inside a view of a
 * given size for each ScalableType. getContentRect maps every type to one of three sizing rules:
 * fit and crop scale the video by a single factor so its aspect ratio holds, inside scales it down
 * only, and the positional types keep the native size. The result then goes to place, which pins
 * it to a pivot on each axis. All four sizes are fixed at construction, so one instance answers
 * every type for one view and video pair.
 */
package growup.bkt.videocollagemaker.views.scalablevideoview;

import android.graphics.RectF;

/**
 * Works out where the video content lies inside its view for a ScalableType: the rectangle, in
 * view pixels, that the video's frames are drawn into. Its left/top can be negative and its
 * right/bottom past the view for the crop types.
 */
public class ScaleManager {

    /**
     * Held as floats so the ratios in fit and crop use float division and keep their fractions.
     */
    private final float viewWidth;
    private final float viewHeight;
    private final float videoWidth;
    private final float videoHeight;

    /**
     * Sizes are expected to be above zero: a zero video side makes a ratio below infinite, or NaN
     * when the view side is zero too.
     */
    public ScaleManager(int viewWidth, int viewHeight, int videoWidth, int videoHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    /**
     * For example, a 1920x1080 video in a 400x400 view with FIT_CENTER gives a 400x225 rectangle
     * at (0, 87.5); with CENTER_CROP a 711.1x400 rectangle at (-155.6, 0).
     */
    public RectF getContentRect(ScalableType scalableType) {
        // A null type throws NullPointerException here, because Java switches on an enum through
        // its ordinal.
        switch (scalableType) {
            case FIT_XY:
                // Stretches each axis on its own, so the aspect ratio is lost unless the two
                // shapes match.
                return new RectF(0, 0, viewWidth, viewHeight);
            case FIT_START:
                return fit(PivotPoint.LEFT_TOP);
            case FIT_CENTER:
                return fit(PivotPoint.CENTER);
            case FIT_END:
                return fit(PivotPoint.RIGHT_BOTTOM);
            case NONE:
            // NONE shares LEFT_TOP: the video stays at its native size, pinned to the top-left
            // corner, and any overflow runs past the right and bottom edges.
            case LEFT_TOP:
                return place(videoWidth, videoHeight, PivotPoint.LEFT_TOP);
            case LEFT_CENTER:
                return place(videoWidth, videoHeight, PivotPoint.LEFT_CENTER);
            case LEFT_BOTTOM:
                return place(videoWidth, videoHeight, PivotPoint.LEFT_BOTTOM);
            case CENTER_TOP:
                return place(videoWidth, videoHeight, PivotPoint.CENTER_TOP);
            case CENTER:
                return place(videoWidth, videoHeight, PivotPoint.CENTER);
            case CENTER_BOTTOM:
                return place(videoWidth, videoHeight, PivotPoint.CENTER_BOTTOM);
            case RIGHT_TOP:
                return place(videoWidth, videoHeight, PivotPoint.RIGHT_TOP);
            case RIGHT_CENTER:
                return place(videoWidth, videoHeight, PivotPoint.RIGHT_CENTER);
            case RIGHT_BOTTOM:
                return place(videoWidth, videoHeight, PivotPoint.RIGHT_BOTTOM);
            case LEFT_TOP_CROP:
                return crop(PivotPoint.LEFT_TOP);
            case LEFT_CENTER_CROP:
                return crop(PivotPoint.LEFT_CENTER);
            case LEFT_BOTTOM_CROP:
                return crop(PivotPoint.LEFT_BOTTOM);
            case CENTER_TOP_CROP:
                return crop(PivotPoint.CENTER_TOP);
            case CENTER_CROP:
                return crop(PivotPoint.CENTER);
            case CENTER_BOTTOM_CROP:
                return crop(PivotPoint.CENTER_BOTTOM);
            case RIGHT_TOP_CROP:
                return crop(PivotPoint.RIGHT_TOP);
            case RIGHT_CENTER_CROP:
                return crop(PivotPoint.RIGHT_CENTER);
            case RIGHT_BOTTOM_CROP:
                return crop(PivotPoint.RIGHT_BOTTOM);
            case START_INSIDE:
                return inside(PivotPoint.LEFT_TOP);
            case CENTER_INSIDE:
                return inside(PivotPoint.CENTER);
            case END_INSIDE:
                return inside(PivotPoint.RIGHT_BOTTOM);
            default:
                // Reached only for a type not listed above, so callers get null rather than an
                // exception.
                return null;
        }
    }

    /** The smaller factor, so the whole video fits. */
    private RectF fit(PivotPoint pivotPoint) {
        // A portrait 1080x1920 video in a 400x400 view takes min(0.370, 0.208) = 0.208, giving
        // 225x400.
        float scale = Math.min(viewWidth / videoWidth, viewHeight / videoHeight);
        return place(videoWidth * scale, videoHeight * scale, pivotPoint);
    }

    /** The larger factor, so the video covers the whole view. */
    private RectF crop(PivotPoint pivotPoint) {
        // The same 1080x1920 video in a 400x400 view takes max(0.370, 0.208) = 0.370, giving
        // 400x711.1. With CENTER_TOP its bottom 311.1 pixels fall outside the view.
        float scale = Math.max(viewWidth / videoWidth, viewHeight / videoHeight);
        return place(videoWidth * scale, videoHeight * scale, pivotPoint);
    }

    private RectF inside(PivotPoint pivotPoint) {
        // Scales down only, never up. A 320x240 video in a 400x400 view keeps its size, and
        // CENTER_INSIDE places it at (40, 80).
        if (videoWidth <= viewWidth && videoHeight <= viewHeight) {
            return place(videoWidth, videoHeight, pivotPoint);
        }
        // If either side overflows, it falls back to the same fit that FIT_START, FIT_CENTER and
        // FIT_END use.
        return fit(pivotPoint);
    }

    /**
     * A width x height rectangle aligned to the pivot: left/top edge, centred, or right/bottom
     * edge of the view, on each axis.
     */
    private RectF place(float width, float height, PivotPoint pivotPoint) {
        float left;
        float top;
        // The first pass reads only the pivot's horizontal part; the second pass reads only its
        // vertical part.
        switch (pivotPoint) {
            case LEFT_TOP:
            case LEFT_CENTER:
            case LEFT_BOTTOM:
                left = 0;
                break;
            case CENTER_TOP:
            case CENTER:
            case CENTER_BOTTOM:
                // Goes negative when the content is wider than the view, so the overflow is split
                // evenly: 500 wide in 400 gives left -50, right 450.
                left = (viewWidth - width) / 2f;
                break;
            default:
                // Every other pivot, the RIGHT_ ones among them, lands here: 320 wide in 400 gives
                // left 80.
                left = viewWidth - width;
                break;
        }
        switch (pivotPoint) {
            case LEFT_TOP:
            case CENTER_TOP:
            case RIGHT_TOP:
                top = 0;
                break;
            case LEFT_CENTER:
            case CENTER:
            case RIGHT_CENTER:
                top = (viewHeight - height) / 2f;
                break;
            default:
                // Bottom-aligned, mirroring the horizontal default: 225 high in 400 gives top 175.
                top = viewHeight - height;
                break;
        }
        // RectF takes right and bottom, not width and height, so the size is restored by adding it
        // to left and top.
        return new RectF(left, top, left + width, top + height);
    }
}
