// Stand-in for Google Play services' LatLng: the Maps SDK is not available here (it needs Play
// services on the device). android-maps-utils' SphericalUtil is compiled against this class name
// and reads the public fields latitude and longitude and the (double, double) constructor.
package com.google.android.gms.maps.model;

import java.io.Serializable;

/**
 * A latitude/longitude pair in degrees. It is Serializable so that a Place holding it can travel
 * in an Intent extra.
 */
public final class LatLng implements Serializable {

    private static final long serialVersionUID = 1L;

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0
                && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
