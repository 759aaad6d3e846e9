// Stand-in for com.google.android.gms.maps.Projection (Google Maps SDK): plain Web-Mercator screen mapping.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    // Width in px of the whole world at the camera's zoom (256 dp at zoom 0).
    private final double worldSize;
    // Camera target in world px.
    private final double centerX;
    private final double centerY;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height, float density) {
        // Tilt and bearing are ignored because this camera has neither; the SDK's projection
        // accounts for both.
        worldSize = 256 * density * Math.pow(2, camera.zoom);
        centerX = worldX(camera.target.longitude);
        centerY = worldY(camera.target.latitude);
        this.width = width;
        this.height = height;
    }

    private double worldX(double longitude) {
        return (longitude + 180) / 360 * worldSize;
    }

    private double worldY(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    public Point toScreenLocation(LatLng location) {
        double dx = worldX(location.longitude) - centerX;
        // The copy of the world nearest the camera is the one on screen.
        if (dx > worldSize / 2) dx -= worldSize;
        else if (dx < -worldSize / 2) dx += worldSize;
        double dy = worldY(location.latitude) - centerY;
        return new Point((int) Math.round(width / 2.0 + dx), (int) Math.round(height / 2.0 + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = centerX + point.x - width / 2.0;
        double y = Math.max(0, Math.min(worldSize, centerY + point.y - height / 2.0));
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
        return new LatLng(latitude, x / worldSize * 360 - 180);
    }

    /**
     * Only the bounds are filled in; the SDK's region also holds the nearLeft, nearRight, farLeft
     * and farRight corners.
     */
    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(new LatLngBounds(fromScreenLocation(new Point(0, height)),
                fromScreenLocation(new Point(width, 0))));
    }
}
