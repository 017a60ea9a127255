// Stand-in for com.google.android.ump.UserMessagingPlatform (User Messaging Platform), as the app
// calls it. No consent is required: the update succeeds, no form is shown, the dismissed callback
// comes with no error, and ads may be requested. Callbacks are posted once to the main thread.
// Only a test may make consent still forbid ads, through setCanRequestAdsForTest.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    /**
     * Shared by all callers for the whole process; unlike the SDK, which reads the stored consent,
     * it changes only through setCanRequestAdsForTest.
     */
    private static boolean canRequestAds = true;

    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener successListener,
                OnConsentInfoUpdateFailureListener failureListener) {
            // The parameters and the failure listener are ignored; the SDK calls the failure
            // listener on a network or configuration error.
            new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
        }

        @Override
        public boolean canRequestAds() {
            return canRequestAds;
        }
    };

    private UserMessagingPlatform() {
    }

    public static void setCanRequestAdsForTest(boolean value) {
        canRequestAds = value;
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    /** No form is required, so none is shown and the listener hears a dismissal without error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
