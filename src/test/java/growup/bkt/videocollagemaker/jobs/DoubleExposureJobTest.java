/*
 * Drives the Double Exposure flow end to end under Robolectric: Home's view-all button must start
 * DoubleExposureList, tapping the first template and picking a photo must start
 * DoubleExposureProcess with that photo path in the "person" extra, and saving from there must
 * yield a 512 by 512 image. A ReplacementServer is started on its default port before each test
 * and stopped after it, so each test gets its own server.
 */
package growup.bkt.videocollagemaker.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.DoubleExposureList;
import growup.bkt.videocollagemaker.activities.DoubleExposureProcess;
import growup.bkt.videocollagemaker.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.IOException;

import stubserver.ReplacementServer;

/** Double Exposure: Home's "view all", a template, the photo (no crop), the saved PNG. */
@RunWith(RobolectricTestRunner.class)
public class DoubleExposureJobTest {

    private ReplacementServer server;

    @Before
    public void startServer() throws IOException {
        server = ReplacementServer.start(ReplacementServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void viewAllItemToSavedPng() throws IOException {
        MainActivity main = AiJobSteps.home();
        main.findViewById(R.id.doubleExposureViewAll).performClick();
        // The click's work is posted to the main looper, so the looper is idled to run it before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent listIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(DoubleExposureList.class.getName(), listIntent.getComponent().getClassName());
        DoubleExposureList list = Robolectric.buildActivity(DoubleExposureList.class, listIntent).setup().get();

        AiJobSteps.tapItem(list, R.id.myCreationRv, 0);
        String photo = AiJobSteps.photo();
        AiJobSteps.pick(list, photo);
        Intent process = shadowOf(list).getNextStartedActivity();
        assertEquals(DoubleExposureProcess.class.getName(), process.getComponent().getClassName());
        assertEquals(photo, process.getStringExtra("person"));
        // The process screen is built from the exact intent the list started, so it receives the
        // extras the list set.
        BufferedImage image = AiJobSteps.read(AiJobSteps.saveAndPreview(Robolectric.buildActivity(DoubleExposureProcess.class, process).setup().get()));

        assertEquals(512, image.getWidth());
        assertEquals(512, image.getHeight());
    }
}
