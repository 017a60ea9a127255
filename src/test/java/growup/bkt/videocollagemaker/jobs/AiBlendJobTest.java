/*
 * Walks the four AI art features from the home screen into AIBlendProcess against a local stub
 * server, which is started before each test and stopped after it. It covers the full
 * home-to-saved-PNG path, the "Type" and header carried by each view-all list, the paywall for a
 * premium item, and the failure path when the server rejects an upload. The AiJobSteps helpers
 * drive the taps, photo pick and crop.
 */
package growup.bkt.videocollagemaker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.AIBlendList;
import growup.bkt.videocollagemaker.activities.AIBlendProcess;
import growup.bkt.videocollagemaker.activities.AppSubscriptionActivity;
import growup.bkt.videocollagemaker.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import stubserver.ReplacementServer;

/**
 * AI Blend, Drip Art, BG Art and Profile Pic: one pipeline (AIBlendProcess) reached from Home's
 * lists or through "view all" and AIBlendList, which differ only in the template list and the
 * "Type" they carry.
 */
@RunWith(RobolectricTestRunner.class)
public class AiBlendJobTest {

    private ReplacementServer server;

    @Before
    public void startServer() throws IOException {
        // Stopped in stopServer after each test, so the port is free for the next start.
        server = ReplacementServer.start(ReplacementServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void homeItemToSavedPng() throws IOException {
        MainActivity main = AiJobSteps.home();

        AiJobSteps.tapItem(main, R.id.aiBlendRv, 0);
        AiJobSteps.pick(main, AiJobSteps.photo());
        AiJobSteps.crop(main, 300, 400);
        // The crop step ends with the process screen being started from main.
        Intent process = shadowOf(main).getNextStartedActivity();
        assertEquals(AIBlendProcess.class.getName(), process.getComponent().getClassName());
        // Items tapped on Home's AI Blend row carry the Type "aiBlend".
        assertEquals("aiBlend", process.getStringExtra("Type"));
        File png = AiJobSteps.saveAndPreview(Robolectric.buildActivity(AIBlendProcess.class, process).setup().get());

        // The template background's size, with the template mask's white frame on top.
        BufferedImage image = AiJobSteps.read(png);
        assertEquals(512, image.getWidth());
        assertEquals(512, image.getHeight());
        assertEquals(0xFFFFFFFF, image.getRGB(10, 10));
    }

    @Test
    public void viewAllListsCarryTheirTypeToTheProcess() throws IOException {
        MainActivity main = AiJobSteps.home();
        String photo = AiJobSteps.photo();
        // The three arrays are aligned by index: view-all button, the Type it must carry, and the
        // name of its header string.
        int[] viewAll = {R.id.aiBlendViewAll, R.id.dripArtViewAll, R.id.bgArtViewAll, R.id.profilePicViewAll};
        String[] types = {"aiBlend", "dripArt", "bgArt", "profilePic"};
        String[] headers = {"pvcm_14", "pvcm_15", "pvcm_17", "pvcm_16"};

        for (int i = 0; i < types.length; i++) {
            main.findViewById(viewAll[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the activity it just started.
            Intent listIntent = shadowOf(main).getNextStartedActivity();
            assertEquals(AIBlendList.class.getName(), listIntent.getComponent().getClassName());
            assertEquals(types[i], listIntent.getStringExtra("Type"));

            AIBlendList list = Robolectric.buildActivity(AIBlendList.class, listIntent).setup().get();
            // The header string is looked up by name at run time, so its text is compared instead
            // of hard-coding it.
            int header = main.getResources().getIdentifier(headers[i], "string", main.getPackageName());
            assertEquals(main.getString(header), ((TextView) list.findViewById(R.id.headerText)).getText().toString());
            // Inside a list, the items sit in myCreationRv and not in Home's rows.
            AiJobSteps.tapItem(list, R.id.myCreationRv, 0);
            AiJobSteps.pick(list, photo);
            AiJobSteps.crop(list, 300, 400);
            // The process is started from the list activity, not from main.
            Intent process = shadowOf(list).getNextStartedActivity();
            assertEquals(AIBlendProcess.class.getName(), process.getComponent().getClassName());
            assertEquals(types[i], process.getStringExtra("Type"));
        }
    }

    @Test
    public void premiumItemWithoutSubscriptionOpensThePaywall() {
        MainActivity main = AiJobSteps.home();

        // The second drip-art item is taken to be premium.
        AiJobSteps.tapItem(main, R.id.dripArtRv, 1);

        assertEquals(AppSubscriptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Nothing besides the paywall is started, so the photo picker never opens.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void failedMatteCallEndsTheScreenWithItsMessage() throws IOException {
        MainActivity main = AiJobSteps.home();
        AiJobSteps.tapItem(main, R.id.bgArtRv, 0);
        // The matte server answers 400 to an upload it cannot read as an image.
        File notAnImage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cropped_1.jpg");
        try (FileWriter out = new FileWriter(notAnImage)) {
            out.write("not an image");
        }
        // The intent is built by hand, skipping the picker and crop, with the file given as
        // "person" and the Type "bgArt".
        Intent process = new Intent(main, AIBlendProcess.class).putExtra("person", notAnImage.getPath()).putExtra("Type", "bgArt");

        AIBlendProcess screen = Robolectric.buildActivity(AIBlendProcess.class, process).setup().get();
        // The failure arrives asynchronously, so the test waits until the screen finishes.
        AiJobSteps.waitFor(screen::isFinishing);

        assertEquals(main.getString(R.string.pvcm_33), ShadowToast.getTextOfLatestToast());
        // Save must not be shown for a failed job.
        assertTrue(screen.findViewById(R.id.save).getVisibility() != android.view.View.VISIBLE);
    }
}
