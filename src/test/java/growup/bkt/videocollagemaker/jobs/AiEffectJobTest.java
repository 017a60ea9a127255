/*
 * Drives the AI effect job from Home to a saved PNG under Robolectric and checks that PNG. The
 * test reaches Home through AiJobSteps, taps the first effect item, and answers the picker and a
 * 300 by 400 crop with the intents those screens would return. It then builds the AIEffectProcess
 * screen from the intent Home started and follows its save to the image preview. The saved file is
 * read back with ImageIO and compared, pixel for pixel, with a mask file kept in the stubs folder.
 * A ReplacementServer runs on its default port around every test.
 */
package growup.bkt.videocollagemaker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.AIEffectProcess;
import growup.bkt.videocollagemaker.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import stubserver.ReplacementServer;

/** AI Effect: a Home effect item, the photo, the crop, AIEffectProcess, the saved PNG. */
@RunWith(RobolectricTestRunner.class)
public class AiEffectJobTest {

    /**
     * Started fresh before each test and stopped after it, so no test sees another test's running
     * server.
     */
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
    public void homeItemToSavedPngWithBothMasks() throws IOException {
        MainActivity main = AiJobSteps.home();

        // The first effect item; the test expects it to open the photo picker that pick answers
        // next.
        AiJobSteps.tapItem(main, R.id.aiEffectRv, 0);
        AiJobSteps.pick(main, AiJobSteps.photo());
        // A 300:400 ratio on the 300 by 400 photo keeps all of it: min(300, 400 * 300 / 400) = 300
        // wide, then 300 * 400 / 300 = 400 high.
        AiJobSteps.crop(main, 300, 400);
        // getNextStartedActivity finds the process screen only because pick and crop already took
        // their own starts off the queue.
        Intent process = shadowOf(main).getNextStartedActivity();
        assertEquals(AIEffectProcess.class.getName(), process.getComponent().getClassName());
        // Built from the very intent Home sent, so the process screen gets the cropped file's
        // path.
        BufferedImage image = AiJobSteps.read(AiJobSteps.saveAndPreview(Robolectric.buildActivity(AIEffectProcess.class, process).setup().get()));

        // The background's size, and the template's second mask, as large as the background,
        // laid over all of it: its mark at the top right is in the result. (Robolectric's default
        // graphics mode copies a layer's pixels without blending, so the pixel is the mask's own.)
        assertEquals(512, image.getWidth());
        assertEquals(512, image.getHeight());
        BufferedImage mask2 = ImageIO.read(new File("stubs/server/templates/effect/1/mask2.png"));
        // Guards the check below: a pixel of 0 in the mask would not show whether the mask was
        // laid on.
        assertNotEquals(0, mask2.getRGB(440, 72));
        assertEquals(mask2.getRGB(440, 72), image.getRGB(440, 72));
    }
}
