// Stand-in for com.google.android.gms.maps.model.VisibleRegion (Google Maps SDK): the bounds on screen.
package com.google.android.gms.maps.model;

public final class VisibleRegion {

    public final LatLngBounds latLngBounds;

    /**
     * Takes only the bounds, unlike the Maps SDK, whose constructor also takes the four corner
     * points.
     */
    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
