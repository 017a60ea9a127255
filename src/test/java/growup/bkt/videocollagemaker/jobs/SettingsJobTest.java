/*
 * Tests the Settings screen reached from Home. setUp resets the process, marks the first run done,
 * builds MainActivity directly and idles past the buttons' startup lock. openSettings taps Home's
 * setting button and builds SettingActivity from the intent that tap starts. The tests then follow
 * the language button through LanguageActivity to a restarted Home, the policy button to a WebView
 * with a bundled asset, and the share and rate buttons to the intents they send. tearDown restores
 * the default time zone and locale, which tests here or the app change.
 */
package growup.bkt.videocollagemaker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.TimeZone;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.LanguageActivity;
import growup.bkt.videocollagemaker.activities.MainActivity;
import growup.bkt.videocollagemaker.activities.Policy;
import growup.bkt.videocollagemaker.activities.SettingActivity;
import growup.bkt.videocollagemaker.utils.SpManager;

/**
 * Settings from Home: change the language later, read the privacy policy, share the app link and
 * rate the app.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    /**
     * The store page for this package: share sends it as text, and rate falls back to it when no
     * app handles the market link.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=growup.bkt.videocollagemaker";

    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        Screens.freshProcess();
        Screens.firstRunDone();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The settings buttons ignore taps within 1.5 s of the app clock's start.
        Screens.idle(2_000);
    }

    private SettingActivity openSettings() throws InterruptedException {
        home.findViewById(R.id.setting).performClick();
        Intent toSettings = Screens.nextScreen(home);
        Screens.assertOpens(SettingActivity.class, toSettings);
        return Robolectric.buildActivity(SettingActivity.class, toSettings).setup().get();
    }

    @After
    public void tearDown() {
        // Passing null makes TimeZone fall back to the JVM's own zone, undoing the Kolkata zone
        // the first test sets.
        TimeZone.setDefault(null);
        Screens.endProcess();
    }

    @Test
    public void changeLanguageLaterRestartsHomeInTheNewLanguage() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.language).performClick();
        Intent toLanguage = Screens.nextScreen(settings);
        Screens.assertOpens(LanguageActivity.class, toLanguage);
        // Opened from Settings, the language screen gets Type 2; the default of 1 keeps a missing
        // extra from passing.
        assertEquals(2, toLanguage.getIntExtra("Type", 1));

        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, toLanguage).setup().get();
        assertEquals(View.VISIBLE, language.findViewById(R.id.imgBack).getVisibility());
        Screens.tapLanguageRow(language, "Spanish");
        language.findViewById(R.id.save).performClick();
        Intent toHome = Screens.nextScreen(language);
        Screens.assertOpens(MainActivity.class, toHome);
        // The mask checks that both NEW_TASK and CLEAR_TASK are set, whatever other flags are
        // present; together they drop the old task so Home is rebuilt in the chosen language.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, toHome.getFlags() & newTask);
        assertEquals("es", SpManager.getLanguageCode());

        MainActivity newHome = Robolectric.buildActivity(MainActivity.class, toHome).setup().get();
        assertEquals("es", newHome.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // A screen opened while the app is in Spanish still sees the Indian time zone.
        Robolectric.buildActivity(SettingActivity.class).setup();
        assertTrue(SpManager.isIndian());
    }

    @Test
    public void privacyPolicyShowsTheBundledPage() throws Exception {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.policy).performClick();
        Intent toPolicy = Screens.nextScreen(settings);
        Screens.assertOpens(Policy.class, toPolicy);

        Policy policy = Robolectric.buildActivity(Policy.class, toPolicy).setup().get();
        WebView web = policy.findViewById(R.id.web);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("file:///android_asset/Growup index.html", url);
        try (InputStream page = policy.getAssets().open(url.substring("file:///android_asset/".length()))) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.toLowerCase().contains("privacy"));
        }
    }

    @Test
    public void shareAppOffersTheStoreLink() throws Exception {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.shareApp).performClick();
        Intent chooser = Screens.nextScreen(settings);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateAppOpensThePlayStorePage() throws Exception {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.rateApp).performClick();
        Intent store = Screens.nextScreen(settings);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Activities are not checked in this test, so the market: link is recorded as started.
        assertEquals(Uri.parse("market://details?id=growup.bkt.videocollagemaker"), store.getData());
    }

    @Test
    public void rateAppFallsBackToTheWebPageWithoutAStoreApp() throws Exception {
        // A browser that handles https views is registered, and checkActivities(true) makes a
        // start with no matching activity fail. The market: link then has no handler, so the app
        // must fall back to the https page.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browse");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        SettingActivity settings = openSettings();
        settings.findViewById(R.id.rateApp).performClick();
        Intent store = Screens.nextScreen(settings);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(STORE_PAGE), store.getData());
    }
}
