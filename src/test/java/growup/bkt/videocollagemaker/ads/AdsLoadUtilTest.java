/*
 * Drives AdsLoadUtil's full-screen ad calls against a recording FullscreenAds callback. It checks
 * which of the two callbacks runs and how many times.
 */
package growup.bkt.videocollagemaker.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * How a full-screen ad request hands the flow back to its caller: at once when the ad is off
 * ("11"), and through loadToFail when no ad can be loaded (the ad service has no fill).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsLoadUtilTest {

    /**
     * Per-test call counters; JUnit builds a fresh instance for each test, so they start at zero.
     */
    private int next;
    private int failed;

    private final AdsLoadUtil.FullscreenAds counter = new AdsLoadUtil.FullscreenAds() {
        @Override
        public void nextActivity() {
            next++;
        }

        @Override
        public void loadToFail() {
            failed++;
        }
    };

    @Test
    public void adTurnedOffGoesOnAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The same "11" id that disableAdsId writes for subscribers.
        new AdsLoadUtil(activity).callAdMobAds("11", activity, counter);

        assertEquals(1, next);
        assertEquals(0, failed);
    }

    @Test
    public void adThatCannotLoadGoesOnThroughLoadToFailOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new AdsLoadUtil(activity).callAdMobAds("home-unit", activity, counter);
        new AdsLoadUtil(activity).callAdMobAdsSplash("splash-unit", activity, counter);
        // Neither callback has run yet, so both requests hand back control asynchronously and not
        // inside the call.
        assertEquals(0, next + failed);
        // Runs the queued main-thread work, which is where both failures are delivered.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, next);
        // Each request fails exactly once and never also calls nextActivity, which would double
        // the navigation.
        assertEquals(2, failed);
    }
}
