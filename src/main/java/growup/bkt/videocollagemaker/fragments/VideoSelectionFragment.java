/*
 * Lets the user browse device videos by folder, with a folder row above a grid of the chosen
 * folder's videos. A background task reads the MediaStore video table, keeps one folder per bucket
 * id with its newest existing video as its picture, and orders folders newest first by that file's
 * modification time. Unlike the image picker, it installs the folder row only when at least one
 * folder is found, and then also loads the first folder's videos. Tapping a folder passes just its
 * bucket id to a new load task, which replaces the grid's adapter.
 */
package growup.bkt.videocollagemaker.fragments;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import growup.bkt.videocollagemaker.adapters.VideoFilesAdapter;
import growup.bkt.videocollagemaker.adapters.VideoFolderAdapter;
import growup.bkt.videocollagemaker.databinding.FragmentImageSelectionBinding;
import growup.bkt.videocollagemaker.utils.Bucket;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class VideoSelectionFragment extends Fragment implements VideoFolderAdapter.VideoFolderListener {


    FragmentImageSelectionBinding binding;
    Context context;
    VideoFolderAdapter videoFolderAdapter;
    VideoFilesAdapter videoFileAdapter;
    VideoFilesAdapter.VideoFilesClickEventListener videoFilesClickEventListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before onCreateView runs and used by the worker-thread queries.
        context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentImageSelectionBinding.inflate(getLayoutInflater());
        init();
        return binding.getRoot();
    }

    private void init() {

        //Resizing views according to screen size
        HelperResizer.setSize(binding.folderRl, 1080, 300, true);

        // Also started from onResume, so a first showing runs it twice.
        new loadVideosFolder().execute();

    }

    @Override
    public void onFolderClick(Bucket bucket, int position) {
        // Each tap starts its own task, and the last one to finish decides what the grid shows.
        new loadVideoFiles(bucket.getId()).execute();
    }

    /**
     * Runs on a background thread. It builds one Bucket per bucket id, whose path is the newest
     * existing video of that id. A folder is kept only if getVideoByBucket finds at least one
     * existing file, which costs one extra query per new id.
     */
    ArrayList<Bucket> getVideoFolder() {

        ArrayList<Bucket> folderList = new ArrayList<>();
        ArrayList<String> folderIds = new ArrayList<>();
        Uri mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        String bucketName = MediaStore.Video.Media.BUCKET_DISPLAY_NAME;
        String bucketID = MediaStore.Video.Media.BUCKET_ID;
        String mediaPath = MediaStore.Video.Media.DATA;
        String[] projection = {bucketID, bucketName, mediaPath};
        // There is no selection or sort order, so the provider's row order decides the order the
        // folders are met in.
        Cursor cursor = context.getContentResolver().query(mediaUri, projection, null, null, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String folderName = cursor.getString(cursor.getColumnIndex(bucketName));
                String filePath = cursor.getString(cursor.getColumnIndex(mediaPath));
                String folderId = cursor.getString(cursor.getColumnIndex(bucketID));

                if (new File(filePath).exists()) {
                    if (!folderIds.contains(folderId)) {
                        // checking folder has videos or not; the newest one stands for it
                        ArrayList<String> folderVideos = getVideoByBucket(folderId);
                        // An id with no existing videos is not recorded, so a later row of that id
                        // queries it again.
                        if (folderVideos.size() != 0) {
                            folderList.add(new Bucket(folderId, folderName, folderVideos.get(0)));
                            folderIds.add(folderId);
                        }

                    }
                }
            }
            cursor.close();
        }
        // Newest representative first: files modified at 50 and 80 put the 80 folder ahead.
        Collections.sort(folderList, new Comparator<Bucket>() {
            @Override
            public int compare(Bucket o1, Bucket o2) {
                File f1 = new File(o1.getPath());
                File f2 = new File(o2.getPath());
                return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
            }
        });
        return folderList;
    }

    ArrayList<String> getVideoByBucket(String bucketId) {

        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String dataColumn = MediaStore.Video.Media.DATA;
        // Newest first by date added, so element 0 is what getVideoFolder uses as the folder's
        // picture.
        String sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC";
        String[] projection = {dataColumn};
        ArrayList<String> files = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(uri, projection, MediaStore.Video.Media.BUCKET_ID + " =?", new String[]{bucketId}, sortOrder);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String data = cursor.getString(cursor.getColumnIndex(projection[0]));
                // Missing files are skipped, and a duplicate path is kept once.
                if (new File(data).exists()) {
                    if (!files.contains(data)) {
                        files.add(data);
                    }
                }
            }
            cursor.close();
        }

        return files;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads folders on each resume so that library changes are picked up.
        new loadVideosFolder().execute();
    }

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
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Only a non-empty result replaces the folder row and loads the first folder's videos;
            // an empty result leaves both recyclers as they were.
            if (videoFolders.size() >= 1) {
                new loadVideoFiles(videoFolders.get(0).getId()).execute();

                videoFolderAdapter = new VideoFolderAdapter(context, videoFolders, VideoSelectionFragment.this);
                binding.folderRecycler.setAdapter(videoFolderAdapter);
            }


        }
    }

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
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            // The listener is the one stored by setVideoFilesClickEventListener, or null if that
            // setter never ran.
            videoFileAdapter = new VideoFilesAdapter(context, videoFilesClickEventListener, videoPathList);
            binding.imagesRecycler.setAdapter(videoFileAdapter);
        }
    }

    public void setVideoFilesClickEventListener(VideoFilesAdapter.VideoFilesClickEventListener videoFilesClickEventListener) {
        this.videoFilesClickEventListener = videoFilesClickEventListener;
    }
}
