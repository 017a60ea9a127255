// Stand-in for chin.limurse.iap.BillingClientConnectionListener (the in-app billing library).
package chin.limurse.iap;

public interface BillingClientConnectionListener {
    void onConnected(boolean status, int billingResponseCode);
}
