package com.selmeto.uartapplication.mapper.util;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns sector corners into the point lists that map polygons take.
 */
public class MapGridUtil {

    /**
     * The corners in their given order; missing corners are skipped. The map closes the ring.
     */
    public static List<LatLng> getGoogleMapLatLngs(LatLng[] points) {
        List<LatLng> latLngs = new ArrayList<>();
        // Null input gives an empty list, never null, so callers can pass the result straight to a
        // polygon.
        if (points == null) {
            return latLngs;
        }
        for (LatLng point : points) {
            if (point != null) {
                latLngs.add(point);
            }
        }
        return latLngs;
    }
}
