package com.apps.utmfinder.ui.util;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.List;

/**
 * Length and area of a drawn shape on the earth's sphere.
 */
public class CalUtils {

    /**
     * The length of the path through the points, in metres.
     */
    public static double getLength(List<LatLng> points) {
        return SphericalUtil.computeLength(points);
    }

    /**
     * The area of the closed polygon through the points, in square metres.
     */
    public static double getArea(List<LatLng> points) {
        return SphericalUtil.computeArea(points);
    }
}
