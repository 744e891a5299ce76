// Stand-in for Google Play services' Marker: the Maps SDK is not available here (it needs Play
// services on the device). A marker of the stand-in map is its options plus the list of the map
// that shows it.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * A marker on the map. remove() takes it off the map's list of markers.
 */
public final class Marker {

    private final MarkerOptions options;
    private final List<Marker> shownOn;

    /**
     * Makes a marker from the options for the map whose list is shownOn.
     */
    public Marker(MarkerOptions options, List<Marker> shownOn) {
        this.options = options;
        this.shownOn = shownOn;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    /**
     * Does nothing: the stand-in map draws no info windows.
     */
    public void showInfoWindow() {
    }

    public void remove() {
        shownOn.remove(this);
    }
}
