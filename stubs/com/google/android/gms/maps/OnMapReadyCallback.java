// Stand-in for Google Play services' OnMapReadyCallback: the Maps SDK is not available here (it
// needs Play services on the device). SupportMapFragment hands its GoogleMap to it.
package com.google.android.gms.maps;

/**
 * Receives the map once it is ready to use.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
