/*
 * Runs the app's home screen: an auto-advancing slider of six feature cards, two large buttons,
 * and up to five horizontal template lists built from shared static lists in Common. Every
 * navigation passes through callAds, which uses the static counter MainActivity.homeFlag to show a
 * full-screen ad on some taps and go straight on for others. A template tap sets cropType and
 * type, stores the chosen template in a static field of AIBlendProcess or AIEffectProcess, and
 * calls SelectImage. That path then runs picker, pickPhotoLauncher, crop, cropLauncher and finally
 * a processing activity. cropType and type are the only link between the tap and the two later
 * result callbacks, so they must be set before the picker is launched.
 */
package growup.bkt.videocollagemaker.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.AIBlendList;
import growup.bkt.videocollagemaker.activities.AIBlendProcess;
import growup.bkt.videocollagemaker.activities.AIEffectProcess;
import growup.bkt.videocollagemaker.activities.AIEnhanceProcess;
import growup.bkt.videocollagemaker.activities.AppSubscriptionActivity;
import growup.bkt.videocollagemaker.activities.CropImageActivity;
import growup.bkt.videocollagemaker.activities.DoubleExposureList;
import growup.bkt.videocollagemaker.activities.MediaSelectionActivity;
import growup.bkt.videocollagemaker.activities.LayoutSelectorActivity;
import growup.bkt.videocollagemaker.activities.MainActivity;
import growup.bkt.videocollagemaker.adapters.AIBlendAdapter;
import growup.bkt.videocollagemaker.adapters.AIEffectAdapter;
import growup.bkt.videocollagemaker.adapters.HomeSliderAdapter;
import growup.bkt.videocollagemaker.ads.AdsLoadUtil;
import growup.bkt.videocollagemaker.ads.AdsVariable;
import growup.bkt.videocollagemaker.databinding.FragmentHomeBinding;
import growup.bkt.videocollagemaker.inAppSubscription.InAppSubscriptionHelp;
import growup.bkt.videocollagemaker.models.HomeSliderModel;
import growup.bkt.videocollagemaker.utils.Common;
import growup.bkt.videocollagemaker.utils.HelperResizer;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its state in instance fields because the two activity results arrive after the click that
 * started them.
 */
public class HomeFragment extends Fragment {

    /**
     * Set in onCreateView and read by every later method, so any view access has to happen after
     * onCreateView.
     */
    FragmentHomeBinding binding;

    /**
     * Backing list for the slider adapter, which receives this same instance; refilled in
     * onViewCreated.
     */
    List<HomeSliderModel> arrayList = new ArrayList<>();

    /**
     * Created in onViewCreated and used to post sliderRunnable; its callbacks are removed in
     * onDestroyView.
     */
    Handler sliderHandler;

    Runnable sliderRunnable;
    /**
     * Index of the slider page to move from next. The runnable advances it and onPageSelected
     * overwrites it after a swipe, so auto-advance continues from the page the user chose: after a
     * swipe to 4 the next tick goes to (4+1)%6 = 5, and from 5 it wraps to 0.
     */
    int currentPage = 0;
    /**
     * Which crop-and-process path the next picked photo follows: 0 for enhance, 1 for the four
     * blend-style lists, 2 for effects. Read by pickPhotoLauncher and cropLauncher.
     */
    int cropType = 0;
    /**
     * Forwarded to AIBlendProcess as "Type", but only when cropType is 1; set only by the four
     * AIBlendAdapter clicks.
     */
    String type = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflates with the fragment's own inflater and no parent; the returned root becomes the
        // fragment's view.
        binding = FragmentHomeBinding.inflate(getLayoutInflater());


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order of these slides fixes the position-to-screen mapping in the click handler
        // below. The list is emptied first, so a view created again holds each slide once.
        arrayList.clear();
        arrayList.add(new HomeSliderModel(R.drawable.double_exposure, getResources().getString(R.string.pvcm_13)));
        arrayList.add(new HomeSliderModel(R.drawable.ai_blend, getResources().getString(R.string.pvcm_14)));
        arrayList.add(new HomeSliderModel(R.drawable.drip_art, getResources().getString(R.string.pvcm_15)));
        arrayList.add(new HomeSliderModel(R.drawable.profile_pic, getResources().getString(R.string.pvcm_16)));
        arrayList.add(new HomeSliderModel(R.drawable.bg_art, getResources().getString(R.string.pvcm_17)));
        arrayList.add(new HomeSliderModel(R.drawable.ai_effects, getResources().getString(R.string.pvcm_18)));

