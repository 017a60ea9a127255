/*
 * Lets the user pick the app language from a list and applies it. The screen acts either as a
 * first-run step before the intro or as a screen opened from inside the app, as told by the "Type"
 * intent extra, where 1 (the default) means first run. The pick is held as a pending code in
 * SpManager, and only Save copies it to the stored language code and applies the locale; Back
 * copies the stored code over the pending one, dropping the pick. While open, the screen shows a
 * native ad with a shimmer placeholder and, on first run, starts preloading the full-screen native
 * ad that IntroActivity reads.
 */
package growup.bkt.videocollagemaker.activities;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.adapters.LanguageAdapter;
import growup.bkt.videocollagemaker.ads.AdsNativeBigUtils;
import growup.bkt.videocollagemaker.ads.AdsPreloadUtils;
import growup.bkt.videocollagemaker.ads.AdsVariable;
import growup.bkt.videocollagemaker.databinding.ActivityLanguageBinding;
import growup.bkt.videocollagemaker.models.LanguageModel;
import growup.bkt.videocollagemaker.utils.HelperResizer;
import growup.bkt.videocollagemaker.utils.SpManager;

import java.util.ArrayList;
import java.util.List;

public class LanguageActivity extends BaseActivity {
    ActivityLanguageBinding binding;
    /**
     * Filled once in onCreate with 19 entries, the same set in both orderings; each entry pairs a
     * flag drawable, a display name and the language code.
     */
    ArrayList<LanguageModel> language_list = new ArrayList<>();
    LanguageAdapter languageAdapter;
    /**
     * elapsedRealtime of the last accepted Save click; starting at 0 lets the first click through.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra counts as 1, the first-run case, where the back button is hidden;
        // INVISIBLE rather than GONE keeps its space in the header.
        if (getIntent().getIntExtra("Type", 1) == 1)
        {
            binding.imgBack.setVisibility(View.INVISIBLE);
        }
        else
        {
            binding.imgBack.setVisibility(View.VISIBLE);
        }
        setSize();
        binding.imgBack.setOnClickListener(v -> onBackPressed());

        // Starts the full-screen native ad load early so it may be ready when IntroActivity builds
        // its pages. The result lives in AdsVariable.adsPreloadUtilsIntro, and IntroActivity adds
        // the ad page only if its fullNativeAdmob is set by then.
        if (SpManager.getIsFirstTimeIntro() && isNetworkAvailable() && !AdsVariable.native_intro_full_screen.equals("11")) {
            AdsVariable.adsPreloadUtilsIntro = new AdsPreloadUtils(this);
            AdsVariable.adsPreloadUtilsIntro.callPreloadFullNative(AdsVariable.native_intro_full_screen);
        }

        AdsNativeBigUtils  adsNativeBigUtils = new AdsNativeBigUtils(this);
        binding.mainNative.constraintAds.setBackground(adsNativeBigUtils.getRoundRectForBg());
        // The ad container starts visible with the shimmer running; the callbacks below either
        // swap the shimmer for the loaded ad or hide the whole container.
        binding.mainNative.getRoot().setVisibility(View.VISIBLE);
        binding.mainNative.shimmerEffect.startShimmer();
        adsNativeBigUtils.callAdMobNative(AdsVariable.adsPreloadUtilsLanguage, binding.mainNative.nativeView1.flNativeAds, AdsVariable.native_language_first, this, new AdsNativeBigUtils.AdsInterface() {
            @Override
            public void nextActivity() {
                binding.mainNative.nativeView1.flNativeAds.setVisibility(View.VISIBLE);
                binding.mainNative.shimmerEffect.setVisibility(View.GONE);
            }

            @Override
            public void loadToFail() {
                binding.mainNative.getRoot().setVisibility(View.GONE);
            }
        });

        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                {
                    // ignore double clicks
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // Commits the pending pick: the pending code becomes the stored language code,
                    // which setLocale then applies to this activity.
                    SpManager.setLanguageCode(SpManager.getLanguageCodeSnip());
                    setLocale(LanguageActivity.this, SpManager.getLanguageCode());
                    if (getIntent().getIntExtra("Type", 1) == 1)
                    {
                        // First run continues to the intro and passes Type 1 on.
                        startActivity(new Intent(LanguageActivity.this, IntroActivity.class).putExtra("Type", 1));
                        finish();
                    } else {
                        Intent intent = new Intent(LanguageActivity.this, MainActivity.class);
                        // Clearing the task and starting a new one leaves no screen built before
                        // the language change on the back stack, with MainActivity as the new
                        // root.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Resets the pending code to the stored one, so a pick made without Save is not
                // kept for the next visit.
                SpManager.setLanguageCodeSnip(SpManager.getLanguageCode());
                // Type 1 means opened before the intro, so back closes the app
                if (getIntent().getIntExtra("Type", 1) == 1)
                {
                    // On first run, back closes the app by finishing and removing each of its
                    // tasks; from inside the app it only finishes this screen.
                    ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                    if (manager != null) {
                        List<ActivityManager.AppTask> taskList = manager.getAppTasks();
                        if (taskList != null && taskList.size() > 0) {
                            for (ActivityManager.AppTask task : taskList) {
                                task.finishAndRemoveTask();
                            }
                        }
                    }
                }
                else
                {
                    finish();
                }
            }
        });
        // Both branches add the same 19 languages with English first. For Indian users Hindi and
        // Punjabi come right after English; otherwise the rest follow in alphabetical order of
        // their English names.
        if (SpManager.isIndian()) {
            language_list.add(new LanguageModel(R.drawable.lang_english, "English (Default)", "en"));
            language_list.add(new LanguageModel(R.drawable.lang_hindi, "Hindi (हिंदी)", "hi"));
            language_list.add(new LanguageModel(R.drawable.lang_punjabi, "Punjabi (ਪੰਜਾਬੀ)", "pa"));
            language_list.add(new LanguageModel(R.drawable.lang_arabic, "Arabic (عربي)", "ar"));
            language_list.add(new LanguageModel(R.drawable.lang_chinese, "Chinese (中文)", "zh"));
            language_list.add(new LanguageModel(R.drawable.lang_dutch, "Dutch (Nederlands)", "nl"));
            language_list.add(new LanguageModel(R.drawable.lang_french, "French (Français)", "fr"));
            language_list.add(new LanguageModel(R.drawable.lang_german, "German (Deutsch)", "de"));
            language_list.add(new LanguageModel(R.drawable.lang_indonesian, "Indonesian (Indonesia)", "in"));
            language_list.add(new LanguageModel(R.drawable.lang_italian, "Italian (Italiana)", "it"));
            language_list.add(new LanguageModel(R.drawable.lang_japanese, "Japanese (日本語)", "ja"));
            language_list.add(new LanguageModel(R.drawable.lang_korean, "Korean (한국인)", "ko"));
            language_list.add(new LanguageModel(R.drawable.lang_malaysian, "Malaysian (Malaysia)", "ms"));
            language_list.add(new LanguageModel(R.drawable.lang_portuguese, "Portuguese (Português)", "pt"));
            language_list.add(new LanguageModel(R.drawable.lang_russian, "Russian (Русский)", "ru"));
            language_list.add(new LanguageModel(R.drawable.lang_spanish, "Spanish (Española)", "es"));
            language_list.add(new LanguageModel(R.drawable.lang_thai, "Thai (แบบไทย)", "th"));
            language_list.add(new LanguageModel(R.drawable.lang_turkish, "Turkish (Türkçe)", "tr"));
            language_list.add(new LanguageModel(R.drawable.lang_vietnamese, "Vietnamese (Tiếng Việt)", "vi"));
        } else {
            language_list.add(new LanguageModel(R.drawable.lang_english, "English (Default)", "en"));
            language_list.add(new LanguageModel(R.drawable.lang_arabic, "Arabic (عربي)", "ar"));
            language_list.add(new LanguageModel(R.drawable.lang_chinese, "Chinese (中文)", "zh"));
            language_list.add(new LanguageModel(R.drawable.lang_dutch, "Dutch (Nederlands)", "nl"));
            language_list.add(new LanguageModel(R.drawable.lang_french, "French (Français)", "fr"));
            language_list.add(new LanguageModel(R.drawable.lang_german, "German (Deutsch)", "de"));
            language_list.add(new LanguageModel(R.drawable.lang_hindi, "Hindi (हिंदी)", "hi"));
            language_list.add(new LanguageModel(R.drawable.lang_indonesian, "Indonesian (Indonesia)", "in"));
            language_list.add(new LanguageModel(R.drawable.lang_italian, "Italian (Italiana)", "it"));
            language_list.add(new LanguageModel(R.drawable.lang_japanese, "Japanese (日本語)", "ja"));
            language_list.add(new LanguageModel(R.drawable.lang_korean, "Korean (한국인)", "ko"));
            language_list.add(new LanguageModel(R.drawable.lang_malaysian, "Malaysian (Malaysia)", "ms"));
            language_list.add(new LanguageModel(R.drawable.lang_portuguese, "Portuguese (Português)", "pt"));
            language_list.add(new LanguageModel(R.drawable.lang_punjabi, "Punjabi (ਪੰਜਾਬੀ)", "pa"));
            language_list.add(new LanguageModel(R.drawable.lang_russian, "Russian (Русский)", "ru"));
            language_list.add(new LanguageModel(R.drawable.lang_spanish, "Spanish (Española)", "es"));
            language_list.add(new LanguageModel(R.drawable.lang_thai, "Thai (แบบไทย)", "th"));
            language_list.add(new LanguageModel(R.drawable.lang_turkish, "Turkish (Türkçe)", "tr"));
            language_list.add(new LanguageModel(R.drawable.lang_vietnamese, "Vietnamese (Tiếng Việt)", "vi"));
        }

        languageAdapter = new LanguageAdapter(LanguageActivity.this, language_list);
        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        binding.languageLayout.setHasFixedSize(true);
        binding.languageLayout.setLayoutManager(new LinearLayoutManager(LanguageActivity.this));
        binding.languageLayout.setAdapter(languageAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Hides the ad container whenever the screen resumes with the language ad setting at
            // "11". A null setting throws inside the try and is ignored, leaving the container as
            // it was.
            if(AdsVariable.native_language_first.equalsIgnoreCase("11")){
                binding.mainNative.getRoot().setVisibility(View.GONE);
            }
        } catch (Exception ignored) {

        }
    }

    public void setSize() {
        // Reads the screen dimensions before any setSize call, the same order
        // LayoutSelectorActivity uses.
        HelperResizer.getheightandwidth(LanguageActivity.this);

        HelperResizer.setSize(this.binding.header, 1080, 180, true);

        HelperResizer.setSize(this.binding.save, 85, 85, true);
        HelperResizer.setSize(this.binding.imgBack, 85, 85, true);
    }


}
