/*
 * Runs the splash-screen startup chain: it loads ad placement settings and content lists, settles
 * user consent, starts the Mobile Ads SDK, checks for an app update, shows one splash ad and then
 * hands control back to the screen. Settings go from SharedPreferences into the static fields of
 * AdsVariable. When the device is online they are overwritten from a Firebase Remote Config fetch
 * and written back to preferences, so the next offline launch reuses them. JSON content lists are
 * parsed with Gson into the static lists of Common. Each stage calls the next one (getOnlineIds,
 * next, initializeMobileAdsSdk, goToMain, then callInter or the countdown). The shown paths lead
 * to SplashInterface.nextActivity, either directly or from an ad's dismiss or failure callback,
 * except when an immediate update is requested.
 */
package growup.bkt.videocollagemaker.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.common.reflect.TypeToken;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import growup.bkt.videocollagemaker.MyApplication;
import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.inAppSubscription.InAppSubscriptionUtils;
import growup.bkt.videocollagemaker.models.AiBlend;
import growup.bkt.videocollagemaker.models.AiEffect;
import growup.bkt.videocollagemaker.models.DoubleExposure;
import growup.bkt.videocollagemaker.utils.Common;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

/**
 * Constructing it starts the whole chain at once, and the activity reference is held for every
 * later step, including asynchronous callbacks.
 */
public class AdsSplashUtils {
    Activity activity;
    String serverLink;
    InAppSubscriptionUtils inAppSubscriptionUtils;
    SplashInterface splashInterface;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor myEdit;
    AdsLoadUtil adsLoadUtil;
    /**
     * adsLoadUtil is built before getOnlineIds runs, because later stages of the chain that
     * getOnlineIds starts call into it.
     */
    public AdsSplashUtils(Activity activity, String serverLink, InAppSubscriptionUtils inAppSubscriptionUtils, SplashInterface splashInterface) {
        this.activity = activity;
        this.serverLink = serverLink;
        this.inAppSubscriptionUtils = inAppSubscriptionUtils;
        this.splashInterface = splashInterface;
        adsLoadUtil = new AdsLoadUtil(activity);
        getOnlineIds();
    }

    /**
     * Cached values are loaded first, so AdsVariable has usable settings even if the fetch fails
     * or there is no network. The fallbacks here repeat AdsVariable's own initial values. The
     * preferences file is named after the app_name string resource, so renaming that resource
     * starts from an empty cache.
     */
    public void getOnlineIds() {
        sharedPreferences = activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE);
        myEdit = sharedPreferences.edit();
        AdsVariable.appOpen = sharedPreferences.getString("appOpen", "11");
      AdsVariable.appOpen_on_splash = sharedPreferences.getString("appOpen_on_splash", "11");
      // The splash time is stored with putLong below, and it must keep being read with getLong,
      // because SharedPreferences throws ClassCastException when a key is read as a different
      // type.
      AdsVariable.appOpenSplashTime = sharedPreferences.getLong("appOpenSplashTime", 30);
      AdsVariable.native_bg_color = sharedPreferences.getString("native_bg_color", "#E6E6E6");
      AdsVariable.native_text_color_title = sharedPreferences.getString("native_text_color_title", "#000000");
      AdsVariable.native_text_color_body = sharedPreferences.getString("native_text_color_body", "#000000");
      AdsVariable.native_button_color = sharedPreferences.getString("native_button_color", "#7334F0");
      AdsVariable.native_button_text_color = sharedPreferences.getString("native_button_text_color", "#ffffff");
      AdsVariable.native_ad_tag_bg = sharedPreferences.getString("native_ad_tag_bg", "#CACACA");
      AdsVariable.native_ad_tag_text = sharedPreferences.getString("native_ad_tag_text", "#000000");
      AdsVariable.fullSplashActivity = sharedPreferences.getString("fullSplashActivity", "11");
      AdsVariable.fullPreload = sharedPreferences.getString("fullPreload", "11");
      AdsVariable.fullScreenHome = sharedPreferences.getString("fullScreenHome", "11");
      AdsVariable.fullScreenDownloadButton = sharedPreferences.getString("fullScreenDownloadButton", "11");
      AdsVariable.native_language_first = sharedPreferences.getString("native_language_first", "11");
      AdsVariable.native_intro_full_screen = sharedPreferences.getString("native_intro_full_screen", "11");
        AdsVariable.HomeFlagOnline = sharedPreferences.getString("HomeFlagOnline", "1");
      AdsVariable.isImmediate = sharedPreferences.getBoolean("isImmediate", false);
      AdsVariable.offIsVisible = sharedPreferences.getBoolean("offIsVisible", true);

