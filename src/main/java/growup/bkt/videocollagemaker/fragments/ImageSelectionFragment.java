/*
 * Lets the user browse device images by folder, with a row of folders above a grid of the chosen
 * folder's images. Folders come from the MediaStore image table on a background task. Each folder
 * is represented by its newest existing file, and folders are ordered newest first by that file's
 * modification time. Once folders load, the first folder's images load too, and tapping a folder
 * starts another task that replaces the image grid's adapter. The context stored in onCreate is
 * used by every query and adapter.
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

import growup.bkt.videocollagemaker.adapters.ImageFileAdapter;
import growup.bkt.videocollagemaker.adapters.ImageFolderAdapter;
import growup.bkt.videocollagemaker.databinding.FragmentImageSelectionBinding;
import growup.bkt.videocollagemaker.utils.Bucket;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ImageSelectionFragment extends Fragment implements ImageFolderAdapter.ImageFolderListener {

    FragmentImageSelectionBinding binding;
    Context context;
    ImageFolderAdapter imageFolderAdapter;
    ImageFileAdapter imageFileAdapter;
    ImageFolderAdapter.ImageFolderListener imageFolderListener;
    ImageFileAdapter.ImageFilesListener imageFilesListener;

    public ImageSelectionFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here, before onCreateView runs, and used by the queries on the worker
        // threads.
        context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentImageSelectionBinding.inflate(getLayoutInflater());
        init();
        return binding.getRoot();
    }

    private void init() {
        HelperResizer.setSize(binding.folderRl, 1080, 300, true);
        // Launched here and again from onResume, so a first showing loads the folders twice; each
        // run replaces the folder adapter.
        new folderLoader().execute();

    }

    @Override
    public void onFolderClick(Bucket bucket, int position) {

        // Each tap starts its own task, and whichever task finishes last sets the grid.
        new filesLoader(bucket).execute();

    }

    /**
     * Runs on a background thread. It builds one Bucket per bucket id, whose path is the newest
     * existing file of that id. A folder is kept only if getImagesByBucket finds at least one
     * existing file, which costs one extra query per new id.
     */
    ArrayList<Bucket> getImageFolder() {

        ArrayList<Bucket> folderList = new ArrayList<>();
        ArrayList<String> folderIds = new ArrayList<>();
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String bucketName = MediaStore.Images.Media.BUCKET_DISPLAY_NAME;
        String bucketID = MediaStore.Images.Media.BUCKET_ID;
        String mediaPath = MediaStore.Images.Media.DATA;
        String[] projection = {bucketID, bucketName, mediaPath};
        // There is no selection or sort order, so the provider's row order decides the order the
        // folders are met in.
        Cursor cursor = context.getContentResolver().query(mediaUri, projection, null, null, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String folderName = cursor.getString(cursor.getColumnIndex(bucketName));
                String filePath = cursor.getString(cursor.getColumnIndex(mediaPath));
                String folderId = cursor.getString(cursor.getColumnIndex(bucketID));

                // Rows whose file was deleted from disk are skipped, so a bucket can be met at a
                // later row.
                if (new File(filePath).exists()) {
                    if (!folderIds.contains(folderId)) {
                        // checking folder has images or not; the newest one stands for it
                        ArrayList<String> folderImages = getImagesByBucket(folderId);
                        // A bucket whose every file is missing is skipped and not added to
                        // folderIds, so a later row with the same id queries it again.
                        if (folderImages.size() != 0) {
                            folderList.add(new Bucket(folderId, folderName, folderImages.get(0)));
                            folderIds.add(folderId);
                        }
                    }
                }
            }
            cursor.close();
        }

        // Folders are ordered by their representative file's modification time, newest first;
        // representatives modified at 50 and 80 put the 80 folder first.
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

    ArrayList<String> getImagesByBucket(String bucketId) {

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String dataColumn = MediaStore.Images.Media.DATA;
        // DATE_ADDED DESC puts the newest image first, which getImageFolder relies on when it
        // takes element 0 as the folder's picture.
        String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";
        String[] projection = {dataColumn};
        ArrayList<String> files = new ArrayList<>();
        // The bucket id is bound as a selection argument, not joined into the SQL text.
        Cursor imageCursor = context.getContentResolver().query(uri, projection, MediaStore.Images.Media.BUCKET_ID + " =?", new String[]{bucketId}, sortOrder);

        if (imageCursor != null) {
            while (imageCursor.moveToNext()) {
                String data = imageCursor.getString(imageCursor.getColumnIndex(projection[0]));
                // Rows whose file is gone from disk are dropped, and a path that appears twice is
                // kept once.
                if (new File(data).exists()) {
                    if (!files.contains(data)) {
                        files.add(data);
                    }
                }
            }
            imageCursor.close();
        }

        return files;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the folders on every resume, so images added or deleted while away are picked
        // up.
        new folderLoader().execute();
    }

    public class folderLoader extends AsyncTask<Void, Void, Void> {

        ArrayList<Bucket> folderList = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            folderList = getImageFolder();

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // The adapter is replaced even when the list is empty, so the folder row clears.
            imageFolderAdapter = new ImageFolderAdapter(context, folderList, ImageSelectionFragment.this);
            binding.folderRecycler.setAdapter(imageFolderAdapter);
            // With at least one folder, the image grid starts on the first one, the folder with
            // the newest representative.
            if (folderList.size() != 0) {
                new filesLoader(folderList.get(0)).execute();
            }

        }


    }

    public class filesLoader extends AsyncTask<Void, Void, Void> {

        Bucket folderBucket;
        ArrayList<String> imagePaths = new ArrayList<>();


        filesLoader(Bucket bucket) {
            this.folderBucket = bucket;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            imagePaths = getImagesByBucket(folderBucket.getId());


            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            // The selection list starts empty on every folder change. The listener is whatever
            // setImageFilesListener stored before this point, or null if it was never set.
            imageFileAdapter = new ImageFileAdapter(context, imagePaths, new ArrayList<>(), imageFilesListener);
            binding.imagesRecycler.setAdapter(imageFileAdapter);


        }
    }

    public void setImageFilesListener(ImageFileAdapter.ImageFilesListener imageFilesListener) {
        this.imageFilesListener = imageFilesListener;
    }

    public void setImageFolderListener(ImageFolderAdapter.ImageFolderListener imageFolderListener) {
        this.imageFolderListener = imageFolderListener;
    }


}
