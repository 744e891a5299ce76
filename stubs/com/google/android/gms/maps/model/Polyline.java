// Stand-in for Google Play services' Polyline: the Maps SDK is not available here (it needs Play
// services on the device). A polyline of the stand-in map keeps what it was drawn with.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A polyline on the map. remove() takes it off the map's list of polylines.
 */
public final class Polyline {

    private final List<LatLng> points;
    private final int color;
    private final float width;
    private final List<Polyline> shownOn;

    /**
     * Makes a polyline from the options for the map whose list is shownOn.
     */
    public Polyline(PolylineOptions options, List<Polyline> shownOn) {
        this.points = Collections.unmodifiableList(new ArrayList<>(options.points));
        this.color = options.color;
        this.width = options.width;
        this.shownOn = shownOn;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public void remove() {
        shownOn.remove(this);
    }
}
