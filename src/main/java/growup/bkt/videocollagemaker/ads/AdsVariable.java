/*
 * Holds mutable settings shared across the process as static fields. AdsSplashUtils fills them
 * from cached preferences and then from Remote Config, and other code reads them. The initial
 * values equal the fallbacks that AdsSplashUtils passes to SharedPreferences, so the state is the
 * same before a first load and after an offline one.
 */
package growup.bkt.videocollagemaker.ads;

public class AdsVariable {
    public static boolean isImmediate = false;
    /**
     * Raw JSON text for the content lists. While it is empty, parseJsonToList leaves the matching
     * list in Common untouched.
     */
    public static String ai_blend = "";
    public static String drip_art = "";
    public static String bg_art  = "";
    public static String profile_pic = "";
    public static String effect = "";
    public static String double_exposure = "";
    public static String appOpen = "11";
    public static String appOpen_on_splash = "11";
    /**
     * Length of the splash countdown in seconds. createTimer multiplies it by 1000, so 30 gives a
     * 30,000 ms timer.
     */
    public static long appOpenSplashTime = 30;
    public static AdsPreloadUtils adsPreloadUtilsIntro;
    public static AdsPreloadUtils adsPreloadUtilsLanguage;
    public static String native_bg_color = "#E6E6E6";
    public static String native_text_color_title = "#000000";
    public static String native_text_color_body = "#000000";
    public static String native_button_color = "#7334F0";
    public static String native_button_text_color = "#ffffff";
    public static String native_ad_tag_bg = "#CACACA";
    public static String native_ad_tag_text = "#000000";
    public static String fullSplashActivity = "11";
    public static String fullPreload = "11";
    public static String fullScreenHome = "11";
    public static String fullScreenDownloadButton = "11";
    public static String native_language_first = "11";
    public static String native_intro_full_screen = "11";
    public static String HomeFlagOnline = "1";

    public static boolean offIsVisible = true;
    /**
     * The background-removal (matte) endpoint of the AI screens. It points at the replacement
     * server on this machine (stubs/server).
     */
    public static String matteUrl = "http://127.0.0.1:18080/image/matte/v1";



}
