// Stand-in for Google Mobile Ads' AdRequest: ads need Google's ad service and network, neither of
// which is here, so a request carries nothing.
package com.google.android.gms.ads;

/**
 * A request for an ad.
 */
public final class AdRequest {

    private AdRequest() {
    }

    /**
     * Builds an ad request.
     */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
