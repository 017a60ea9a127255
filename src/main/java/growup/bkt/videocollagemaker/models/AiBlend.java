/*
 * Data holder with public fields only; Gson fills it by field name, and a missing key leaves a
 * string null, an int 0 and isPremium false.
 */
package growup.bkt.videocollagemaker.models;

/**
 * One AI Blend, Drip Art, BG Art or Profile Pic template, read by Gson from the remote-config JSON.
 * The person is scaled to widthUserImage x heightUserImage and drawn at (leftPositionUserImage,
 * topPositionUserImage) in the background's pixels, under the mask.
 */
public class AiBlend {
    public String preview;
    public String bg;
    public String mask;
    /**
     * A slot width or height of 0 makes createScaledBitmap in AIBlendView throw.
     */
    public int widthUserImage;
    public int heightUserImage;
    public int leftPositionUserImage;
    public int topPositionUserImage;
    public boolean isPremium;
}
