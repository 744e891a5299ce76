/*
 * Converts decimal-degree latitude/longitude to and from grid notations (MGRS, UTM, UPS and a
 * north polar stereographic easting/northing) by wrapping WorldWind's coordinate classes. Every
 * method is static and keeps no state. Degree inputs are turned into WorldWind Angle values, or
 * into radians for the polar converter, before converting. The MGRS, UTM and UPS strings are
 * WorldWind's toString text, and the reverse conversions return a two-element array ordered
 * latitude, then longitude.
 */
package com.apps.utmfinder.ui.model;

import gov.nasa.worldwind.geom.Angle;
import gov.nasa.worldwind.geom.coords.MGRSCoord;
import gov.nasa.worldwind.geom.coords.PolarCoordConverter;
import gov.nasa.worldwind.geom.coords.UPSCoord;
import gov.nasa.worldwind.geom.coords.UTMCoord;

import java.lang.reflect.Constructor;

public class Coordinates {

    public static String mgrsFromLatLon(double lat, double lon) {
        return MGRSCoord.fromLatLon(Angle.fromDegreesLatitude(lat), Angle.fromDegreesLongitude(lon)).toString();
    }

    /**
     * Returns {latitude, longitude} in degrees. The catch only covers reading the angles and
     * returns null there, so a string that MGRSCoord.fromString rejects throws out of this method
     * instead.
     */
    public static double[] latLonFromMgrs(String mgrs) {
        MGRSCoord mgrsCoord = MGRSCoord.fromString(mgrs, null);
        try {
            return new double[]{mgrsCoord.getLatitude().degrees, mgrsCoord.getLongitude().degrees};
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String UTMFromLatLon(double lat, double lon) {
        return UTMCoord.fromLatLon(Angle.fromDegreesLatitude(lat), Angle.fromDegreesLongitude(lon)).toString();
    }

    /**
     * hemisphere is passed straight to WorldWind, so it must be in the form UTMCoord.fromUTM
     * accepts; the result is {latitude, longitude} in degrees.
     */
    public static double[] latLonFromUTM(int zone, String hemisphere, double easting, double northing) {
        UTMCoord utmCoord = UTMCoord.fromUTM(zone, hemisphere, easting, northing);
        return new double[]{utmCoord.getLatitude().degrees, utmCoord.getLongitude().degrees};
    }

    /**
     * Easting and northing of the north polar stereographic projection, written like the UTM
     * readout ("...E ...N"); an empty string when the converter reports an error.
     */
    public static String POLARFromLatLon(double lat, double lon) {
        // WorldWind's PolarCoordConverter has only a package-private constructor.
        try {
            Constructor<PolarCoordConverter> constructor = PolarCoordConverter.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            PolarCoordConverter converter = constructor.newInstance();
            // The converter takes radians and returns only an error code.
            long error = converter.convertGeodeticToPolarStereographic(Math.toRadians(lat), Math.toRadians(lon));
            return error == 0 ? converter.getEasting() + "E " + converter.getNorthing() + "N" : "";
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an unchecked exception rather than the empty-string
            // error result, so callers see it as a crash, not as a failed conversion.
            throw new IllegalStateException(e);
        }
    }

    public static String TMFromLatLon(double lat, double lon) {
        return "";
    }

    /**
     * Any exception from the UPS conversion is printed and turned into an empty string, the same
     * result the polar method gives on a converter error.
     */
    public static String UPSFromLatLon(double lat, double lon) {
        try {
            return UPSCoord.fromLatLon(Angle.fromDegreesLatitude(lat), Angle.fromDegreesLongitude(lon)).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
