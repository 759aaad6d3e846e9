// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps SDK): a marker kept by the stand-in GoogleMap.
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import java.util.List;

public final class Marker {

    // Size in px of the plain dot drawn for a marker without an icon.
    private static final float DEFAULT_SIZE = 24;

    private final String id;
    private final List<Marker> layer;
    private final Runnable changed;
    private final float zIndex;
    private final float anchorU;
    private final float anchorV;
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean visible = true;

    /** Made by GoogleMap.addMarker, which keeps it in layer and redraws through changed. */
    public Marker(String id, MarkerOptions options, List<Marker> layer, Runnable changed) {
        this.id = id;
        this.layer = layer;
        this.changed = changed;
        position = options.position;
        icon = options.icon;
        zIndex = options.zIndex;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        changed.run();
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        changed.run();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed.run();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void remove() {
        layer.remove(this);
        changed.run();
    }

    /** The screen box of the marker whose anchor sits at the screen point p. */
    private RectF bounds(Point p) {
        float w = icon != null ? icon.bitmap.getWidth() : DEFAULT_SIZE;
        float h = icon != null ? icon.bitmap.getHeight() : DEFAULT_SIZE;
        float left = p.x - anchorU * w;
        float top = p.y - anchorV * h;
        return new RectF(left, top, left + w, top + h);
    }

    /** Draws the icon (or a red dot) with its anchor at the screen point p. */
    public void draw(Canvas canvas, Point p) {
        if (!visible) return;
        if (icon != null) {
            RectF box = bounds(p);
            canvas.drawBitmap(icon.bitmap, box.left, box.top, null);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.RED);
            // Without an icon, a 24 px red dot is drawn instead of the SDK's default red pin.
            canvas.drawOval(bounds(p), paint);
        }
    }

    /** Whether a tap at (x, y) hits this marker drawn with its anchor at p. */
    public boolean hits(Point p, float x, float y) {
        return visible && bounds(p).contains(x, y);
    }
}
