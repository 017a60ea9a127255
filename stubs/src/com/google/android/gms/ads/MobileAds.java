// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK), which no registry
// serves. Written from the app's call sites: initialization completes at once and nothing is loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    /** The error domain of every no-fill answer the ad stand-ins give. */
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    /**
     * There is no ad service to start: the listener is called once, posted to the main thread.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // An empty status: the SDK's status has an adapter status map, this has nothing to read.
        InitializationStatus status = new InitializationStatus() {
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}
