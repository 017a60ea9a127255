package growup.bkt.videocollagemaker.views.scalablevideoview;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScaleManagerTest {

    @Test
    public void fitCenterFitsWholeVideoCentredAndCropCoversTheView() {
        ScaleManager manager = new ScaleManager(400, 400, 1920, 1080);

        RectF fit = manager.getContentRect(ScalableType.FIT_CENTER);
        assertEquals(0f, fit.left, 0.01f);
        assertEquals(87.5f, fit.top, 0.01f);
        assertEquals(400f, fit.width(), 0.01f);
        assertEquals(225f, fit.height(), 0.01f);

        RectF crop = manager.getContentRect(ScalableType.CENTER_CROP);
        assertEquals(-155.56f, crop.left, 0.01f);
        assertEquals(0f, crop.top, 0.01f);
        assertEquals(400f, crop.height(), 0.01f);
    }
}
