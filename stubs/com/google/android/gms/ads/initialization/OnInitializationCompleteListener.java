// Stand-in for Google Mobile Ads' OnInitializationCompleteListener: ads need Google's ad service
// and network, neither of which is here. MobileAds.initialize calls it at once.
package com.google.android.gms.ads.initialization;

/**
 * Called when the ads library has been initialised.
 */
public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
