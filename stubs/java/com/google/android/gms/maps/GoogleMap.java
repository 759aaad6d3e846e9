// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps SDK): keeps overlays, camera and listeners, draws them plainly.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.ToDoubleFunction;

public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    // The SDK's reason code for camera moves made by the app (REASON_DEVELOPER_ANIMATION).
    private static final int REASON_DEVELOPER_ANIMATION = 3;
    private static final float MIN_ZOOM = 2;
    private static final float MAX_ZOOM = 21;
    // Plain ground colour under the overlays; no tiles are drawn.
    private static final int GROUND = Color.rgb(232, 232, 228);

    /** The map's view, drawn with the overlays; a tap on it clicks what lies under it. */
    final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private MapStyleOptions mapStyle;
    private boolean myLocationEnabled;
    private int nextId;
    private OnMapClickListener onMapClickListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnPolygonClickListener onPolygonClickListener;
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap(Context context) {
        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        view = new View(context) {
            private float downX;
            private float downY;

            @Override
            protected void onDraw(Canvas canvas) {
                GoogleMap.this.draw(canvas);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.hypot(event.getX() - downX, event.getY() - downY) <= touchSlop) {
                    tap(event.getX(), event.getY());
                }
                // Drags and pinches are swallowed without moving the camera, unlike the SDK, where
                // gestures pan and zoom the map.
                return true;
            }
        };
    }

    /**
     * This returns nothing and changes nothing drawn, whereas the SDK's setMapStyle restyles the
     * base map and returns whether the style was applied.
     */
    public void setMapStyle(MapStyleOptions style) {
        mapStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // As in the SDK, the blue dot needs a location permission.
        if (enabled && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        // Only the flag changes here: nothing draws a location dot or button, unlike the SDK.
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextId++, options, markers, view::invalidate);
        if (marker.getPosition() == null) throw new IllegalArgumentException("no position");
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon("pg" + nextId++, options, polygons, view::invalidate);
        polygons.add(polygon);
        view.invalidate();
        return polygon;
    }

    public void clear() {
        markers.clear();
        polygons.clear();
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        float zoom = Float.isNaN(update.zoom) ? camera.zoom : Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        camera = new CameraPosition(update.target, zoom);
        view.invalidate();
        // As in the SDK, the camera listeners hear of the move afterwards, on the main looper.
        handler.post(() -> {
            if (onCameraMoveStartedListener != null) {
                onCameraMoveStartedListener.onCameraMoveStarted(REASON_DEVELOPER_ANIMATION);
            }
            if (onCameraMoveListener != null) onCameraMoveListener.onCameraMove();
        });
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(),
                view.getResources().getDisplayMetrics().density);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public void setOnPolygonClickListener(OnPolygonClickListener listener) {
        onPolygonClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** Hands a bitmap of the map as drawn now to the callback, later on the main looper. */
    public void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        handler.post(() -> callback.onSnapshotReady(bitmap));
    }

    private static <T> List<T> byZIndex(List<T> overlays, ToDoubleFunction<T> zIndex) {
        List<T> sorted = new ArrayList<>(overlays);
        sorted.sort(Comparator.comparingDouble(zIndex));
        return sorted;
    }

    private void draw(Canvas canvas) {
        canvas.drawColor(GROUND);
        Projection projection = getProjection();
        for (Polygon polygon : byZIndex(polygons, Polygon::getZIndex)) polygon.draw(canvas, projection);
        // Markers lie above all polygons.
        for (Marker marker : byZIndex(markers, Marker::getZIndex)) {
            marker.draw(canvas, projection.toScreenLocation(marker.getPosition()));
        }
    }

    /** Clicks the top marker, else the top clickable polygon, else the map at (x, y). */
    private void tap(float x, float y) {
        Projection projection = getProjection();
        List<Marker> markerOrder = byZIndex(markers, Marker::getZIndex);
        for (int i = markerOrder.size() - 1; i >= 0; i--) {
            Marker marker = markerOrder.get(i);
            if (marker.hits(projection.toScreenLocation(marker.getPosition()), x, y)) {
                // Unless the listener consumes the click, the camera centres on the marker.
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    // Only the camera moves here; for a marker with a title, the SDK's default
                    // also opens its info window.
                    moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                }
                return;
            }
        }
        LatLng latLng = projection.fromScreenLocation(new Point(Math.round(x), Math.round(y)));
        List<Polygon> polygonOrder = byZIndex(polygons, Polygon::getZIndex);
        for (int i = polygonOrder.size() - 1; i >= 0; i--) {
            Polygon polygon = polygonOrder.get(i);
            if (polygon.isVisible() && polygon.isClickable()
                    && PolyUtil.containsLocation(latLng, polygon.getPoints(), false)) {
                if (onPolygonClickListener != null) onPolygonClickListener.onPolygonClick(polygon);
                return;
            }
        }
        if (onMapClickListener != null) onMapClickListener.onMapClick(latLng);
    }
}
