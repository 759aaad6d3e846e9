package com.selmeto.uartapplication.mapper.util;

import com.google.android.gms.maps.model.LatLng;
import com.selmeto.uartapplication.mapper.Vector2D;

/**
 * Conversions between WGS84 lat/lng and spherical (Web) Mercator metres, the plane the grid cells
 * are cut in.
 */
public class DataUtil {

    /** Earth radius of the Web Mercator sphere, in metres */
    private static final double EARTH_RADIUS = 6378137.0;
    /** Mercator's square ends at this latitude */
    private static final double MAX_LATITUDE = 85.0511287798;

    /**
     * Returns x (east) and y (north) in metres, or null for a latitude Mercator cannot show or a
     * coordinate that is not a number.
     */
    public static Vector2D latLngToMercator(double lat, double lng) {
        // Past this latitude tan grows without bound; at ±90 the log would be infinite.
        if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > MAX_LATITUDE) {
            return null;
        }
        double x = EARTH_RADIUS * Math.toRadians(lng);
        // Example: lat 0 gives y 0; lng 180 gives x of about 20037508 metres.
        double y = EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
        return new Vector2D(x, y);
    }

    public static LatLng mercatorToLatLng(double x, double y) {
        double lng = Math.toDegrees(x / EARTH_RADIUS);
        // Inverse of the formula above; it takes any y and returns a latitude strictly within ±90.
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(y / EARTH_RADIUS)) - Math.PI / 2);
        return new LatLng(lat, lng);
    }
}
