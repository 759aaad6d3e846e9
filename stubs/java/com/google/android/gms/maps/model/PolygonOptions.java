// Stand-in for com.google.android.gms.maps.model.PolygonOptions (Google Maps SDK): settings of a new polygon.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no strokeColor, holes or clickable option here, though the SDK's PolygonOptions offers
 * all three.
 */
public final class PolygonOptions {

    final List<LatLng> points = new ArrayList<>();
    int fillColor;
    float strokeWidth = 10;
    float zIndex;

    public PolygonOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) this.points.add(point);
        return this;
    }

    public PolygonOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public PolygonOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
