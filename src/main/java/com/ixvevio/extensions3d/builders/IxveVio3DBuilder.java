/*
 * Keeps one process-wide factory that hands out fresh fluent builders for 3D chart parts: axes,
 * renderable series, point markers, modifier groups and cameras. The app calls init with a Context
 * before using instance(), and instance() returns null again after dispose. Axis and
 * modifier-group builders receive the Context held by the base class, series builders receive its
 * display metrics, and point-marker and camera builders take no platform state. Each factory call
 * creates a new builder, so builders are never shared between callers.
 */
package com.ixvevio.extensions3d.builders;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixvevio.charting3d.visuals.pointMarkers.BasePointMarker3D;
import com.ixvevio.extensions.builders.base.IxveVioBuilderBase;

public final class IxveVio3DBuilder extends IxveVioBuilderBase {
    /**
     * Only init and dispose write this field. Until init runs, or after dispose, it is null.
     */
    private static IxveVio3DBuilder sharedInstance;

    /**
     * Calling this again replaces the previous instance. Builders already handed out keep the
     * Context they were created with.
     */
    public static void init(Context context) {
        sharedInstance = new IxveVio3DBuilder(context);
    }

    /**
     * Clears only the static reference so the Context can be released. Builders created earlier
     * are unaffected.
     */
    public static void dispose() {
        sharedInstance = null;
    }

    /**
     * No lazy creation happens here. Callers get null unless init was called first.
     */
    public static IxveVio3DBuilder instance() {
        return sharedInstance;
    }

    /**
     * The constructor is private, so init is the only way to create the factory.
     */
    private IxveVio3DBuilder(Context context) {
        super(context);
    }

    public Axis3DBuilder.LogarithmicNumericAxis3DBuilder newLogarithmicNumericAxis3D() {
        return new Axis3DBuilder.LogarithmicNumericAxis3DBuilder(context);
    }

    public Axis3DBuilder.NumericAxis3DBuilder newNumericAxis3D() {
        return new Axis3DBuilder.NumericAxis3DBuilder(context);
    }

    public Axis3DBuilder.DateAxis3DBuilder newDateAxis3D() {
        return new Axis3DBuilder.DateAxis3DBuilder(context);
    }

    /**
     * Series builders take the inherited display metrics rather than the Context.
     */
    public RenderableSeries3DBuilder.PointLineRenderableSeries3DBuilder newPointLinesSeries3D() {
        return new RenderableSeries3DBuilder.PointLineRenderableSeries3DBuilder(displayMetrics);
    }

    public RenderableSeries3DBuilder.ScatterRenderableSeries3DBuilder newScatterSeries3D() {
        return new RenderableSeries3DBuilder.ScatterRenderableSeries3DBuilder(displayMetrics);
    }

    public RenderableSeries3DBuilder.ColumnRenderableSeries3DBuilder newColumnSeries3D() {
        return new RenderableSeries3DBuilder.ColumnRenderableSeries3DBuilder(displayMetrics);
    }

    public RenderableSeries3DBuilder.ImpulseRenderableSeries3DBuilder newImpulseSeries3D() {
        return new RenderableSeries3DBuilder.ImpulseRenderableSeries3DBuilder(displayMetrics);
    }

    public RenderableSeries3DBuilder.FreeSurfaceRenderableSeries3DBuilder newFreeSurfaceSeries3D() {
        return new RenderableSeries3DBuilder.FreeSurfaceRenderableSeries3DBuilder(displayMetrics);
    }

    public RenderableSeries3DBuilder.SurfaceMeshRenderableSeries3DBuilder newSurfaceMeshSeries3D() {
        return new RenderableSeries3DBuilder.SurfaceMeshRenderableSeries3DBuilder(displayMetrics);
    }

    public RenderableSeries3DBuilder.WaterfallRenderableSeries3DBuilder newWaterfallSeries3D() {
        return new RenderableSeries3DBuilder.WaterfallRenderableSeries3DBuilder(displayMetrics);
    }

    /**
     * Wraps a marker the caller already created, typed as T, so the builder's methods configure
     * that same object.
     */
    public <T extends BasePointMarker3D> PointMarker3DBuilder<T> newPointMarker3D(T pointMarker) {
        return new PointMarker3DBuilder<>(pointMarker);
    }

    public PointMarker3DBuilder.PixelPointMarker3DBuilder newPixelPointMarker3D() {
        return new PointMarker3DBuilder.PixelPointMarker3DBuilder();
    }

    public PointMarker3DBuilder.SpherePointMarker3DBuilder newSpherePointMarker3D() {
        return new PointMarker3DBuilder.SpherePointMarker3DBuilder();
    }

    public PointMarker3DBuilder.TrianglePointerMarker3DBuilder newTrianglePointMarker3D() {
        return new PointMarker3DBuilder.TrianglePointerMarker3DBuilder();
    }

    public PointMarker3DBuilder.PyramidPointMarker3DBuilder newPyramidPointMarker3D() {
        return new PointMarker3DBuilder.PyramidPointMarker3DBuilder();
    }

    public PointMarker3DBuilder.CubePointMarker3DBuilder newCubePointMarker3D() {
        return new PointMarker3DBuilder.CubePointMarker3DBuilder();
    }

    public PointMarker3DBuilder.CylinderPointMarker3DBuilder newCylinderPointMarker3D() {
        return new PointMarker3DBuilder.CylinderPointMarker3DBuilder();
    }

    public PointMarker3DBuilder.QuadPointMarker3DBuilder newQuadPointMarker3D() {
        return new PointMarker3DBuilder.QuadPointMarker3DBuilder();
    }

    public PointMarker3DBuilder.EllipsePointMarker3DBuilder newEllipsePointMarker3D() {
        return new PointMarker3DBuilder.EllipsePointMarker3DBuilder();
    }

    /**
     * The Bitmap is passed straight to the builder and is not checked for null here.
     */
    public PointMarker3DBuilder.CustomPointMarker3DBuilder newCustomPointMarker3D(Bitmap texture) {
        return new PointMarker3DBuilder.CustomPointMarker3DBuilder(texture);
    }

    public ModifierGroup3DBuilder newModifierGroup() {
        return new ModifierGroup3DBuilder(context);
    }

    public Camera3DBuilder newCamera3D() {
        return new Camera3DBuilder();
    }

    /**
     * Each with…Modifier3D call opens a sub-builder, and its build() returns to the group builder
     * so the chain can continue. The orbit modifier runs for one pointer and also receives events
     * already marked as handled.
     */
    public ModifierGroup3DBuilder newModifierGroupWithDefaultModifiers() {
        return newModifierGroup()
            .withPinchZoomModifier3D().build()
            .withOrbitModifier3D().withReceiveHandledEvents(true).withExecuteOnPointerCount(1).build()
            .withZoomExtentsModifier3D().build();
    }
}
