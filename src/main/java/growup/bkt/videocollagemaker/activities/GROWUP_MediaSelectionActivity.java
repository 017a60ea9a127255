/*
 * Lets the user pick one image, video or audio track and returns its path to the calling activity
 * as the result. The caller picks the kind with the integer extra "selectionMode" (0 image, 1
 * video, 2 audio). init then builds a one-page ViewPager holding the matching fragment and
 * registers this activity as that fragment's listener. A click callback puts the chosen path under
 * "photoPath", "videoPath" or "audioPath", sets RESULT_OK and finishes. In audio mode, stopplaying
 * is called on the fragment's adapter both before returning a choice and on back press.
 */
package growup.bkt.videocollagemaker.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.adapters.GROWUP_AudioFilesAdapter;
import growup.bkt.videocollagemaker.adapters.GROWUP_ImageFileAdapter;
import growup.bkt.videocollagemaker.adapters.GROWUP_ImageFolderAdapter;
import growup.bkt.videocollagemaker.adapters.GROWUP_SelectedImageAdapter;
import growup.bkt.videocollagemaker.adapters.GROWUP_VideoFilesAdapter;
import growup.bkt.videocollagemaker.adapters.ViewPagerAdapter;
import growup.bkt.videocollagemaker.fragments.GROWUP_AudioSelectionFragment;
import growup.bkt.videocollagemaker.fragments.GROWUP_ImageSelectionFragment;
import growup.bkt.videocollagemaker.fragments.GROWUP_VideoSelectionFragment;
import growup.bkt.videocollagemaker.utils.Bucket;

import java.util.ArrayList;

public class GROWUP_MediaSelectionActivity extends GROWUP_BaseActivity implements GROWUP_SelectedImageAdapter.SelectedImageEventListener, GROWUP_ImageFolderAdapter.ImageFolderListener , GROWUP_ImageFileAdapter.ImageFilesListener, GROWUP_VideoFilesAdapter.VideoFilesClickEventListener , GROWUP_AudioFilesAdapter.AudioClickEventListener {

    ViewPager selectionViewPager;
    /**
     * Defaults to 0, so an intent without the extra opens image selection.
     */
    int selectionMode = 0;
    boolean isVideoSelection;
    /**
     * Assigned only in mode 2 and null otherwise, which is why the audio callbacks check it before
     * use.
     */
    GROWUP_AudioSelectionFragment audioSelectionFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selection);
        selectionViewPager = findViewById(R.id.imageSelectionViewPager);
        selectionMode = getIntent().getIntExtra("selectionMode",0);

        init();
    }

    private void init()
    {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // A mode other than 0, 1 or 2 matches no case, so the adapter is set on the pager with no
        // fragment and no header is set here.
        switch (selectionMode){
            case 0:
                setHeader("Image Selection");
                GROWUP_ImageSelectionFragment imageSelectionFragment = new GROWUP_ImageSelectionFragment();
                // Registering this activity routes a tapped image to onPhotoFileClick, which ends
                // the screen.
                imageSelectionFragment.setImageFilesListener(this);
                adapter.addFragment(imageSelectionFragment,"ImageSelection");
                break;
            case 1:
                setHeader("Video Selection");
                GROWUP_VideoSelectionFragment videoSelectionFragment = new GROWUP_VideoSelectionFragment();
                videoSelectionFragment.setVideoFilesClickEventListener(this);
                adapter.addFragment(videoSelectionFragment,"VideoSelection");
                break;
            case 2:
                setHeader("Music Selection");
                audioSelectionFragment = new GROWUP_AudioSelectionFragment();
                audioSelectionFragment.setOnAudioSelectListener(this);
                adapter.addFragment(audioSelectionFragment,"AudioSelection");
                break;
        }
        selectionViewPager.setAdapter(adapter);
    }

    @Override
    public void onFolderClick(Bucket bucket, int pos) {

    }

    @Override
    public void onRemoveClick(int pos, String model) {

    }

    @Override
    public void onPhotoFileClick(String model, int pos) {
        // The result carries only the path; the position argument is not passed back.
        Intent intent = new Intent();
        intent.putExtra("photoPath",model);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void onVideoFileClick(String model, int pos) {
        Intent intent = new Intent();
        intent.putExtra("videoPath",model);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void onAudioClick(int pos, String model, ArrayList<String> list) {
        // The fragment exists only in audio mode and its adapter field may still be null, so both
        // are checked before stopping playback.
        if(audioSelectionFragment!=null && audioSelectionFragment.audioFilesAdapter!=null){
            audioSelectionFragment.audioFilesAdapter.stopplaying();
        }

        Intent intent = new Intent();
        intent.putExtra("audioPath",model);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Stops audio before super.onBackPressed closes the screen, which in that case sets no
        // result.
        if(audioSelectionFragment!=null && audioSelectionFragment.audioFilesAdapter!=null){
            audioSelectionFragment.audioFilesAdapter.stopplaying();
        }
        super.onBackPressed();
    }
}
