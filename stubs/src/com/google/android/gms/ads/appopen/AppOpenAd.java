// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd (Google Mobile Ads SDK), as the app
// calls it. No ad service answers, so a load always ends in no fill and no AppOpenAd is ever made.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The SDK class also has getResponseInfo and setOnPaidEventListener, absent here.
 */
public abstract class AppOpenAd {

    /**
     * Reports one no-fill failure to the callback on the main thread. The context may be null.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
            AppOpenAdLoadCallback loadCallback) {
        AdLoadCallback.postNoFill(loadCallback);
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
