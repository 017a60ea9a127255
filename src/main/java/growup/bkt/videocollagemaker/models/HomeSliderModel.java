/*
 * Immutable value pair: both fields are fixed by the constructor and only read back through
 * getters, so a slider page never changes once built.
 */
package growup.bkt.videocollagemaker.models;

/**
 * One page of the home slider: a drawable resource id and its title.
 */
public class HomeSliderModel {
    private final int img;
    private final String name;

    public HomeSliderModel(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
