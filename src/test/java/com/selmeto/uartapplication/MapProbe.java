/*
 * Holds the helpers the map tests share: waiting for a GoogleMap, delivering GPS fixes, reading
 * snapshot pixels and working out the colour a cell should have. Each fix moves Robolectric's
 * clock forward before it is delivered. Helpers that depend on main-looper callbacks idle the
 * looper so the callbacks have run before they return.
 */
package com.selmeto.uartapplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * What the map tests share: GPS fixes through the location stand-in, the map that the screens
 * draw on, and its pixels.
 */
class MapProbe {

    /** The map stand-in's ground colour, where nothing is drawn */
    static final int GROUND = Color.rgb(232, 232, 228);

    static GoogleMap awaitMap(BoardRun run, FragmentManager fragments) throws InterruptedException {
        // A one-element array lets the callback lambda hand the map back.
        GoogleMap[] ready = new GoogleMap[1];
        ((SupportMapFragment) fragments.findFragmentById(R.id.map)).getMapAsync(m -> ready[0] = m);
        run.await(() -> ready[0] != null);
        return ready[0];
    }

    /** A GPS fix the given seconds after the last one. */
    static void fix(Activity activity, int seconds, double latitude, double longitude) {
        // Advances the clock first, so both the wall-clock and elapsed-realtime timestamps of the
        // fix move forward by the given seconds.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Delivers the fix to the location manager's listeners; the idle below runs the work they
        // post.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap snapshot(GoogleMap map) {
        Bitmap[] shot = new Bitmap[1];
        map.snapshot(bitmap -> shot[0] = bitmap);
        // The snapshot callback runs during this idle; if it has not run, null is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return shot[0];
    }

    static int pixel(GoogleMap map, LatLng at) {
        Point p = map.getProjection().toScreenLocation(at);
        return snapshot(map).getPixel(p.x, p.y);
    }

    /** A cell's colour as drawn: the band's colour at the given opacity over the ground. */
    static int drawn(Context context, int colorRes, int alpha) {
        int c = ContextCompat.getColor(context, colorRes);
        // Blends each channel separately. For example, a band red of 0 at alpha 160 over ground
        // red 232 gives (0·160 + 232·95) / 255 = 86.
        return Color.rgb(blend(Color.red(c), Color.red(GROUND), alpha), blend(Color.green(c), Color.green(GROUND), alpha),
                blend(Color.blue(c), Color.blue(GROUND), alpha));
    }

    private static int blend(int top, int ground, int alpha) {
        // Integer division drops the fraction.
        return (top * alpha + ground * (255 - alpha)) / 255;
    }

    static void assertColor(int expected, int actual) {
        // Sums the absolute red, green and blue differences; alpha is ignored, and a total of up
        // to 9 passes.
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(String.format("#%06x vs #%06x", expected & 0xffffff, actual & 0xffffff), d <= 9);
    }

    static int indexOf(ListView list, String item) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared with equals, so the adapter must hold the item strings
            // themselves; -1 means not found.
            if (item.equals(list.getAdapter().getItem(i))) return i;
        }
        return -1;
    }
}
