// Stand-in for com.google.android.ump.ConsentForm (User Messaging Platform): only its dismissed
// listener is used.
package com.google.android.ump;

import androidx.annotation.Nullable;

/**
 * The SDK interface also has show(); this one has none.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
