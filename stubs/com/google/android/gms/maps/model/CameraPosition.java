// Stand-in for Google Play services' CameraPosition: the Maps SDK is not available here (it needs
// Play services on the device). It is the camera of the stand-in GoogleMap as a plain value.
package com.google.android.gms.maps.model;

/**
 * Where the camera looks: the target at the centre of the map, the zoom level, the tilt and the
 * bearing in degrees.
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
