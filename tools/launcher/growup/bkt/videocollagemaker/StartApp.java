/*
 * Drives the app from its splash screen through whatever screens it opens by itself, inside
 * Robolectric, while a local replacement server answers its requests. The test repeatedly advances
 * the main looper, builds any activity the app has started, and prints the screen description from
 * describe whenever it changes.
 */
package growup.bkt.videocollagemaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import growup.bkt.videocollagemaker.activities.SplashActivity;
import stubserver.ReplacementServer;

/**
 * The start command (mvn -B -Pstart test): launches SplashActivity in Robolectric with the
 * replacement server running, lets the app's own flow run for up to a minute of app time, and prints
 * each screen (activity and its fragments) it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Stopped in the finally block, so the port is released even if a screen throws.
        ReplacementServer server = ReplacementServer.start(ReplacementServer.DEFAULT_PORT);
        try {
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            String shown = describe(activity);
            System.out.println("screen: " + shown);
            // 120 steps of 500 ms looper time give the minute of app time; the 50 ms real sleep
            // lets background threads, such as network callbacks, post their work first.
            for (int step = 0; step < 120; step++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                // Intents started through the application are checked before the current
                // activity's, and only one is followed per step.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null && activity != null) {
                    next = shadowOf(activity).getNextStartedActivity();
                }
                if (next != null) {
                    // Requires an intent that names an explicit component class.
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    activity = Robolectric.buildActivity(type, next).setup().get();
                }
                String now = describe(activity);
                // Repeated identical descriptions print only once.
                if (!now.equals(shown)) {
                    System.out.println("screen: " + now);
                    shown = now;
                }
            }
        } finally {
            server.stop();
        }
    }

    private static String describe(Activity activity) {
        List<String> fragments = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                fragments.add(fragment.getClass().getSimpleName());
            }
        }
        // The list's toString gives, e.g., "SplashActivity [A, B]"; with no fragments, just the
        // class name.
        return activity.getClass().getSimpleName() + (fragments.isEmpty() ? "" : " " + fragments);
    }
}
