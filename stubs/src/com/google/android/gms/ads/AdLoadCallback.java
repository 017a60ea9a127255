// Stand-in for com.google.android.gms.ads.AdLoadCallback (Google Mobile Ads SDK): the shared base
// of the app-open and interstitial load callbacks. Both methods are concrete, because the app calls
// super.onAdLoaded and super.onAdFailedToLoad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /**
     * Ends a load as every load of the stand-in ends: one no-fill failure, posted to the main
     * thread.
     */
    public static void postNoFill(AdLoadCallback<?> callback) {
        LoadAdError error = LoadAdError.noFill();
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(error));
    }
}
