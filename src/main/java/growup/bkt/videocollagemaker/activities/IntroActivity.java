/*
 * Shows the first-run walkthrough as swipeable ViewPager2 pages, built from a list of image,
 * indicator and text entries. An ad page is slipped in as the third page only when three
 * conditions hold: a full-screen native ad was preloaded into shared AdsVariable state, the
 * network is up, and the intro ad setting is not "11". The adapter's button callback either
 * advances one page or, on the last page, clears the first-run flag and hands off to MainActivity.
 * Back closes the whole app, and a page-change callback is attached only while the screen is
 * resumed.
 */
package growup.bkt.videocollagemaker.activities;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.viewpager2.widget.ViewPager2;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.adapters.IntroAdapter;
import growup.bkt.videocollagemaker.ads.AdsVariable;
import growup.bkt.videocollagemaker.databinding.ActivityIntroBinding;
import growup.bkt.videocollagemaker.models.IntroModel;
import growup.bkt.videocollagemaker.utils.SpManager;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends BaseActivity {
    ActivityIntroBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        List<IntroModel> infoList = new ArrayList<>();
        infoList.add(new IntroModel(R.drawable.intro_1_img,R.drawable.guide_indicator_1, getResources().getString(R.string.pvcm_5),getResources().getString(R.string.pvcm_6)));
        infoList.add(new IntroModel(R.drawable.intro_2_img,R.drawable.guide_indicator_2,getResources().getString(R.string.pvcm_7),getResources().getString(R.string.pvcm_8)));
        // The preloaded ad is read from AdsVariable.adsPreloadUtilsIntro, which LanguageActivity
        // fills on first run. When any condition fails there are three pages instead of four, and
        // the last text page still ends the list.
        if (AdsVariable.adsPreloadUtilsIntro != null && AdsVariable.adsPreloadUtilsIntro.fullNativeAdmob != null && isNetworkAvailable() && !AdsVariable.native_intro_full_screen.equals("11"))
            infoList.add(new IntroModel(R.drawable.intro_3_img,R.drawable.guide_indicator_3,"AdsView","AdsView"));
        infoList.add(new IntroModel(R.drawable.intro_3_img,R.drawable.guide_indicator_3,getResources().getString(R.string.pvcm_9),getResources().getString(R.string.pvcm_10)));

        IntroAdapter adapter = new IntroAdapter(this,infoList, new IntroAdapter.ClickButton() {
            @Override
            public void click(int position) {
                // The last index depends on whether the ad page was added: it is 3 with the ad
                // page and 2 without. Only a click there ends the intro, so the first-time flag is
                // cleared before MainActivity starts.
                if (binding.infoPager.getCurrentItem() == infoList.size()-1) {
                    SpManager.setIsFirstTimeIntro(false);
                    Intent intent = new Intent(IntroActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                else {
                    // With three pages, a click on index 1 moves to index 2, and Math.min keeps
                    // the target inside the list.
                    binding.infoPager.setCurrentItem(Math.min(binding.infoPager.getCurrentItem() + 1, infoList.size() - 1), true);
                }

            }
        });
        binding.infoPager.setAdapter(adapter);

        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Finishing and removing each of this app's tasks closes the app rather than
                // returning to any earlier screen.
                ActivityManager manager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
                if (manager != null) {
                    List<ActivityManager.AppTask> taskList = manager.getAppTasks();
                    if (taskList != null && taskList.size() > 0) {
                        for (ActivityManager.AppTask task : taskList) {
                            task.finishAndRemoveTask();
                        }
                    }
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Paired with the unregister in onPause; both use the same final field, so the instance
        // removed is the one that was added.
        binding.infoPager.registerOnPageChangeCallback(onPageChangeCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();

        binding.infoPager.unregisterOnPageChangeCallback(onPageChangeCallback);
    }

    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

}
