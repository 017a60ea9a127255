// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads
// SDK). The app only receives it in onInitializationComplete and reads nothing from it.
package com.google.android.gms.ads.initialization;

/**
 * The SDK interface has getAdapterStatusMap; this one has no methods.
 */
public interface InitializationStatus {
}
