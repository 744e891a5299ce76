// Stand-in for Google Play services' LocationServices: the fused location provider is a Play
// services service that is not on the device. The stand-in client reads Android's LocationManager.
package com.google.android.gms.location;

import android.app.Activity;

/**
 * Hands out location clients.
 */
public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
