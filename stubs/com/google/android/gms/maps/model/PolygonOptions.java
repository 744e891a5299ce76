// Stand-in for Google Play services' PolygonOptions: the Maps SDK is not available here (it needs
// Play services on the device). It collects the points and style of a stand-in polygon.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The outline points, fill colour, stroke colour and stroke width of a polygon to add.
 */
public final class PolygonOptions {

    final List<LatLng> points = new ArrayList<>();
    int fillColor = 0;
    int strokeColor = 0xff000000;
    float strokeWidth = 10;

    public PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public PolygonOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }
}
