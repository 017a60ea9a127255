/*
 * Shows the user's saved creations on two pages, videos then images, which the user switches with
 * a swipeable pager or two toggle buttons that share the buttonClick index. When the view is
 * created, a background task scans one output folder for .mp4 and .png files and sorts each list
 * newest first. It then hands both lists, with this fragment as click handler, to two child list
 * fragments, and only after that installs the pager adapter. A tapped item may first show a
 * full-screen ad, chosen by a shared alternating counter, and then opens a preview screen with
 * request code 101. An OK result carries back a position, which is removed from the matching child
 * list.
 */
package growup.bkt.videocollagemaker.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.CreationImagePreviewActivity;
import growup.bkt.videocollagemaker.activities.CreationVideoPlayerActivity;
import growup.bkt.videocollagemaker.activities.MainActivity;
import growup.bkt.videocollagemaker.adapters.MyCreationAdapter;
import growup.bkt.videocollagemaker.adapters.ViewPagerAdapter;
import growup.bkt.videocollagemaker.ads.AdsLoadUtil;
import growup.bkt.videocollagemaker.ads.AdsVariable;
import growup.bkt.videocollagemaker.databinding.FragmentCreationBinding;
import growup.bkt.videocollagemaker.utils.FileUtils;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CreationFragment extends Fragment implements MyCreationAdapter.MyCreationVideoClick, ViewPager.OnPageChangeListener {


    ViewPagerAdapter viewPagerAdapter;
    CreationVideoListFragment videoListFragment;
    CreationImageListFragment imageListFragment;
    FragmentCreationBinding binding;
    ArrayList<String> videoPaths = new ArrayList<>();
    ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Index of the selected page: 0 for the video list and 1 for the image list, matching the
     * order in which onPostExecute adds the pages.
     */
    int buttonClick = 0;
    boolean isFromVideoCreation = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentCreationBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isFromVideoCreation = requireActivity().getIntent().getBooleanExtra("isFromVideoCreation", false);

        init();
        setSize();

    }

    private void setSize() {

        HelperResizer.getheightandwidth(requireActivity());
        HelperResizer.setSize(binding.optionLinear, 886, 150, true);
        HelperResizer.setSize(binding.videoButton, 408, 120, true);
        HelperResizer.setSize(binding.imageButton, 408, 120, true);

    }

    private void init() {

        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        // Registered so that swiping the pager also updates buttonClick and the button highlight
        // through onPageSelected.
        binding.creationViewPager.addOnPageChangeListener(this);

        // Both child fragments exist before the loader starts, because its onPostExecute
        // configures them and adds them to the pager adapter.
        videoListFragment = new CreationVideoListFragment();
        imageListFragment = new CreationImageListFragment();

        // Scanning runs off the main thread, and the pager has no adapter, so it shows no page,
        // until this task finishes.
        new dataloader().execute();

        binding.videoButton.setOnClickListener(v -> {
            // The guard skips the work when the video page is already selected; otherwise the
            // highlight and the pager move to page 0 together.
            if (buttonClick != 0) {
                buttonClick = 0;
                updateButtons(buttonClick);
                binding.creationViewPager.setCurrentItem(buttonClick);
            }
        });
        binding.imageButton.setOnClickListener(v -> {
            if (buttonClick != 1) {
                buttonClick = 1;
                updateButtons(buttonClick);
                binding.creationViewPager.setCurrentItem(buttonClick);
            }
        });

    }

    /**
     * Paints the two toggle buttons for the given page: the button for that page gets its pressed
     * drawable and white text, and the other gets its unpressed drawable and grey text. Any
     * position other than 0 or 1 leaves both unpressed.
     */
    void updateButtons(int position) {
        binding.videoButton.setBackground(
                getResources().
                        getDrawable(
                                position == 0 ?
                                        R.drawable.video_press_button :
                                        R.drawable.video_unpress_button, getActivity().getTheme()));

        binding.imageButton.setBackground(
                getResources().
                        getDrawable(position == 1 ?
                                        R.drawable.image_press_button :
                                        R.drawable.image_unpress_button,
                                getActivity().getTheme()));
        binding.videoButton.setTextColor(Color.parseColor(position == 0 ? "#FFFFFF" : "#b8b8b8"));
        binding.imageButton.setTextColor(Color.parseColor(position == 1 ? "#FFFFFF" : "#b8b8b8"));
    }

    @Override
    public void onVideoClick(int position, String videoPath) {

        // The player opens only from the callback, so it waits until the ad is closed or has
        // failed to load. The position is passed along so the result can name the item to remove.
        callAds(new HomeFragment.AdsInterface() {
            @Override
            public void finishAds() {

                Intent intent = new Intent(requireActivity(), CreationVideoPlayerActivity.class);
                intent.putExtra("path", videoPath);
                intent.putExtra("position", position);
                // Started from the fragment, so onActivityResult here receives the result.
                startActivityForResult(intent, 101);

            }
        });

    }

    @Override
    public void onImageClick(int position, String imagePath) {

        callAds(new HomeFragment.AdsInterface() {
            @Override
            public void finishAds() {
                Intent intent = new Intent(requireActivity(), CreationImagePreviewActivity.class);
                intent.putExtra("path", imagePath);
                intent.putExtra("position", position);
                // Uses the same request code as videos; onActivityResult tells the two apart by
                // the returned isVideo extra, not by the code.
                startActivityForResult(intent, 101);
            }
        });


    }

    /**
     * Decides whether a full-screen ad shows before adsInterface.finishAds runs.
     * MainActivity.homeFlag is shared state: an even value requests an ad, an odd value continues
     * at once, and the counter goes up on every call. Starting from 0, calls go ad, no ad, ad, and
     * so on. When HomeFlagOnline is "0" the counter is reset first, so every call requests an ad.
     */
    public void callAds(HomeFragment.AdsInterface adsInterface) {
        if (AdsVariable.HomeFlagOnline.equalsIgnoreCase("0")){
            MainActivity.homeFlag = 0;
        }


        if (MainActivity.homeFlag % 2 == 0) {
            MainActivity.adsLoadUtil.callAdMobAds(AdsVariable.fullScreenHome, requireActivity(), new AdsLoadUtil.FullscreenAds() {
                @Override
                public void nextActivity() {
                    adsInterface.finishAds();
                }

                @Override
                public void loadToFail() {
                    // Both outcomes continue, so a failed ad load does not stop the preview from
                    // opening.
                    adsInterface.finishAds();
                }
            });
        } else {
            adsInterface.finishAds();
        }

        // Incremented right after the ad request is made, not inside its callback, so the next
        // call already sees the new parity.
        MainActivity.homeFlag++;


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps buttonClick in step with swipes, so the button guards compare against the page
        // actually shown.
        buttonClick = position;
        updateButtons(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds the creation lists on a worker thread and wires up the pager on the main thread
     * afterwards. doInBackground fills and sorts this fragment's own videoPaths and imagePaths;
     * onPostExecute then hands those same list objects to the children.
     */
    public class dataloader extends AsyncTask<Void, Void, Void> {

        public dataloader() {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {


            getAllGeneratedMedia();

            // Newest first: comparing f2 to f1 reverses the natural order, so files last modified
            // at 200 and 100 end up as 200, 100. Each comparison reads both timestamps from disk
            // again.
            Collections.sort(videoPaths, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    File f1 = new File(o1);
                    File f2 = new File(o2);
                    return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
                }
            });
            // Same newest-first order for the images.
            Collections.sort(imagePaths, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    File f1 = new File(o1);
                    File f2 = new File(o2);
                    return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
                }
            });


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The click handler and paths are set before the pager gets its adapter, because each
            // child reads them when its view is built.
            videoListFragment.setMyCreationVideoClick(CreationFragment.this);
            videoListFragment.setVideoPaths(videoPaths);

            imageListFragment.setMyCreationImageClick(CreationFragment.this);
            imageListFragment.setImagePaths(imagePaths);

            // Insertion order fixes the page indexes: the video list is page 0 and the image list
            // is page 1, as buttonClick and updateButtons expect.
            viewPagerAdapter.addFragment(videoListFragment, "VideoList");
            viewPagerAdapter.addFragment(imageListFragment, "ImageList");
            binding.creationViewPager.setAdapter(viewPagerAdapter);

        }
    }


    //    get all generated files
    private void getAllGeneratedMedia() {
        // Runs on the worker thread, so the activity is read once: a fragment left meanwhile has
        // none, and its scan ends here.
        Activity activity = getActivity();
        if (activity == null) return;
        // Each scan starts from empty lists, so a view created again lists every file once.
        videoPaths.clear();
        imagePaths.clear();
        // The instance is not kept; defaultPath is read as a static field on the next line, after
        // this constructor has run.
        new FileUtils(activity);
        String defaultPath = FileUtils.defaultPath; // path of all generated files
        // listFiles gives null when the folder cannot be listed, for example when it does not
        // exist yet. An empty folder gives an empty array instead, which skips the toast and
        // leaves both lists empty.
        File[] files = new File(defaultPath).listFiles();
        if (files != null) {
            for (File file : files) {
                // Any entry whose path ends in .mp4 counts as a video and .png as an image. The
                // match is case-sensitive, so a name ending in .MP4 is skipped, and all other
                // entries are ignored.
                if (file.getAbsolutePath().endsWith(".mp4")) {
                    videoPaths.add(file.getAbsolutePath());
                } else if (file.getAbsolutePath().endsWith(".png")) {
                    imagePaths.add(file.getAbsolutePath());
                }
            }
        } else {
            // runs on the background thread, so the toast is shown on the UI thread
            activity.runOnUiThread(() ->
                    Toast.makeText(activity, "No video created yet", Toast.LENGTH_SHORT).show());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 101, used by both preview screens, is handled. A result other than
        // RESULT_OK changes nothing.
        if (requestCode == 101) {

            if (resultCode == Activity.RESULT_OK) {


                if (data != null) {

                    // This is the position sent in the launching intent and it falls back to 0 if
                    // missing. An absent isVideo flag sends the removal to the image list.
                    int position = data.getIntExtra("position", 0);
                    if (data.getBooleanExtra("isVideo", false)) {
                        videoListFragment.removeItemAtPosition(position);
                    } else {
                        imageListFragment.removeItemAtPosition(position);
                    }

                }

            }

        }
    }
}
