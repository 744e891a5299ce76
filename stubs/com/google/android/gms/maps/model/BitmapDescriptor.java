// Stand-in for Google Play services' BitmapDescriptor: the Maps SDK is not available here (it
// needs Play services on the device). The stand-in map draws no markers, so an icon is only the
// hue it was made with.
package com.google.android.gms.maps.model;

/**
 * A marker icon, kept as the hue of a default marker.
 */
public final class BitmapDescriptor {

    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
