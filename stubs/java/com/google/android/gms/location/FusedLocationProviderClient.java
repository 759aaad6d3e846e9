// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Play services location): fixes from Android's GPS provider.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {

    private final LocationManager locationManager;
    // One listener per callback, so a repeated request replaces the earlier one as in the SDK.
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Each GPS fix reaches the callback on the looper's thread (the caller's when null). */
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        LocationListener listener = listeners.get(callback);
        if (listener == null) {
            listener = location -> callback.onLocationResult(new LocationResult(location));
            listeners.put(callback, listener);
        }
        // The priority is ignored and only GPS is asked, while the real fused client picks its
        // sources by priority.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval,
                request.smallestDisplacement, listener, looper != null ? looper : Looper.myLooper());
    }

    public void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }
}
