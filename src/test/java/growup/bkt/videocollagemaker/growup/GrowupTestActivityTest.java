/*
 * Opens the test activity and checks that its VideoView is given a fixed storage path and starts
 * playing once prepared.
 */
package growup.bkt.videocollagemaker.growup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.GROWUP_TestActivity;

@RunWith(RobolectricTestRunner.class)
public class GrowupTestActivityTest {

    @Test
    public void playsItsFixedVideoOncePrepared() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GROWUP_TestActivity.class);
        GROWUP_TestActivity activity = Robolectric.buildActivity(GROWUP_TestActivity.class, intent).setup().get();

        VideoView videoView = activity.findViewById(R.id.videoView);
        ShadowVideoView shadow = shadowOf(videoView);
        // The path is built into the activity, not read from the intent, which carries no extras.
        assertEquals("/storage/emulated/0/WhatsApp/Media/WhatsApp Video/VID-20200813-WA0000.mp4",
                shadow.getVideoPath());
        // The shadow never prepares on its own, so the prepared listener is called by hand; a null
        // player is passed, so the listener must not use its argument.
        shadow.getOnPreparedListener().onPrepared(null);
        assertTrue(videoView.isPlaying());
    }
}
