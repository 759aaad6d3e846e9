// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Maps SDK): makes marker images.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        // Kept as given and drawn later, so the caller must not recycle it.
        return new BitmapDescriptor(image);
    }
}
