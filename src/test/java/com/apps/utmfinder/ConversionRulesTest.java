package com.apps.utmfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.apps.utmfinder.Class_UTM.UTM2Deg;
import com.apps.utmfinder.ui.main_map.MainMapFragment;
import com.apps.utmfinder.ui.model.Coordinates;
import com.apps.utmfinder.ui.util.CalUtils;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The rules the map screen's readouts, go-to and drawings rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversionRulesTest {

    private static final double EARTH_RADIUS = 6371009; // the sphere SphericalUtil measures on

    @Test
    public void utm2DegReadsTheReadoutFormPlainNumbersAndBothHemispheres() {
        // The equator on zone 31's central meridian, as the UTM readout writes it.
        assertLatLon(0.0, 3.0, new UTM2Deg("31 N 500000.0E 0.0N"));
        assertLatLon(41.0, 29.0, new UTM2Deg("35 N 668207.885 4540683.529"));
        assertLatLon(-33.9, 18.4, new UTM2Deg(" 34  s 259583.222 6245888.045 "));
        assertThrows(IllegalArgumentException.class, () -> new UTM2Deg("35 X 668207.885 4540683.529"));
    }

    @Test
    public void upsAndPolarTakeDegreesAndGiveEastingAndNorthing() {
        // 85 N lies 558810.25 m from the pole on the polar stereographic plane (true scale at the
        // pole); UPS scales that by 0.994 and adds 2000000 m.
        String ups = Coordinates.UPSFromLatLon(85, 90);
        assertTrue(ups, ups.startsWith("N 2555457.39") && ups.endsWith("E 2000000.0N"));
        String polar = Coordinates.POLARFromLatLon(85, 0);
        assertTrue(polar, polar.matches("0\\.0E -558810\\.25\\d*N"));
        // The converter is set for the north pole: a southern point gives no text.
        assertEquals("", Coordinates.POLARFromLatLon(-85, 90));
    }

    @Test
    public void lengthAndAreaAreInMetres() {
        // One eighth of the sphere: two quarter circles long, a spherical octant in area.
        List<LatLng> octant = Arrays.asList(new LatLng(0, 0), new LatLng(0, 90), new LatLng(90, 0));
        assertEquals(Math.PI * EARTH_RADIUS, CalUtils.getLength(octant), 1e-3);
        assertEquals(Math.PI * EARTH_RADIUS * EARTH_RADIUS / 2, CalUtils.getArea(octant), 1e3);
    }

    @Test
    public void distanceTextIsInMetresUpTo1000AndInKilometresAbove() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.ENGLISH); // as the app sets it on start
        try {
            MainMapFragment map = new MainMapFragment();
            assertEquals("250 m (820.21 ft)", map.uzaklikHesap(250.0));
            assertEquals("1000 m (3280.84 ft)", map.uzaklikHesap(1000.0));
            assertEquals("1.5 km (4921.26 ft)", map.uzaklikHesap(1500.0));
        } finally {
            Locale.setDefault(before);
        }
    }

    private static void assertLatLon(double lat, double lon, UTM2Deg utm) {
        assertEquals(lat, utm.getLatitude(), 1e-5);
        assertEquals(lon, utm.getLongitude(), 1e-5);
    }
}
