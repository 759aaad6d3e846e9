/*
 * Tests DataUtil's Web Mercator conversion in both directions. A city point must survive a round
 * trip within 1e-9 degrees, the latitude limit at 180 degrees must map to the corner of the
 * square, and (0, 0) must map to the origin. Latitudes beyond the map, and NaN, must give null
 * instead of a point.
 */
package com.selmeto.uartapplication.mapper.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.gms.maps.model.LatLng;
import com.selmeto.uartapplication.mapper.Vector2D;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataUtilTest {

    /** Half the Web Mercator square's side, in metres */
    private static final double HALF_SIDE = 20037508.342789244;

    @Test
    public void mercatorRoundTripAndKnownPoints() {
        Vector2D metres = DataUtil.latLngToMercator(28.6139, 77.2090);
        LatLng back = DataUtil.mercatorToLatLng(metres.x, metres.y);
        assertEquals(28.6139, back.latitude, 1e-9);
        assertEquals(77.2090, back.longitude, 1e-9);

        // 85.0511287798 degrees is the Web Mercator latitude limit, where y reaches the half side.
        // The latitude is rounded to ten decimals, so y is only checked to within 1 m.
        Vector2D corner = DataUtil.latLngToMercator(85.0511287798, 180);
        assertEquals(HALF_SIDE, corner.x, 1e-3);
        assertEquals(HALF_SIDE, corner.y, 1);
        Vector2D origin = DataUtil.latLngToMercator(0, 0);
        assertEquals(0, origin.x, 1e-9);
        assertEquals(0, origin.y, 1e-9);
    }

    @Test
    public void latitudesOutsideTheMapGiveNoPoint() {
        // Beyond the limit, at the pole where y would be infinite, and for NaN, the conversion
        // gives null rather than a vector.
        assertNull(DataUtil.latLngToMercator(86, 10));
        assertNull(DataUtil.latLngToMercator(-90, 10));
        assertNull(DataUtil.latLngToMercator(Double.NaN, 10));
    }
}
