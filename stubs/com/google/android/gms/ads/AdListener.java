// Stand-in for Google Mobile Ads' AdListener: ads need Google's ad service and network, neither of
// which is here, so no ad event ever comes.
package com.google.android.gms.ads;

/**
 * Receives ad events; subclasses override the ones they need.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
