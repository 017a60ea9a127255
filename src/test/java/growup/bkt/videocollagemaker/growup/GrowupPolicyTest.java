/*
 * Opens the policy screen and checks that its WebView loads the privacy page bundled in the app's
 * assets.
 */
package growup.bkt.videocollagemaker.growup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.GROWUP_Policy;

@RunWith(RobolectricTestRunner.class)
public class GrowupPolicyTest {

    @Test
    public void showsTheBundledPolicyPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GROWUP_Policy.class);
        GROWUP_Policy activity = Robolectric.buildActivity(GROWUP_Policy.class, intent).setup().get();

        WebView web = activity.findViewById(R.id.web);
        // The file name contains a space and is compared exactly as loaded, unescaped.
        assertEquals("file:///android_asset/Growup index.html", shadowOf(web).getLastLoadedUrl());
    }
}
