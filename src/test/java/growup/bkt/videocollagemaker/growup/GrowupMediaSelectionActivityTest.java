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
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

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
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.GROWUP_MediaSelectionActivity;

@RunWith(RobolectricTestRunner.class)
public class GrowupMediaSelectionActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static String imagePath;

    /** A media store that holds one image in one bucket. */
    public static class OneImageMediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.Images.ImageColumns.BUCKET_ID: row[i] = "7"; break;
                    case MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME: row[i] = "Camera"; break;
                    default: row[i] = imagePath;
                }
            }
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
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void pickingAnImageReturnsItsPath() throws Exception {
        imagePath = folder.newFile("photo.jpg").getAbsolutePath();
        Robolectric.setupContentProvider(OneImageMediaProvider.class, MediaStore.AUTHORITY);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GROWUP_MediaSelectionActivity.class)
                .putExtra("selectionMode", 0);
        GROWUP_MediaSelectionActivity activity =
                Robolectric.buildActivity(GROWUP_MediaSelectionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView images = activity.findViewById(R.id.imagesRecycler);
        RecyclerView.Adapter adapter = images.getAdapter();
        assertEquals(1, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(images, 0);
        adapter.bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.folderParent).performClick();

        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(imagePath, shadow.getResultIntent().getStringExtra("photoPath"));
    }
}
