/*
 * Helpers the job tests share to drive screens under Robolectric. freshProcess resets the app's
 * static state, the default locale and SpManager before a test, and endProcess restores the locale
 * afterward. startApp runs SplashActivity and returns the intent it routes to. nextScreen advances
 * the main looper in 100 ms steps until the activity or the application records a started screen,
 * so each test can build the next activity from the intent the previous one started. The class
 * only holds static methods and is never instantiated.
 */
package growup.bkt.videocollagemaker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.MainActivity;
import growup.bkt.videocollagemaker.activities.SplashActivity;
import growup.bkt.videocollagemaker.adapters.LanguageAdapter;
import growup.bkt.videocollagemaker.ads.AdsVariable;
import growup.bkt.videocollagemaker.utils.Common;
import growup.bkt.videocollagemaker.utils.SpManager;

/**
 * Test-side driving of the app's screens: a fresh process state, the screen an activity starts
 * next, and taps on list rows.
 */
final class Screens {

    /** The JVM's own default locale; BaseActivity.setLocale changes the process-wide default. */
    private static final Locale JVM_LOCALE = Locale.getDefault();

    private Screens() {
    }

    /**
     * What a new process starts with: the app's static state is back at its initial values and
     * the default locale is the JVM's (Robolectric keeps statics between tests in one JVM).
     */
    static void freshProcess() throws Exception {
        // The locale is restored first, so none of the reset runs under a locale an earlier test
        // left.
        endProcess();
        MainActivity.homeFlag = 0;
        // New empty lists replace whatever an earlier test loaded, so list sizes checked later
        // come only from this test's splash run.
        Common.arrayListDE = new ArrayList<>();
        Common.arrayListBlend = new ArrayList<>();
        Common.arrayListDrip = new ArrayList<>();
        Common.arrayListBgArt = new ArrayList<>();
        Common.arrayListProfile = new ArrayList<>();
        Common.arrayListEffect = new ArrayList<>();
        AdsVariable.adsPreloadUtilsLanguage = null;
        AdsVariable.adsPreloadUtilsIntro = null;
        // mLastClickTime is a private static field, set by reflection with a null target; zeroing
        // it clears the last-click time an earlier test left.
        Field lastClick = LanguageAdapter.class.getDeclaredField("mLastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        // Done last so SpManager is bound to this test's application.
        SpManager.initializingSharedPreference(RuntimeEnvironment.getApplication());
    }

    /** Gives the JVM its default locale back for the tests that follow. */
    static void endProcess() {
        Locale.setDefault(JVM_LOCALE);
    }

    /** Takes the network away, as with airplane mode on. */
    static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, getActiveNetworkInfo returns null, as the platform reports
        // when nothing is connected.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** A user returning after the first run. */
    static void firstRunDone() {
        SpManager.setIsFirstTimeIntro(false);
    }

    /** Launches the app the way the launcher does and returns the screen it routes to. */
    static Intent startApp() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash sequence gets up to 20 s of looper time to route on.
        Intent next = nextScreen(splash, 20_000);
        assertNotNull("the splash routes on", next);
        assertTrue("the splash leaves the back stack", splash.isFinishing());
        return next;
    }

    /**
     * Lets the main looper (and the app's background work) run for up to maxAppMillis of app time
     * until the activity starts another screen; null when it starts none.
     */
    static Intent nextScreen(Activity from, long maxAppMillis) throws InterruptedException {
        // Each step checks before it idles, so a screen already started costs no looper time, and
        // maxAppMillis 0 checks only once. With 1,000 there are 11 checks, at 0, 100, … 1,000 ms.
        for (long elapsed = 0; elapsed <= maxAppMillis; elapsed += 100) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next == null) {
                // Starts made through the application context are recorded on the application's
                // shadow rather than the activity's, so both are read.
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            // A short real sleep gives the app's background threads wall-clock time to post their
            // results, because idling moves only the main looper's clock.
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return null;
    }

    static Intent nextScreen(Activity from) throws InterruptedException {
        return nextScreen(from, 5_000);
    }

    static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        assertNotNull("a screen is started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    static void idle(long appMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(appMillis));
    }

    /** Scrolls the language list to the row showing the name that starts with prefix and taps it. */
    static void tapLanguageRow(Activity activity, String prefix) {
        RecyclerView list = activity.findViewById(R.id.language_layout);
        int count = list.getAdapter().getItemCount();
        for (int position = 0; position < count; position++) {
            // Scrolling only requests a layout; measuring and laying out at the list's current
            // size attaches the row, so its holder can be found.
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            // A row that is still not attached is skipped.
            if (holder == null) {
                continue;
            }
            TextView name = holder.itemView.findViewById(R.id.language);
            if (name.getText().toString().startsWith(prefix)) {
                holder.itemView.performClick();
                // A brief idle runs the click's posted work before the caller reads preferences.
                idle(10);
                return;
            }
        }
        throw new AssertionError("no language row " + prefix);
    }
}
