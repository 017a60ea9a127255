/*
 * Runs the collage job through its screens under Robolectric with real media files. setUp makes
 * photos, clips and a tune with the ffmpeg command-line tool and lists them in the static MEDIA
 * map. It registers FakeMediaStore as the MediaStore provider so the pickers query those files,
 * and it primes Robolectric's player and metadata shadows. The user's steps (openGrid, fillCell,
 * saveVideo, saveFails) drive the layout selector, the editor and the picker, passing each result
 * back as the system would. Exports are checked as files: a PNG's size with ImageIO, and an MP4's
 * streams, size and frame count with ffprobe; other tests touch handles, edges and guidelines with
 * single MotionEvents.
 */
package growup.bkt.videocollagemaker.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.CollageActivity;
import growup.bkt.videocollagemaker.activities.CreationImagePreviewActivity;
import growup.bkt.videocollagemaker.activities.LayoutSelectorActivity;
import growup.bkt.videocollagemaker.activities.MainActivity;
import growup.bkt.videocollagemaker.activities.MediaSelectionActivity;
import growup.bkt.videocollagemaker.activities.VideoPlayerActivity;
import growup.bkt.videocollagemaker.adapters.ImageFolderAdapter;
import growup.bkt.videocollagemaker.adapters.VideoFolderAdapter;
import growup.bkt.videocollagemaker.utils.Bucket;
import growup.bkt.videocollagemaker.utils.FileUtils;
import growup.bkt.videocollagemaker.views.GROWUP_CustomGuideLine;
import growup.bkt.videocollagemaker.views.GROWUP_DragHandleView;
import growup.bkt.videocollagemaker.views.GROWUP_HandleImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * The collage job: Home's collage entry, the grid picker, the editor's cells filled through the
 * media picker (MediaStore answered by a test provider over real files made with ffmpeg), and
 * the export: a PNG of the frame, or an MP4 written by Debian's ffmpeg and checked with ffprobe.
 */
@RunWith(RobolectricTestRunner.class)
public class CollageJobTest {

    /** Rows of the test MediaStore, by the URI's kind segment: images, video, audio. */
    static final Map<String, List<File>> MEDIA = new HashMap<>();
    /** Every cursor the test MediaStore handed out. */
    static final List<Cursor> CURSORS = new CopyOnWriteArrayList<>();

    /**
     * Real files made in setUp; each one's position in its MEDIA list is the picker position
     * fillCell taps.
     */
    private File redPhoto;
    private File bluePhoto;
    private File soundClip;
    private File silentClip;
    private File tune;

