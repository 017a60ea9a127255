/*
 * Lists the placement modes only; ScaleManager turns the chosen value into a content rectangle,
 * and ScalableVideoView starts at NONE.
 */
package growup.bkt.videocollagemaker.views.scalablevideoview;

/**
 * How a ScalableVideoView sizes and places the video inside itself. The names follow the enum
 * values of the scalableType attribute in R.
 * <ul>
 * <li>NONE and the nine pivot names (LEFT_TOP ... RIGHT_BOTTOM): the video keeps its own pixel
 * size and sits at that point of the view; NONE is LEFT_TOP.</li>
 * <li>FIT_XY: the video is stretched to the view.</li>
 * <li>FIT_START, FIT_CENTER, FIT_END: the whole video fits inside the view, keeping its aspect
 * ratio, at the left/top, the centre or the right/bottom.</li>
 * <li>*_CROP: the video covers the whole view, keeping its aspect ratio; what overflows is cut
 * off, and the pivot tells which part stays.</li>
 * <li>START_INSIDE, CENTER_INSIDE, END_INSIDE: the own size when it fits, otherwise as the
 * matching FIT_ type.</li>
 * </ul>
 */
public enum ScalableType {
    NONE,

    /**
     * FIT_XY alone can change the aspect ratio: a 1920 x 1080 video in a square view is squeezed
     * horizontally.
     */
    FIT_XY,
    FIT_START,
    FIT_CENTER,
    FIT_END,

    LEFT_TOP,
    LEFT_CENTER,
    LEFT_BOTTOM,
    CENTER_TOP,
    CENTER,
    CENTER_BOTTOM,
    RIGHT_TOP,
    RIGHT_CENTER,
    RIGHT_BOTTOM,

    LEFT_TOP_CROP,
    LEFT_CENTER_CROP,
    LEFT_BOTTOM_CROP,
    CENTER_TOP_CROP,
    /**
     * Example: a 1920 x 1080 video in a 1000 x 1000 view is scaled by 1000 / 1080 to about 1778 x
     * 1000, so about 389 px are cut off on each side.
     */
    CENTER_CROP,
    CENTER_BOTTOM_CROP,
    RIGHT_TOP_CROP,
    RIGHT_CENTER_CROP,
    RIGHT_BOTTOM_CROP,

    START_INSIDE,
    CENTER_INSIDE,
    END_INSIDE
}
