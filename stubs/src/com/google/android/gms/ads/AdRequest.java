// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK), as the app calls it.
// A request carries nothing: every load made with it ends in no fill.
package com.google.android.gms.ads;

public class AdRequest {
    /** The code of the no-fill error every load reports. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        /**
         * Unlike the SDK builder, this one takes no keywords or extras.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
