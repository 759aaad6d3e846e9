// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps SDK): a camera move to apply.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    // NaN keeps the current zoom.
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
