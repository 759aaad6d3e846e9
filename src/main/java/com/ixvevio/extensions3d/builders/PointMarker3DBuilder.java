/*
 * Configures 3D point markers: each nested subclass creates one marker type in its constructor,
 * the shared setters write fill and size onto it, and build() returns that same marker.
 * Constructors are package-private, so creation goes through code in this package; the custom
 * variant also takes a Bitmap that it hands to its marker.
 */
package com.ixvevio.extensions3d.builders;

import android.graphics.Bitmap;

import com.ixvevio.charting3d.visuals.pointMarkers.BasePointMarker3D;
import com.ixvevio.charting3d.visuals.pointMarkers.CubePointMarker3D;
import com.ixvevio.charting3d.visuals.pointMarkers.CustomPointMarker3D;
import com.ixvevio.charting3d.visuals.pointMarkers.CylinderPointMarker3D;
import com.ixvevio.charting3d.visuals.pointMarkers.EllipsePointMarker3D;
import com.ixvevio.charting3d.visuals.pointMarkers.PixelPointMarker3D;
import com.ixvevio.charting3d.visuals.pointMarkers.PyramidPointMarker3D;
import com.ixvevio.charting3d.visuals.pointMarkers.QuadPointMarker3D;
import com.ixvevio.charting3d.visuals.pointMarkers.SpherePointMarker3D;
import com.ixvevio.charting3d.visuals.pointMarkers.TrianglePointerMarker3D;

public class PointMarker3DBuilder<T extends BasePointMarker3D> {
    private final T pointMarker;

    PointMarker3DBuilder(final T pointMarker) {
        this.pointMarker = pointMarker;
    }

    /**
     * Returns the held marker itself, so calls made after build() still change it.
     */
    public T build() {
        return pointMarker;
    }

    /**
     * Returns PointMarker3DBuilder<T> rather than the subclass type; the subclasses add no
     * methods, so chaining loses nothing.
     */
    public PointMarker3DBuilder<T> withFill(final int fill) {
        this.pointMarker.setFill(fill);
        return this;
    }

    /**
     * Size is passed through as given with no unit conversion, unlike the axis text size, which
     * goes through display metrics.
     */
    public PointMarker3DBuilder<T> withSize(final float size) {
        this.pointMarker.setSize(size);
        return this;
    }

    /**
     * Each subclass only fixes T and creates the matching marker; all setters come from the base
     * class.
     */
    public static class CubePointMarker3DBuilder extends PointMarker3DBuilder<CubePointMarker3D> {
        CubePointMarker3DBuilder() {
            super(new CubePointMarker3D());
        }
    }

    public static class CylinderPointMarker3DBuilder extends PointMarker3DBuilder<CylinderPointMarker3D> {
        CylinderPointMarker3DBuilder() {
            super(new CylinderPointMarker3D());
        }
    }

    public static class PyramidPointMarker3DBuilder extends PointMarker3DBuilder<PyramidPointMarker3D> {
        PyramidPointMarker3DBuilder() {
            super(new PyramidPointMarker3D());
        }
    }

    public static class TrianglePointerMarker3DBuilder extends PointMarker3DBuilder<TrianglePointerMarker3D> {
        TrianglePointerMarker3DBuilder() {
            super(new TrianglePointerMarker3D());
        }
    }

    public static class PixelPointMarker3DBuilder extends PointMarker3DBuilder<PixelPointMarker3D> {
        PixelPointMarker3DBuilder() {
            super(new PixelPointMarker3D());
        }
    }

    public static class EllipsePointMarker3DBuilder extends PointMarker3DBuilder<EllipsePointMarker3D> {
        EllipsePointMarker3DBuilder() {
            super(new EllipsePointMarker3D());
        }
    }

    public static class QuadPointMarker3DBuilder extends PointMarker3DBuilder<QuadPointMarker3D> {
        QuadPointMarker3DBuilder() {
            super(new QuadPointMarker3D());
        }
    }

    public static class SpherePointMarker3DBuilder extends PointMarker3DBuilder<SpherePointMarker3D> {
        SpherePointMarker3DBuilder() {
            super(new SpherePointMarker3D());
        }
    }

    public static class CustomPointMarker3DBuilder extends PointMarker3DBuilder<CustomPointMarker3D> {
        /**
         * The bitmap is passed straight to the CustomPointMarker3D constructor; this builder does
         * not check it for null.
         */
        CustomPointMarker3DBuilder(final Bitmap bitmap) {
            super(new CustomPointMarker3D(bitmap));
        }
    }
}
