package growup.bkt.videocollagemaker.growup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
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

@RunWith(RobolectricTestRunner.class)
public class GrowupMyCreationTest {

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void listsSavedVideosOnPageZeroAndImagesOnPageOne() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "VideoCollage");
        dir.mkdirs();
        new File(dir, "one.mp4").createNewFile();
        new File(dir, "two.mp4").createNewFile();
        new File(dir, "three.png").createNewFile();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GROWUP_MyCreation.class);
        GROWUP_MyCreation activity = Robolectric.buildActivity(GROWUP_MyCreation.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = activity.findViewById(R.id.creationViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, listedOnPage(pager, 0));
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, listedOnPage(pager, 1));
    }

    private int listedOnPage(ViewPager pager, int page) {
        View pageView = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        RecyclerView list = pageView.findViewById(R.id.videoListRecyclerView);
        return list.getAdapter().getItemCount();
    }
}
