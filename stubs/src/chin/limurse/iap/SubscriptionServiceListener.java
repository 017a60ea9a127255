// Stand-in for chin.limurse.iap.SubscriptionServiceListener (the in-app billing library): the
// three callbacks the app implements.
package chin.limurse.iap;

import java.util.List;
import java.util.Map;

public interface SubscriptionServiceListener {
    void onSubscriptionRestored(DataWrappers.PurchaseInfo purchaseInfo);

    void onSubscriptionPurchased(DataWrappers.PurchaseInfo purchaseInfo);

    void onPricesUpdated(Map<String, ? extends List<DataWrappers.ProductDetails>> iapKeyPrices);
}
