// Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Maps SDK): settings of a new marker.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    LatLng position;
    BitmapDescriptor icon;
    float zIndex;
    float anchorU = 0.5f;
    float anchorV = 1f;
    /**
     * No marker ever reads the title; the SDK shows it in an info window.
     */
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
