/*
 * Connects billing, then keeps the stored subscription flag, the last product id and the purchase
 * token in the shared preferences wrapper up to date from billing callbacks. When a purchase or
 * restore arrives, it writes the purchase data, sets the flag, and then rewrites the ad unit ids
 * in AdsVariable. The flag is written before the ad ids are touched because disableAdsId reads it
 * back and does nothing unless it is true.
 */
package growup.bkt.videocollagemaker.inAppSubscription;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import chin.limurse.iap.DataWrappers;
import chin.limurse.iap.IapConnector;
import chin.limurse.iap.SubscriptionServiceListener;

import growup.bkt.videocollagemaker.ads.AdsVariable;

import java.util.List;
import java.util.Map;

/**
 * Keeps the stored subscription state. The flag under SUBSCRIPTION_KEY is the one every premium
 * check reads through InAppSubscriptionHelp.
 */
public class InAppSubscriptionUtils {

    public static final String SUBSCRIPTION_KEY = "subscriptionkey";
    public static final String SUBSCRIPTION_SKU_KEY = "subscriptionSku";
    public static final String SUBSCRIPTION_TOKEN_KEY = "subscriptionPurchaseToken";
    private static final String TAG = "InAppSubscriptionUtils";

    Activity activity;
    InAppSubscriptionHelp inAppSubscriptionHelp;

    public InAppSubscriptionUtils(Activity activity) {
        this.activity = activity;
        // The shared wrapper is fetched through the activity, but getInstance keeps only the
        // application context.
        inAppSubscriptionHelp = InAppSubscriptionHelp.getInstance(activity);
    }

    /**
     * Connects billing at start-up and brings the stored flag in step with it: once billing is
     * connected the flag is cleared, and every subscription billing then restores (or a purchase)
     * sets it again, so a lapsed subscription stops counting.
     */
    public void startInCallService() {
        // A new InAppSubscription per call, so each call makes another connector with its own
        // listeners.
        InAppSubscription inAppSubscription = new InAppSubscription();
        IapConnector iapConnector = inAppSubscription.getIapConnector(activity.getApplicationContext());
        iapConnector.addBillingClientConnectionListener((status, billingResponseCode) -> {
            Log.d(TAG, "onConnected: " + status + " " + billingResponseCode);
            // Only a working connection can tell that nothing is owned.
            if (status) {
                saveSubscriptionState(false);
            }
        });
        iapConnector.addSubscriptionListener(new SubscriptionServiceListener() {
            @Override
            public void onSubscriptionRestored(@NonNull DataWrappers.PurchaseInfo purchaseInfo) {
                saveSubscriptionData(purchaseInfo);
                // Order matters: disableAdsId reads this flag, and apply() makes it visible at
                // once, so the ad ids change within this same callback.
                saveSubscriptionState(true);
                disableAdsId();
            }

            @Override
            public void onSubscriptionPurchased(@NonNull DataWrappers.PurchaseInfo purchaseInfo) {
                saveSubscriptionData(purchaseInfo);
                saveSubscriptionState(true);
                disableAdsId();
            }

            @Override
            public void onPricesUpdated(@NonNull Map<String, ? extends List<DataWrappers.ProductDetails>> map) {
                // Prices are shown only on the paywall, which listens for them itself.
            }
        });
    }

    /**
     * Shared by the connection callback, which writes false, and the purchase callbacks, which
     * write true. Whichever write comes last is what premium checks see.
     */
    public void saveSubscriptionState(boolean isSubscribed) {
        inAppSubscriptionHelp.putBooleanToSp(SUBSCRIPTION_KEY, isSubscribed);
    }

    /**
     * Keeps the product and purchase token of the last purchase or restore.
     */
    public void saveSubscriptionData(DataWrappers.PurchaseInfo purchaseInfo) {
        // getSku and getPurchaseToken come from the latest callback and overwrite the values
        // stored before.
        inAppSubscriptionHelp.putStringToSp(SUBSCRIPTION_SKU_KEY, purchaseInfo.getSku());
        inAppSubscriptionHelp.putStringToSp(SUBSCRIPTION_TOKEN_KEY, purchaseInfo.getPurchaseToken());
    }

    /**
     * For a subscriber, turns every ad placement off by setting its unit id to "11". Without a
     * subscription the ids are left as the config set them.
     */
    public void disableAdsId() {
        // Reads with default false, so until a flag has been stored the ad ids are left alone.
        if (!inAppSubscriptionHelp.getBooleanFromSp(SUBSCRIPTION_KEY, false)) {
            return;
        }
        AdsVariable.appOpen = "11";
        AdsVariable.appOpen_on_splash = "11";
        AdsVariable.fullSplashActivity = "11";
        AdsVariable.fullPreload = "11";
        AdsVariable.fullScreenHome = "11";
        AdsVariable.fullScreenDownloadButton = "11";
        AdsVariable.native_language_first = "11";
        AdsVariable.native_intro_full_screen = "11";
    }
}
