/*
 * Opens the saved-creations screen over empty files placed in its folder on external storage, with
 * AsyncTask work running inline. It checks how files are split across the two ViewPager pages and
 * follows a tapped video into the player screen and its share action. list and listedOnPage reach
 * each page's RecyclerView through the pager's fragments.
 */
package growup.bkt.videocollagemaker.growup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.GROWUP_MyCreation;
import growup.bkt.videocollagemaker.activities.GROWUP_VideoPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class GrowupMyCreationTest {

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void listsSavedVideosOnPageZeroAndImagesOnPageOne() throws Exception {
        GROWUP_MyCreation activity = openWithSaved("one.mp4", "two.mp4", "three.png");

        ViewPager pager = activity.findViewById(R.id.creationViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // The two .mp4 files are listed on page 0 and the .png on page 1.
        assertEquals(2, listedOnPage(pager, 0));
        // Moving to page 1 and idling lets the pager attach that page's fragment view before it is
        // read.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, listedOnPage(pager, 1));
    }

    @Test
    public void aTappedVideoOpensInThePlayerAndIsShared() throws Exception {
        GROWUP_MyCreation activity = openWithSaved("one.mp4");

        View row = list((ViewPager) activity.findViewById(R.id.creationViewPager), 0).getChildAt(0);
        // A real down/up pair, 50 ms apart at the row's centre, reaches the row through touch
        // dispatch as a user's tap would, rather than calling performClick.
        long now = SystemClock.uptimeMillis();
        float x = row.getWidth() / 2f;
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent toPlayer = shadowOf(activity).getNextStartedActivity();
        assertEquals(GROWUP_VideoPlayerActivity.class.getName(), toPlayer.getComponent().getClassName());
        // The player is started with exactly the intent the creations screen built.
        GROWUP_VideoPlayerActivity player = Robolectric.buildActivity(GROWUP_VideoPlayerActivity.class, toPlayer).setup().get();
        player.findViewById(R.id.share_video).performClick();

        // The share is wrapped in a chooser, so the actual share intent is read from its
        // EXTRA_INTENT.
        Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("video/mp4", share.getType());
        // The stream's authority must equal the package name, so the shared video goes out as a
        // content URI from the app's provider.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), stream.getAuthority());
    }

    /** Opens the creations screen over the given files saved in its folder. */
    private GROWUP_MyCreation openWithSaved(String... names) throws Exception {
        // The folder the screen lists from; mkdirs leaves it in place if it already exists.
        File dir = new File(Environment.getExternalStorageDirectory(), "VideoCollage");
        dir.mkdirs();
        for (String name : names) {
            // Empty files are enough for these tests: the listing splits them by name.
            new File(dir, name).createNewFile();
        }
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GROWUP_MyCreation.class);
        GROWUP_MyCreation activity = Robolectric.buildActivity(GROWUP_MyCreation.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private int listedOnPage(ViewPager pager, int page) {
        return list(pager, page).getAdapter().getItemCount();
    }

    private RecyclerView list(ViewPager pager, int page) {
        // Relies on getItem returning the fragment the pager attached, with its view created; a
        // null view fails the test here.
        View pageView = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        return pageView.findViewById(R.id.videoListRecyclerView);
    }
}
