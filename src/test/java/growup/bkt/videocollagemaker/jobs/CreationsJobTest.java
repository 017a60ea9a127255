/*
 * Drives the creations screens end to end under Robolectric. Each test writes real video and image
 * files into FileUtils.defaultPath with chosen modification times, opens MainActivity, switches to
 * the creations tab and waits for the background scan to fill both pager pages before reading row
 * counts. A tap on a row only records an Intent, so the test builds the viewer activity from it by
 * hand and later feeds the viewer's result back to MainActivity to check the list after a delete.
 * setUp must run before any file helper, since it creates the folder and clears FileProvider's
 * cached roots.
 */
package growup.bkt.videocollagemaker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.CreationImagePreviewActivity;
import growup.bkt.videocollagemaker.activities.CreationVideoPlayerActivity;
import growup.bkt.videocollagemaker.activities.MainActivity;
import growup.bkt.videocollagemaker.activities.VideoPlayerActivity;
import growup.bkt.videocollagemaker.fragments.CreationFragment;
import growup.bkt.videocollagemaker.fragments.HomeFragment;
import growup.bkt.videocollagemaker.utils.FileUtils;

/**
 * Browse my creations (Home's my-creations tab): both pages list what lies in FileUtils.defaultPath;
 * a tap opens the viewer, which plays, shares through the app's FileProvider and deletes. The screens
 * opened after a save lead back to Home.
 */
@RunWith(RobolectricTestRunner.class)
public class CreationsJobTest {

    /**
     * The Robolectric application for the current test, fetched again in every setUp.
     */
    private Application app;
    /**
     * The folder the creations screen scans; every fixture file is written here so both tabs can
     * see it.
     */
    private File folder;

    @After
    public void tearDown() {
        // Clears the executor override set in the scan test, so the background work of later tests
        // runs normally instead of being held in a list.
        ShadowPausedAsyncTask.reset();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Grants the media read permissions before any activity starts, so every test runs as if
        // the user had already allowed them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        // As on a device, Pictures lies inside the external storage root that the FileProvider's
        // external-path names.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // FileProvider caches the roots it resolved in a static map that outlives Robolectric's
        // per-test storage folders; a device's storage root never moves, so start each test afresh.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so it must be made accessible before it can be cleared; if the
        // library renames the field, getDeclaredField throws and every test fails in setUp.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Built only for its side effects: the test relies on it to set the static defaultPath and
        // create that directory, which the assertion below checks.
        new FileUtils(app);
        folder = new File(FileUtils.defaultPath);
        assertTrue(folder.isDirectory());
    }

    @Test
    public void creationsTabListsSavedVideosAndImagesAndDeletesOne() throws Exception {
        // The age is a modification time in milliseconds; the larger value marks the newer file,
        // which the lists are expected to show first.
        File oldVideo = video("01_Jan_2025_10_00.mp4", 1_000);
        File newVideo = video("02_Jan_2025_10_00.mp4", 2_000);
        File oldImage = image("1000.png", 1_000);
        File newImage = image("2000.png", 2_000);
        // A non-media file in the same folder; the counts of 2 below show that neither list
        // includes it.
        new File(folder, "notes.txt").createNewFile();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.creation).performClick();
        CreationFragment creation = waitForCreationPages(main);

        RecyclerView videos = list(creation, 0);
        RecyclerView images = list(creation, 1);
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals(2, images.getAdapter().getItemCount());

        // The newest image is first; tapping it opens the image viewer on that file.
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click only records the Intent, because Robolectric does not launch the target
        // activity; the preview is built from this Intent below.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CreationImagePreviewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(newImage.getAbsolutePath(), open.getStringExtra("path"));

        Activity preview = Robolectric.buildActivity(CreationImagePreviewActivity.class, open).setup().get();
        preview.findViewById(R.id.delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
        // Runs whatever the confirm click posted to the main thread, so the deletion and finish
        // are done before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(newImage.exists());
        assertTrue(preview.isFinishing());
        // Hands the preview's result back to MainActivity as if the preview had returned; the
        // assertions expect the image list to drop one row while the video list keeps both.
        shadowOf(main).receiveResult(open, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, images.getAdapter().getItemCount());
        assertEquals(2, videos.getAdapter().getItemCount());
        assertTrue(oldImage.exists());

        // The pager was moved to the images page; the video button brings the videos back.
        creation.requireView().findViewById(R.id.videoButton).performClick();
        // Page 0 holds the videos.
        assertEquals(0, ((ViewPager) creation.requireView().findViewById(R.id.creationViewPager)).getCurrentItem());
    }

    @Test
    public void creationsListEachFileOnceWhenTheirViewIsMadeAgain() throws Exception {
        video("01_Jan_2025_10_00.mp4", 1_000);
        image("1000.png", 1_000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.creation).performClick();
        CreationFragment creation = waitForCreationPages(main);

        // Detaching and attaching destroys and recreates the fragment's view, so its view setup
        // and scan run a second time; the counts of 1 show the second scan replaces the lists
        // instead of adding to them.
        main.getSupportFragmentManager().beginTransaction().detach(creation).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(creation).commitNow();
        waitForCreationPages(main);

        assertEquals(1, list(creation, 0).getAdapter().getItemCount());
        assertEquals(1, list(creation, 1).getAdapter().getItemCount());
    }

