package growup.bkt.videocollagemaker.views.scalablevideoview;

/**
 * Pivot points for the scalable video view.
 */
public enum PivotPoint {
    /**
     * A 3x3 grid of points, named horizontal position first, then vertical.
     */
    LEFT_TOP, LEFT_CENTER, LEFT_BOTTOM,
    CENTER_TOP, CENTER, CENTER_BOTTOM,
    RIGHT_TOP, RIGHT_CENTER, RIGHT_BOTTOM
}
