// Stand-in for com.google.android.ump.ConsentInformation (User Messaging Platform), as the app
// calls it.
package com.google.android.ump;

import android.app.Activity;

/**
 * The SDK interface also has getConsentStatus, reset and isConsentFormAvailable, absent here.
 */
public interface ConsentInformation {
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener successListener,
            OnConsentInfoUpdateFailureListener failureListener);

    boolean canRequestAds();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