    @Before
    public void setUp() throws Exception {
        // Granted up front so the pickers can query media without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        File root = Environment.getExternalStorageDirectory();
        // Each folder becomes one bucket in FakeMediaStore: Camera holds both photos, Clips both
        // videos and Tunes the tune. The photos are single 120 by 90 frames, one PNG and one JPEG.
        redPhoto = ffmpeg(new File(root, "DCIM/Camera/red.png"), "-f", "lavfi", "-i", "color=c=red:s=120x90", "-frames:v", "1");
        bluePhoto = ffmpeg(new File(root, "DCIM/Camera/blue.jpg"), "-f", "lavfi", "-i", "color=c=blue:s=120x90", "-frames:v", "1");
        // One second at 10 frames a second with a sine tone; -shortest ends the file with its
        // shorter stream.
        soundClip = ffmpeg(new File(root, "Movies/Clips/sound.mp4"), "-f", "lavfi", "-i", "testsrc=s=160x120:d=1:r=10",
                "-f", "lavfi", "-i", "sine=d=1", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest");
        // The same picture with no audio stream at all.
        silentClip = ffmpeg(new File(root, "Movies/Clips/silent.mp4"), "-f", "lavfi", "-i", "testsrc=s=160x120:d=1:r=10",
                "-pix_fmt", "yuv420p");
        tune = ffmpeg(new File(root, "Music/Tunes/tune.m4a"), "-f", "lavfi", "-i", "sine=f=600:d=2", "-c:a", "aac");
        // Static state outlives a test, so both lists are emptied before refilling.
        MEDIA.clear();
        CURSORS.clear();
        MEDIA.put("images", Arrays.asList(redPhoto, bluePhoto));
        MEDIA.put("video", Arrays.asList(soundClip, silentClip));
        MEDIA.put("audio", Arrays.asList(tune));
        // Registered under MediaStore.AUTHORITY, so media queries through the content resolver
        // reach FakeMediaStore.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);

        // Robolectric plays no media: each file gets a duration, each player the clips' frame
        // size and a device's answer to calls in a wrong state (an error, not a crash), and the
        // retriever says which clip has sound.
        for (File f : Arrays.asList(soundClip, silentClip, tune)) {
            // A 1000 ms duration, the same FakeMediaStore reports, with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        // Runs for every MediaPlayer created in the test, the editor's and the track preview's
        // alike.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            // Set by reflection into the shadow's fields; 160 by 120 matches the clips ffmpeg
            // made.
            ReflectionHelpers.setField(shadow, "videoWidth", 160);
            ReflectionHelpers.setField(shadow, "videoHeight", 120);
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        });
        // Only soundClip is marked; silentClip gets no such key, which the no-sound tests expect
        // to mean no audio.
        ShadowMediaMetadataRetriever.addMetadata(soundClip.getPath(), MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
    }

    @Test
    public void twoPhotosFromTheGridPickerAreSavedAsPng() throws Exception {
        // Built directly, without the splash, since setUp already granted the permissions.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.collageMaker).performClick();
        idle();
        Intent toSelector = shadowOf(main).getNextStartedActivity();
        assertEquals(LayoutSelectorActivity.class.getName(), toSelector.getComponent().getClassName());
        // Grid 0 has two cells, firstLinear and secondLinear.
        CollageActivity collage = openGrid(Robolectric.buildActivity(LayoutSelectorActivity.class, toSelector).setup().get(), 0);

        fillCell(collage, R.id.firstLinear, false, redPhoto);
        fillCell(collage, R.id.secondLinear, false, bluePhoto);
        // With both cells holding photos, save writes a PNG; the video tests below take the MP4
        // path.
        collage.findViewById(R.id.save).performClick();
        idle();

        Intent toPreview = shadowOf(collage).getNextStartedActivity();
        assertEquals(CreationImagePreviewActivity.class.getName(), toPreview.getComponent().getClassName());
        File png = new File(toPreview.getStringExtra("path"));
        assertEquals(new File(FileUtils.defaultPath), png.getParentFile());
        View frame = collage.findViewById(R.id.frameContainerParent);
        // The PNG must match the frame view's laid-out size on both sides.
        assertEquals(frame.getWidth(), ImageIO.read(png).getWidth());
        assertEquals(frame.getHeight(), ImageIO.read(png).getHeight());
        // Only shows that the preview opens on this intent.
        Robolectric.buildActivity(CreationImagePreviewActivity.class, toPreview).setup();
    }

    @Test
    public void oneVideoAndAPhotoAreSavedAsMp4AndPlayed() throws Exception {
        CollageActivity collage = openGrid(0);
        fillCell(collage, R.id.firstLinear, true, soundClip);
        fillCell(collage, R.id.secondLinear, false, redPhoto);

        String mp4 = saveVideo(collage);

        // The audio stream can only come from soundClip, since the photo has none and no music was
        // chosen.
        assertEquals(Arrays.asList("video", "audio"), streams(mp4));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent().putExtra("path", mp4).putExtra("isFromVideoCreation", true)).setup().get();
        // The player screen must pass this same path to its VideoView.
        assertEquals(mp4, shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());
    }

    @Test
    public void chosenMusicIsTheSoundOfTheComposedVideo() throws Exception {
        CollageActivity collage = openGrid(0);
        fillCell(collage, R.id.firstLinear, true, silentClip);
        fillCell(collage, R.id.secondLinear, false, bluePhoto);
        // The music button opens the picker for a result, so the start is taken from both queues,
        // as in fillCell.
        collage.findViewById(R.id.musicButton).performClick();
        ShadowActivity.IntentForResult request = shadowOf(collage).getNextStartedActivityForResult();
        shadowOf(collage).getNextStartedActivity();
        // Built from the request intent, so the picker opens in the mode the button asked for.
        MediaSelectionActivity picker = Robolectric.buildActivity(MediaSelectionActivity.class, request.intent).setup().get();
        RecyclerView tracks = picker.findViewById(R.id.audioFileRecycler);
        waitFor(() -> tracks.getAdapter() != null && tracks.getAdapter().getItemCount() > 0);
        clickItem(tracks, 0);
        // Checked after the pick, once every picker query so far, the track list included, has
        // been made.
        for (Cursor cursor : CURSORS) {
            assertTrue("the pickers close their queries", cursor.isClosed());
        }
        // The picker's own result code and intent go back to the editor, as the system would send
        // them.
        shadowOf(collage).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();

        String mp4 = saveVideo(collage);

        // One video stream, the composed frame (moving, not the still background) as big as the
        // frame, and the music's sound.
        assertEquals(Arrays.asList("video", "audio"), streams(mp4));
        View frame = collage.findViewById(R.id.frameContainerParent);
        // even rounds each side up, so an 1081 by 1500 frame is expected as 1082x1500. ffprobe
        // prints width,height, so the comma becomes an x.
        assertEquals(even(frame.getWidth()) + "x" + even(frame.getHeight()), probe(mp4, "stream=width,height", "v").replace(',', 'x'));
        // More than one frame means the output moves rather than being a single still.
        assertTrue(Integer.parseInt(probe(mp4, "stream=nb_frames", "v")) > 1);
    }

