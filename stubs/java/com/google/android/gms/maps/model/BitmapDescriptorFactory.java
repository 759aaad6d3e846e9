// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Maps SDK): makes marker images.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        // A copy, so the caller may recycle its bitmap afterwards (MapFragment.createText does).
        return new BitmapDescriptor(image.copy(Bitmap.Config.ARGB_8888, false));
    }
}
