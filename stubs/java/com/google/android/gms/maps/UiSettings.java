// Stand-in for com.google.android.gms.maps.UiSettings (Google Maps SDK): the map's on-screen controls.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        // Stored only; no button is ever drawn.
        myLocationButtonEnabled = enabled;
    }
}