        // The callback receives the tapped slide index; with no active network it shows a toast
        // and neither the ad step nor navigation runs.
        HomeSliderAdapter adapterAuto = new HomeSliderAdapter(requireActivity(), arrayList, pos -> {
            if (isNetworkAvailable()) {
                callAds(new AdsInterface() {
                    @Override
                    public void finishAds() {
                        // Indices 0 to 4 map one by one to the slides above, and any other index
                        // falls to the else branch and opens the effects list.
                        if(pos == 0){
                            startActivity(new Intent(requireActivity(), DoubleExposureList.class));
                        }
                        else if(pos == 1){
                            // All slides except the first open the same list screen; the "Type"
                            // extra tells it which template set to show.
                            startActivity(new Intent(requireActivity(), AIBlendList.class).putExtra("Type", "aiBlend"));
                        }
                        else if(pos == 2){
                            startActivity(new Intent(requireActivity(), AIBlendList.class).putExtra("Type", "dripArt"));
                        }
                        else if(pos == 3){
                            startActivity(new Intent(requireActivity(), AIBlendList.class).putExtra("Type", "profilePic"));
                        }
                        else if(pos == 4){
                            startActivity(new Intent(requireActivity(), AIBlendList.class).putExtra("Type", "bgArt"));
                        }
                        else {
                            startActivity(new Intent(requireActivity(), AIBlendList.class).putExtra("Type", "aiEffect"));
                        }
                    }
                });
            } else {
                Toast.makeText(requireActivity(), "Required Internet", Toast.LENGTH_SHORT).show();
            }
        });


        binding.viewPager.setAdapter(adapterAuto);
        // With clipping off on both, pages outside the pager's padded area are still drawn, so
        // neighbouring cards stay visible at the edges.
        binding.viewPager.setClipToPadding(false);
        binding.viewPager.setClipChildren(false);
        // Keeps up to three pages on each side of the current one laid out, so the visible
        // neighbours are already bound when they come into view.
        binding.viewPager.setOffscreenPageLimit(3);
        // The first child of a ViewPager2 is its internal RecyclerView; turning off its
        // over-scroll removes the edge effect at the first and last page.
        binding.viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // Adds a 30-pixel gap between adjacent pages.
        compositePageTransformer.addTransformer(new MarginPageTransformer(30));
        compositePageTransformer.addTransformer((page, position) -> {
            // r is 1 for the centred page and falls with distance. At position 0 the scale is 1.0,
            // at ±0.5 it is 0.925, at ±1 it is 0.85, and a page two places away gets 0.70.
            float r = 1 - Math.abs(position);
            page.setScaleY(0.85f + r * 0.15f);
        });

        binding.viewPager.setPageTransformer(compositePageTransformer);

        // A Handler built with no looper uses the calling thread's looper; onViewCreated runs on
        // the main thread, so the runnable can touch the pager.
        sliderHandler = new Handler();
        sliderRunnable = new Runnable() {
            @Override
            public void run() {
                // The list always holds six slides here, so the modulus never divides by zero;
                // with six items the pages run 1, 2, 3, 4, 5, 0.
                int itemCount = binding.viewPager.getAdapter().getItemCount();
                currentPage = (currentPage + 1) % itemCount; // Increment the current page constantly
                binding.viewPager.setCurrentItem(currentPage, true);
                // Reposts itself, so after the first advance at 5000 ms the slider moves every
                // 3000 ms until onDestroyView removes it.
                sliderHandler.postDelayed(this, 3000);
            }
        };
        // The first advance waits 5000 ms; later advances use the shorter delay inside the
        // runnable.
        sliderHandler.postDelayed(sliderRunnable, 5000);

        setViewSize();
        setAdapt();

        // Unlike the other entries, this button checks no network before the ad step.
        binding.collageMaker.setOnClickListener(v -> {
            callAds(new AdsInterface() {
                @Override
                public void finishAds() {
                    Intent intent = new Intent(requireActivity(), LayoutSelectorActivity.class);
                    startActivity(intent);
                }
            });
        });

        binding.aiEnhance.setOnClickListener(v -> {
            // Set before the ad step so that, when the photo comes back, the crop gets width and
            // height 0 and the result opens AIEnhanceProcess.
            cropType = 0;
            if(isNetworkAvailable()) {
                callAds(new AdsInterface() {
                    @Override
                    public void finishAds() {
                        Intent intent = new Intent(requireActivity(), MediaSelectionActivity.class);
                        // SINGLE_TOP keeps a second launch from stacking another picker when one
                        // is already at the top of the task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // Launched through the result launcher and not startActivity, so the
                        // picked path comes back to pickPhotoLauncher.
                        pickPhotoLauncher.launch(intent);
                    }
                });
            }
            else {
                Toast.makeText(requireActivity(), "Required Internet", Toast.LENGTH_SHORT).show();
            }
        });

