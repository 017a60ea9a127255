/*
 * Lets the user pick an audio file from a horizontal strip of folders, built from the device's
 * MediaStore audio table, and a vertical list of the chosen folder's tracks below it. Building the
 * view finds the widgets, sizes them and starts folderLoader. When that finishes, it installs the
 * folder adapter and loads the first folder's tracks through filesLoader. Each folder click comes
 * back through onFolderClick and runs a new filesLoader, which calls stopplaying on the previous
 * tracks adapter before replacing it. Both loaders query on a worker thread and touch views only
 * in onPostExecute.
 */
package growup.bkt.videocollagemaker.fragments;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.adapters.GROWUP_AudioFilesAdapter;
import growup.bkt.videocollagemaker.adapters.GROWUP_AudioFolderAdapter;
import growup.bkt.videocollagemaker.utils.Bucket;
import growup.bkt.videocollagemaker.utils.HelperResizer;
import growup.bkt.videocollagemaker.utils.GROWUP_LinearListDecorator;

import java.io.File;
import java.util.ArrayList;

public class GROWUP_AudioSelectionFragment extends Fragment implements GROWUP_AudioFolderAdapter.ImageFolderListener {
    RecyclerView folderRecycler, fileRecycler;
    public GROWUP_AudioFilesAdapter audioFilesAdapter;
    GROWUP_AudioFolderAdapter audioFolderAdapter;
    Context context;
    GROWUP_AudioFilesAdapter.AudioClickEventListener audioClickEventListener;
    TextView folderText, fileText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here because the loaders' background steps and the static queries need a
        // Context to reach the content resolver.
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_selection, container, false);
        fileRecycler = view.findViewById(R.id.audioFileRecycler);
        folderRecycler = view.findViewById(R.id.audioFolderRecycler);
        folderText = view.findViewById(R.id.audioFolderText);
        fileText = view.findViewById(R.id.allTracksTextView);
        // The views must be looked up first, since setSize and init both use them; init then
        // starts the asynchronous folder load.
        setSize();
        init();
        return view;
    }

    private void setSize() {
        HelperResizer.setSize(folderRecycler, 1080, 430, true);
        HelperResizer.setMargins(folderText, 50, 50, 0, 0);
        HelperResizer.setMargins(folderRecycler, 0, 30, 0, 0);
        HelperResizer.setMargins(fileText, 50, 50, 0, 0);
    }

    private void init() {
        fileRecycler.setLayoutManager(new LinearLayoutManager(context));
        folderRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        folderRecycler.addItemDecoration(new GROWUP_LinearListDecorator(25, 25, 25, 25, false));
        // Only the folder list loads here; the track list fills in once this task's onPostExecute
        // loads the first folder.
        new folderLoader().execute();
    }

    @Override
    public void onFolderClick(Bucket folderBucket, int position) {
        // Starts a separate background query for the clicked folder's path; its result replaces
        // the current tracks adapter.
        new filesLoader(folderBucket).execute();
    }

    /**
     * The listener is passed into each tracks adapter when it is built, so it must be set before
     * tracks load; an adapter already showing keeps the one it was given.
     */
    public void setOnAudioSelectListener(GROWUP_AudioFilesAdapter.AudioClickEventListener audioClickEventListener) {
        this.audioClickEventListener = audioClickEventListener;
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
            // Runs on a worker thread; the list is replaced here and read only in onPostExecute on
            // the main thread.
            folderList = getAudioFolder(context);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            audioFolderAdapter = new GROWUP_AudioFolderAdapter(context, folderList, GROWUP_AudioSelectionFragment.this);
            folderRecycler.setAdapter(audioFolderAdapter);
            // With no audio on the device no tracks adapter is ever set, so audioFilesAdapter
            // stays null.
            if (folderList.size() != 0) {
                new filesLoader(folderList.get(0)).execute();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class filesLoader extends AsyncTask<Void, Void, Void> {
        Bucket folderBucket;
        ArrayList<String> audioPaths = new ArrayList<>();

        filesLoader(Bucket bucket) {
            this.folderBucket = bucket;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            audioPaths = getAudioByBucket(context, folderBucket.getPath());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Null on the first load; otherwise the old adapter's stopplaying runs before that
            // adapter is dropped.
            if (audioFilesAdapter != null) {
                audioFilesAdapter.stopplaying();
            }
            audioFilesAdapter = new GROWUP_AudioFilesAdapter(audioPaths, audioClickEventListener);
            fileRecycler.setAdapter(audioFilesAdapter);
        }
    }

    /**
     * Builds one Bucket per distinct folder name from all external audio rows, in cursor order.
     * For example, data "/storage/emulated/0/Music/a.mp3" gives parentDir
     * "/storage/emulated/0/Music" and folderName "Music". Because deduplication is by name,
     * "/a/Music" and "/b/Music" collapse into whichever is seen first, and its parentDir becomes
     * the bucket path. The bucket id is the _ID of that first track.
     */
    public static ArrayList<Bucket> getAudioFolder(Context context) {
        ArrayList<Bucket> folderList = new ArrayList<>();
        ArrayList<String> folderNames = new ArrayList<>();
        // Of these columns only _data and _id are read.
        String[] projection = new String[]{"_id", "artist", "title", "_data", "_display_name", "duration"};

        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null,
                null, null);
        // Java assertions are normally off at runtime, so a null cursor would surface as a
        // NullPointerException at moveToNext.
        assert cursor != null;
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
            // A null path, or one without '/', makes this line throw, since lastIndexOf returns -1
            // and substring(0, -1) is out of range.
            String parentDir = path.substring(0, path.lastIndexOf("/"));
            String folderName = parentDir.substring(parentDir.lastIndexOf("/") + 1, parentDir.length());
            String id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID));

            // one bucket per folder name
            if (!folderNames.contains(folderName)) {
                folderNames.add(folderName);
                folderList.add(new Bucket(id, folderName, parentDir));
            }
        }
        cursor.close();
        return folderList;
    }

    /**
     * bucketPath is a directory path, matched as a substring through LIKE "%path%". "/x/Music"
     * therefore also matches "/x/Music2/a.mp3" and files in subfolders. '%' or '_' in the path act
     * as wildcards.
     */
    public static ArrayList<String> getAudioByBucket(Context context, String bucketPath) {
        ArrayList<String> audioPaths = new ArrayList<>();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST};
        String selection = MediaStore.Audio.Media.DATA + " like ? ";
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(uri, projection, selection, new String[]{"%" + bucketPath + "%"}, null);

        // A null cursor yields an empty list rather than an error.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String audioPath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                // Rows whose file has since been removed from disk are skipped.
                if (new File(audioPath).exists()) {
                    // Drops a row whose path occurs inside bucketPath, such as one equal to the
                    // directory path itself; ordinary files under the directory have longer paths
                    // and pass.
                    if (!bucketPath.contains(audioPath)) {
                        audioPaths.add(audioPath);
                    }
                }
            }
            cursor.close();
        }
        return audioPaths;
    }
}
