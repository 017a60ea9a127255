/*
 * Exercises Home (MainActivity showing HomeFragment) for a user who has finished the first run.
 * setUp resets the process and grants the media permissions. startHome then reaches Home through
 * the splash, and the tap helpers return the screen that Screens.nextScreen reports as started, or
 * null when a tap only swaps the fragment in frameLayout. Other tests cover three more rules: the
 * permission request is repeated until the user refuses for good, the slider stops advancing once
 * Home is left, and a reattached Home does not double its slides. A last test covers an offline
 * start, where only cached sections show and network features start nothing.
 */
package growup.bkt.videocollagemaker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.AIBlendList;
import growup.bkt.videocollagemaker.activities.AppSubscriptionActivity;
import growup.bkt.videocollagemaker.activities.DoubleExposureList;
import growup.bkt.videocollagemaker.activities.LayoutSelectorActivity;
import growup.bkt.videocollagemaker.activities.MainActivity;
import growup.bkt.videocollagemaker.activities.MediaSelectionActivity;
import growup.bkt.videocollagemaker.activities.SettingActivity;
import growup.bkt.videocollagemaker.fragments.CreationFragment;
import growup.bkt.videocollagemaker.fragments.HomeFragment;

/**
 * The Home screen reached from the splash: its slider, template sections and entries each open
 * their screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        Screens.freshProcess();
        Screens.firstRunDone();
        // The media permissions Home asks for were granted at the first Home.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
    }

    /**
     * Home is reached through the splash, so it receives the intent and state of a real later
     * start; the short idle lets its lists fill before the tests look up view holders.
     */
    private void startHome() throws InterruptedException {
        Intent next = Screens.startApp();
        Screens.assertOpens(MainActivity.class, next);
        home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screens.idle(100);
    }

    /**
     * Returns the started screen's intent, or null if nothing starts within 1,000 ms of looper
     * time.
     */
    private Intent tap(int id) throws InterruptedException {
        home.findViewById(id).performClick();
        return Screens.nextScreen(home, 1_000);
    }

    /**
     * Only rows that are laid out have a view holder, so position must be visible; a row off
     * screen gives null here and a NullPointerException.
     */
    private Intent tapItem(int listId, int position, int viewId) throws InterruptedException {
        RecyclerView list = home.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        return Screens.nextScreen(home, 1_000);
    }

    /**
     * Home shows its pages as fragments in frameLayout, so this tells which page is on screen.
     */
    private Fragment page() {
        return home.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    @Test
    public void deniedMediaPermissionsAreAskedAgainUntilDeniedForGood() throws Exception {
        // Only the images permission is denied, so Home finds its permissions missing on creation
        // and requests them with code 102; the same code is passed back below.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(102, asked.requestCode);
        // Every permission in the request is reported denied, whatever list Home asked for.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);

        // Denied once: the system can still show the request, so it is asked again.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true);
        main.onRequestPermissionsResult(102, asked.requestedPermissions, denied);
        ShadowActivity.PermissionsRequest again = shadowOf(main).getLastRequestedPermission();
        // A different request object shows that Home asked again.
        assertNotSame(asked, again);
        // Denied for good: the system would refuse at once, so Home stops asking.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, false);
        main.onRequestPermissionsResult(102, again.requestedPermissions, denied);
        // The same object still being the last request means no new request was made.
        assertSame(again, shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void homeEntriesOpenTheirScreens() throws Exception {
        startHome();
        assertTrue(page() instanceof HomeFragment);

        ViewPager2 slider = home.findViewById(R.id.viewPager);
        // Six slides: slide 0's Try Now opens the Double Exposure list, and slide 1's image opens
        // the AI Blend list with type "aiBlend".
        assertEquals(6, slider.getAdapter().getItemCount());
        RecyclerView slides = (RecyclerView) slider.getChildAt(0);
        slides.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tryNow).performClick();
        Screens.assertOpens(DoubleExposureList.class, Screens.nextScreen(home, 1_000));
        slides.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img).performClick();
        Intent sliderBlend = Screens.nextScreen(home, 1_000);
        Screens.assertOpens(AIBlendList.class, sliderBlend);
        assertEquals("aiBlend", sliderBlend.getStringExtra("Type"));

        Screens.assertOpens(LayoutSelectorActivity.class, tap(R.id.collageMaker));
        Screens.assertOpens(MediaSelectionActivity.class, tap(R.id.aiEnhance));
        Screens.assertOpens(DoubleExposureList.class, tap(R.id.playerView));
        Screens.assertOpens(DoubleExposureList.class, tap(R.id.doubleExposureViewAll));
        // The two arrays pair by index, each button opening AIBlendList with the matching "Type"
        // extra, so both must keep the same length and order.
        int[] viewAll = {R.id.aiBlendViewAll, R.id.dripArtViewAll, R.id.profilePicViewAll, R.id.bgArtViewAll, R.id.effectsViewAll};
        String[] types = {"aiBlend", "dripArt", "profilePic", "bgArt", "aiEffect"};
        for (int i = 0; i < viewAll.length; i++) {
            Intent list = tap(viewAll[i]);
            Screens.assertOpens(AIBlendList.class, list);
            assertEquals(types[i], list.getStringExtra("Type"));
        }

        // Template rows: a free one goes to the photo picker, a premium one to the paywall.
        int[] sections = {R.id.aiBlendRv, R.id.dripArtRv, R.id.bgArtRv, R.id.profilePicRv, R.id.aiEffectRv};
        // Every section shows two templates here; row 0 of AI Blend is free and row 1 of AI Effect
        // is premium.
        for (int section : sections) {
            assertEquals(2, ((RecyclerView) home.findViewById(section)).getAdapter().getItemCount());
        }
        Screens.assertOpens(MediaSelectionActivity.class, tapItem(R.id.aiBlendRv, 0, R.id.mainRl));
        Screens.assertOpens(AppSubscriptionActivity.class, tapItem(R.id.aiEffectRv, 1, R.id.mainRl));

        Screens.assertOpens(AppSubscriptionActivity.class, tap(R.id.premium));
        Screens.assertOpens(SettingActivity.class, tap(R.id.setting));

        // Creation and Effects swap the fragment inside Home and start no screen, so a null intent
        // is expected and the shown page is checked instead.
        assertNull(tap(R.id.creation));
        assertTrue(page() instanceof CreationFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.creationHeader).getVisibility());
        assertNull(tap(R.id.effects));
        assertTrue(page() instanceof HomeFragment);
    }

    @Test
    public void sliderStopsWhenHomeIsLeft() throws Exception {
        startHome();
        ViewPager2 slider = home.findViewById(R.id.viewPager);
        // 5.5 s of looper time moves the slider from slide 0 to slide 1; after Creation is shown,
        // 7 s more must leave it on slide 1, so it has stopped advancing.
        Screens.idle(5_500);
        assertEquals(1, slider.getCurrentItem());

        home.findViewById(R.id.creation).performClick();
        Screens.idle(7_000);

        assertEquals(1, slider.getCurrentItem());
    }

    @Test
    public void homeShownAgainHoldsEachSlideOnce() throws Exception {
        startHome();
        Fragment homePage = page();

        // Detaching and reattaching rebuilds the fragment's view on the same fragment; a count
        // still at 6 shows the slides were not added a second time.
        home.getSupportFragmentManager().beginTransaction().detach(homePage).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(homePage).commitNow();

        assertEquals(6, ((ViewPager2) home.findViewById(R.id.viewPager)).getAdapter().getItemCount());
    }

    @Test
    public void offlineHomeShowsTheCachedSectionsAndAsksForInternet() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Only the "ai_blend" list is cached, with one template. Offline, AI Blend shows that one
        // row, while Drip Art and Double Exposure, which have nothing cached, are hidden.
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
                .putString("ai_blend", "[{\"preview\": \"p.png\", \"bg\": \"bg.png\", \"mask\": \"m.png\", \"widthUserImage\": 10, \"heightUserImage\": 20, \"isPremium\": false}]")
                .commit();
        Screens.goOffline();
        startHome();

        assertEquals(View.VISIBLE, home.findViewById(R.id.aiBlendRl).getVisibility());
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.aiBlendRv)).getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.dripArtRl).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.doubleExposureRl).getVisibility());

        // With no network, AI Enhance starts nothing and shows a toast, and a template row starts
        // nothing either.
        assertNull(tap(R.id.aiEnhance));
        assertEquals("Required Internet", ShadowToast.getTextOfLatestToast());
        assertNull(tapItem(R.id.aiBlendRv, 0, R.id.mainRl));
        // The collage maker works without a network.
        Screens.assertOpens(LayoutSelectorActivity.class, tap(R.id.collageMaker));
    }
}
