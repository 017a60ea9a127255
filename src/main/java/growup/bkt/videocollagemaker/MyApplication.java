/*
 * Tracks the most recently started activity and shows an app-open ad when the whole process
 * returns to the foreground. onCreate registers this object for per-activity callbacks, which set
 * currentActivity in onActivityStarted, and as an observer of the process lifecycle. It then
 * creates the single static AppOpenAdManager. A process ON_PAUSE requests a load unless a fresh ad
 * is already held; a process ON_START shows the held ad on currentActivity unless an excluded
 * screen is on top or a full-screen ad is flagged. The manager keeps the ad, its load time and its
 * loading and showing flags, and starts a new load after each dismissal or failed show.
 */
package growup.bkt.videocollagemaker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import growup.bkt.videocollagemaker.activities.AppSubscriptionActivity;
import growup.bkt.videocollagemaker.activities.IntroActivity;
import growup.bkt.videocollagemaker.activities.Policy;
import growup.bkt.videocollagemaker.activities.SplashActivity;
import growup.bkt.videocollagemaker.ads.AdsVariable;

import java.util.Date;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Static and assigned in onCreate; both lifecycle handlers dereference it, so they rely on
     * onCreate having run first.
     */
    public static AppOpenAdManager appOpenAdManager;

    /**
     * Holds the most recent load callback; each request that passes the guard in loadAd replaces
     * it.
     */
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Read in onMoveToForeground to block the app-open ad; nothing in this class changes it.
     */
    public static boolean isFullScreenAdShowing = false;

    /**
     * Set only in onActivityStarted and never cleared, so after the app goes to the background it
     * still refers to the last started activity; it is null until the first activity starts.
     */
    public Activity currentActivity;


    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before any activity exists, so currentActivity follows every activity start.
        this.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner reports ON_START and ON_PAUSE for the process as a whole, through
        // MyApplication_LifecycleAdapter, so the handlers below fire on app-level transitions, not
        // once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appOpenAdManager = new AppOpenAdManager();
    }

    /**
     * Runs on the process-level ON_START, when the app returns to the foreground. The listed
     * screens, a true isFullScreenAdShowing, and the "11" value all suppress the ad.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        if (!(currentActivity instanceof SplashActivity)) {
            if (!(currentActivity instanceof IntroActivity)) {
                if (!(currentActivity instanceof Policy)) {
                    if (!(currentActivity instanceof AppSubscriptionActivity)) {
                        if (!isFullScreenAdShowing) {
                            // The same AdsVariable.appOpen value is passed as the ad unit id in
                            // loadAd; this comparison ignores case.
                            if (!AdsVariable.appOpen.equalsIgnoreCase("11")) {

                                // Goes through the one-argument overload, which supplies a
                                // listener that does nothing.
                                appOpenAdManager.showAdIfAvailable(currentActivity);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts loading while the app is in the background, ready for the next ON_START; loadAd
     * itself also returns early while a request is still in flight.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void onMoveToBackground() {
        if (!appOpenAdManager.isAdAvailable()) {
            appOpenAdManager.loadAd(currentActivity);
        }
    }

    /**
     * Called when a show attempt ends: after dismissal, after a failed show, or at once when no ad
     * is available.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * Inner class that loads and shows app open ads.
     */
    public class AppOpenAdManager {
        private static final String LOG_TAG = "AppOpenAdManager";

        /**
         * Non-null from a successful load until the ad is dismissed or fails to show.
         */
        private AppOpenAd appOpenAd = null;
        /**
         * Set just before AppOpenAd.load and cleared in either load callback; stops a second
         * request from overlapping the first.
         */
        private boolean isLoadingAd = false;
        /**
         * True after the latest load failed; reset when the next load starts and read through
         * isFaildLoadingAd().
         */
        public boolean isFaildLoadingAd = false;
        /**
         * True from onAdShowedFullScreenContent until dismissal or a failed show; blocks a second
         * show.
         */
        private boolean isShowingAd = false;

        /**
         * Milliseconds since the epoch at the last successful load; it is 0 before any load, but
         * appOpenAd is then null, so isAdAvailable is false anyway.
         */
        private long loadTime = 0;


        /**
         * The result arrives asynchronously in loadCallback; the caller learns of it only through
         * isAdAvailable or isFaildLoadingAd.
         */
        public void loadAd(Context context) {

            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            isFaildLoadingAd = false;
            isLoadingAd = true;
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            super.onAdLoaded(appOpenAd);
                            AppOpenAdManager.this.appOpenAd = ad;
                            AppOpenAdManager.this.isLoadingAd = false;
                            // The four-hour freshness check measures from this timestamp.
                            loadTime = (new Date()).getTime();

                            Log.d(LOG_TAG, "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            AppOpenAdManager.this.isLoadingAd = false;
                            AppOpenAdManager.this.isFaildLoadingAd = true;
                            Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    };
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context, AdsVariable.appOpen, request,
                    loadCallback);
        }

        /**
         * With numHours 4 the limit is 4 × 3,600,000 = 14,400,000 ms: an ad loaded 14,340,000 ms
         * ago passes, while one loaded exactly 14,400,000 ms ago fails because the comparison is
         * strict.
         */
        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        public boolean isAdAvailable() {
            // An ad older than four hours counts as unavailable even though appOpenAd stays
            // non-null, so the guard in loadAd lets a new load replace it.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        private void showAdIfAvailable(Activity activity) {
            showAdIfAvailable(
                    activity,
                    new OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {
                        }
                    });
        }

        private void showAdIfAvailable(
                final Activity activity,
                OnShowAdCompleteListener onShowAdCompleteListener) {
            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.");
                return;
            }
            // The listener still completes immediately, and a load starts so that a later call can
            // find an ad.
            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.");
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }
            Log.d(LOG_TAG, "Will show ad.");
            FullScreenContentCallback fullScreenCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The ad is dropped after one show, and a new load starts using the
                            // same activity as context.
                            AppOpenAdManager.this.appOpenAd = null;
                            AppOpenAdManager.this.isShowingAd = false;
                            Log.d(LOG_TAG, "onAdDismissedFullScreenContent.");
                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            AppOpenAdManager.this.appOpenAd = null;
                            AppOpenAdManager.this.isShowingAd = false;
                            Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            AppOpenAdManager.this.isShowingAd = true;
                            Log.d(LOG_TAG, "onAdShowedFullScreenContent.");
                        }
                    };
            // The callback is attached before show, so dismissal or failure always resets
            // appOpenAd and isShowingAd.
            appOpenAd.setFullScreenContentCallback(fullScreenCallback);
            appOpenAd.show(activity);
        }

        public boolean isFaildLoadingAd() {
            return isFaildLoadingAd;
        }
    }

    /**
     * Public entry point for callers that need to know when the ad flow has finished; it delegates
     * to the static manager.
     */
    public void showAdIfAvailable(@NonNull final Activity activity, @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // The only place currentActivity is updated.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
