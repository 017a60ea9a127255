/*
 * Lets the user browse device videos by folder: a vertical list of folders, and a two-column grid
 * of the chosen folder's videos. Folder and file data come from MediaStore queries run in
 * AsyncTask background threads, and each task hands its result to a new adapter on the main
 * thread. Loading starts in onCreateView and fills the folder list, then loads the files of the
 * first folder; each folder click loads that folder's files again. Video clicks go to the listener
 * set through setVideoFilesClickEventListener, so it should be set before a file list finishes
 * loading.
 */
package growup.bkt.videocollagemaker.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.adapters.GROWUP_VideoFilesAdapter;
import growup.bkt.videocollagemaker.adapters.GROWUP_VideoFolderAdapter;
import growup.bkt.videocollagemaker.utils.Bucket;
import growup.bkt.videocollagemaker.utils.GROWUP_GridListDecorator;
import growup.bkt.videocollagemaker.utils.HelperResizer;
import growup.bkt.videocollagemaker.utils.GROWUP_LinearListDecorator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GROWUP_VideoSelectionFragment extends Fragment implements GROWUP_VideoFolderAdapter.VideoFolderListener {

    //fields
    RecyclerView fileRecycler;
    RecyclerView folderRecycler;
    LinearLayout lineview;

    GROWUP_VideoFilesAdapter videoFileAdapter;

    GROWUP_VideoFolderAdapter videoFolderAdapter;

    /**
     * Passed to every files adapter as it is built; null until setVideoFilesClickEventListener is
     * called.
     */
    GROWUP_VideoFilesAdapter.VideoFilesClickEventListener videoFilesClickEventListener;

    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the content resolver queries and adapters, including the queries run from
        // background tasks.
        context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.growup_fragment_image_selection, container, false);
        fileRecycler = rootView.findViewById(R.id.imagesRecycler);
        folderRecycler = rootView.findViewById(R.id.folderRecycler);
        lineview = rootView.findViewById(R.id.lineView);

        // Changes the layout params of the views found just above before the root view is
        // returned, so the new widths apply from the first layout.
        setSize();
        init();

        return rootView;
    }

    public void setVideoFilesClickEventListener(GROWUP_VideoFilesAdapter.VideoFilesClickEventListener listener) {
        videoFilesClickEventListener = listener;
    }

    private void setSize() {
        folderRecycler.getLayoutParams().width = HelperResizer.setWidth(320);
        lineview.getLayoutParams().width = HelperResizer.setWidth(4);
    }

    private void init() {
        fileRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        folderRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        fileRecycler.addItemDecoration(new GROWUP_GridListDecorator(2, 23, true));
        folderRecycler.addItemDecoration(new GROWUP_LinearListDecorator(35, 45, 45, 35));

        // Starts the folder load; the first folder's files load only once it finishes.
        new loadVideosFolder().execute();
    }

    @Override
    public void onFolderClick(Bucket bucket, int position) {
        // Each click starts a fresh task for its own bucket id; execute() runs AsyncTasks one at a
        // time on the default serial executor, so results arrive in click order and the last
        // click's files stay shown.
        new loadVideoFiles(bucket.getId()).execute();
    }

    /**
     * Returns one entry per bucket, found at the first row seen whose file exists and covered by
     * its newest video. Buckets with no existing file are left out. Runs inside doInBackground.
     */
    ArrayList<Bucket> getVideoFolder() {

        ArrayList<Bucket> list = new ArrayList<>();
        ArrayList<String> bucketIds = new ArrayList<>();

        Uri uri;
        Cursor cursor;

        int bucketIdColumn, folderNameColumn, pathColumn;

        String videoPath;
        String folderName;
        String bucketId;
        String[] projection;

        projection = new String[]{
                MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATA};

        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // There is no selection or sort order, so the order buckets are met in depends on
        // provider order.
        cursor = context.getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                folderNameColumn = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                folderName = cursor.getString(folderNameColumn);

                pathColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                videoPath = cursor.getString(pathColumn);
                bucketIdColumn = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID);
                bucketId = cursor.getString(bucketIdColumn);

                File file = new File(videoPath);
                if (file.exists()) {
                    // bucketIds stops duplicates, so the extra per-bucket query runs only for
                    // buckets not yet added. Its newest video covers the bucket.
                    if (!bucketIds.contains(bucketId)) {
                        ArrayList<String> bucketVideos = getVideoByBucket(bucketId);
                        // Files can vanish between the two queries, so this can still be empty;
                        // the bucket id is then not recorded, and a later row of the same bucket
                        // tries again.
                        if (bucketVideos.size() != 0) {
                            list.add(new Bucket(bucketId, folderName,
                                    bucketVideos.get(0)));
                            bucketIds.add(bucketId);
                        }
                    }
                }
            }
            cursor.close();
        }

        // Sorts newest first by each cover file's last-modified time: with lhs at 100 and rhs at
        // 200, compare returns a positive value, so rhs goes first. lastModified gives 0 for a
        // missing file, so that bucket sorts last.
        Collections.sort(list, new Comparator<Bucket>() {
            @Override
            public int compare(Bucket lhs, Bucket rhs) {
                File file1 = new File(lhs.getPath());
                File file2 = new File(rhs.getPath());
                return Long.valueOf(file2.lastModified()).compareTo(file1.lastModified());
            }
        });

        return list;
    }

    /**
     * Returns one bucket's existing video paths, newest added first, each path kept once; the list
     * is empty when the cursor is null or no file exists. getVideoFolder takes index 0 as the
     * cover, and loadVideoFiles shows the whole list.
     */
    ArrayList<String> getVideoByBucket(String bucketId) {

        Uri uri;
        Cursor cursor;

        int pathColumn;

        String videoPath;
        String[] projection;
        ArrayList<String> paths = new ArrayList<>();

        projection = new String[]{MediaStore.Video.Media.DATA};

        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        cursor = context.getContentResolver().query(uri, projection, MediaStore.Video.Media.BUCKET_ID + " =?", new String[]{bucketId}, MediaStore.Video.Media.DATE_ADDED + " DESC");

        if (cursor != null) {
            while (cursor.moveToNext()) {
                pathColumn = cursor.getColumnIndex(projection[0]);
                videoPath = cursor.getString(pathColumn);
                if (new File(videoPath).exists()) {
                    if (!paths.contains(videoPath)) {
                        paths.add(videoPath);
                    }
                }
            }
            cursor.close();
        }

        return paths;
    }

    @SuppressLint("StaticFieldLeak")
    class loadVideosFolder extends AsyncTask<Void, Void, Void> {

        ArrayList<Bucket> videoFolders;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            videoFolders = getVideoFolder();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // With no folders nothing is set: the folder list gets no adapter and no file load
            // starts, so both lists stay empty.
            if (videoFolders.size() >= 1) {
                // After the sort in getVideoFolder, index 0 is the bucket whose cover was modified
                // most recently.
                String id = videoFolders.get(0).getId();
                new loadVideoFiles(id).execute();
                videoFolderAdapter = new GROWUP_VideoFolderAdapter(context, videoFolders, GROWUP_VideoSelectionFragment.this);
                folderRecycler.setAdapter(videoFolderAdapter);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    class loadVideoFiles extends AsyncTask<Void, Void, Void> {

        ArrayList<String> videoPathList;
        String id;

        loadVideoFiles(String id) {
            this.id = id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            videoPathList = getVideoByBucket(id);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The listener field is read at completion, not at task start, so a listener set while
            // the task runs is still used.
            videoFileAdapter = new GROWUP_VideoFilesAdapter(context, videoFilesClickEventListener, videoPathList);
            fileRecycler.setAdapter(videoFileAdapter);
        }
    }
}
