/*
 * Tests SplashActivity's start sequence and the shared state it leaves behind. Each test resets
 * the process, runs the splash and checks the route: LanguageActivity while the first-run flag is
 * set, MainActivity after Screens.firstRunDone. Other tests check three things. The splash video
 * plays from a raw resource and is released on destroy. A cancelled update result and a consent
 * that forbids ads still route on. The config lands in AdsVariable, Common and the preferences
 * cache, and offline the cache is read and routing waits about three seconds.
 */
package growup.bkt.videocollagemaker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ump.UserMessagingPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.lang.reflect.Method;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.LanguageActivity;
import growup.bkt.videocollagemaker.activities.MainActivity;
import growup.bkt.videocollagemaker.activities.SplashActivity;
import growup.bkt.videocollagemaker.ads.AdsVariable;
import growup.bkt.videocollagemaker.fragments.HomeFragment;
import growup.bkt.videocollagemaker.models.DoubleExposure;
import growup.bkt.videocollagemaker.utils.Common;

/**
 * Starting the app: the splash sequence (cached config, remote config, consent, ads SDK, update
 * check, splash ad) ends in LanguageActivity on the first run and in Home afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Before
    public void setUp() throws Exception {
        Screens.freshProcess();
    }

    @Test
    public void firstStartPlaysTheSplashVideoThenGoesToLanguageScreen() throws Exception {
        // setup runs create, start and resume, so the player already has its media item when read.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        Player player = ((PlayerView) splash.findViewById(R.id.player_view)).getPlayer();
        assertEquals(Uri.parse("android.resource://growup.bkt.videocollagemaker/" + R.raw.splash_video),
                player.getCurrentMediaItem().localConfiguration.uri);
        // Reading one byte shows the raw video is bundled and not empty.
        try (InputStream video = splash.getResources().openRawResource(R.raw.splash_video)) {
            assertTrue(video.read() >= 0);
        }

        Screens.assertOpens(LanguageActivity.class, Screens.nextScreen(splash, 20_000));
        assertTrue(splash.isFinishing());
        // Taking the controller through pause, stop and destroy must leave the player released.
        controller.pause().stop().destroy();
        assertTrue(((ExoPlayer) player).isReleased());
    }

    @Test
    public void aCancelledUpdateGoesOnToTheNextScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No update is offered here, so the splash routes on by itself; that start is set aside.
        Screens.assertOpens(LanguageActivity.class, Screens.nextScreen(splash, 20_000));
        // onActivityResult is not public, so it is reached by reflection.
        Method onActivityResult = SplashActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onActivityResult.setAccessible(true);
        // With an immediate update, only the update flow's result (request code 123) routes on.
        onActivityResult.invoke(splash, 123, Activity.RESULT_CANCELED, null);
        // With maxAppMillis 0 only one check is made and no time is idled, so the start must
        // happen inside onActivityResult itself.
        Screens.assertOpens(LanguageActivity.class, Screens.nextScreen(splash, 0));
    }

    @Test
    public void consentThatStillForbidsAdsDoesNotHoldTheSplash() throws Exception {
        // The finally puts consent back to allowing ads, because the setting is static and later
        // tests expect it allowed.
        UserMessagingPlatform.setCanRequestAdsForTest(false);
        try {
            Screens.assertOpens(LanguageActivity.class, Screens.startApp());
        } finally {
            UserMessagingPlatform.setCanRequestAdsForTest(true);
        }
    }

    @Test
    public void laterStartGoesToHomeWithTheConfigSections() throws Exception {
        Screens.firstRunDone();
        Intent next = Screens.startApp();
        Screens.assertOpens(MainActivity.class, next);
        // This start set homeFlag to 1, which freshProcess had put back to 0.
        assertEquals(1, MainActivity.homeFlag);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screens.idle(100);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertTrue(shown instanceof HomeFragment);
        View home = shown.requireView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.doubleExposureRl).getVisibility());
        // The section adapters hold as many rows as the lists the splash loaded into Common.
        assertEquals(Common.arrayListBlend.size(), ((RecyclerView) home.findViewById(R.id.aiBlendRv)).getAdapter().getItemCount());
        assertEquals(Common.arrayListEffect.size(), ((RecyclerView) home.findViewById(R.id.aiEffectRv)).getAdapter().getItemCount());
    }

    @Test
    public void configIsParsedIntoAdsVariableCommonAndTheCache() throws Exception {
        // Stale values are set first, so the assertions below pass only if the config run
        // overwrote them.
        AdsVariable.HomeFlagOnline = "stale";
        AdsVariable.appOpenSplashTime = 1;
        Screens.startApp();

        assertEquals("11", AdsVariable.fullScreenHome);
        assertEquals("11", AdsVariable.appOpen_on_splash);
        assertEquals(30, AdsVariable.appOpenSplashTime);
        assertEquals("1", AdsVariable.HomeFlagOnline);
        assertEquals("#7334F0", AdsVariable.native_button_color);
        assertFalse(AdsVariable.isImmediate);
        assertTrue(AdsVariable.offIsVisible);

        assertEquals(2, Common.arrayListDE.size());
        DoubleExposure first = Common.arrayListDE.get(0);
        // Only the ends of the image paths are checked.
        assertTrue(first.bg.endsWith("/double_exposure/1/bg.png"));
        assertTrue(first.city.endsWith("/double_exposure/1/layer.png"));
        assertTrue(Common.arrayListDE.get(1).isPremium);
        assertEquals(2, Common.arrayListBlend.size());
        assertEquals(300, Common.arrayListDrip.get(0).widthUserImage);
        assertEquals(2, Common.arrayListBgArt.size());
        assertEquals(2, Common.arrayListProfile.size());
        assertTrue(Common.arrayListEffect.get(0).mask2.endsWith("/effect/1/mask2.png"));

        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences cache = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
        assertEquals("11", cache.getString("fullScreenHome", null));
        // The cache holds the same ai_blend JSON text as AdsVariable.ai_blend, so an offline start
        // can parse it again.
        assertEquals(AdsVariable.ai_blend, cache.getString("ai_blend", null));
        // appOpenSplashTime is cached as a long.
        assertEquals(30, cache.getLong("appOpenSplashTime", 0));
    }

    @Test
    public void offlineStartUsesTheCachedConfigAndRoutesAfterThreeSeconds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The cache holds HomeFlagOnline "0" and one AI Blend template with widthUserImage 10 and
        // heightUserImage 20, which the offline splash must load.
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
                .putString("HomeFlagOnline", "0")
                .putString("ai_blend", "[{\"preview\": \"p.png\", \"bg\": \"bg.png\", \"mask\": \"m.png\", \"widthUserImage\": 10, \"heightUserImage\": 20, \"isPremium\": false}]")
                .commit();
        Screens.goOffline();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first call checks at 0 to 2,800 ms and idles 2,900 ms in all, so routing must come
        // after that; the second call checks at once and allows up to 3,900 ms in total.
        assertNull(Screens.nextScreen(splash, 2_800));
        Screens.assertOpens(LanguageActivity.class, Screens.nextScreen(splash, 1_000));

        assertEquals("0", AdsVariable.HomeFlagOnline);
        assertEquals(1, Common.arrayListBlend.size());
        assertEquals(20, Common.arrayListBlend.get(0).heightUserImage);
        // Nothing cached for the other lists: they hold no templates.
        assertTrue(Common.arrayListDrip == null || Common.arrayListDrip.isEmpty());
    }
}
