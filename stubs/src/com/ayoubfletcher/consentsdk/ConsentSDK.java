// Stand-in for com.ayoubfletcher.consentsdk.ConsentSDK (a consent helper for ads), as the GROWUP_
// screens call it. No consent is required, so the request is a plain one.
package com.ayoubfletcher.consentsdk;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class ConsentSDK {
    public static AdRequest getAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }
}
