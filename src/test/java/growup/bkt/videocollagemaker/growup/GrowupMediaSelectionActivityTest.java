/*
 * Runs the media picker against a fake media store that returns one row per query, pointing at a
 * temporary file. It covers removing picked images, closing the audio queries, playing audio
 * previews and returning a picked image. openPicker sets up the shared state each test relies on:
 * the file path, the provider, inline AsyncTask execution and MediaPlayer tracking. tearDown
 * undoes the static parts between tests.
 */
package growup.bkt.videocollagemaker.growup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.GROWUP_MediaSelectionActivity;
import growup.bkt.videocollagemaker.adapters.GROWUP_SelectedImageAdapter;
import growup.bkt.videocollagemaker.fragments.GROWUP_AudioSelectionFragment;

@RunWith(RobolectricTestRunner.class)
public class GrowupMediaSelectionActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Static because Robolectric, not the test, constructs the provider, so the provider can only
     * reach the path through shared static state.
     */
    static String imagePath;
    /**
     * Every cursor the provider returns, so tests can check afterwards that each one was closed;
     * it is cleared in tearDown.
     */
    static final List<Cursor> CURSORS = new CopyOnWriteArrayList<>();
    /**
     * Every MediaPlayer created during the test, in creation order, filled in by the create
     * listener set in openPicker.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    /** A media store that holds one file in one bucket, whatever kind is asked for. */
    public static class OneImageMediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The columns mirror whatever projection the caller asked for, so the same provider
            // serves image, video and audio queries.
            MatrixCursor cursor = new MatrixCursor(projection);
            CURSORS.add(cursor);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.Images.ImageColumns.BUCKET_ID: row[i] = "7"; break;
                    case MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME: row[i] = "Camera"; break;
                    // Every column besides the two bucket ones gets the temporary file's path,
                    // including any data or name column.
                    default: row[i] = imagePath;
                }
            }
            // Exactly one row per query, which is why the lists below hold a single item.
            cursor.addRow(row);
            return cursor;
        }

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

    @After
    public void tearDown() {
        // Both are static and would leak into the next test: the inline executor, and cursors from
        // earlier queries that would break the size check.
        ShadowPausedAsyncTask.reset();
        CURSORS.clear();
    }

    /**
     * The picker in the given mode over the one-file media store, its loads run through; its
     * players answer calls in a wrong state as a device does (an error, not a crash).
     */
    private GROWUP_MediaSelectionActivity openPicker(int mode) throws Exception {
        // A real file is created so that the path handed out by the provider exists on disk.
        imagePath = folder.newFile("photo.jpg").getAbsolutePath();
        // Registered under MediaStore's authority, so the picker's content-resolver queries to the
        // media store reach OneImageMediaProvider.
        Robolectric.setupContentProvider(OneImageMediaProvider.class, MediaStore.AUTHORITY);
        // AsyncTask bodies run inline on the calling thread, so media loads finish before setup
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            players.add(player);
            // EMULATE makes a call in a wrong player state report an error the way a device does,
            // instead of throwing in the test.
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GROWUP_MediaSelectionActivity.class)
                .putExtra("selectionMode", mode);
        GROWUP_MediaSelectionActivity activity =
                Robolectric.buildActivity(GROWUP_MediaSelectionActivity.class, intent).setup().get();
        // Flushes work the activity posted to the main thread, such as adapter updates after
        // loading.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and idling make the RecyclerView create and lay out the holder. Without that,
        // findViewHolderForAdapterPosition returns null and the call throws.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void removingTwoPickedImagesOneAfterTheOtherRemovesBoth() throws Exception {
        GROWUP_MediaSelectionActivity activity = openPicker(0);
        List<String> removed = new ArrayList<>();
        GROWUP_SelectedImageAdapter picked = new GROWUP_SelectedImageAdapter(activity,
                (position, path) -> removed.add(position + " " + path));
        picked.addImage("a.jpg");
        picked.addImage("b.jpg");
        RecyclerView list = activity.findViewById(R.id.imagesRecycler);
        list.setAdapter(picked);
        View first = row(list, 0);
        // Both row views are captured before any click, so the second click fires on a view bound
        // while b.jpg was still at position 1.
        View second = row(list, 1);

        // The second tap comes before the rows are laid out again.
        first.findViewById(R.id.removeButton).performClick();
        second.findViewById(R.id.removeButton).performClick();

        // Both removals report position 0, because b.jpg has moved to index 0 by the second tap.
        // The adapter must read the position at click time, not keep the one it had when bound.
        assertEquals(Arrays.asList("0 a.jpg", "0 b.jpg"), removed);
        assertEquals(0, picked.getItemCount());
    }

    @Test
    public void audioPickerClosesItsQueries() throws Exception {
        RecyclerView tracks = openPicker(2).findViewById(R.id.audioFileRecycler);

        assertEquals(1, tracks.getAdapter().getItemCount());
        // Opening the audio picker is expected to issue exactly two media-store queries.
        assertEquals(2, CURSORS.size());
        for (Cursor cursor : CURSORS) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void aTrackThatCannotBeOpenedIsNotShownPlaying() throws Exception {
        GROWUP_MediaSelectionActivity activity = openPicker(2);
        // Any player given this data source fails with the IOException, so the preview cannot be
        // prepared.
        ShadowMediaPlayer.addException(DataSource.toDataSource(imagePath), new IOException("Prepare failed"));
        View track = row(activity.findViewById(R.id.audioFileRecycler), 0);

        track.findViewById(R.id.playPauseIcon).performClick();

        // The selected or playing indicator must stay hidden when preparation fails.
        assertEquals(View.GONE, track.findViewById(R.id.audioSelectionImage).getVisibility());
    }

    @Test
    public void aStoppedPreviewPlaysAgainWhenTapped() throws Exception {
        GROWUP_MediaSelectionActivity activity = openPicker(2);
        // Duration 1000 ms and a preparation delay of 0, so the preview becomes playable at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(imagePath), new ShadowMediaPlayer.MediaInfo(1000, 0));
        View play = row(activity.findViewById(R.id.audioFileRecycler), 0).findViewById(R.id.playPauseIcon);
        play.performClick();
        GROWUP_AudioSelectionFragment audio =
                (GROWUP_AudioSelectionFragment) activity.getSupportFragmentManager().getFragments().get(0);

        // Stops the preview through the fragment's adapter directly, bypassing any UI control.
        audio.audioFilesAdapter.stopplaying();
        play.performClick();

        // The newest player is checked, since a replay may create a new MediaPlayer rather than
        // reuse the stopped one.
        assertTrue(players.get(players.size() - 1).isPlaying());
    }

    @Test
    public void pickingAnImageReturnsItsPath() throws Exception {
        GROWUP_MediaSelectionActivity activity = openPicker(0);

        RecyclerView images = activity.findViewById(R.id.imagesRecycler);
        RecyclerView.Adapter adapter = images.getAdapter();
        assertEquals(1, adapter.getItemCount());
        // The holder is created and bound by hand, so the test does not depend on the list having
        // laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(images, 0);
        adapter.bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.folderParent).performClick();

        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The picked file is returned under the "photoPath" extra with RESULT_OK, and the picker
        // finishes.
        assertEquals(imagePath, shadow.getResultIntent().getStringExtra("photoPath"));
    }
}
