/*
 * Data holder with public fields only; Gson leaves a missing string null and a missing isPremium
 * false.
 */
package growup.bkt.videocollagemaker.models;

/**
 * One Double Exposure template, read by Gson from the remote-config JSON.
 */
public class DoubleExposure {
    public String preview;
    // Layer URLs (JSON keys chosen here): bg = background at output size, city = image shown inside the person.
    public String bg;
    public String city;
    public boolean isPremium;
}
