// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads SDK), as the app's native-ad
// classes call it. A load always ends in no fill: the ad listener hears one failure and the native
// ad listener is never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports one no-fill failure to the ad listener, on the main thread.
     */
    public void loadAd(AdRequest request) {
        LoadAdError error = LoadAdError.noFill();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    public static final class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            // The listener is dropped, unlike the SDK, which hands it each loaded native ad; here
            // none ever loads.
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
