/*
 * Converts design pixels to screen pixels by plain integer proportion: the value times the screen
 * size, divided by the design size. The stored width and height are shared static state read by
 * every later setWidth and setSize call, so calling getheightandwidth changes the scaling for all
 * views sized afterwards. getWidth and getHeight ignore that state and always read the given
 * context.
 */
package growup.bkt.videocollagemaker.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Scales sizes given for a 1080 x 1920 design to this screen. getheightandwidth stores the screen
 * size; until a screen has called it, the system's display size is used.
 */
public class HelperResizer {

    private static final int DESIGN_WIDTH = 1080;
    private static final int DESIGN_HEIGHT = 1920;

    public static int width;
    public static int height;

    public static void getheightandwidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** w and h are design pixels; sameRatio keeps h in proportion to w, else h follows the screen height. */
    public static void setSize(View view, int w, int h, boolean sameRatio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(0, 0);
        }
        params.width = setWidth(w);
        // Example on a 720 x 1280 screen: setSize(v, 540, 960, false) gives 540 * 720 / 1080 = 360
        // wide and 960 * 1280 / 1920 = 640 high; with sameRatio true the height is 960 * 720 /
        // 1080 = 640 as well.
        params.height = sameRatio ? setWidth(h) : h * screenHeight() / DESIGN_HEIGHT;
        view.setLayoutParams(params);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Margins are set only when the view's params already carry margins; otherwise the call
        // does nothing. All four sides scale by width, top and bottom too.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(setWidth(left), setWidth(top), setWidth(right), setWidth(bottom));
            view.setLayoutParams(params);
        }
    }

    /** A design width in pixels on this screen. */
    public static int setWidth(int w) {
        // Integer division truncates: 100 on a 1079-pixel screen gives 107900 / 1080 = 99.
        return w * screenWidth() / DESIGN_WIDTH;
    }

    private static int screenWidth() {
        return width > 0 ? width : Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private static int screenHeight() {
        return height > 0 ? height : Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
