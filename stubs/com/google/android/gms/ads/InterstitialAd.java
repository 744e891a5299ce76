// Stand-in for Google Mobile Ads' InterstitialAd: ads need Google's ad service and network,
// neither of which is here, so an ad never loads and nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad that never loads.
 */
public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Does nothing: no ad is ever loaded, and the listener is never called.
     */
    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * Always false.
     */
    public boolean isLoaded() {
        return false;
    }

    /**
     * Does nothing, as no ad is ever loaded.
     */
    public void show() {
    }
}
