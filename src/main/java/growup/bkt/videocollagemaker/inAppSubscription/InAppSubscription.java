/*
 * Creates an IapConnector that knows the yearly and weekly subscription ids and mirrors each
 * billing connection result into a LiveData flag. Each getIapConnector call builds a separate
 * connector, and all of them post into the same isBillingClientConnected of this object.
 */
package growup.bkt.videocollagemaker.inAppSubscription;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import chin.limurse.iap.IapConnector;

import java.util.Arrays;
import java.util.Collections;

/**
 * Builds the billing connector for the app's two subscriptions and publishes whether billing is
 * connected.
 */
public class InAppSubscription {

    /**
     * The product ids the paywall buys. They must match the skus passed to subscribe() and read in
     * the subscription callbacks.
     */
    public static final String YEARLY_SUBSCRIPTION = "yearlysubscription";
    public static final String WEEKLY_SUBSCRIPTION = "weeklysubscription";

    /**
     * Holds the last connection result reported by billing. It has no value until billing
     * answers.
     */
    public MutableLiveData<Boolean> isBillingClientConnected = new MutableLiveData<>();

    /**
     * Each call builds a new connector. Only subscriptions are sold, so the non-consumable and
     * consumable lists are empty.
     */
    public IapConnector getIapConnector(Context context) {
        IapConnector iapConnector = new IapConnector(context,
                Collections.emptyList(),
                Collections.emptyList(),
                Arrays.asList(YEARLY_SUBSCRIPTION, WEEKLY_SUBSCRIPTION),
                null,
                true);
        // postValue, because billing may answer off the main thread.
        iapConnector.addBillingClientConnectionListener((status, billingResponseCode) ->
                isBillingClientConnected.postValue(status));
        // Returned with the connection listener already attached, so any listeners the caller adds
        // run alongside it on the same connector.
        return iapConnector;
    }
}
