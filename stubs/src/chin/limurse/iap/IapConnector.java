// Stand-in for chin.limurse.iap.IapConnector (the in-app billing library), which no registry
// serves. It answers as a billing service on which nothing was ever paid: it connects, reports no
// purchase, no restore and no prices, and subscribe() never ends in a purchase. Only a test may
// make it report a purchase, through reportPurchaseForTest; app code never calls that.
package chin.limurse.iap;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class IapConnector {
    private static final String TAG = "IapConnector";
    /** The billing response code of a working connection. */
    private static final int BILLING_RESPONSE_OK = 0;

    private final List<String> subscriptionKeys;
    private final List<SubscriptionServiceListener> subscriptionListeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public IapConnector(Context context, List<String> nonConsumableKeys, List<String> consumableKeys,
            List<String> subscriptionKeys, String key, boolean enableLogging) {
        // Only a copy of the subscription keys is kept, for reportPurchaseForTest. The context,
        // the other key lists, the key and the logging flag are not used here, unlike the library,
        // which uses them to set up billing.
        this.subscriptionKeys = new ArrayList<>(subscriptionKeys);
    }

    /** The connection is made: the listener hears it once, on the main thread. */
    public void addBillingClientConnectionListener(BillingClientConnectionListener listener) {
        mainHandler.post(() -> listener.onConnected(true, BILLING_RESPONSE_OK));
    }

    public void addSubscriptionListener(SubscriptionServiceListener listener) {
        subscriptionListeners.add(listener);
    }

    /** Nothing is bought: the purchase never completes and no listener is called. */
    public void subscribe(Activity activity, String sku, String obfuscatedAccountId,
            String obfuscatedProfileId) {
        Log.d(TAG, "subscribe " + sku + ": no purchase made");
    }

    /**
     * For tests only: reports, on the main thread, that the given subscription was bought
     * ({@code restored} false) or found owned ({@code restored} true) to every registered
     * listener. Keys this connector was not built with are ignored, as billing knows no such
     * product.
     */
    public void reportPurchaseForTest(String sku, boolean restored) {
        if (!subscriptionKeys.contains(sku)) {
            return;
        }
        // The token is made here rather than given by billing: for the key "premium" it is
        // "test-token-premium".
        DataWrappers.PurchaseInfo purchaseInfo = new DataWrappers.PurchaseInfo(sku, "test-token-" + sku);
        mainHandler.post(() -> {
            for (SubscriptionServiceListener listener : new ArrayList<>(subscriptionListeners)) {
                if (restored) {
                    listener.onSubscriptionRestored(purchaseInfo);
                } else {
                    listener.onSubscriptionPurchased(purchaseInfo);
                }
            }
        });
    }
}
