package com.apps.utmfinder.Class_UTM;

import com.apps.utmfinder.ui.model.Coordinates;

/**
 * Converts a latitude and longitude in degrees to UTM, in the same form as the map's UTM readout,
 * e.g. "35 N 666370.5050168962E 4541552.487190733N".
 */
public class Deg2UTM {
    private final String utm;

    public Deg2UTM(double lat, double lon) {
        utm = Coordinates.UTMFromLatLon(lat, lon);
    }

    public String getUTM() {
        return utm;
    }
}
