// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps SDK): told when the map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
