/*
 * Opens the player screen on a temporary video file given in the "path" extra, checks that
 * playback starts once prepared, and then checks that the elapsed-time label stops updating after
 * the activity is destroyed.
 */
package growup.bkt.videocollagemaker.growup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.time.Duration;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.GROWUP_VideoPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class GrowupVideoPlayerActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void playsTheVideoFromThePathExtra() throws Exception {
        // Only the path matters; the file is empty.
        File video = folder.newFile("clip.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GROWUP_VideoPlayerActivity.class)
                .putExtra("path", video.getAbsolutePath());
        ActivityController<GROWUP_VideoPlayerActivity> controller =
                Robolectric.buildActivity(GROWUP_VideoPlayerActivity.class, intent).setup();
        GROWUP_VideoPlayerActivity activity = controller.get();

        assertFalse(activity.isFinishing());
        VideoView videoView = activity.findViewById(R.id.video_view);
        ShadowVideoView shadow = shadowOf(videoView);
        // The URI string matches the plain absolute path, with no file scheme added.
        assertEquals(video.getAbsolutePath(), shadow.getVideoURIString());
        shadow.getOnPreparedListener().onPrepared(null);
        assertTrue(videoView.isPlaying());

        // Once the screen is destroyed, its time label no longer follows the player.
        TextView startTime = activity.findViewById(R.id.startTime);
        // Runs the full lifecycle teardown, so any updater the activity stops in onPause, onStop
        // or onDestroy gets the chance to stop.
        controller.pause().stop().destroy();
        // At 4000 ms, a label still following the player would read "0:04".
        videoView.seekTo(4_000);
        // Runs main-thread tasks due within the next 500 ms, which a periodic label update would
        // use.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotEquals("0:04", startTime.getText().toString());
    }
}
