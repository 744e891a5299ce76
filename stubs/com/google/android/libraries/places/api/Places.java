// Stand-in for Google's Places SDK: it needs Google's servers and an API key, neither of which is
// here. Place search is done by the stand-in AutocompleteActivity with Android's Geocoder, so
// there is nothing to set up.
package com.google.android.libraries.places.api;

import android.content.Context;

/**
 * Sets up the Places SDK.
 */
public final class Places {

    private Places() {
    }

    /**
     * Does nothing: the stand-in needs no API key.
     */
    public static void initialize(Context context, String apiKey) {
    }

    /**
     * Does nothing: the stand-in has no client to create.
     */
    public static void createClient(Context context) {
    }
}
