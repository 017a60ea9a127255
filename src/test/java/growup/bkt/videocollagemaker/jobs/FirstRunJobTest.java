/*
 * Checks the first-run path and when a chosen language takes effect. The first test walks from the
 * splash through LanguageActivity and IntroActivity to MainActivity, then resets the app's static
 * state with Screens.freshProcess and checks that the saved language and first-run flag send the
 * next start straight to a French Home. The second checks that a tapped row changes only the
 * pending code until Save, and that backing out puts it back. Each test ends by restoring the
 * default locale, which the app changes process-wide.
 */
package growup.bkt.videocollagemaker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.IntroActivity;
import growup.bkt.videocollagemaker.activities.LanguageActivity;
import growup.bkt.videocollagemaker.activities.MainActivity;
import growup.bkt.videocollagemaker.utils.SpManager;

/**
 * First run: pick a language, save, go through the intro pages to Home; the next start goes
 * straight to Home in that language.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunJobTest {

    @Before
    public void setUp() throws Exception {
        Screens.freshProcess();
    }

    @After
    public void tearDown() {
        Screens.endProcess();
    }

    @Test
    public void languageThenIntroThenHomeAndTheNextStartSkipsThem() throws Exception {
        Intent toLanguage = Screens.startApp();
        Screens.assertOpens(LanguageActivity.class, toLanguage);
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, toLanguage).setup().get();
        // On the first run the language screen shows no back button; SettingsJobTest checks that
        // it is visible when the screen is opened from Settings.
        assertEquals(View.INVISIBLE, language.findViewById(R.id.imgBack).getVisibility());

        Screens.tapLanguageRow(language, "French");
        language.findViewById(R.id.save).performClick();
        Intent toIntro = Screens.nextScreen(language);
        Screens.assertOpens(IntroActivity.class, toIntro);
        assertEquals("fr", SpManager.getLanguageCode());

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, toIntro).setup().get();
        ViewPager2 pager = intro.findViewById(R.id.info_pager);
        assertEquals(3, pager.getAdapter().getItemCount());
        Intent toHome = null;
        // Taps each page's next/done button in turn, at most three times, one per page, and stops
        // as soon as a screen is started; each tap gets up to a second of looper time to start
        // Home.
        for (int page = 0; page < 3 && toHome == null; page++) {
            assertEquals(page, pager.getCurrentItem());
            // ViewPager2 keeps its pages in a RecyclerView that is its first child, so a page's
            // view is reached through the view holder at that adapter position.
            RecyclerView pages = (RecyclerView) pager.getChildAt(0);
            pages.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.next_done_txt).performClick();
            toHome = Screens.nextScreen(intro, 1_000);
        }
        Screens.assertOpens(MainActivity.class, toHome);
        assertFalse(SpManager.getIsFirstTimeIntro());

        // Static state is reset but the preferences are kept, so only what was saved carries over
        // into this second start.
        Screens.freshProcess();
        Intent next = Screens.startApp();
        Screens.assertOpens(MainActivity.class, next);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("fr", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Accueil", ((TextView) home.findViewById(R.id.effectTxt)).getText().toString());
    }

    @Test
    public void tappedRowIsOnlyPendingUntilSaved() throws Exception {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Lets 1.5 s of app time pass before the tap, matching the settings buttons, which ignore
        // taps within 1.5 s of the clock's start.
        Screens.idle(1_500);
        Screens.tapLanguageRow(language, "German");
        // The pending code is already German while the saved code is still the default "en".
        assertEquals("de", SpManager.getLanguageCodeSnip());
        assertEquals("en", SpManager.getLanguageCode());

        // Leaving without Save brings the pending code back to the saved "en".
        language.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("en", SpManager.getLanguageCodeSnip());
        assertEquals("en", SpManager.getLanguageCode());
    }
}
