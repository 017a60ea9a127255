// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK), as the app overrides
// it. Every method does nothing unless overridden.
package com.google.android.gms.ads;

/**
 * The SDK class also has onAdOpened, onAdClicked and onAdImpression.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