        // Each "view all" handler below follows the same pattern: network check, ad step, then the
        // list screen with a "Type" extra.
        binding.aiBlendViewAll.setOnClickListener(v -> {
            if(isNetworkAvailable()) {
                callAds(new AdsInterface() {
                    @Override
                    public void finishAds() {
                        startActivity(new Intent(requireActivity(), AIBlendList.class).putExtra("Type", "aiBlend"));
                    }
                });
            }
            else {
                Toast.makeText(requireActivity(), "Required Internet", Toast.LENGTH_SHORT).show();
            }
        });

        binding.doubleExposureViewAll.setOnClickListener(v -> {
            if(isNetworkAvailable()) {
                callAds(new AdsInterface() {
                    @Override
                    public void finishAds() {
                        startActivity(new Intent(requireActivity(), DoubleExposureList.class));
                    }
                });
            }
            else {
                Toast.makeText(requireActivity(), "Required Internet", Toast.LENGTH_SHORT).show();
            }
        });

        // Tapping the double-exposure preview opens the same list as its "view all" button.
        binding.playerView.setOnClickListener(v -> {
            if(isNetworkAvailable()) {
                callAds(new AdsInterface() {
                    @Override
                    public void finishAds() {
                        startActivity(new Intent(requireActivity(), DoubleExposureList.class));
                    }
                });
            }
            else {
                Toast.makeText(requireActivity(), "Required Internet", Toast.LENGTH_SHORT).show();
            }
        });

        binding.dripArtViewAll.setOnClickListener(v -> {
            if(isNetworkAvailable()) {
                callAds(new AdsInterface() {
                    @Override
                    public void finishAds() {
                        startActivity(new Intent(requireActivity(), AIBlendList.class).putExtra("Type", "dripArt"));
                    }
                });
            }
            else {
                Toast.makeText(requireActivity(), "Required Internet", Toast.LENGTH_SHORT).show();
            }
        });

        binding.profilePicViewAll.setOnClickListener(v -> {
            if(isNetworkAvailable()) {
                callAds(new AdsInterface() {
                    @Override
                    public void finishAds() {
                        startActivity(new Intent(requireActivity(), AIBlendList.class).putExtra("Type", "profilePic"));
                    }
                });
            }
            else {
                Toast.makeText(requireActivity(), "Required Internet", Toast.LENGTH_SHORT).show();
            }
        });

        binding.effectsViewAll.setOnClickListener(v -> {
            if(isNetworkAvailable()) {
                callAds(new AdsInterface() {
                    @Override
                    public void finishAds() {
                        startActivity(new Intent(requireActivity(), AIBlendList.class).putExtra("Type", "aiEffect"));
                    }
                });
            }
            else {
                Toast.makeText(requireActivity(), "Required Internet", Toast.LENGTH_SHORT).show();
            }
        });

