/*
 * Lets the user pick one image, video or audio file and hands its path back to the caller as an
 * activity result. The int extra selectionMode decides which single selection fragment goes into
 * the view pager, and this activity registers itself as that fragment's listener. A pick sets
 * RESULT_OK with the path under photoPath, videoPath or audioPath and finishes. For audio, any
 * preview playing in the fragment's adapter is stopped before the screen closes, whether the user
 * picks a file or goes back.
 */
package growup.bkt.videocollagemaker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.adapters.AudioFilesAdapter;
import growup.bkt.videocollagemaker.adapters.ImageFileAdapter;
import growup.bkt.videocollagemaker.adapters.ImageFolderAdapter;
import growup.bkt.videocollagemaker.adapters.VideoFilesAdapter;
import growup.bkt.videocollagemaker.adapters.ViewPagerAdapter;
import growup.bkt.videocollagemaker.databinding.ActivityImageSelectionBinding;
import growup.bkt.videocollagemaker.fragments.AudioSelectionFragment;
import growup.bkt.videocollagemaker.fragments.ImageSelectionFragment;
import growup.bkt.videocollagemaker.fragments.VideoSelectionFragment;
import growup.bkt.videocollagemaker.utils.Bucket;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.util.ArrayList;

public class MediaSelectionActivity extends BaseActivity
        implements ImageFolderAdapter.ImageFolderListener, ImageFileAdapter.ImageFilesListener, VideoFilesAdapter.VideoFilesClickEventListener, AudioFilesAdapter.AudioClickEventListener {
    ActivityImageSelectionBinding binding;
    /**
     * 0 image, 1 video, 2 audio; read from the launching intent with a default of 0, so a missing
     * extra opens image picking.
     */
    int selectionMode = 0;

    /**
     * Set only in audio mode and null otherwise, which is why every stop-playback check tests it
     * for null first.
     */
    AudioSelectionFragment audioSelectionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageSelectionBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // init() sets this listener again, so the header back also stops any audio preview.
        binding.back.setOnClickListener(v -> onBackPressed());


        selectionMode = getIntent().getIntExtra("selectionMode", 0);

        init();
    }


    private void init() {
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.header, 1080, 180, true);
        HelperResizer.setSize(binding.back, 90, 90, true);

        binding.back.setOnClickListener(v -> onBackPressed());

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        // Any other mode adds no fragment, leaving the pager empty and the header text as the
        // layout set it.
        switch (selectionMode) {
            case 0: // image
                binding.headerText.setText(getResources().getString(R.string.pvcm_48));
                ImageSelectionFragment imageSelectionFragment = new ImageSelectionFragment();
                imageSelectionFragment.setImageFilesListener(this);
                viewPagerAdapter.addFragment(imageSelectionFragment, "ImageSelection");
                break;
            case 1: // video
                binding.headerText.setText(getResources().getString(R.string.pvcm_49));
                VideoSelectionFragment videoSelectionFragment = new VideoSelectionFragment();
                videoSelectionFragment.setVideoFilesClickEventListener(this);
                viewPagerAdapter.addFragment(videoSelectionFragment, "VideoSelection");
                break;
            case 2: // audio
                binding.headerText.setText(getResources().getString(R.string.pvcm_50));
                audioSelectionFragment = new AudioSelectionFragment();
                audioSelectionFragment.setOnAudioSelectListener(this);
                viewPagerAdapter.addFragment(audioSelectionFragment, "AudioSelection");
                break;
        }
        binding.imageSelectionViewPager.setAdapter(viewPagerAdapter);
    }


    /**
     * Required by ImageFolderListener; a folder click causes no action here.
     */
    @Override
    public void onFolderClick(Bucket folder, int position) {
    }

    /**
     * Only the path goes back to the caller; the position is not passed on.
     */
    @Override
    public void onPhotoFileClick(String path, int position) {
        Intent intent = new Intent();
        intent.putExtra("photoPath", path);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onVideoFileClick(String path, int position) {
        Intent intent = new Intent();
        intent.putExtra("videoPath", path);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAudioClick(int pos, String path, ArrayList<String> audioPathList) {

        // Playback stops before finish so a preview does not keep sounding after the screen
        // closes.
        if (audioSelectionFragment != null && audioSelectionFragment.audioFilesAdapter != null) {
            audioSelectionFragment.audioFilesAdapter.stopplaying();
        }
        Intent intent = new Intent();
        intent.putExtra("audioPath", path);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Stops any audio preview, then the default back handling finishes with no result set, so the
     * caller receives RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        if (audioSelectionFragment != null && audioSelectionFragment.audioFilesAdapter != null) {
            audioSelectionFragment.audioFilesAdapter.stopplaying();
        }
        super.onBackPressed();
    }

}