    @Test
    public void leavingTheCreationsTabDuringItsScanKeepsTheAppRunning() throws Exception {
        // Background tasks pile up here instead of running, so the scan can be held until after
        // the tab has changed.
        List<Runnable> background = new ArrayList<>();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Set after setup, so only work started from the tab click onward is held.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        main.findViewById(R.id.creation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Leaves the creations tab while its scan is still pending.
        main.findViewById(R.id.effects).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Running the held scan now delivers its result after the creations tab is gone; the test
        // passes if nothing throws and Home is still shown.
        for (Runnable task : background) {
            task.run();
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof HomeFragment);
    }

    @Test
    public void videoViewerPlaysPausesSeeksAndDeletesFromTheList() throws Exception {
        File oldVideo = video("01_Jan_2025_10_00.mp4", 1_000);
        File newVideo = video("02_Jan_2025_10_00.mp4", 2_000);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.creation).performClick();
        CreationFragment creation = waitForCreationPages(main);
        RecyclerView videos = list(creation, 0);

        // Position 1 is the older video, since the newer one is listed first.
        videos.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CreationVideoPlayerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(oldVideo.getAbsolutePath(), open.getStringExtra("path"));

        ActivityController<CreationVideoPlayerActivity> controller = Robolectric.buildActivity(CreationVideoPlayerActivity.class, open).setup();
        Activity player = controller.get();
        VideoView videoView = player.findViewById(R.id.video_view);
        SeekBar seekBar = player.findViewById(R.id.video_seek_bar);
        // The viewer plays the file by its plain path, not through a content URI.
        assertEquals(oldVideo.getAbsolutePath(), shadowOf(videoView).getVideoURIString());
        // The platform reports the 65 s video ready: playback starts on its own.
        shadowOf(videoView).setDuration(65_000);
        // Calls the listener the viewer registered, as the platform would once the video is
        // prepared; null is passed in place of the MediaPlayer.
        shadowOf(videoView).getOnPreparedListener().onPrepared(null);
        assertTrue(videoView.isPlaying());
        assertEquals(65_000, seekBar.getMax());
        // 65 000 ms is one minute five seconds, so the end label reads 1:05 with the seconds
        // padded to two digits.
        assertEquals("1:05", ((TextView) player.findViewById(R.id.endTime)).getText().toString());

        // The same button toggles: the first click pauses, the second resumes.
        player.findViewById(R.id.play_pause).performClick();
        assertFalse(videoView.isPlaying());
        player.findViewById(R.id.play_pause).performClick();
        assertTrue(videoView.isPlaying());

        // A drag to the middle of the bar seeks there.
        seekBar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        // The bar needs a real width before touches map to progress: 500 of 1000 px is about half
        // of the 65 000 max, roughly 32 500 ms, and the wide 25 000 to 40 000 window allows for
        // the bar's padding and thumb offset.
        seekBar.layout(0, 0, 1000, 60);
        drag(seekBar, 500);
        int seekedTo = videoView.getCurrentPosition();
        assertTrue("seeked to " + seekedTo, seekedTo > 25_000 && seekedTo < 40_000);

        player.findViewById(R.id.delete_video).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(oldVideo.exists());
        assertTrue(player.isFinishing());
        // Checked before receiveResult, because this helper destroys the player activity.
        assertStopsFollowingThePlayer(controller);
        shadowOf(main).receiveResult(open, shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Only the deleted older video leaves the list; the newer one stays.
        assertEquals(1, videos.getAdapter().getItemCount());
        assertTrue(newVideo.exists());
    }

    @Test
    public void shareOffersTheSavedFileAsAContentUriThroughAChooser() throws Exception {
        File saved = image("3000.png", 3_000);
        // Opens the preview directly with a path extra, without going through the list.
        Intent open = new Intent(app, CreationImagePreviewActivity.class).putExtra("path", saved.getAbsolutePath());
        Activity preview = Robolectric.buildActivity(CreationImagePreviewActivity.class, open).setup().get();

        preview.findViewById(R.id.shareImageView).performClick();

        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // Without this grant flag the receiving app could not read the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The app's FileProvider (authority = package name) names the file under its "collage" root.
        assertEquals("content://" + app.getPackageName() + "/collage/" + saved.getName(), uri.toString());
    }

    @Test
    public void backFromAFreshImageResultLandsOnHome() throws Exception {
        File saved = image("4000.png", 4_000);
        // The isFromVideoCreation extra and the clear-task flags open the preview as the screen
        // shown after a save, so back is expected to start Home itself rather than return to a
        // list.
        Intent result = new Intent(app, CreationImagePreviewActivity.class)
                .putExtra("path", saved.getAbsolutePath())
                .putExtra("isFromVideoCreation", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Activity preview = Robolectric.buildActivity(CreationImagePreviewActivity.class, result).setup().get();
        ImageView shown = preview.findViewById(R.id.previewImageView);
        // The image loads off the main thread; this polls up to 200 times with 20 ms sleeps, about
        // 4 s, before the assertion fails.
        for (int i = 0; i < 200 && shown.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("the saved image is shown", shown.getDrawable());

        preview.findViewById(R.id.back).performClick();

        assertHomeOpened(preview);
        // Going back leaves the saved file in place.
        assertTrue(saved.exists());
    }

    @Test
    public void freshVideoResultSharesDeletesAndReturnsHome() throws Exception {
        File saved = video("15_Dec_2026_02_10.mp4", 5_000);
        Intent result = new Intent(app, VideoPlayerActivity.class)
                .putExtra("path", saved.getAbsolutePath())
                .putExtra("isFromVideoCreation", true);
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, result).setup();
        Activity player = controller.get();
        assertEquals(saved.getAbsolutePath(), shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());

        player.findViewById(R.id.share_video).performClick();
        // The chooser wraps the SEND Intent, which carries the type and the stream.
        Intent send = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The video is named under the same collage root as the images.
        assertEquals("content://" + app.getPackageName() + "/collage/" + saved.getName(), uri.toString());

        player.findViewById(R.id.delete_video).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(saved.exists());
        assertHomeOpened(player);
        assertStopsFollowingThePlayer(controller);
    }

    /** Once the finished viewer is destroyed, its time label no longer follows the player. */
    private void assertStopsFollowingThePlayer(ActivityController<? extends Activity> controller) {
        // The views are fetched before teardown because the test still needs them after the
        // activity is destroyed.
        VideoView videoView = controller.get().findViewById(R.id.video_view);
        TextView startTime = controller.get().findViewById(R.id.startTime);
        // Runs the full teardown, then moves the player to 4 s and lets 500 ms of main-thread time
        // pass; a progress updater that was still posting would show 0:04.
        controller.pause().stop().destroy();
        videoView.seekTo(4_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotEquals("0:04", startTime.getText().toString());
    }

    private void assertHomeOpened(Activity from) {
        // A finished viewer must have started MainActivity; building Home from that Intent checks
        // that HomeFragment is shown and its header is visible.
        assertTrue(from.isFinishing());
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof HomeFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.homeHeader).getVisibility());
    }

    /** A finger pressed on the bar at its left edge and moved to x. */
    private void drag(View bar, float x) {
        // All three events share one down time, as a single gesture needs, with event times 50 ms
        // apart; y is half the height so the touch lands on the bar.
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // The press starts at x 0, the bar's left edge, and the move and up events carry the
        // target x.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    private File video(String name, long age) throws IOException {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only a few fixed bytes are written; the tests never decode the video, since they set
            // the duration and fire the prepare callback themselves.
            out.write(new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        // The age is milliseconds since the epoch and decides the file's place in the list.
        file.setLastModified(age);
        return file;
    }

    private File image(String name, long age) throws IOException {
        File file = new File(folder, name);
        // A real 8 by 8 PNG, so that image loading can decode it into a drawable.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(age);
        return file;
    }

    /** Waits (bounded) for the background scan to hand both pages to the pager. */
    private CreationFragment waitForCreationPages(MainActivity main) throws InterruptedException {
        CreationFragment creation = null;
        // Polls up to 200 times with 20 ms sleeps, about 4 s, and idles the main looper each round
        // so results posted by the scan are delivered.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
            if (shown instanceof CreationFragment) {
                creation = (CreationFragment) shown;
                ViewPager pager = creation.requireView().findViewById(R.id.creationViewPager);
                // Ready only when the pager has an adapter and exactly two child page fragments
                // exist.
                if (pager.getAdapter() != null && creation.getChildFragmentManager().getFragments().size() == 2) {
                    break;
                }
            }
            Thread.sleep(20);
        }
        // Fails the test if the creations fragment never appeared in the frame.
        assertNotNull(creation);
        // A final idle lets the page fragments finish creating their views.
        shadowOf(Looper.getMainLooper()).idle();
        return creation;
    }

    /** The list on page 0 (videos) or 1 (images), laid out so its rows exist. */
    private RecyclerView list(CreationFragment creation, int page) {
        ViewPager pager = creation.requireView().findViewById(R.id.creationViewPager);
        // Selecting the page makes sure its fragment exists and is attached before the lookup by
        // tag.
        pager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each page with the pager's id and the page index.
        Fragment fragment = creation.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.creationViewPager + ":" + page);
        // Both pages use the same layout id for their list.
        RecyclerView list = fragment.requireView().findViewById(R.id.videoListRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Without measure and layout the RecyclerView creates no rows, so
        // findViewHolderForAdapterPosition would return null.
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
