/*
 * Lists the app's saved creations in a two-page ViewPager, videos on page 0 and images on page 1,
 * with an adaptive banner ad. onCreate starts the ads SDK and loads the banner, then init creates
 * both list fragments and runs the dataloader task. That task scans GROWUP_FileUtils.defaultPath
 * for .mp4 and .png files and sorts each list newest first. Only in onPostExecute does it hand the
 * lists to the fragments and attach the pager adapter. Tapping an item opens a preview with
 * request code 101, and a RESULT_OK reply with a position removes that item from the matching
 * list. Tab taps and swipes both go through updateButtons, so the pressed artwork follows the
 * visible page.
 */
package growup.bkt.videocollagemaker.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.adapters.GROWUP_MyCreationAdapter;
import growup.bkt.videocollagemaker.adapters.ViewPagerAdapter;
import growup.bkt.videocollagemaker.fragments.GROWUP_CreationImageListFragment;
import growup.bkt.videocollagemaker.fragments.GROWUP_CreationVideoListFragment;
import growup.bkt.videocollagemaker.utils.GROWUP_FileUtils;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GROWUP_MyCreation extends GROWUP_BaseActivity implements GROWUP_MyCreationAdapter.MyCreationVideoClick , ViewPager.OnPageChangeListener{

    ConstraintLayout optionLinear;
    ImageView videoImageView,imageImageView;
    ViewPager creationViewPager;
    LinearLayout lineLinear;
    ViewPagerAdapter viewPagerAdapter;
    GROWUP_CreationVideoListFragment videoListFragment;
    GROWUP_CreationImageListFragment imageListFragment;
    /**
     * Filled on the background thread and read by the fragments only after the task finishes; they
     * are never cleared here, so a second scan would add every file again.
     */
    ArrayList<String> videoPaths = new ArrayList<>();
    ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * When true, back opens MainActivity instead of returning to the previous screen.
     */
    boolean isFromVideoCreation = false;

    private FrameLayout adContainerView;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.growup_activity_my_creation);
        setHeader("My Creation");
        // The completion listener is empty, and the banner is requested right after without
        // waiting for initialization.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        // The view is added to the container before loadBanner gives it a size and a request.
        adView.setAdUnitId(getString(R.string.admob_banner_mycreation_id));
        adContainerView.addView(adView);
        loadBanner();
        isFromVideoCreation = getIntent().getBooleanExtra("isFromVideoCreation",false);
        lineLinear = findViewById(R.id.lineLinear);
        creationViewPager = findViewById(R.id.creationViewPager);
        videoImageView = findViewById(R.id.videoButton);
        imageImageView = findViewById(R.id.imageButton);
        optionLinear = findViewById(R.id.optionLinear);
        init();

        setSize();
    }
    /**
     * Sizes the tab bar, both buttons with the same 416 by 116 values, and the divider line, and
     * sets their top margins through HelperResizer.
     */
    private void setSize() {
        HelperResizer.setSize(optionLinear, 890, 146, true);
        HelperResizer.setSize(videoImageView, 416, 116, true);
        HelperResizer.setSize(imageImageView, 416, 116, true);
        HelperResizer.setSize(lineLinear, 950, 4, true);
        HelperResizer.setMargins(creationViewPager, 0, 60, 0, 0);
        HelperResizer.setMargins(lineLinear, 0, 80, 0, 0);
        HelperResizer.setMargins(optionLinear, 0, 70, 0, 0);

    }


    private void init()
    {

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        creationViewPager.addOnPageChangeListener(this);
        videoListFragment = new GROWUP_CreationVideoListFragment();
        imageListFragment = new GROWUP_CreationImageListFragment();
        // The pager gets no adapter until the task's onPostExecute, so it stays empty while the
        // directory is scanned.
        new dataloader().execute();


    }

    public void changePage(View v)
    {
        // Each tab button's tag must be the page index as text ("0" or "1"); a non-numeric tag
        // throws NumberFormatException and a missing tag throws NullPointerException.
        int pos = Integer.parseInt(v.getTag().toString());
        // When setCurrentItem moves to a different page, onPageSelected calls updateButtons again
        // with the same value, giving the same result.
        updateButtons(pos);
        creationViewPager.setCurrentItem(pos);
    }

    void updateButtons(int pos)
    {
        // Any position other than 0 shows the image tab as pressed.
        if(pos==0)
        {
            videoImageView.setImageResource(R.drawable.video_press_button);
            imageImageView.setImageResource(R.drawable.image_unpress_button);
        }
        else
        {
            videoImageView.setImageResource(R.drawable.video_unpress_button);
            imageImageView.setImageResource(R.drawable.image_press_button);
        }

    }



    /**
     * doInBackground runs on a worker thread and onPostExecute on the main thread, so the file
     * scan stays off the UI and fragment and pager setup happens where views may be touched.
     */
    public class dataloader extends AsyncTask<Void,Void,Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            getAllGeneratedMedia();

            // Comparing f2 to f1 reverses the order, so newer files come first: a file modified at
            // 1000 against one at 2000 gives a positive result and goes after it. A missing file
            // reports lastModified 0 and sorts last.
            Collections.sort(videoPaths, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    File f1 = new File(lhs);
                    File f2 = new File(rhs);
                    return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
                }
            });

            Collections.sort(imagePaths, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    File f1 = new File(lhs);
                    File f2 = new File(rhs);
                    return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
                }
            });


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The fragments are wired here, after sorting, so they receive the complete ordered
            // lists.
            videoListFragment.setMyCreationVideoClick(GROWUP_MyCreation.this);
            videoListFragment.setVideoPaths(videoPaths);
            imageListFragment.setMyCreationImageClick(GROWUP_MyCreation.this);
            imageListFragment.setImagePaths(imagePaths);

            // This add order makes videos page 0 and images page 1, which matches the button tags
            // and updateButtons.
            viewPagerAdapter.addFragment(videoListFragment,"VideoList");
            viewPagerAdapter.addFragment(imageListFragment,"ImageList");

            creationViewPager.setAdapter(viewPagerAdapter);
        }
    }

    @Override
    public void onVideoClick(int pos, String model) {
        // The position is sent so the preview can return it; both previews use request code 101,
        // and onActivityResult tells them apart by the "isVideo" extra.
        Intent intent = new Intent(context, GROWUP_VideoPlayerActivity.class);
        intent.putExtra("path",model);
        intent.putExtra("position",pos);
        startActivityForResult(intent,101);
    }

    @Override
    public void onImageClick(int pos, String model) {
        Intent intent = new Intent(context, CreationImagePreviewActivity.class);
        intent.putExtra("path",model);
        intent.putExtra("position",pos);
        startActivityForResult(intent,101);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab artwork in step when the user swipes instead of tapping a button.
        updateButtons(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void getAllGeneratedMedia() {

        GROWUP_FileUtils util = new GROWUP_FileUtils(context);
        File dir = new File(GROWUP_FileUtils.defaultPath);
        // listFiles returns null when the directory is missing or cannot be read, and only then is
        // the toast shown; an existing empty directory gives an empty array and no message.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Only direct children are checked and the suffix match is case-sensitive, so a
                // file ending in ".MP4" or any other type is skipped.
                if (file.getAbsolutePath().endsWith(".mp4")) {
                    videoPaths.add(file.getAbsolutePath());
                } else if (file.getAbsolutePath().endsWith(".png")) {
                    imagePaths.add(file.getAbsolutePath());
                }

            }

        }
        else {
            // called from the background loader, so the toast has to go to the UI thread
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context,
                            "No video created yet",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results from other requests, cancelled previews or a reply with no data change nothing.
        if(requestCode==101 && resultCode==Activity.RESULT_OK && data!=null){

            // A missing "position" falls back to 0, and a missing "isVideo" falls back to false,
            // which picks the image list.
            int pos = data.getIntExtra("position",0);
            boolean isVideo = data.getBooleanExtra("isVideo",false);
            if(isVideo){
                videoListFragment.removeItemAtPosition(pos);
            }
            else {
                imageListFragment.removeItemAtPosition(pos);
            }

        }

    }

    @Override
    public void onBackPressed() {
        // The new MainActivity is started before finish, so back lands on the main screen rather
        // than the activity that launched this one.
        if(isFromVideoCreation){
            startActivity(new Intent(context,MainActivity.class));
            finish();
        }
        else {
            super.onBackPressed();
        }
    }

    private void loadBanner() {

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(ConsentSDK.getAdRequest(this));
    }
    /**
     * Converts the screen width from pixels to dp for the adaptive banner, for example 1080 px at
     * density 3.0 gives 360 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