        // Content lists are cached as raw JSON text. The empty default means parseJsonToList
        // returns at once and the Common lists stay as they were.
        AdsVariable.double_exposure = sharedPreferences.getString("double_exposure", "");
        AdsVariable.ai_blend = sharedPreferences.getString("ai_blend", "");
        AdsVariable.drip_art = sharedPreferences.getString("drip_art", "");
        AdsVariable.bg_art = sharedPreferences.getString("bg_art", "");
        AdsVariable.profile_pic = sharedPreferences.getString("profile_pic", "");
        AdsVariable.effect = sharedPreferences.getString("effect", "");

        Log.d("TAG", "onCreate:AdsVariable.offIsVisible:--> 1 " + AdsVariable.offIsVisible);

      // Online, the Common lists are filled inside the fetch callback. Offline, they are filled
      // straight from the cached text in the else branch.
      if (isNetworkAvailable()) {
          FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
          // A fetch made within 100 seconds of the last successful one returns the values already
          // cached on the device instead of contacting the server.
          FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                  .setMinimumFetchIntervalInSeconds(100)
                  .build();
          mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
          // For any key the server does not send, getString returns the value from this XML
          // resource.
          mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
          // The task counts as successful even when nothing new was activated. A failed task skips
          // straight to next(), and the values read from preferences stay in place.
          mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
              if (task.isSuccessful()) {
                  try {
                  // Each content string is stored in AdsVariable before it is parsed, so the same
                  // text is saved to preferences further down.
                  AdsVariable.double_exposure = mFirebaseRemoteConfig.getString("double_exposure");
                  parseJsonToList(AdsVariable.double_exposure, 0);

                  AdsVariable.ai_blend = mFirebaseRemoteConfig.getString("ai_blend");
                  parseJsonToList(AdsVariable.ai_blend, 1);

                  AdsVariable.drip_art = mFirebaseRemoteConfig.getString("drip_art");
                  parseJsonToList(AdsVariable.drip_art, 2);

                  AdsVariable.bg_art = mFirebaseRemoteConfig.getString("bg_art");
                  parseJsonToList(AdsVariable.bg_art, 3);

                  AdsVariable.profile_pic = mFirebaseRemoteConfig.getString("profile_pic");
                  parseJsonToList(AdsVariable.profile_pic, 4);

                  AdsVariable.effect = mFirebaseRemoteConfig.getString("effect");
                  parseJsonToList(AdsVariable.effect, 5);

                  // The remote key whose name is serverLink holds one JSON object with the ad
                  // settings. Every get below requires its key, so a missing or mistyped entry
                  // throws into the catch. Fields assigned before that point keep their new values
                  // in memory, but nothing is committed.
                  JSONObject jsonObject = new JSONObject(FirebaseRemoteConfig.getInstance().getString(serverLink));

                  AdsVariable.appOpen = jsonObject.getString("appOpen");
                  AdsVariable.appOpen_on_splash = jsonObject.getString("appOpen_on_splash");
                  AdsVariable.appOpenSplashTime = jsonObject.getLong("appOpenSplashTime");
                  AdsVariable.fullSplashActivity = jsonObject.getString("fullSplashActivity");
                  AdsVariable.fullPreload = jsonObject.getString("fullPreload");
                  AdsVariable.fullScreenHome = jsonObject.getString("fullScreenHome");
                  AdsVariable.fullScreenDownloadButton = jsonObject.getString("fullScreenDownloadButton");
                  AdsVariable.native_language_first = jsonObject.getString("native_language_first");
                  AdsVariable.native_intro_full_screen = jsonObject.getString("native_intro_full_screen");
                  AdsVariable.native_bg_color = jsonObject.getString("native_bg_color");
                  AdsVariable.native_text_color_title = jsonObject.getString("native_text_color_title");
                  AdsVariable.native_text_color_body = jsonObject.getString("native_text_color_body");
                  AdsVariable.native_button_color = jsonObject.getString("native_button_color");
                  AdsVariable.native_button_text_color = jsonObject.getString("native_button_text_color");
                  AdsVariable.native_ad_tag_bg = jsonObject.getString("native_ad_tag_bg");
                  AdsVariable.native_ad_tag_text = jsonObject.getString("native_ad_tag_text");
                  AdsVariable.HomeFlagOnline = jsonObject.getString("HomeFlagOnline");
                  AdsVariable.isImmediate = jsonObject.getBoolean("isImmediate");

                  //offline ads
                  AdsVariable.offIsVisible = jsonObject.getBoolean("offIsVisible");
                  Log.d("TAG", "onCreate:AdsVariable.offIsVisible:--> 2 " + AdsVariable.offIsVisible);
                  // Each value is saved under the same key it is read from at the top of
                  // getOnlineIds, with the same type, so the next launch restores exactly this
                  // state.
                  myEdit.putString("appOpen", AdsVariable.appOpen);
                  myEdit.putString("appOpen_on_splash", AdsVariable.appOpen_on_splash);
                  myEdit.putLong("appOpenSplashTime", AdsVariable.appOpenSplashTime);
                  myEdit.putString("native_bg_color", AdsVariable.native_bg_color);
                  myEdit.putString("native_text_color_title", AdsVariable.native_text_color_title);
                  myEdit.putString("native_text_color_body", AdsVariable.native_text_color_body);
                  myEdit.putString("native_button_color", AdsVariable.native_button_color);
                  myEdit.putString("native_button_text_color", AdsVariable.native_button_text_color);
                  myEdit.putString("native_ad_tag_bg", AdsVariable.native_ad_tag_bg);
                  myEdit.putString("native_ad_tag_text", AdsVariable.native_ad_tag_text);
                  myEdit.putString("fullSplashActivity", AdsVariable.fullSplashActivity);
                  myEdit.putString("fullPreload", AdsVariable.fullPreload);
                  myEdit.putString("fullScreenHome", AdsVariable.fullScreenHome);
                  myEdit.putString("fullScreenDownloadButton", AdsVariable.fullScreenDownloadButton);
                  myEdit.putString("native_language_first", AdsVariable.native_language_first);
                  myEdit.putString("native_intro_full_screen", AdsVariable.native_intro_full_screen);
                  myEdit.putString("HomeFlagOnline", AdsVariable.HomeFlagOnline);
                  myEdit.putBoolean("isImmediate", AdsVariable.isImmediate);

                  //offline Ad
                  myEdit.putBoolean("offIsVisible", AdsVariable.offIsVisible);

                  myEdit.putString("double_exposure", AdsVariable.double_exposure);
                  myEdit.putString("ai_blend", AdsVariable.ai_blend);
                  myEdit.putString("drip_art", AdsVariable.drip_art);
                  myEdit.putString("bg_art", AdsVariable.bg_art);
                  myEdit.putString("profile_pic", AdsVariable.profile_pic);
                  myEdit.putString("effect", AdsVariable.effect);
                  // commit writes to disk synchronously, so the cache is complete before the chain
                  // moves on to next().
                  myEdit.commit();
                  Log.d("TAG", "onCreate:AdsVariable.offIsVisible:--> 3 " + AdsVariable.offIsVisible);
                  // next() is posted to the UI thread because it leads to the consent form being
                  // shown on the activity.
                  activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                          next();
                      }
                  });

              } catch (Exception e) {
                  Log.d("TAG", "onComplete: " + e.getMessage());
                  // A failure while reading the settings still continues the chain, using whatever
                  // AdsVariable holds at that moment.
                  next();
              }
              } else {
                  Log.d("TAG", "onComplete: 11 ");
                  next();
              }
          });
      } else {
          // Offline, the cached JSON read above is parsed, so the lists are available without the
          // network.
          parseJsonToList(AdsVariable.double_exposure, 0);
          parseJsonToList(AdsVariable.ai_blend, 1);
          parseJsonToList(AdsVariable.drip_art, 2);
          parseJsonToList(AdsVariable.bg_art, 3);
          parseJsonToList(AdsVariable.profile_pic, 4);
          parseJsonToList(AdsVariable.effect, 5);
          next();
      }
    }

    /**
     * Fills one Common list from a JSON array. pos 0 fills the double exposure list. pos 1 to 4
     * fill the blend, drip, background art and profile lists. Any other value fills the effect
     * list. When parsing fails the error is logged and the target list keeps its previous
     * contents. An empty string (nothing cached, or the key missing) also leaves it as it is.
     */
    private void parseJsonToList(String json, int pos) {
        if (json.isEmpty()) {
            return;
        }
        if (pos == 0) {
            //Double Exposure
            try {
                Gson gson = new Gson();
                // The anonymous subclass keeps the generic List<DoubleExposure> type at run time,
                // so Gson builds DoubleExposure elements instead of plain maps.
                Type listType = new TypeToken<List<DoubleExposure>>() {
                }.getType();
                Common.arrayListDE = gson.fromJson(json, listType);
            } catch (Exception e) {
                Log.d("TAG", "parseYourJson: " + e.getMessage());
            }
        } else if (pos == 1 || pos == 2 || pos == 3 || pos == 4) {
            //AI blend, drip, background art and profile pic
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<AiBlend>>() {
                }.getType();
                // One element type serves four lists, and pos only chooses which Common field
                // receives the result. For example, parseJsonToList(bg_art, 3) fails pos == 1 and
                // pos == 2, so the list goes to arrayListBgArt.
                List<AiBlend> items = gson.fromJson(json, listType);
                if (pos == 1) {
                    Common.arrayListBlend = items;
                } else if (pos == 2) {
                    Common.arrayListDrip = items;
                } else if (pos == 3) {
                    Common.arrayListBgArt = items;
                } else {
                    Common.arrayListProfile = items;
                }
            } catch (Exception e) {
                Log.d("TAG", "parseYourJson: " + e.getMessage());
            }
        } else {
            //Effect
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<AiEffect>>() {
                }.getType();
                Common.arrayListEffect = gson.fromJson(json, listType);
            } catch (Exception e) {
                Log.d("TAG", "parseYourJson: " + e.getMessage());
            }
        }
    }
    /**
     * Seconds left in the app-open countdown. onTick computes it, and goToMain and onFinish reset
     * it to 0.
     */
    private long secondsRemaining;
    /**
     * Kept as a field because the form-dismissed listener reads canRequestAds after the
     * asynchronous update has finished.
     */
    private ConsentInformation consentInformation;

    /**
     * Refreshes the consent status through the User Messaging Platform, shows the form when one is
     * required, and then starts the Mobile Ads SDK. The request is tagged as not under the age of
     * consent.
     */
    void next(){
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                            @Override
                            public void onConsentInfoUpdateSuccess() {
                                // When no form is required, nothing is shown but the dismissed
                                // listener is still called, so the chain continues in either case.
                                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                        activity,
                                        new ConsentForm.OnConsentFormDismissedListener() {
                                            @Override
                                            public void onConsentFormDismissed(@Nullable FormError formError) {
                                                // A form error does not stop startup, because the
                                                // SDK is started anyway.
                                                if (formError != null) {
                                                    initializeMobileAdsSdk();
                                                    return;
                                                }


                                                // Without an error, the SDK starts only if ads may
                                                // be requested. Otherwise the splash goes on
                                                // without starting it.
                                                if (consentInformation.canRequestAds()) {
                                                    initializeMobileAdsSdk();
                                                } else {
                                                    goToMain();
                                                }
                                            }
                                        }
                                );
                            }
                        },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                            @Override
                            public void onConsentInfoUpdateFailure(FormError formError) {
                                // If the consent status cannot be refreshed, startup also falls
                                // through to starting the SDK.
                                initializeMobileAdsSdk();
                            }
                        });

    }


    /**
     * goToMain runs from the initialization callback, or at once if initialize throws, so startup
     * goes on in both cases.
     */
    public void initializeMobileAdsSdk() {
        try {
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    goToMain();
                }
            });
        } catch (Exception e) {
            goToMain();
        }
    }

    /**
     * Offline, the update check and the splash ad are skipped and the screen moves on at once.
     * Online, the screen is first asked to preload native ads, and then the update check runs.
     */
    public void goToMain() {
        Log.d("TAG", "goToMain 1 : " + System.currentTimeMillis());
        inAppSubscriptionUtils.disableAdsId();
        if (isNetworkAvailable()) {
            splashInterface.callNativePreload();
            secondsRemaining = 0;
            // The update check is asynchronous, and its success or failure listener picks the next
            // step.
            AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);

            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

            appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                // Only an available update together with the isImmediate flag hands control to
                // updateApplication, and this class then calls nothing further. Any other result,
                // or a failed check, continues to callInter.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (AdsVariable.isImmediate) {
                        splashInterface.updateApplication();
                    } else {
                        callInter();
                    }
                } else {
                    callInter();
                }
            });
            appUpdateInfoTask.addOnFailureListener(e -> callInter());
        } else {
            nextactivity();
        }
    }

    public void callInter() {
        // The value is compared case-insensitively with "11". Any other value uses the app-open ad
        // with a countdown, while "11" skips the timer and asks AdsLoadUtil for the full-screen
        // splash ad.
        if (!AdsVariable.appOpen_on_splash.equalsIgnoreCase("11")) {
            // A load is started only if no ad is already held, so an ad loaded earlier is reused.
            // The countdown then polls until an ad is available.
            if (!((MyApplication) activity.getApplication()).appOpenAdManager.isAdAvailable()) {
                ((MyApplication) activity.getApplication()).appOpenAdManager.loadAd(activity);
            }
            createTimer(AdsVariable.appOpenSplashTime);
            return;
        } else {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Both the closed-ad and the failed-load callbacks go to the next screen, so a
                    // missing ad does not hold up the splash.
                    adsLoadUtil.callAdMobAdsSplash(AdsVariable.fullSplashActivity, activity, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            nextactivity();
                        }

                        @Override
                        public void loadToFail() {
                            nextactivity();
                        }
                    });
                }
            });

        }
    }

    /**
     * Polls once per second for the app-open ad. It falls back to the full-screen splash ad when
     * the network drops or loading has failed, and it moves on through the app-open ad once one is
     * available.
     */
    private void createTimer(long seconds) {
        final Application application = activity.getApplication();
        CountDownTimer countDownTimer =
                new CountDownTimer(seconds * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division rounds down, and adding 1 rounds it back up. For
                        // example, with seconds = 30, a tick at about 29,900 ms left gives 29 + 1
                        // = 30, and a tick at about 28,900 ms left gives 28 + 1 = 29.
                        secondsRemaining = (millisUntilFinished / 1000) + 1;
                        // While the rounded value has not dropped below the full duration, the
                        // tick does nothing, so no decision is taken on a tick fired right at the
                        // start.
                        if (secondsRemaining >= seconds) {

                        } else {
                            // Losing the network during the wait abandons the app-open ad. cancel
                            // stops any further ticks and also stops onFinish.
                            if (!isNetworkAvailable()) {
                                MyApplication.isFullScreenAdShowing = false;
                                adsLoadUtil.callAdMobAdsSplash(AdsVariable.fullSplashActivity, activity, new AdsLoadUtil.FullscreenAds() {
                                    @Override
                                    public void nextActivity() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void loadToFail() {
                                        nextactivity();
                                    }
                                });
                                cancel();
                                return;
                            }

                            // The failure flag is cleared before falling back, so a later check
                            // does not react to the same failure again.
                            if (((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                                MyApplication.isFullScreenAdShowing = false;
                                ((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd = false;
                                adsLoadUtil.callAdMobAdsSplash(AdsVariable.fullSplashActivity, activity, new AdsLoadUtil.FullscreenAds() {
                                    @Override
                                    public void nextActivity() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void loadToFail() {
                                        nextactivity();
                                    }
                                });
                                cancel();
                                return;
                            }
                            // If no ad is available yet and loading has not failed, this tick does
                            // nothing and the next tick checks again.
                            if (((MyApplication) activity.getApplication()).appOpenAdManager.isAdAvailable()) {
                                if (activity.getApplication() instanceof MyApplication) {

                                    if (((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                                        adsLoadUtil.callAdMobAdsSplash(AdsVariable.fullSplashActivity, activity, new AdsLoadUtil.FullscreenAds() {
                                            @Override
                                            public void nextActivity() {
                                                nextactivity();
                                            }

                                            @Override
                                            public void loadToFail() {
                                                nextactivity();
                                            }
                                        });
                                    } else {
                                        // An interstitial is preloaded with fullPreload before the
                                        // app-open ad is shown. Moving on waits for the show
                                        // listener, not for the preload.
                                        new AdsPreloadUtils(activity).callPreloadInterstitial(AdsVariable.fullPreload);
                                        ((MyApplication) application).showAdIfAvailable(
                                                activity,
                                                new MyApplication.OnShowAdCompleteListener() {
                                                    @Override
                                                    public void onShowAdComplete() {
                                                        MyApplication.isFullScreenAdShowing = false;
                                                        nextactivity();
                                                    }
                                                }
                                        );
                                        cancel();
                                    }
                                } else {
                                    MyApplication.isFullScreenAdShowing = false;
                                    if (((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                                        adsLoadUtil.callAdMobAdsSplash(AdsVariable.fullSplashActivity, activity, new AdsLoadUtil.FullscreenAds() {
                                            @Override
                                            public void nextActivity() {
                                                nextactivity();
                                            }

                                            @Override
                                            public void loadToFail() {
                                                nextactivity();
                                            }
                                        });
                                    } else {
                                        nextactivity();
                                    }
                                    cancel();
                                }
                            }
                        }
                    }

                    // Reached only when no tick cancelled the timer. It makes the final choice
                    // between the fallback full-screen ad and the app-open path.
                    @Override
                    public void onFinish() {
                        secondsRemaining = 0;
                        if (activity.getApplication() instanceof MyApplication) {
                            if (((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                                adsLoadUtil.callAdMobAdsSplash(AdsVariable.fullSplashActivity, activity, new AdsLoadUtil.FullscreenAds() {
                                    @Override
                                    public void nextActivity() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void loadToFail() {
                                        nextactivity();
                                    }
                                });
                            } else {
                                // Unlike the tick path, availability is not checked here. The
                                // listener passed to showAdIfAvailable is what moves the screen
                                // on.
                                new AdsPreloadUtils(activity).callPreloadInterstitial(AdsVariable.fullPreload);
                                ((MyApplication) application).showAdIfAvailable(
                                        activity,
                                        new MyApplication.OnShowAdCompleteListener() {
                                            @Override
                                            public void onShowAdComplete() {
                                                MyApplication.isFullScreenAdShowing = false;
                                                nextactivity();
                                            }
                                        }
                                );
                            }
                        } else {
                            MyApplication.isFullScreenAdShowing = false;
                            nextactivity();
                        }
                    }
                };
        countDownTimer.start();
    }

    /**
     * The single exit to the host screen. Every ad callback in this class reaches it through this
     * method.
     */
    private void nextactivity() {
        splashInterface.nextActivity();
    }

    /**
     * Returns true only when an active network exists and reports being connected. With no active
     * network, getActiveNetworkInfo returns null and the result is false. The check runs fresh on
     * each call, so the answer can change between goToMain and a timer tick.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = connectivity.getActiveNetworkInfo();

        return info != null && info.isConnected();
    }

    /**
     * Callbacks supplied by the splash screen. nextActivity leaves the splash, callNativePreload
     * is requested once the device is online in goToMain, and updateApplication takes over when an
     * immediate update is available.
     */
    public interface SplashInterface {
        void nextActivity();

        void callNativePreload();
        void updateApplication();
    }
}
