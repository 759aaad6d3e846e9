// Stand-in for com.google.android.gms.maps.model.Polygon (Google Maps SDK): a polygon kept by the stand-in GoogleMap.
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.google.android.gms.maps.Projection;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {

    private final String id;
    private final List<Polygon> layer;
    private final Runnable changed;
    /**
     * Stroke width and z-index are fixed once the polygon is made: there is no setStrokeWidth or
     * setZIndex here, though the SDK's Polygon has both.
     */
    private final float strokeWidth;
    private final float zIndex;
    private List<LatLng> points;
    private int fillColor;
    private boolean visible = true;
    private boolean clickable;

    /** Made by GoogleMap.addPolygon, which keeps it in layer and redraws through changed. */
    public Polygon(String id, PolygonOptions options, List<Polygon> layer, Runnable changed) {
        this.id = id;
        this.layer = layer;
        this.changed = changed;
        points = new ArrayList<>(options.points);
        fillColor = options.fillColor;
        strokeWidth = options.strokeWidth;
        zIndex = options.zIndex;
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        changed.run();
    }

    public void setFillColor(int color) {
        fillColor = color;
        changed.run();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed.run();
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void remove() {
        layer.remove(this);
        changed.run();
    }

    /** Fills and outlines (in black) the polygon at its screen place. */
    public void draw(Canvas canvas, Projection projection) {
        if (!visible || points.isEmpty()) return;
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point p = projection.toScreenLocation(points.get(i));
            if (i == 0) path.moveTo(p.x, p.y);
            else path.lineTo(p.x, p.y);
        }
        path.close();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(fillColor);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // The outline is always black here, where the SDK draws it in the stroke colour, which is
        // black only by default.
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
    }
}
