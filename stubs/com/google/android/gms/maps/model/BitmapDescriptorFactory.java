// Stand-in for Google Play services' BitmapDescriptorFactory: the Maps SDK is not available here
// (it needs Play services on the device). It makes the hue-only icons of the stand-in map.
package com.google.android.gms.maps.model;

/**
 * Makes marker icons.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * Returns the default marker tinted with the given hue (0 to 360).
     */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
