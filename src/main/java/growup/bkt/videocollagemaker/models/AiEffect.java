/*
 * Data holder with public fields only, filled by Gson by field name; the slot fields work as in
 * AiBlend, and missing keys leave null, 0 or false.
 */
package growup.bkt.videocollagemaker.models;

/**
 * One AI Effect template, read by Gson from the remote-config JSON. Like AiBlend, but with two
 * masks drawn over the person in turn.
 */
public class AiEffect {
    public String preview;
    public String bg;
    public String mask1;
    public String mask2;
    public int widthUserImage;
    public int heightUserImage;
    public int leftPositionUserImage;
    public int topPositionUserImage;
    public boolean isPremium;
}
