/*
 * Checks that InAppSubscriptionUtils stores the subscription flag where InAppSubscriptionHelp
 * reads it, and that disableAdsId swaps ad unit ids for "11" only while the stored flag is true.
 */
package growup.bkt.videocollagemaker.inAppSubscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import growup.bkt.videocollagemaker.ads.AdsVariable;

/**
 * The subscription flag every premium check reads, and the ads it turns off.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppSubscriptionUtilsTest {

    @Test
    public void savedStateIsWhatPremiumChecksRead() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InAppSubscriptionUtils utils = new InAppSubscriptionUtils(activity);

        // Stored under "subscriptionkey", the key InAppSubscriptionHelp is read with.
        utils.saveSubscriptionState(true);
        // The default passed is the opposite of the expected value, so the check passes only on a
        // stored value, never on the fallback.
        assertTrue(InAppSubscriptionHelp.getInstance(activity).getBooleanFromSp("subscriptionkey", false));

        utils.saveSubscriptionState(false);
        assertFalse(InAppSubscriptionHelp.getInstance(activity).getBooleanFromSp("subscriptionkey", true));
    }

    @Test
    public void disableAdsIdTurnsAdsOffOnlyForSubscribers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InAppSubscriptionUtils utils = new InAppSubscriptionUtils(activity);
        // AdsVariable's fields are static and outlive a test, so they are set to known values
        // first.
        AdsVariable.fullScreenHome = "home-unit";
        AdsVariable.appOpen = "open-unit";
        AdsVariable.native_language_first = "native-unit";

        utils.saveSubscriptionState(false);
        // With the flag false, disableAdsId leaves every id as it was.
        utils.disableAdsId();
        assertEquals("home-unit", AdsVariable.fullScreenHome);
        assertEquals("open-unit", AdsVariable.appOpen);
        assertEquals("native-unit", AdsVariable.native_language_first);

        utils.saveSubscriptionState(true);
        utils.disableAdsId();
        // "11" is the id that AdsLoadUtilTest treats as an ad turned off.
        assertEquals("11", AdsVariable.fullScreenHome);
        assertEquals("11", AdsVariable.appOpen);
        assertEquals("11", AdsVariable.native_language_first);
    }
}
