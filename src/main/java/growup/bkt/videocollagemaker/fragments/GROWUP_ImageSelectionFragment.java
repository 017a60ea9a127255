/*
 * Lets the user browse device images through a vertical column of folders from the MediaStore
 * image table, beside a two-column grid of the chosen folder's images. Building the view sizes the
 * column and divider, then starts folderLoader, which lists folders via getImageFolder and loads
 * the first folder's images. Folder clicks come back to this fragment through onFolderClick and
 * run filesLoader. That loader queries by bucket id with getImagesByBucket and installs a new grid
 * adapter. Both loaders query on a worker thread and set adapters in onPostExecute.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.adapters.GROWUP_ImageFileAdapter;
import growup.bkt.videocollagemaker.adapters.GROWUP_ImageFolderAdapter;
import growup.bkt.videocollagemaker.utils.Bucket;
import growup.bkt.videocollagemaker.utils.GROWUP_GridListDecorator;
import growup.bkt.videocollagemaker.utils.HelperResizer;
import growup.bkt.videocollagemaker.utils.GROWUP_LinearListDecorator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GROWUP_ImageSelectionFragment extends Fragment implements GROWUP_ImageFolderAdapter.ImageFolderListener {
    Context context;

    RecyclerView fileRecycler, folderRecycler;
    GROWUP_ImageFileAdapter imageFileAdapter;
    GROWUP_ImageFileAdapter.ImageFilesListener imageFilesListener;
    GROWUP_ImageFolderAdapter imageFolderAdapter;
    GROWUP_ImageFolderAdapter.ImageFolderListener imageFolderListener;
    LinearLayout lineview;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored here because both MediaStore helpers run on worker threads and read this field
        // rather than calling getContext.
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.growup_fragment_image_selection, container, false);
        fileRecycler = view.findViewById(R.id.imagesRecycler);
        folderRecycler = view.findViewById(R.id.folderRecycler);
        lineview = view.findViewById(R.id.lineView);
        setSize();
        init();
        return view;
    }

    private void setSize() {
        // Widths come from HelperResizer.setWidth and are written into the layout params before
        // the view is first laid out.
        folderRecycler.getLayoutParams().width = HelperResizer.setWidth(320);
        lineview.getLayoutParams().width = HelperResizer.setWidth(4);
    }

    private void init() {
        fileRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        folderRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Span 2 matches the grid's two columns set above.
        fileRecycler.addItemDecoration(new GROWUP_GridListDecorator(2, 23, true));
        folderRecycler.addItemDecoration(new GROWUP_LinearListDecorator(35, 45, 45, 35));
        // The grid stays empty until this task finishes and loads the first folder.
        new folderLoader().execute();
    }

    public void setImageFolderListener(GROWUP_ImageFolderAdapter.ImageFolderListener imageFolderListener) {
        this.imageFolderListener = imageFolderListener;
    }

    public void setImageFilesListener(GROWUP_ImageFileAdapter.ImageFilesListener imageFilesListener) {
        // Passed to each new grid adapter when it is built, so it must be set before images load.
        this.imageFilesListener = imageFilesListener;
    }

    @Override
    public void onFolderClick(Bucket folderBucket, int position) {
        new filesLoader(folderBucket).execute();
    }

    @SuppressLint("StaticFieldLeak")
    public class folderLoader extends AsyncTask<Void, Void, Void> {
        ArrayList<Bucket> folderList;

        public folderLoader() {
            folderList = new ArrayList<>();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on a worker thread; this call performs one query, plus one more for each new
            // bucket.
            folderList = getImageFolder();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            imageFolderAdapter = new GROWUP_ImageFolderAdapter(context, folderList, GROWUP_ImageSelectionFragment.this);
            folderRecycler.setAdapter(imageFolderAdapter);
            // When no folder holds an existing image, no grid adapter is set.
            if (folderList.size()!=0)
            {
                new filesLoader(folderList.get(0)).execute();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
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
            // Looks up by bucket id, the same key getImageFolder deduplicates on.
            imagePaths = getImagesByBucket(folderBucket.getId());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A fresh adapter for each folder, each given a new empty list as its third argument.
            imageFileAdapter = new GROWUP_ImageFileAdapter(context, imagePaths, new ArrayList<String>(), imageFilesListener);
            fileRecycler.setAdapter(imageFileAdapter);
        }
    }

    /**
     * One bucket per BUCKET_ID, taken from the first row whose file exists. Its path is the
     * bucket's newest image's file path, not the folder's. Buckets where none of the images exist
     * are dropped.
     */
    ArrayList<Bucket> getImageFolder() {
        ArrayList<Bucket> folderArray = new ArrayList<>();
        ArrayList<String> bucketIds = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA};
        // No sort order here; cursor order only decides which row first reaches each bucket, and
        // the sort below sets the final order.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String folderName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                String bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID));
                // A row whose file is gone is skipped, but a later row of the same bucket can
                // still add that bucket.
                if (new File(filePath).exists()) {
                    if (!bucketIds.contains(bucketId)) {
                        // Extra query per new bucket, used to drop buckets left with no existing
                        // images and to take the newest one.
                        ArrayList<String> bucketImages = getImagesByBucket(bucketId);
                        // If the follow-up query finds no existing files, the id is not recorded,
                        // so later rows from that bucket trigger the query again.
                        if (bucketImages.size() != 0) {
                            folderArray.add(new Bucket(bucketId, folderName, bucketImages.get(0)));
                            bucketIds.add(bucketId);
                        }
                    }
                }
            }
            cursor.close();
        }
        // most recently modified first
        Collections.sort(folderArray, new Comparator<Bucket>() {
            @Override
            public int compare(Bucket o1, Bucket o2) {
                // Each bucket path is a single image file, so this compares that image's
                // lastModified time; File.lastModified returns 0 for a missing file, which places
                // such buckets last.
                File file1 = new File(o1.getPath());
                File file2 = new File(o2.getPath());
                Long modified1 = file1.lastModified();
                Long modified2 = file2.lastModified();

                // The arguments are reversed for descending order. With bucket A at 200 and bucket
                // B at 100, Long(100).compareTo(200) is negative, so A comes first.
                return modified2.compareTo(modified1);
            }
        });
        return folderArray;
    }

    /**
     * Returns the existing, distinct file paths of images in the given bucket, newest DATE_ADDED
     * first, so index 0 is the most recently added image still on disk. A null cursor gives an
     * empty list.
     */
    ArrayList<String> getImagesByBucket(String id) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] displayProjection = {MediaStore.Images.ImageColumns.DATA};
        ArrayList<String> imagePaths = new ArrayList<String>();
        Cursor cursor = context.getContentResolver().query(uri, displayProjection, MediaStore.Images.ImageColumns.BUCKET_ID + " =?", new String[]{id}, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(displayProjection[0]));
                if (new File(path).exists()) {
                    // Keeps only the first occurrence of a path, preserving the date order.
                    if (!imagePaths.contains(path)) {
                        imagePaths.add(path);
                    }
                }
            }
            cursor.close();
        }
        return imagePaths;
    }
}
