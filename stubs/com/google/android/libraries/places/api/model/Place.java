// Stand-in for the Places SDK's Place: the Places SDK needs Google's servers, which are not here.
// A place is what the stand-in AutocompleteActivity found with Android's Geocoder. It is
// Serializable so that it travels in the result Intent.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

/**
 * A found place: its name, address and position.
 */
public final class Place implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final String address;
    private final LatLng latLng;

    public Place(String name, String address, LatLng latLng) {
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /**
     * The place details a search may ask for.
     */
    public enum Field {
        ID, NAME, LAT_LNG, ADDRESS
    }
}
