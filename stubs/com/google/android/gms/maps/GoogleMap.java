// Stand-in for Google Play services' GoogleMap: Play services needs its own service on the device
// and Google's servers, neither of which is here. It keeps the camera, the map type and what is
// drawn, and calls the camera listeners as the real map does when the camera stops. Nothing is
// drawn on screen, so it never reports clicks on the map, on markers or on the location dot.
package com.google.android.gms.maps;

import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map of a SupportMapFragment. The camera starts at (0, 0), zoom 2, bearing 0, and the map
 * type starts at MAP_TYPE_NORMAL.
 */
public final class GoogleMap {

    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraIdleListener onCameraIdleListener;

    GoogleMap() {
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Moves the camera at once, then calls the camera-move listener and the camera-idle listener.
     */
    public void animateCamera(CameraUpdate update) {
        float zoom = Float.isNaN(update.zoom) ? cameraPosition.zoom : update.zoom;
        cameraPosition = new CameraPosition(update.target, zoom, cameraPosition.tilt, cameraPosition.bearing);
        if (onCameraMoveListener != null) {
            onCameraMoveListener.onCameraMove();
        }
        cameraStopped();
    }

    /**
     * Calls the camera-idle listener, as the real map does whenever the camera comes to rest,
     * also once after the map has loaded.
     */
    void cameraStopped() {
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    /**
     * Removes every marker, polyline and polygon.
     */
    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
    }

    /**
     * The markers on the map, oldest first.
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /**
     * The polylines on the map, oldest first.
     */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    /**
     * The polygons on the map, oldest first.
     */
    public List<Polygon> getPolygons() {
        return Collections.unmodifiableList(polygons);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Has no effect: the stand-in shows no location dot.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    /**
     * Has no effect: the stand-in has no indoor maps.
     */
    public void setIndoorEnabled(boolean enabled) {
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    /**
     * Accepted and never called: the stand-in map gets no touches.
     */
    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
    }

    /**
     * Accepted and never called: the stand-in map gets no touches.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    /**
     * Accepted and never called: the stand-in map gets no touches.
     */
    public void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        /**
         * Returns true when the click is handled, false to let the map centre on the marker and
         * open its info window.
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationClickListener {
        void onMyLocationClick(Location location);
    }
}
