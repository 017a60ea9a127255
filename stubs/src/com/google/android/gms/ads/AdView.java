// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK), as GROWUP_MyCreation
// calls it: a banner container that never fills, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** The request gets no fill: the banner shows nothing. */
    public void loadAd(AdRequest request) {
        // The SDK throws when the size or ad unit ID is unset; this only logs, writing "no size"
        // for a null size.
        Log.d("AdView", "No fill for banner " + adUnitId + " ("
                + (adSize == null ? "no size" : adSize.getWidth() + "x" + adSize.getHeight()) + ")");
    }
}
