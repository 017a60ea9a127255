/*
 * Nine pivot points, one for each pairing of horizontal and vertical position.
 */
package growup.bkt.videocollagemaker.views.scalablevideoview;

/**
 * Named pivot points.
 */
public enum GROWUP_PivotPoint {
    LEFT_TOP, LEFT_CENTER, LEFT_BOTTOM,
    CENTER_TOP, CENTER, CENTER_BOTTOM,
    RIGHT_TOP, RIGHT_CENTER, RIGHT_BOTTOM
}
