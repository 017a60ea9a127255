/*
 * Immutable holder of one intro page: all four values are fixed by the constructor and only read
 * through getters. Nothing is checked, so a page built with a null header or text returns null
 * from its getter.
 */
package growup.bkt.videocollagemaker.models;

/**
 * One intro page: picture and indicator drawable ids, a header and a text. A header of "AdsView"
 * marks the native-ad page.
 */
public class IntroModel {
    private final int infoSrc;
    private final int indicator;
    private final String infoHeader;
    private final String infoTxt;

    public IntroModel(int infoSrc, int indicator, String infoHeader, String infoTxt) {
        this.infoSrc = infoSrc;
        this.indicator = indicator;
        this.infoHeader = infoHeader;
        this.infoTxt = infoTxt;
    }

    public int getInfoSrc() {
        return infoSrc;
    }

    public int getIndicator() {
        return indicator;
    }

    public String getInfoHeader() {
        return infoHeader;
    }

    public String getInfoTxt() {
        return infoTxt;
    }
}
