// Stand-in for Google Mobile Ads' MobileAds: ads need Google's ad service and network, neither of
// which is here. Initialising finishes at once with nothing to report.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Starts the ads library.
 */
public final class MobileAds {

    private MobileAds() {
    }

    /**
     * Calls the listener at once.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
