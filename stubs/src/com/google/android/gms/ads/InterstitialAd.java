// Stand-in for the old com.google.android.gms.ads.InterstitialAd (Google Mobile Ads SDK), as the
// GROWUP_ screens call it. A load ends in no fill, so isLoaded() stays false and the screens go on
// without an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports one no-fill failure, on the main thread, to the listener set at that time.
     */
    public void loadAd(AdRequest request) {
        // The SDK throws when no ad unit ID was set; this posts the failure whatever the ID.
        LoadAdError error = LoadAdError.noFill();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    /** Nothing is ever loaded. */
    public boolean isLoaded() {
        // Fixed false, unlike the SDK, where it turns true once an ad has loaded.
        return false;
    }

    /** With no loaded ad there is nothing to show, as with the service. */
    public void show() {
        Log.d("InterstitialAd", "The interstitial " + adUnitId + " wasn't loaded yet.");
    }
}
