/*
 * Drives Home and the paywall as Robolectric activities and follows the app from Home's two
 * premium entry points to the paywall and back. The subscription state lives in the
 * "subscriptionkey" preference and is read through InAppSubscriptionHelp. Common.arrayListBlend
 * and AdsVariable are static and shared, so setUp fixes them to known values and tearDown puts
 * them back. A purchase or restore is delivered through the paywall's iapConnector field, which is
 * read by reflection. After each step the main looper is idled so that posted work runs before the
 * assertions.
 */
package growup.bkt.videocollagemaker.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import chin.limurse.iap.IapConnector;

import growup.bkt.videocollagemaker.R;
import growup.bkt.videocollagemaker.activities.AppSubscriptionActivity;
import growup.bkt.videocollagemaker.activities.MainActivity;
import growup.bkt.videocollagemaker.activities.MediaSelectionActivity;
import growup.bkt.videocollagemaker.activities.Policy;
import growup.bkt.videocollagemaker.ads.AdsVariable;
import growup.bkt.videocollagemaker.dialog.IAPAlertDialog;
import growup.bkt.videocollagemaker.inAppSubscription.InAppSubscriptionHelp;
import growup.bkt.videocollagemaker.models.AiBlend;
import growup.bkt.videocollagemaker.utils.Common;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The premium subscription job: Home's premium button or a premium template opens the paywall;
 * without a purchase everything stays locked, and only billing's report of a purchase or restore
 * unlocks the templates, hides Home's premium button and turns ads off.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionJobTest {

    /**
     * Keeps the app's own template list so tearDown can restore it; without this, later tests in
     * the same run would see the one-item list built here.
     */
    private List<AiBlend> savedBlend;

    @Before
    public void setUp() {
        // Every test starts unsubscribed, and subscribed() reads this same key back.
        InAppSubscriptionHelp.getInstance(RuntimeEnvironment.getApplication())
                .putBooleanToSp("subscriptionkey", false);
        // fullScreenHome gets "11", the value the purchase test later expects appOpen to take.
        // appOpen starts at a distinct value so that any change to it can be seen.
        AdsVariable.fullScreenHome = "11";
        AdsVariable.appOpen = "open-unit";
        savedBlend = Common.arrayListBlend;
        // A single premium template, so position 0, which blendItem reads, is always a locked
        // card. Its preview is a bundled asset path rather than a remote URL.
        AiBlend premium = new AiBlend();
        premium.preview = "file:///android_asset/none.png";
        premium.isPremium = true;
        Common.arrayListBlend = new ArrayList<>();
        Common.arrayListBlend.add(premium);
    }

    @After
    public void tearDown() {
        // appOpen is reset to "11" whatever the test did, so no later test inherits "open-unit";
        // fullScreenHome is left as setUp set it.
        Common.arrayListBlend = savedBlend;
        AdsVariable.appOpen = "11";
    }

    @Test
    public void premiumTemplateWithoutPurchaseOpensPaywallAndStaysLocked() {
        MainActivity home = startHome();
        View item = blendItem(home);
        // Before any purchase, both the card's premium badge and Home's premium button are
        // expected to show.
        assertEquals(View.VISIBLE, item.findViewById(R.id.premiumIc).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.premium).getVisibility());

        // Tapping the locked card must start the paywall, and startPaywall asserts that it does.
        item.findViewById(R.id.mainRl).performClick();
        AppSubscriptionActivity paywall = startPaywall(home);
        confirmPurchase(paywall);

        // The billing stand-in completes no purchase: nothing is saved, the paywall stays.
        assertFalse(subscribed());
        assertFalse(paywall.isFinishing());
        assertEquals("open-unit", AdsVariable.appOpen);

        // The policy link and "manage subscription" open their pages; close (shown after 3 s)
        // leaves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // getNextStartedActivity removes the intent it returns, so each click's intent is checked
        // before the next click adds another.
        paywall.findViewById(R.id.policy).performClick();
        assertEquals(Policy.class.getName(),
                shadowOf(paywall).getNextStartedActivity().getComponent().getClassName());
        paywall.findViewById(R.id.subscription).performClick();
        Intent store = shadowOf(paywall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The "manage subscription" intent is a VIEW URI whose "package" query parameter carries
        // the app's package name.
        assertEquals("growup.bkt.videocollagemaker", store.getData().getQueryParameter("package"));
        paywall.findViewById(R.id.closeRl).performClick();
        assertTrue(paywall.isFinishing());

        // Back on Home the template is still locked and the premium button still shows.
        MainActivity again = startHome();
        assertEquals(View.VISIBLE, again.findViewById(R.id.premium).getVisibility());
        View lockedItem = blendItem(again);
        assertEquals(View.VISIBLE, lockedItem.findViewById(R.id.premiumIc).getVisibility());
        // The locked card still leads to the paywall rather than to media selection.
        lockedItem.findViewById(R.id.mainRl).performClick();
        assertEquals(AppSubscriptionActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reportedPurchaseUnlocksTemplatesAndHidesPremiumButton() throws Exception {
        MainActivity home = startHome();
        // Home's premium button is the second way into the paywall, next to a premium card.
        home.findViewById(R.id.premium).performClick();
        AppSubscriptionActivity paywall = startPaywall(home);
        confirmPurchase(paywall);

        // The false second argument reports a new purchase; the restore test passes true for the
        // same call.
        connectorOf(paywall).reportPurchaseForTest("yearlysubscription", false);
        shadowOf(Looper.getMainLooper()).idle();

        // After a purchase the flag is saved, appOpen is switched to "11", the paywall finishes
        // and it launches MainActivity.
        assertTrue(subscribed());
        assertEquals("11", AdsVariable.appOpen);
        assertTrue(paywall.isFinishing());
        Intent main = shadowOf(paywall).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // Home is built from the exact intent the paywall sent, so any extras on that intent reach
        // the new Home.
        MainActivity unlocked = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, unlocked.findViewById(R.id.premium).getVisibility());
        View item = blendItem(unlocked);
        assertEquals(View.GONE, item.findViewById(R.id.premiumIc).getVisibility());
        // The card no longer shows a badge and now opens MediaSelectionActivity. The looper is
        // idled first so that work posted by the click has run.
        item.findViewById(R.id.mainRl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MediaSelectionActivity.class.getName(),
                shadowOf(unlocked).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restoreOnPaywallKeepsFlagAndUnlocksHome() throws Exception {
        // The controller is kept so that this same Home can be paused and resumed later, as when
        // the user returns from the paywall.
        ActivityController<MainActivity> homeController =
                Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity home = homeController.get();
        home.findViewById(R.id.premium).performClick();
        AppSubscriptionActivity paywall = startPaywall(home);

        connectorOf(paywall).reportPurchaseForTest("weeklysubscription", true);
        shadowOf(Looper.getMainLooper()).idle();

        // A restore keeps the user on the paywall with the plan owned: buying it again is refused.
        assertTrue(subscribed());
        assertFalse(paywall.isFinishing());
        paywall.findViewById(R.id.btnWeek).performClick();
        // The refusal can be seen only as the latest toast, compared here with the pvcm_88 string.
        assertEquals(paywall.getString(R.string.pvcm_88), ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        paywall.findViewById(R.id.closeRl).performClick();
        assertTrue(paywall.isFinishing());
        // Home is not rebuilt, so the premium button is expected to be GONE after resume alone;
        // Home must check the flag again when it resumes.
        homeController.pause().resume();
        assertEquals(View.GONE, home.findViewById(R.id.premium).getVisibility());
        assertTrue(subscribed());
        // Unlike the purchase test, the card tapped here belongs to the original Home instance,
        // which must now open media selection.
        blendItem(home).findViewById(R.id.mainRl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MediaSelectionActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the key setUp cleared, with false as the default when the key is absent.
     */
    private static boolean subscribed() {
        return InAppSubscriptionHelp.getInstance(RuntimeEnvironment.getApplication())
                .getBooleanFromSp("subscriptionkey", false);
    }

    private static MainActivity startHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets posted work run, so the template list has its holders before blendItem reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The first AI Blend template card on Home. */
    private static View blendItem(MainActivity home) {
        RecyclerView rv = home.findViewById(R.id.aiBlendRv);
        // This is null when position 0 has not been laid out, so the assertion fails with a clear
        // message instead of a NullPointerException.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);
        assertNotNull(holder);
        return holder.itemView;
    }

    /** Builds the paywall Home just started. */
    private static AppSubscriptionActivity startPaywall(MainActivity home) {
        // Removes Home's latest started intent and fails unless that intent targets the paywall.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AppSubscriptionActivity.class.getName(), intent.getComponent().getClassName());
        AppSubscriptionActivity paywall =
                Robolectric.buildActivity(AppSubscriptionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return paywall;
    }

    /** Taps the premium button, then the dialog's confirm: the preselected yearly plan is bought. */
    private static void confirmPurchase(AppSubscriptionActivity paywall) {
        paywall.findViewById(R.id.premium).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        IAPAlertDialog dialog = (IAPAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's delete view is tapped as the confirm button. The dialog is then expected to
        // close.
        dialog.binding.delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /** The billing connector the paywall listens to. */
    private static IapConnector connectorOf(AppSubscriptionActivity paywall) throws Exception {
        // getDeclaredField searches only AppSubscriptionActivity itself, not its superclasses, and
        // setAccessible allows a non-public field to be read. Renaming the field breaks this test
        // at run time with NoSuchFieldException, not at compile time.
        Field field = AppSubscriptionActivity.class.getDeclaredField("iapConnector");
        field.setAccessible(true);
        return (IapConnector) field.get(paywall);
    }
}
