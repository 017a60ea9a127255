/*
 * Shared static lists with no locking: a screen that replaces or clears one changes it for every
 * other screen. Drip, BG Art and Profile Pic reuse AiBlend because their templates carry the same
 * layers and slot.
 */
package growup.bkt.videocollagemaker.utils;

import growup.bkt.videocollagemaker.models.AiBlend;
import growup.bkt.videocollagemaker.models.AiEffect;
import growup.bkt.videocollagemaker.models.DoubleExposure;

import java.util.ArrayList;
import java.util.List;

/**
 * Template lists parsed from remote config by AdsSplashUtils and read by the home screen and the
 * list screens. They start empty until the config is parsed.
 */
public class Common {
    public static List<DoubleExposure> arrayListDE = new ArrayList<>();
    public static List<AiBlend> arrayListBlend = new ArrayList<>();
    public static List<AiBlend> arrayListDrip = new ArrayList<>();
    public static List<AiBlend> arrayListBgArt = new ArrayList<>();
    public static List<AiBlend> arrayListProfile = new ArrayList<>();
    public static List<AiEffect> arrayListEffect = new ArrayList<>();
}