    @Test
    public void aTrackThatCannotBeOpenedIsNotShownPlaying() throws Exception {
        // An empty file next to the tune, so it falls in the same Tunes bucket.
        File broken = new File(tune.getParentFile(), "broken.m4a");
        assertTrue(broken.createNewFile());
        // The shadow player throws this IOException when given this path as its data source.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken.getPath()), new IOException("Prepare failed"));
        // For this test only the audio list is tune then broken; setUp refills it for the next
        // test.
        MEDIA.put("audio", Arrays.asList(tune, broken));
        MediaSelectionActivity picker = Robolectric.buildActivity(MediaSelectionActivity.class,
                new Intent().putExtra("selectionMode", 2)).setup().get();
        RecyclerView tracks = picker.findViewById(R.id.audioFileRecycler);
        // Two rows, tune at 0 and broken at 1, in MEDIA's order.
        waitFor(() -> tracks.getAdapter() != null && tracks.getAdapter().getItemCount() == 2);
        // Lets the list bind its rows so position 1 has a view holder.
        idle();

        View row = tracks.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.playPauseIcon).performClick();

        // The track that failed to open must not show as selected.
        assertEquals(View.GONE, row.findViewById(R.id.audioSelectionImage).getVisibility());
    }

    @Test
    public void theHeaderBackStopsTheTrackPreview() {
        MediaSelectionActivity picker = Robolectric.buildActivity(MediaSelectionActivity.class,
                new Intent().putExtra("selectionMode", 2)).setup().get();
        RecyclerView tracks = picker.findViewById(R.id.audioFileRecycler);
        // Only the tune, the one file setUp lists for audio.
        waitFor(() -> tracks.getAdapter() != null && tracks.getAdapter().getItemCount() == 1);
        idle();
        tracks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playPauseIcon).performClick();
        // The adapter's preview player, read by reflection from its field mp.
        MediaPlayer preview = ReflectionHelpers.getField(tracks.getAdapter(), "mp");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(preview).getState());

        picker.findViewById(R.id.back).performClick();

        assertTrue(picker.isFinishing());
        // Any state but STARTED passes.
        assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(preview).getState());
    }

    @Test
    public void aTappedFolderIsReportedWithItsIndex() {
        // No extras: the picker opens on images, of which MEDIA holds two.
        MediaSelectionActivity picker = Robolectric.buildActivity(MediaSelectionActivity.class).setup().get();
        RecyclerView folders = picker.findViewById(R.id.folderRecycler);
        RecyclerView files = picker.findViewById(R.id.imagesRecycler);
        waitFor(() -> files.getAdapter() != null && files.getAdapter().getItemCount() == 2);
        // These bucket ids are plain strings, not the store's hashes; only the index the listener
        // receives is checked.
        ArrayList<Bucket> buckets = new ArrayList<>(Arrays.asList(new Bucket("1", "Camera", redPhoto.getPath()),
                new Bucket("2", "Clips", soundClip.getPath())));
        // -2 is neither a position nor -1, so a listener that never fires, or reports -1, fails
        // the check.
        int[] reported = {-2, -2};
        // Each adapter in turn goes into the same list and has its second row tapped; its listener
        // writes the index it is given.
        folders.setAdapter(new ImageFolderAdapter(picker, buckets, (bucket, index) -> reported[0] = index));
        clickItem(folders, 1);
        folders.setAdapter(new VideoFolderAdapter(picker, buckets, (bucket, index) -> reported[1] = index));
        clickItem(folders, 1);

        // Both adapters must report index 1 for a tap on the second folder.
        assertArrayEquals(new int[]{1, 1}, reported);
    }

    @Test
    public void twoVideosAreOverlaidAndTheirSoundMixed() throws Exception {
        CollageActivity collage = openGrid(0);
        fillCell(collage, R.id.firstLinear, true, soundClip);
        // The same clip in both cells, so both cells bring audio to mix.
        fillCell(collage, R.id.secondLinear, true, soundClip);

        assertEquals(Arrays.asList("video", "audio"), streams(saveVideo(collage)));
    }

    @Test
    public void twoVideosWithoutSoundGiveAVideoWithoutSound() throws Exception {
        CollageActivity collage = openGrid(0);
        fillCell(collage, R.id.firstLinear, true, silentClip);
        fillCell(collage, R.id.secondLinear, true, silentClip);

        // No clip has sound and no music is chosen, so the output has no audio stream.
        assertEquals(Arrays.asList("video"), streams(saveVideo(collage)));
    }

    @Test
    public void secondExportInTheSameMinuteKeepsTheFirst() throws Exception {
        CollageActivity collage = openGrid(0);
        fillCell(collage, R.id.firstLinear, true, silentClip);
        fillCell(collage, R.id.secondLinear, false, redPhoto);

        // Two saves back to back, well inside one minute.
        String first = saveVideo(collage);
        long firstSize = new File(first).length();
        String second = saveVideo(collage);

        // The second export gets its own path, so the first one is not overwritten.
        assertNotEquals(first, second);
        // The first file keeps its size after the second save, so it was left untouched.
        assertEquals(firstSize, new File(first).length());
        // silentClip and a photo, with no music, give video only.
        assertEquals(Arrays.asList("video"), streams(second));
    }

    @Test
    public void failedVideoExportsStayInTheEditorAndSaySo() {
        CollageActivity collage = openGrid(0);
        fillCell(collage, R.id.firstLinear, true, silentClip);
        fillCell(collage, R.id.secondLinear, false, redPhoto);

        // The app's temporary folder is gone, so the layers cannot be written.
        assertTrue(new File(FileUtils.tempFiles).delete());
        // The first failure, so one toast in total so far.
        saveFails(collage, 1);
        // The layers are written, but the creations folder is gone, so ffmpeg fails.
        assertTrue(new File(FileUtils.tempFiles).mkdirs());
        // The creations folder, still empty because no export in this test has succeeded.
        assertTrue(new File(FileUtils.defaultPath).delete());
        // ShadowToast counts across the whole test, so the second failure makes the second toast.
        saveFails(collage, 2);
    }

    @Test
    public void saveWaitsUntilEveryCellIsFilled() {
        CollageActivity collage = openGrid(0);
        fillCell(collage, R.id.firstLinear, false, redPhoto);

        collage.findViewById(R.id.save).performClick();
        idle();

        // Only firstLinear was filled, so save refuses.
        assertEquals("Please select all image and videos", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(collage).getNextStartedActivity());
        // list() returns an empty array, so the folder exists and holds no export; a missing
        // folder would return null and fail here too.
        assertArrayEquals(new String[0], new File(FileUtils.defaultPath).list());
    }

    @Test
    public void eachGridOpensTheLayoutWithItsCells() {
        // Cells each grid picture shows, in the order of assets/grids.
        int[] cells = {2, 2, 2, 2, 4, 4, 4, 4, 4, 4, 4, 5, 5, 5, 5, 6, 6, 6, 6};
        // Up to six cell ids; the ones a layout lacks are not found.
        int[] cellIds = {R.id.firstLinear, R.id.secondLinear, R.id.thirdLinear, R.id.fourthLinear,
                R.id.fifthLinear, R.id.sixthLinear};
        LayoutSelectorActivity selector = Robolectric.buildActivity(LayoutSelectorActivity.class).setup().get();
        idle();
        RecyclerView grids = selector.findViewById(R.id.gridLayoutRecycler);
        // The adapter must offer exactly the 19 grids counted above.
        assertEquals(cells.length, grids.getAdapter().getItemCount());
        // The first and last grid of each cell count.
        for (int position : new int[]{0, 3, 4, 10, 11, 14, 15, 18}) {
            clickItem(grids, position);
            // The tap starts the editor, which is built from that intent.
            Intent intent = shadowOf(selector).getNextStartedActivity();
            ActivityController<CollageActivity> controller = Robolectric.buildActivity(CollageActivity.class, intent).setup();
            idle();
            int found = 0;
            for (int id : cellIds) {
                if (controller.get().findViewById(id) != null) found++;
            }
            assertEquals("grid " + position, cells[position], found);
            // Each editor is torn down before the next one opens, so only one is live.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aTapAfterADragEndedInsideTheCellStillOpensTheAddDialog() {
        CollageActivity collage = openGrid(0);
        fillCell(collage, R.id.firstLinear, false, redPhoto);
        collage.findViewById(R.id.firstLinear).performClick();
        View edges = collage.findViewById(R.id.firstDragHandleImage);
        // The GROWUP copy of the edge view goes over the whole grid.
        View twin = new GROWUP_HandleImageView(collage, Robolectric.buildAttributeSet().addAttribute(R.attr.childOf, "0")
                .addAttribute(R.attr.isBottomDragEnabled, "true").addAttribute(R.attr.bottomHandleNumber, "0").build());
        twin.setId(View.generateViewId());
        ((ViewGroup) edges.getParent()).addView(twin, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT));
        // Lets the new view be laid out so its width and height are set.
        idleFor(50);
        // The dialog the tap above opened; the loop dismisses it and then expects this same object
        // to show again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (View cell : Arrays.asList(edges, twin)) {
            dialog.dismiss();
            // bottom is 10 px above the lower edge, so y 390 on a 400 px high view.
            float x = cell.getWidth() / 2f, bottom = cell.getHeight() - 10;
            // A drag along the bottom edge, lifted in the middle of the cell, then a tap on the edge.
            touch(cell, MotionEvent.ACTION_DOWN, x, bottom);
            // Eight moves upward, 1 px apart, ending at y 383 in that example.
            for (int i = 0; i < 8; i++) touch(cell, MotionEvent.ACTION_MOVE, x, bottom - i);
            // Lifted at mid-height, away from where the drag began.
            touch(cell, MotionEvent.ACTION_UP, x, cell.getHeight() / 2f);
            // The end of a drag must not count as a tap.
            assertFalse(dialog.isShowing());
            touch(cell, MotionEvent.ACTION_DOWN, x, bottom);
            touch(cell, MotionEvent.ACTION_UP, x, bottom);
            // A plain tap on the edge afterwards must open the dialog again; the class name shows
            // which view failed.
            assertTrue(cell.getClass().getSimpleName(), dialog.isShowing());
        }
    }

    @Test
    public void aDraggedHandleFollowsTheFingerWithAnOuterMargin() {
        CollageActivity collage = openGrid(0);
        ((SeekBar) collage.findViewById(R.id.borderSizeSeekBar)).setProgress(40);
        View handle = collage.findViewById(R.id.firstHandle);
        ViewGroup grid = (ViewGroup) handle.getParent();
        // The GROWUP copy of the handle, upright like it.
        View twin = new GROWUP_DragHandleView(collage);
        twin.setId(View.generateViewId());
        // As wide as the handle and full height, centred by being constrained to both sides of the
        // parent.
        ConstraintLayout.LayoutParams upright = new ConstraintLayout.LayoutParams(handle.getWidth(), ConstraintLayout.LayoutParams.MATCH_PARENT);
        upright.startToStart = upright.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        grid.addView(twin, upright);
        idleFor(50);
        for (View dragged : Arrays.asList(handle, twin)) {
            // The finger takes the upright handle to a quarter of the grid's width, in the grid's
            // own terms.
            float fingerX = grid.getWidth() / 4f, y = dragged.getHeight() / 2f;
            touch(dragged, MotionEvent.ACTION_DOWN, dragged.getWidth() / 2f, y);
            // MotionEvent x is in the dragged view's own terms, so its left is subtracted: a 1000
            // px grid gives fingerX 250, and a handle at left 480 gets x -230.
            touch(dragged, MotionEvent.ACTION_MOVE, fingerX - dragged.getLeft(), y);
            // Measured and laid out again at the same size, so the position the move set takes
            // effect before it is read.
            grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
            grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
            // The handle's centre must lie within one handle width of the finger.
            assertEquals(dragged.getClass().getSimpleName(), fingerX, dragged.getLeft() + dragged.getWidth() / 2f, dragged.getWidth());
        }
    }

    @Test
    public void aTouchedGuidelineGoesWhereTheFingerIs() {
        CollageActivity collage = openGrid(0);
        ViewGroup grid = (ViewGroup) collage.findViewById(R.id.firstHandle).getParent();
        View guide = new GROWUP_CustomGuideLine(collage);
        guide.setId(View.generateViewId());
        ConstraintLayout.LayoutParams half = new ConstraintLayout.LayoutParams(0, 0);
        half.orientation = ConstraintLayout.LayoutParams.VERTICAL;
        // The guideline starts at half the grid's width.
        half.guidePercent = 0.5f;
        // As inflating a layout does: the params become a guideline's.
        half.validate();
        grid.addView(guide, half);
        idleFor(50);

        // Touches down at a quarter of the grid, given in the guide's own terms; y 10 is just a
        // point inside it.
        touch(guide, MotionEvent.ACTION_DOWN, grid.getWidth() / 4f - guide.getLeft(), 10);

        // A single touch down must move it to within 0.01 of a quarter.
        assertEquals(0.25f, ((ConstraintLayout.LayoutParams) guide.getLayoutParams()).guidePercent, 0.01f);
    }

    // --- the user's steps ---

    private CollageActivity openGrid(int position) {
        // A selector opened on its own, with no Home before it.
        return openGrid(Robolectric.buildActivity(LayoutSelectorActivity.class).setup().get(), position);
    }

    private CollageActivity openGrid(LayoutSelectorActivity selector, int position) {
        idle();
        clickItem(selector.findViewById(R.id.gridLayoutRecycler), position);
        Intent intent = shadowOf(selector).getNextStartedActivity();
        // The selector passes the tapped position to the editor as gridPosition; the default of -1
        // makes a missing extra fail.
        assertEquals(position, intent.getIntExtra("gridPosition", -1));
        CollageActivity collage = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        idle();
        return collage;
    }

    /** Taps an empty cell, chooses photo or video in the dialog and picks the file. */
    private void fillCell(CollageActivity collage, int cellId, boolean video, File file) {
        // The cell must be empty for this tap to open the add dialog.
        collage.findViewById(cellId).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(video ? R.id.selectVideoLl : R.id.selectImageLl).performClick();
        // The for-result queue first, then the plain one, so the two queues stay in step.
        ShadowActivity.IntentForResult request = shadowOf(collage).getNextStartedActivityForResult();
        shadowOf(collage).getNextStartedActivity();
        MediaSelectionActivity picker = Robolectric.buildActivity(MediaSelectionActivity.class, request.intent).setup().get();
        RecyclerView files = picker.findViewById(R.id.imagesRecycler);
        // FakeMediaStore returns rows in MEDIA's order, so a file's list index is its row position
        // in the picker.
        int index = MEDIA.get(video ? "video" : "images").indexOf(file);
        // The list fills later, so this waits until it holds more rows than index, which makes
        // that position exist.
        waitFor(() -> files.getAdapter() != null && files.getAdapter().getItemCount() > index);
        clickItem(files, index);
        // A tap on a file ends the picker with its result.
        assertTrue(picker.isFinishing());
        shadowOf(collage).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // 50 ms of looper time lets the dialog's dismissal and the cell's update run.
        idleFor(50);
        assertTrue(!dialog.isShowing());
    }

    /** Taps save and waits for the player screen; returns the MP4 it is given. */
    private String saveVideo(CollageActivity collage) {
        // Lets pending editor work run before save.
        idleFor(50);
        collage.findViewById(R.id.save).performClick();
        Intent[] next = new Intent[1];
        // waitFor keeps the looper running while the export runs, for up to 20 seconds.
        waitFor(() -> (next[0] = shadowOf(collage).getNextStartedActivity()) != null);
        assertEquals(VideoPlayerActivity.class.getName(), next[0].getComponent().getClassName());
        String mp4 = next[0].getStringExtra("path");
        assertEquals(new File(FileUtils.defaultPath), new File(mp4).getParentFile());
        // The MP4 must exist and not be empty; the callers check its streams.
        assertTrue(mp4, new File(mp4).length() > 0);
        return mp4;
    }

    /** Taps save and waits for the failure's toast (the given count): no player, no loading dialog. */
    private void saveFails(CollageActivity collage, int toasts) {
        idleFor(50);
        collage.findViewById(R.id.save).performClick();
        // Toast counts add up within a test, so this waits for one exact count rather than for any
        // toast.
        waitFor(() -> ShadowToast.shownToastCount() == toasts);
        assertEquals("Something went wrong please try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(collage).getNextStartedActivity());
        // The latest dialog is the loading one, and it must be closed after the failure.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    // --- helpers ---

    /** Taps the row at its centre as a finger does: a touch down and up on the list. */
    private static void clickItem(RecyclerView list, int position) {
        // Scrolling and idling first binds the row, so its holder exists.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position, holder);
        View row = holder.itemView;
        float x = (row.getLeft() + row.getRight()) / 2f;
        float y = (row.getTop() + row.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at one point, 50 ms apart, go to the list, so the list's own touch
        // handling decides the tap instead of performClick.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are in the view's own terms, and the event goes straight to that view, not
        // through its parents.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    private static void waitFor(BooleanSupplier condition) {
        // Unlike the AiJobSteps version, each poll also advances the looper clock 10 ms, so
        // delayed posts run.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idleFor(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static int even(int n) {
        // Rounds odd sizes up, so 1081 becomes 1082 and 1080 stays 1080.
        return n % 2 == 0 ? n : n + 1;
    }

    private static File ffmpeg(File out, String... args) throws IOException, InterruptedException {
        // Creates the DCIM, Movies or Music subfolder when it is missing.
        out.getParentFile().mkdirs();
        // -y overwrites a file left by an earlier test, and -loglevel error keeps the merged
        // output short.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error"));
        command.addAll(Arrays.asList(args));
        command.add(out.getPath());
        // ffmpeg must exit with 0, or setUp fails.
        assertEquals(0, new ProcessBuilder(command).redirectErrorStream(true).start().waitFor());
        return out;
    }

    /** The codec types of the file's streams, in order. */
    private static List<String> streams(String file) throws Exception {
        String types = probe(file, "stream=codec_type", null);
        // A file with no streams prints nothing, which split would turn into one empty entry, so
        // that case gives an empty list. Otherwise there is one type per line, such as video then
        // audio.
        return types.isEmpty() ? new ArrayList<>() : Arrays.asList(types.split("\n"));
    }

    private static String probe(String file, String entries, String select) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        // With select set to v only video streams are listed; null lists them all.
        if (select != null) command.addAll(Arrays.asList("-select_streams", select));
        // csv=p=0 prints bare values, so width,height comes out as, for example, 1080,1920.
        command.addAll(Arrays.asList("-show_entries", entries, "-of", "csv=p=0", file));
        Process process = new ProcessBuilder(command).start();
        // The output is read to its end before waiting, then trimmed of its final newline.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(0, process.waitFor());
        return out;
    }

    /**
     * MediaStore for the pickers: the files in MEDIA, one bucket per folder, in the order given;
     * it answers the pickers' bucket_id and _data like selections.
     */
    public static class FakeMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor's columns are exactly the ones the picker asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Every cursor is recorded, even for a kind with no files, so the closed check covers
            // them all.
            CURSORS.add(cursor);
            List<File> files = MEDIA.get(uri.getPathSegments().get(1));
            if (files == null) return cursor;
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                // The parent folder's path hash, as text, is the bucket id, so files in one folder
                // share a bucket.
                String bucketId = String.valueOf(file.getParent().hashCode());
                // A bucket_id selection keeps only rows whose bucket equals its first argument.
                if (selection != null && selection.contains("bucket_id") && !args[0].equals(bucketId)) continue;
                // A like selection keeps the paths that contain its first argument with % removed:
                // %Camera% keeps the paths that contain Camera.
                if (selection != null && selection.contains("like") && !file.getPath().contains(args[0].replace("%", ""))) continue;
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case "_data":
                            row[c] = file.getPath();
                            break;
                        case "bucket_id":
                            row[c] = bucketId;
                            break;
                        case "bucket_display_name":
                            row[c] = file.getParentFile().getName();
                            break;
                        case "_id":
                            // Counted from 1 by MEDIA position, so 0 never appears.
                            row[c] = i + 1;
                            break;
                        case "duration":
                            // 1000 ms, the same duration the players' MediaInfo gives.
                            row[c] = 1000;
                            break;
                        default:
                            // Any other column, a display name for instance, gets the file name.
                            row[c] = file.getName();
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * Nothing is ever inserted, deleted or updated: the store only answers queries.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