        binding.bgArtViewAll.setOnClickListener(v -> {
            if(isNetworkAvailable()) {
                callAds(new AdsInterface() {
                    @Override
                    public void finishAds() {
                        startActivity(new Intent(requireActivity(), AIBlendList.class).putExtra("Type", "bgArt"));
                    }
                });
            }
            else {
                Toast.makeText(requireActivity(), "Required Internet", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Each call both decides on an ad and advances the shared counter. If the remote flag is "0",
     * the counter is reset to 0 before the test, so the test always passes and the ad step runs.
     * Otherwise even counts run it and odd counts skip it: from 0, the first tap goes through the
     * ad, the second goes straight on, and the third shows the ad again.
     */
    public void callAds(AdsInterface adsInterface) {

        if (AdsVariable.HomeFlagOnline.equalsIgnoreCase("0")) {
            MainActivity.homeFlag = 0;
        }

        // The counter is a static on MainActivity, so taps on other screens that use it also
        // change whether this screen's next tap shows an ad.
        if (MainActivity.homeFlag % 2 == 0) {
            MainActivity.adsLoadUtil.callAdMobAds(AdsVariable.fullScreenHome, requireActivity(), new AdsLoadUtil.FullscreenAds() {
                @Override
                public void nextActivity() {
                    // Both the shown-ad path and the failed-load path continue, so a failed ad
                    // never blocks navigation.
                    adsInterface.finishAds();
                }

                @Override
                public void loadToFail() {
                    adsInterface.finishAds();
                }

            });
        } else {
            adsInterface.finishAds();
        }
        // Incremented on both branches, right after the ad request or the direct continuation has
        // been started.
        MainActivity.homeFlag++;
    }

    /**
     * Each section is shown only when its static list in Common is non-null and non-empty;
     * otherwise both its header row and its list are GONE. In this class it runs only from
     * onViewCreated, so later changes to those lists appear when the view is created again.
     */
    public void setAdapt() {


        // The GIF is loaded even when the section is about to be hidden.
        Glide.with(requireActivity()).load(R.drawable.double_exposure_gif).into(binding.playerView);
        // The double-exposure section depends on arrayListDE, although the preview itself is a
        // fixed local GIF.
        if(Common.arrayListDE != null && !Common.arrayListDE.isEmpty()) {
            binding.doubleExposureRl.setVisibility(View.VISIBLE);
            binding.playerView.setVisibility(View.VISIBLE);
        }
        else {
            binding.doubleExposureRl.setVisibility(View.GONE);
            binding.playerView.setVisibility(View.GONE);
        }

        if(Common.arrayListBlend != null && !Common.arrayListBlend.isEmpty()) {
            // On a tap, type and cropType are set before the network check, so they change even
            // when the toast is shown instead. pos indexes Common.arrayListBlend as it is at tap
            // time.
            AIBlendAdapter adapter = new AIBlendAdapter(requireActivity(), Common.arrayListBlend, 0,"aiBlend" , (pos) -> {
                type = "aiBlend";
                cropType = 1;
                if (isNetworkAvailable()) {
                    // The template is kept in a static field so that pickPhotoLauncher can read
                    // its crop size and AIBlendProcess can read it after the picker and the crop.
                    AIBlendProcess.aiBlend = Common.arrayListBlend.get(pos);
                    // A stored subscription flag lets every template through; without it, only
                    // templates not marked premium go to the picker and premium ones open the
                    // subscription screen.
                    if (InAppSubscriptionHelp.getInstance(requireActivity()).getBooleanFromSp("subscriptionkey", false)) {
                        SelectImage();
                    } else {
                        if (AIBlendProcess.aiBlend.isPremium) {
                            Intent intent = new Intent(requireActivity(), AppSubscriptionActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } else {
                            SelectImage();
                        }
                    }
                } else {
                    Toast.makeText(requireActivity(), "Required Internet", Toast.LENGTH_SHORT).show();
                }
            });
            binding.aiBlendRv.setAdapter(adapter);
            binding.aiBlendRl.setVisibility(View.VISIBLE);
            binding.aiBlendRv.setVisibility(View.VISIBLE);
        }
        else {
            binding.aiBlendRl.setVisibility(View.GONE);
            binding.aiBlendRv.setVisibility(View.GONE);
        }

        if(Common.arrayListDrip != null && !Common.arrayListDrip.isEmpty()) {
            // Same flow as the blend list, reading arrayListDrip and forwarding "dripArt" as the
            // type.
            AIBlendAdapter adapter = new AIBlendAdapter(requireActivity(), Common.arrayListDrip, 0,"dripArt" , (pos) -> {
                type = "dripArt";
                cropType = 1;
                if (isNetworkAvailable()) {
                    AIBlendProcess.aiBlend = Common.arrayListDrip.get(pos);
                    if (InAppSubscriptionHelp.getInstance(requireActivity()).getBooleanFromSp("subscriptionkey", false)) {
                        SelectImage();
                    } else {
                        if (AIBlendProcess.aiBlend.isPremium) {
                            Intent intent = new Intent(requireActivity(), AppSubscriptionActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } else {
                            SelectImage();
                        }
                    }
                } else {
                    Toast.makeText(requireActivity(), "Required Internet", Toast.LENGTH_SHORT).show();
                }
            });
            binding.dripArtRv.setAdapter(adapter);
            binding.dripArtRl.setVisibility(View.VISIBLE);
            binding.dripArtRv.setVisibility(View.VISIBLE);
        }
        else {
            binding.dripArtRl.setVisibility(View.GONE);
            binding.dripArtRv.setVisibility(View.GONE);
        }

        if(Common.arrayListBgArt != null && !Common.arrayListBgArt.isEmpty()) {
            // Same flow as the blend list, reading arrayListBgArt and forwarding "bgArt" as the
            // type.
            AIBlendAdapter adapter = new AIBlendAdapter(requireActivity(), Common.arrayListBgArt, 0,"bgArt" , (pos) -> {
                type = "bgArt";
                cropType = 1;
                if (isNetworkAvailable()) {
                    AIBlendProcess.aiBlend = Common.arrayListBgArt.get(pos);
                    if (InAppSubscriptionHelp.getInstance(requireActivity()).getBooleanFromSp("subscriptionkey", false)) {
                        SelectImage();
                    } else {
                        if (AIBlendProcess.aiBlend.isPremium) {
                            Intent intent = new Intent(requireActivity(), AppSubscriptionActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } else {
                            SelectImage();
                        }
                    }
                } else {
                    Toast.makeText(requireActivity(), "Required Internet", Toast.LENGTH_SHORT).show();
                }
            });
            binding.bgArtRv.setAdapter(adapter);
            binding.bgArtRl.setVisibility(View.VISIBLE);
            binding.bgArtRv.setVisibility(View.VISIBLE);
        }
        else {
            binding.bgArtRl.setVisibility(View.GONE);
            binding.bgArtRv.setVisibility(View.GONE);
        }

        if(Common.arrayListProfile != null && !Common.arrayListProfile.isEmpty()) {
            // Same flow as the blend list, reading arrayListProfile and forwarding "profilePic" as
            // the type.
            AIBlendAdapter adapter = new AIBlendAdapter(requireActivity(), Common.arrayListProfile, 0,"profilePic" , (pos) -> {
                type = "profilePic";
                cropType = 1;
                if (isNetworkAvailable()) {
                    AIBlendProcess.aiBlend = Common.arrayListProfile.get(pos);
                    if (InAppSubscriptionHelp.getInstance(requireActivity()).getBooleanFromSp("subscriptionkey", false)) {
                        SelectImage();
                    } else {
                        if (AIBlendProcess.aiBlend.isPremium) {
                            Intent intent = new Intent(requireActivity(), AppSubscriptionActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } else {
                            SelectImage();
                        }
                    }
                } else {
                    Toast.makeText(requireActivity(), "Required Internet", Toast.LENGTH_SHORT).show();
                }
            });
            binding.profilePicRv.setAdapter(adapter);
            binding.profilePicRl.setVisibility(View.VISIBLE);
            binding.profilePicRv.setVisibility(View.VISIBLE);
        }
        else {
            binding.profilePicRl.setVisibility(View.GONE);
            binding.profilePicRv.setVisibility(View.GONE);
        }

        if(Common.arrayListEffect != null && !Common.arrayListEffect.isEmpty()) {
            // Effects use their own adapter and set cropType 2 without changing type; the chosen
            // item goes to AIEffectProcess.aiEffect for the crop size and the processing step.
            AIEffectAdapter adapter = new AIEffectAdapter(requireActivity(), Common.arrayListEffect, 0 , (pos) -> {
                cropType = 2;
                if (isNetworkAvailable()) {
                    AIEffectProcess.aiEffect = Common.arrayListEffect.get(pos);
                    if (InAppSubscriptionHelp.getInstance(requireActivity()).getBooleanFromSp("subscriptionkey", false)) {
                        SelectImage();
                    } else {
                        if (AIEffectProcess.aiEffect.isPremium) {
                            Intent intent = new Intent(requireActivity(), AppSubscriptionActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } else {
                            SelectImage();
                        }
                    }
                } else {
                    Toast.makeText(requireActivity(), "Required Internet", Toast.LENGTH_SHORT).show();
                }
            });
            binding.aiEffectRv.setAdapter(adapter);
            binding.effectsRl.setVisibility(View.VISIBLE);
            binding.aiEffectRv.setVisibility(View.VISIBLE);
        }
        else {
            binding.effectsRl.setVisibility(View.GONE);
            binding.aiEffectRv.setVisibility(View.GONE);
        }
    }

    /**
     * Gives each view a width and height on the same scale as the full-width header's 1080; the
     * two feature buttons, for example, are 477 by 264 each.
     */
    public void setViewSize() {

        HelperResizer.setSize(binding.header, 1080, 606, true);
        HelperResizer.setSize(binding.buttonCl, 1080, 300, true);
        HelperResizer.setSize(binding.collageMaker, 477, 264, true);
        HelperResizer.setSize(binding.aiEnhance, 477, 264, true);
        HelperResizer.setSize(binding.collageMakerName, 250, 180, true);
        HelperResizer.setSize(binding.aiEnhanceName, 250, 180, true);
        HelperResizer.setSize(binding.aiBlendRl, 1080, 100, true);
        HelperResizer.setSize(binding.doubleExposureRl, 1080, 100, true);
        HelperResizer.setSize(binding.dripArtRl, 1080, 100, true);
        HelperResizer.setSize(binding.profilePicRl, 1080, 100, true);
        HelperResizer.setSize(binding.effectsRl, 1080, 100, true);
        HelperResizer.setSize(binding.bgArtRl, 1080, 100, true);
        HelperResizer.setSize(binding.viewAll1, 45, 45, true);
        HelperResizer.setSize(binding.viewAll2, 45, 45, true);
        HelperResizer.setSize(binding.viewAll3, 45, 45, true);
        HelperResizer.setSize(binding.viewAll4, 45, 45, true);
        HelperResizer.setSize(binding.viewAll5, 45, 45, true);
        HelperResizer.setSize(binding.viewAll6, 45, 45, true);
        HelperResizer.setSize(binding.playerView, 990, 540, true);
        HelperResizer.setMargins(binding.collageMakerName, 0, 0, 40, 0);
        HelperResizer.setMargins(binding.aiEnhanceName, 0, 0, 40, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so swipes update currentPage only while the screen is in
        // front.
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The auto-advance runnable is not stopped here; it keeps posting until onDestroyView.
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The slider stops with the view it moves; onViewCreated starts it again.
        sliderHandler.removeCallbacks(sliderRunnable);
    }

    /**
     * Only onPageSelected does any work; the other two overrides just call through to super.
     */
    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Also fires for the runnable's own setCurrentItem, which stores the value the
            // runnable has just set.
            currentPage = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

    /**
     * Registered as a field initialiser, during fragment construction, because result launchers
     * must be registered before the fragment reaches STARTED.
     */
    ActivityResultLauncher<Intent> pickPhotoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // The picker returns a file path under "photoPath", which is passed on to
                        // the crop screen as "Image".
                        String photoPath = result.getData().getStringExtra("photoPath");

                        try {
                            Intent mIntent = new Intent(requireActivity(), CropImageActivity.class);
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mIntent.putExtra("Image", photoPath);

                            // The crop size comes from the template stored at tap time: an
                            // effect's size for 2, a blend template's size for 1, and 0 by 0 for
                            // enhance.
                            if (cropType == 2) {
                                mIntent.putExtra("width", AIEffectProcess.aiEffect.widthUserImage);
                                mIntent.putExtra("height", AIEffectProcess.aiEffect.heightUserImage);
                            }
                            else if (cropType == 1) {
                                mIntent.putExtra("width", AIBlendProcess.aiBlend.widthUserImage);
                                mIntent.putExtra("height", AIBlendProcess.aiBlend.heightUserImage);
                            } else {
                                mIntent.putExtra("width", 0);
                                mIntent.putExtra("height", 0);
                            }
                            cropLauncher.launch(mIntent);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(requireActivity(), "Something is wrong please select another picture", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

    /**
     * When the crop succeeds, its "Choice" extra is forwarded as "person" to the processing screen
     * chosen by cropType. A missing result intent or a non-OK result does nothing.
     */
    ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            String choice = intent.getStringExtra("Choice");
                            // cropType is whatever the last tap set, so it matches this photo only
                            // if no other tap changed it while the picker or crop was open.
                            if (cropType == 0) {
                                startActivity(new Intent(requireActivity(), AIEnhanceProcess.class)
                                        .putExtra("person", choice));
                            }
                            else if (cropType == 1) {
                                startActivity(new Intent(requireActivity(), AIBlendProcess.class)
                                        .putExtra("person", choice).putExtra("Type", type));
                            }
                            else  {
                                startActivity(new Intent(requireActivity(), AIEffectProcess.class)
                                        .putExtra("person", choice));
                            }
                        }
                    }
                }
            }
    );

    /**
     * Runs the ad step, then opens the picker. The picked image comes back through
     * pickPhotoLauncher.
     */
    public void SelectImage() {
        callAds(new AdsInterface() {
            @Override
            public void finishAds() {
                Intent intent = new Intent(requireActivity(), MediaSelectionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                pickPhotoLauncher.launch(intent);
            }
        });

    }

    /**
     * Returns true only when an active network exists and reports itself connected; no active
     * network gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * One-method continuation that callAds runs once the ad step ends, or at once when no ad is
     * due.
     */
    public interface AdsInterface {
        void finishAds();
    }

}
