package com.apps.utmfinder.Class_UTM;

import com.apps.utmfinder.ui.model.Coordinates;

import gov.nasa.worldwind.avlist.AVKey;

/**
 * Converts "zone hemisphere easting northing" to latitude and longitude in degrees. It reads the
 * map's UTM readout form, e.g. "35 N 666370.5050168962E 4541552.487190733N", as well as plain
 * numbers; the hemisphere is N or S. A malformed text throws.
 */
public class UTM2Deg {
    private final double latitude;
    private final double longitude;

    public UTM2Deg(String utm) {
        String[] parts = utm.trim().split("\\s+");
        int zone = Integer.parseInt(parts[0]);
        String hemisphere = parts[1].toUpperCase();
        if (!hemisphere.equals("N") && !hemisphere.equals("S")) {
            throw new IllegalArgumentException("Hemisphere must be N or S: " + parts[1]);
        }
        double easting = Double.parseDouble(parts[2].replaceAll("[eE]$", ""));
        double northing = Double.parseDouble(parts[3].replaceAll("[nN]$", ""));
        double[] latLon = Coordinates.latLonFromUTM(zone, hemisphere.equals("S") ? AVKey.SOUTH : AVKey.NORTH, easting, northing);
        latitude = latLon[0];
        longitude = latLon[1];
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
