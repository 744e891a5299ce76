// Stand-in for Google Play services' Polygon: the Maps SDK is not available here (it needs Play
// services on the device). A polygon of the stand-in map keeps what it was drawn with.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A polygon on the map. remove() takes it off the map's list of polygons.
 */
public final class Polygon {

    private final List<LatLng> points;
    private final int fillColor;
    private final int strokeColor;
    private final List<Polygon> shownOn;

    /**
     * Makes a polygon from the options for the map whose list is shownOn.
     */
    public Polygon(PolygonOptions options, List<Polygon> shownOn) {
        this.points = Collections.unmodifiableList(new ArrayList<>(options.points));
        this.fillColor = options.fillColor;
        this.strokeColor = options.strokeColor;
        this.shownOn = shownOn;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void remove() {
        shownOn.remove(this);
    }
}
