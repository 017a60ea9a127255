/*
 * Drives the AI enhance job from Home's enhance tile to a saved PNG. Along the way it answers the
 * picker and a free crop, then builds the AIEnhanceProcess screen from the intent Home started and
 * follows it through save to the preview. The saved PNG is read back as a file and checked for its
 * size and one background pixel.
 */
package growup.bkt.videocollagemaker.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.AIEnhanceProcess;
import growup.bkt.videocollagemaker.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.IOException;

/** AI Enhance: Home's enhance tile, the photo, a free crop, on-device enhancement, the saved PNG. */
@RunWith(RobolectricTestRunner.class)
public class AiEnhanceJobTest {

    @Test
    public void enhanceTileToSavedPng() throws IOException {
        MainActivity main = AiJobSteps.home();
        main.findViewById(R.id.aiEnhance).performClick();
        // Runs what the tap posted to the main looper before pick reads the started activities.
        shadowOf(Looper.getMainLooper()).idle();

        AiJobSteps.pick(main, AiJobSteps.photo());
        // A 0 by 0 ratio is the free crop, for which crop returns the whole photo, 300 by 400.
        AiJobSteps.crop(main, 0, 0);
        Intent process = shadowOf(main).getNextStartedActivity();
        assertEquals(AIEnhanceProcess.class.getName(), process.getComponent().getClassName());
        // Built from Home's own intent, so the process screen gets the path crop returned.
        BufferedImage image = AiJobSteps.read(AiJobSteps.saveAndPreview(Robolectric.buildActivity(AIEnhanceProcess.class, process).setup().get()));

        // The whole photo at its own size, its white ground kept white.
        assertEquals(300, image.getWidth());
        assertEquals(400, image.getHeight());
        // Point (20, 20) lies outside the red bar photo() draws from x 100 to 200, so it is
        // ground.
        assertEquals(0xFFFFFFFF, image.getRGB(20, 20));
    }
}
