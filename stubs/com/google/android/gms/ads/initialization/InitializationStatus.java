// Stand-in for Google Mobile Ads' InitializationStatus: ads need Google's ad service and network,
// neither of which is here, so there are no ad adapters to report on.
package com.google.android.gms.ads.initialization;

/**
 * The outcome of initialising the ads library.
 */
public interface InitializationStatus {
}
