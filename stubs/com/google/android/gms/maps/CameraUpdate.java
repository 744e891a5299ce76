// Stand-in for Google Play services' CameraUpdate: the Maps SDK is not available here (it needs
// Play services on the device). It is a camera move of the stand-in GoogleMap as a plain value.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * A new camera target, with a new zoom or, when zoom is NaN, the current one.
 */
public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
