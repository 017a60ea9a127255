/*
 * Lazily creates one shared object over a private SharedPreferences file and offers boolean and
 * string reads and writes on it. The first getInstance call opens the file for the life of the
 * process, and every later caller, from any activity, gets that same object.
 */
package growup.bkt.videocollagemaker.inAppSubscription;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide wrapper over the subscription preferences file. InAppSubscriptionUtils writes the
 * state here and every premium check reads it back through getBooleanFromSp.
 */
public class InAppSubscriptionHelp {

    /**
     * Changing this file name loses the stored subscription state.
     */
    private static final String PREF_NAME = "InAppSubscription";

    /**
     * Set once under the lock in getInstance and never cleared.
     */
    private static InAppSubscriptionHelp instance;

    private final SharedPreferences sharedPreferences;

    private InAppSubscriptionHelp(Context context) {
        // The application context is kept, so the instance does not hold on to an activity.
        sharedPreferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized InAppSubscriptionHelp getInstance(Context context) {
        if (instance == null) {
            instance = new InAppSubscriptionHelp(context);
        }
        return instance;
    }

    /**
     * Returns defaultValue when the key was never written. For example, a fresh install reading
     * SUBSCRIPTION_KEY with default false gets false.
     */
    public boolean getBooleanFromSp(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * apply() makes the value visible to later getters at once and writes it to disk in the
     * background.
     */
    public void putBooleanToSp(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void putStringToSp(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
