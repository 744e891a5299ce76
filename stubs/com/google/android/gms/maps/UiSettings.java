// Stand-in for Google Play services' UiSettings: the Maps SDK is not available here (it needs Play
// services on the device). The stand-in map draws no controls, so these settings change nothing.
package com.google.android.gms.maps;

/**
 * The on-map controls to show. Every setter is accepted and has no effect.
 */
public final class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setIndoorLevelPickerEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
