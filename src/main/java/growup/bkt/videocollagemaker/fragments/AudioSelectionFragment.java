/*
 * Lets the user pick audio: folders are shown in a horizontal list, and the tracks of the chosen
 * folder in a vertical list, both read from `MediaStore`. `onCreateView` binds the views and calls
 * `init`, which starts a `folderLoader`. That loader collects folders in the background, installs
 * the folder adapter, then starts a `filesLoader` for the first folder. Each later folder tap
 * arrives through `onFolderClick` and starts a new `filesLoader`. Each `filesLoader` stops
 * playback in the current files adapter before replacing it with a new one built around the stored
 * `audioClickEventListener`.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import growup.bkt.videocollagemaker.adapters.AudioFilesAdapter;
import growup.bkt.videocollagemaker.adapters.AudioFolderAdapter;
import growup.bkt.videocollagemaker.databinding.FragmentAudioSelectionBinding;
import growup.bkt.videocollagemaker.utils.Bucket;
import growup.bkt.videocollagemaker.utils.HelperResizer;
import growup.bkt.videocollagemaker.utils.LinearListDecorator;

import java.io.File;
import java.util.ArrayList;

public class AudioSelectionFragment extends Fragment implements AudioFolderAdapter.ImageFolderListener {
    public AudioFilesAdapter audioFilesAdapter;
    AudioFolderAdapter audioFolderAdapter;
    FragmentAudioSelectionBinding binding;
    Context context;
    RecyclerView fileRecycler;
    TextView folderText;
    TextView fileText;
    RecyclerView folderRecycler;
    AudioFilesAdapter.AudioClickEventListener audioClickEventListener;

    /**
     * Loads one bucket's track paths off the main thread, then replaces the files adapter on the
     * main thread.
     */
    public class filesLoader extends AsyncTask<Void, Void, Void> {
        ArrayList<String> audioPaths = new ArrayList<>();
        Bucket folderBucket;

        filesLoader(Bucket bucket) {
            this.folderBucket = bucket;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Uses the context captured in `onCreate`; the bucket's path is matched as a substring
            // by `getAudioByBucket`.
            this.audioPaths = getAudioByBucket(context, this.folderBucket.getPath());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Keeps the old adapter so its playback is stopped before the field points at the new
            // one.
            AudioFilesAdapter previousAdapter = audioFilesAdapter;
            if (previousAdapter != null) {
                previousAdapter.stopplaying();
            }
            // The listener is read at this moment, so a listener set later does not reach an
            // adapter already created.
            audioFilesAdapter = new AudioFilesAdapter(this.audioPaths, audioClickEventListener);
            fileRecycler.setAdapter(audioFilesAdapter);
        }
    }

    public class folderLoader extends AsyncTask<Void, Void, Void> {
        ArrayList<Bucket> folderList = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            this.folderList = getAudioFolder(context);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Passes the fragment as `ImageFolderListener`, so folder taps come back through
            // `onFolderClick`.
            audioFolderAdapter = new AudioFolderAdapter(context, this.folderList, AudioSelectionFragment.this);
            folderRecycler.setAdapter(audioFolderAdapter);
            // Show the files of the first folder by default
            if (this.folderList.size() != 0) {
                new filesLoader(this.folderList.get(0)).execute();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a container; the returned root is attached by the fragment framework.
        this.binding = FragmentAudioSelectionBinding.inflate(getLayoutInflater());
        this.fileRecycler = this.binding.audioFileRecycler;
        this.folderRecycler = this.binding.audioFolderRecycler;
        this.folderText = this.binding.audioFolderText;
        this.fileText = this.binding.allTracksTextView;
        setSize();
        init();
        return this.binding.getRoot();
    }

    private void setSize() {
        HelperResizer.setSize(this.binding.audioFolderRecycler, 1080, 430, true);

        HelperResizer.setMargins(this.binding.audioFolderText, 50, 50, 0, 0);
        HelperResizer.setMargins(this.binding.allTracksTextView, 50, 50, 0, 0);
        HelperResizer.setMargins(this.binding.audioFolderRecycler, 0, 30, 0, 0);
    }

    private void init() {
        this.fileRecycler.setLayoutManager(new LinearLayoutManager(this.context));
        this.folderRecycler.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        this.folderRecycler.addItemDecoration(new LinearListDecorator(25, 25, 25, 25, false));
        new folderLoader().execute();
    }

    @Override
    public void onFolderClick(Bucket bucket, int position) {
        // Each tap starts an independent loader; the adapter shown is the one set by whichever
        // loader's `onPostExecute` runs last.
        new filesLoader(bucket).execute();
    }

    // Collects one bucket per distinct parent folder name of the audio files
    public static ArrayList<Bucket> getAudioFolder(Context context) {
        // `folderNames` mirrors the names in `buckets` and is used only to skip folders already
        // added.
        ArrayList<Bucket> buckets = new ArrayList<>();
        ArrayList<String> folderNames = new ArrayList<>();
        String[] projection = {"_id", "artist", "title", "_data", "_display_name", "duration"};
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex("_data"));
            // Example: `/storage/emulated/0/Music/a.mp3` gives the folder path
            // `/storage/emulated/0/Music` and the folder name `Music`.
            String folderPath = path.substring(0, path.lastIndexOf("/"));
            String folderName = folderPath.substring(folderPath.lastIndexOf("/") + 1, folderPath.length());
            String id = cursor.getString(cursor.getColumnIndex("_id"));
            // Deduplicates by folder name only, so two different folders both named `Music` yield
            // one bucket, carrying the path and ID of the file seen first.
            if (!folderNames.contains(folderName)) {
                folderNames.add(folderName);
                // The bucket ID is the `_id` of the first audio file met in that folder. Bucket
                // order follows the cursor, which has no explicit sort order.
                buckets.add(new Bucket(id, folderName, folderPath));
            }
        }
        cursor.close();
        return buckets;
    }

    public static ArrayList<String> getAudioByBucket(Context context, String bucketPath) {
        ArrayList<String> audioPaths = new ArrayList<>();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"_data", "title", "album", "artist"};
        // `LIKE` with `%` on both sides matches any `_data` containing `bucketPath`. For example,
        // `/x/Music` matches `/x/Music/a.mp3`, but also files in subfolders and in `/x/Music2`.
        Cursor cursor = context.getContentResolver().query(uri, projection, "_data like ? ", new String[]{"%" + bucketPath + "%"}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex("_data"));
                // Skips index entries whose file is no longer on disk.
                if (new File(path).exists()) {
                    // Drops a path that is a substring of the folder path; a file path longer than
                    // the folder path always passes.
                    if (!bucketPath.contains(path)) {
                        audioPaths.add(path);
                    }
                }
            }
            cursor.close();
        }
        return audioPaths;
    }

    /**
     * Read only when a `filesLoader` finishes, so it must be set before the files load to reach
     * the adapter.
     */
    public void setOnAudioSelectListener(AudioFilesAdapter.AudioClickEventListener audioClickEventListener) {
        this.audioClickEventListener = audioClickEventListener;
    }
}
