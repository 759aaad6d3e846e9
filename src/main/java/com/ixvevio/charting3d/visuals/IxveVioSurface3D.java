/*
 * Hosts a 3D chart as an Android view group. It inflates a layout holding a modifier surface and a
 * render surface, builds the root scene entity into the viewport's world, and wires axes, series,
 * modifiers, camera and viewport manager to the services container. Axis and series setters return
 * early when the value is unchanged; otherwise they pass the old and new values to property
 * helpers. Modifier, camera and viewport-manager swaps detach the old object before attaching the
 * new one. Every zoom-extents call goes through zoomExtentsAxes, which needs all three axes set.
 */
package com.ixvevio.charting3d.visuals;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvevio.charting.layoutManagers.ILayoutable;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.utility.propertyHelpers.AttachableCollectionPropertyHelper;
import com.ixvevio.charting.utility.propertyHelpers.RenderableSeriesPropertyHelper;
import com.ixvevio.charting.visuals.IChartModifierSurface;
import com.ixvevio.charting.visuals.IxveVioSurfaceBase;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.charting.visuals.changeListener.IChartListenerService;
import com.ixvevio.charting3d.R;
import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.charting3d.model.ChartModifier3DCollection;
import com.ixvevio.charting3d.model.RenderableSeries3DCollection;
import com.ixvevio.charting3d.utility.ISelectionPassManager;
import com.ixvevio.charting3d.utility.SelectionPassManager;
import com.ixvevio.charting3d.utility.propertyHelpers.AxisPropertyHelper;
import com.ixvevio.charting3d.viewportManagers.DefaultViewportManager3D;
import com.ixvevio.charting3d.viewportManagers.IViewportManager3D;
import com.ixvevio.charting3d.visuals.axes.AxisDirection3D;
import com.ixvevio.charting3d.visuals.axes.AxisPlaneDrawLabelsMode;
import com.ixvevio.charting3d.visuals.axes.AxisPlaneVisibilityMode;
import com.ixvevio.charting3d.visuals.axes.IAxis3D;
import com.ixvevio.charting3d.visuals.camera.Camera3D;
import com.ixvevio.charting3d.visuals.camera.ICameraController;
import com.ixvevio.charting3d.visuals.renderableSeries.IRenderableSeries3D;
import com.ixvevio.charting3d.visuals.rendering.IRenderSurface3D;
import com.ixvevio.charting3d.visuals.rendering.IViewport3D;
import com.ixvevio.charting3d.visuals.rendering.IxveVio3DRenderer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.core.utility.AttachableHelper;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.NativeLibraryHelper;
import com.ixvevio.core.utility.IxveVioDebugLogger;

import java.io.InputStream;
import java.util.List;
import java.util.Scanner;

public class IxveVioSurface3D extends IxveVioSurfaceBase implements IIxveVioSurface3D
{
    /**
     * Replaced only through setViewportManager, which keeps it attached to this surface's
     * services.
     */
    private IViewportManager3D viewportManager;
    private ICameraController camera;

    /**
     * The integer passed to each helper at construction differs per helper: 0 for series, then 1
     * to 3 for X, Y and Z.
     */
    private final AxisPropertyHelper xAxisHelper;
    private final AxisPropertyHelper yAxisHelper;
    private final AxisPropertyHelper zAxisHelper;
    private final AttachableCollectionPropertyHelper<IRenderableSeries3D> renderableSeriesHelper;

    private IxveVio3DRootSceneEntity rootSceneEntity;

    private IChartModifierSurface modifierSurface;

    private IAxis3D xAxis;
    private IAxis3D yAxis;
    private IAxis3D zAxis;

    private RenderableSeries3DCollection renderableSeries;
    /**
     * Final and created with the surface, so it exists before the series helper that receives it
     * is built in each constructor.
     */
    private final RenderableSeries3DCollection selectedRenderableSeries = new RenderableSeries3DCollection();
    private ChartModifier3DCollection chartModifiers;
    private IRenderSurface3D renderSurface;

    private final IxveVio3DRenderer renderer;

    static
    {
        // Runs once when the class is loaded, before any surface instance is constructed.
        NativeLibraryHelper.tryLoadCharting3DLibrary();
    }

    public IxveVioSurface3D(Context context)
    {
        super(context);
        // The renderer and all property helpers are assigned before initialize. Initialize calls
        // setRenderableSeries, which uses renderableSeriesHelper, and sets the renderer on the
        // render surface.
        renderer = new IxveVio3DRenderer(this);
        renderableSeriesHelper = new RenderableSeriesPropertyHelper<IRenderableSeries3D>(this, 0, selectedRenderableSeries, 4);
        xAxisHelper = new AxisPropertyHelper(this, 1, AxisDirection3D.XAxis);
        yAxisHelper = new AxisPropertyHelper(this, 2, AxisDirection3D.YAxis);
        zAxisHelper = new AxisPropertyHelper(this, 3, AxisDirection3D.ZAxis);
        initialize(context);
    }

    public IxveVioSurface3D(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        renderer = new IxveVio3DRenderer(this);
        renderableSeriesHelper = new RenderableSeriesPropertyHelper<IRenderableSeries3D>(this, 0, selectedRenderableSeries, 4);
        xAxisHelper = new AxisPropertyHelper(this, 1, AxisDirection3D.XAxis);
        yAxisHelper = new AxisPropertyHelper(this, 2, AxisDirection3D.YAxis);
        zAxisHelper = new AxisPropertyHelper(this, 3, AxisDirection3D.ZAxis);
        initialize(context);
    }

    public IxveVioSurface3D(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        renderer = new IxveVio3DRenderer(this);
        renderableSeriesHelper = new RenderableSeriesPropertyHelper<IRenderableSeries3D>(this, 0, selectedRenderableSeries, 4);
        xAxisHelper = new AxisPropertyHelper(this, 1, AxisDirection3D.XAxis);
        yAxisHelper = new AxisPropertyHelper(this, 2, AxisDirection3D.YAxis);
        zAxisHelper = new AxisPropertyHelper(this, 3, AxisDirection3D.ZAxis);
        initialize(context);
    }

    /**
     * The order matters here. Views must be found before the root entity is added to the render
     * surface's world. Collections and the viewport manager must exist before the theme is
     * applied, so applyThemeProvider can reach them. The visibility setters need rootSceneEntity
     * and renderSurface to be in place.
     */
    private void initialize(Context context)
    {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated straight into this view group, with attachToRoot set to true, so
        // its views become children of the surface.
        inflater.inflate(R.layout.ixvevio_surface3d_layout, this, true);
        modifierSurface = (IChartModifierSurface) findViewById(R.id.chartModifierSurface3d);
        renderSurface = (IRenderSurface3D) findViewById(R.id.renderSurface3d);

        // The root entity is built after the views are found because its constructor reads this
        // surface's context and axes.
        rootSceneEntity = new IxveVio3DRootSceneEntity(this);
        renderSurface.getViewport().getWorld().addEntity(rootSceneEntity);

        final Camera3D camera = new Camera3D();

        // All these fields start as null, so each setter's identity check passes and the new
        // object is attached.
        setRenderableSeries(new RenderableSeries3DCollection());
        setChartModifiers(new ChartModifier3DCollection());
        setViewportManager(new DefaultViewportManager3D());

        setCamera(camera);
        renderSurface.setRenderer(renderer);

        // At this point the axes are still null, so applyThemeProvider skips them and themes only
        // the series and modifier collections.
        ThemeManager.applyDefaultTheme(this, context);

        setIsAxisCubeVisible(true);
        setIsFpsCounterVisible(true);
        setIsXyzGizmoVisible(true);
        // These setters also call invalidateElement, which is why they run after the render
        // surface and renderer are in place.
        setAxisPlaneVisibilityMode(AxisPlaneVisibilityMode.AxisPlaneVisibilityOneSide);

        // The licence check runs last, once every part of the surface exists.
        new SurfaceLicenseValidator().validate(this);
    }

    @Override
    protected void registerServices(IServiceContainer services, Context context)
    {
        super.registerServices(services, context);

        // The surface registers itself so that attached components can look it up as
        // IIxveVioSurface3D.
        services.registerService(IIxveVioSurface3D.class, this);
        services.registerService(IChartListenerService.class, new DefaultChartChangeService3D());
        // The selection pass manager is given this surface directly, in addition to being
        // reachable through the services.
        services.registerService(ISelectionPassManager.class, new SelectionPassManager(this));
    }

    public static void setRuntimeLicenseKey(String licenseKey) throws Exception
    {
        Credentials.setRuntimeLicenseKey(licenseKey);
    }

    public static void setRuntimeLicenseKeyFromResource(Context context, String resourceName) throws Exception
    {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        // getIdentifier returns 0 when there is no raw resource of that name. openRawResource then
        // throws Resources.NotFoundException.
        int resId = resources.getIdentifier(resourceName, "raw", packageName);

        setRuntimeLicenseKeyFromResource(context, resId);
    }

    public static void setRuntimeLicenseKeyFromResource(Context context, int rawResourceId) throws Exception
    {
        final Resources res = context.getResources();
        final InputStream inputStream = res.openRawResource(rawResourceId);

        // The \A delimiter matches only at the start of input, so next() returns the whole stream
        // as one token. An empty resource makes next() throw NoSuchElementException.
        final String licenseKey = new Scanner(inputStream).useDelimiter("\\A").next();

        setRuntimeLicenseKey(licenseKey);
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider)
    {
        // The base theme is applied first, then each axis, then every item in the series and
        // modifier lists.
        super.applyThemeProvider(themeProvider);

        applyThemeToAxis(xAxis, themeProvider);
        applyThemeToAxis(yAxis, themeProvider);
        applyThemeToAxis(zAxis, themeProvider);

        applyThemeToList(renderableSeries, themeProvider);
        applyThemeToList(chartModifiers, themeProvider);
    }

    private static void applyThemeToAxis(IAxis3D axis, IThemeProvider themeProvider)
    {
        // Null axes are skipped, which covers themes applied during initialize before any axis is
        // set.
        if (axis != null)
        {
            axis.applyThemeProvider(themeProvider);
            // Each themed axis is invalidated so it redraws with the new theme.
            axis.invalidateElement();
        }
    }

    private static <TThemeable extends IThemeable> void applyThemeToList(List<TThemeable> iThemeables, IThemeProvider themeProvider)
    {
        // Null or empty lists are skipped. Items are reached by index, with the size read once
        // before the loop.
        if (iThemeables != null && !iThemeables.isEmpty())
        {
            for (int i = 0, size = iThemeables.size(); i < size; i++)
            {
                iThemeables.get(i).applyThemeProvider(themeProvider);
            }
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // This re-attaches the current collection after a detach. It passes attachChartModifiers'
        // early return because that return only applies while the collection is still attached.
        attachChartModifiers(chartModifiers);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Modifiers are detached whenever the view leaves the window and re-attached in
        // onAttachedToWindow.
        AttachableHelper.tryDetach(chartModifiers);
    }

    @Override
    public final Vector3 getWorldDimensions()
    {
        // The world dimensions come from the render surface's viewport, the same viewport used by
        // getViewport3D.
        return getViewport3D().getWorldDimensions();
    }

    @Override
    public final IViewport3D getViewport3D()
    {
        return renderSurface.getViewport();
    }

    @Override
    public final IRootSceneEntity getRootSceneEntity()
    {
        return rootSceneEntity;
    }

    @Override
    public final IChartModifierSurface getModifierSurface()
    {
        return modifierSurface;
    }

    @Override
    public final IAxis3D getXAxis()
    {
        return xAxis;
    }

    public final void setXAxis(IAxis3D xAxis)
    {
        final IAxis3D oldAxis = this.xAxis;
        // Setting the same axis instance again returns early and does not notify the helper.
        if (oldAxis == xAxis)
        {
            return;
        }

        this.xAxis = xAxis;

        // The field is updated before the helper is called, so getXAxis already returns the new
        // axis during the notification.
        xAxisHelper.onPropertyChanged(oldAxis, xAxis);
    }

    @Override
    public final IAxis3D getYAxis()
    {
        return yAxis;
    }

    public void setYAxis(IAxis3D yAxis)
    {
        final IAxis3D oldAxis = this.yAxis;
        if (oldAxis == yAxis)
        {
            return;
        }

        this.yAxis = yAxis;

        yAxisHelper.onPropertyChanged(oldAxis, yAxis);
    }

    @Override
    public IAxis3D getZAxis()
    {
        return zAxis;
    }

    public final void setZAxis(IAxis3D zAxis)
    {
        final IAxis3D oldAxis = this.zAxis;
        if (oldAxis == zAxis)
        {
            return;
        }

        this.zAxis = zAxis;

        zAxisHelper.onPropertyChanged(oldAxis, zAxis);
    }

    @Override
    public final IViewportManager3D getViewportManager()
    {
        return viewportManager;
    }

    @SuppressWarnings("unchecked")
    public final void setViewportManager(IViewportManager3D newViewportManager)
    {
        // The identity check also prevents a manager from being detached and then re-attached to
        // itself.
        if (viewportManager == newViewportManager)
            return;

        // Updates stay suspended while the manager is swapped. The suspender is disposed in
        // finally, so it is released even if detach or attach throws.
        final IUpdateSuspender suspender = suspendUpdates();
        try
        {
            // detach old vm
            {
                // The old manager is detached before the field changes, while it can still be
                // reached.
                AttachableHelper.tryDetach(viewportManager);
            }

            viewportManager = newViewportManager;

            // attach new vm
            {
                // The new manager is attached to this surface's services.
                // DefaultViewportManager3D, for example, then looks up its parent as
                // IIxveVioSurface3D, which registerServices provides.
                AttachableHelper.tryAttachTo(services, viewportManager);
            }

            invalidateElement();
        }
        finally
        {
            suspender.dispose();
        }
    }

    @Override
    public final ICameraController getCamera()
    {
        return camera;
    }

    public final void setCamera(ICameraController camera)
    {
        // Passing null detaches the current camera and leaves the surface without one.
        if (this.camera == camera)
        {
            return;
        }

        final IUpdateSuspender suspender = suspendUpdates();
        try
        {
            // detach old
            if (this.camera != null)
            {
                this.camera.detach();
            }

            this.camera = camera;

            // attach new
            if (camera != null)
            {
                // The new camera is attached only after the field points to it.
                camera.attachTo(services);
            }
        }
        finally
        {
            suspender.dispose();
        }
    }

    @Override
    public final RenderableSeries3DCollection getRenderableSeries()
    {
        return renderableSeries;
    }

    public final void setRenderableSeries(RenderableSeries3DCollection newRenderableSeries)
    {
        final RenderableSeries3DCollection oldRenderableSeries = renderableSeries;
        if (oldRenderableSeries == newRenderableSeries)
        {
            return;
        }

        renderableSeries = newRenderableSeries;

        // The helper receives both collections so it can handle the old one's items and the new
        // one's items.
        renderableSeriesHelper.onCollectionDrasticallyChanged(oldRenderableSeries, newRenderableSeries);
    }

    @Override
    public RenderableSeries3DCollection getSelectedRenderableSeries()
    {
        // This collection is fixed for the surface's lifetime; only its contents change.
        return selectedRenderableSeries;
    }

    @Override
    public final ChartModifier3DCollection getChartModifiers()
    {
        return chartModifiers;
    }

    public final void setChartModifiers(ChartModifier3DCollection newChartModifiers)
    {
        // This goes through the same path as window attachment, so a new collection is attached to
        // services straight away.
        attachChartModifiers(newChartModifiers);
    }

    private void attachChartModifiers(ChartModifier3DCollection newChartModifiers)
    {
        // It returns early only when the same, non-null collection is already attached. Any other
        // case detaches and then re-attaches.
        if (chartModifiers == newChartModifiers && chartModifiers != null && chartModifiers.isAttached())
            return;

        // detach old
        {
            AttachableHelper.tryDetach(chartModifiers);
        }

        // The incoming collection is also detached first, so the attach below always starts from a
        // detached collection.
        AttachableHelper.tryDetach(newChartModifiers);

        // set new
        {
            chartModifiers = newChartModifiers;

            // The attach happens after the field is assigned, so getChartModifiers returns the new
            // collection during attachment.
            AttachableHelper.tryAttachTo(services, chartModifiers);
            invalidateElement();
        }
    }

    public final boolean getIsLeftHandedCoordinateSystem()
    {
        return getViewport3D().getIsLeftHandedCoordinateSystem();
    }

    public final void setIsLeftHandedCoordinateSystem(boolean _bIsLeftHandedCoordinateSystem)
    {
        // Handedness is stored on the viewport, not on the surface, and the surface is redrawn
        // after the change.
        getViewport3D().setIsLeftHandedCoordinateSystem(_bIsLeftHandedCoordinateSystem);
        invalidateElement();
    }

    public final boolean getIsAxisCubeVisible()
    {
        // Axis cube settings live on the root scene entity's axis cube. FPS counter and gizmo
        // visibility live on the viewport.
        return rootSceneEntity.axisCube.getIsAxisCubeVisible();
    }

    public final void setIsAxisCubeVisible(boolean _bIsAxisCubeVisible)
    {
        rootSceneEntity.axisCube.setIsAxisCubeVisible(_bIsAxisCubeVisible);
        invalidateElement();
    }

    public final boolean getIsFpsCounterVisible()
    {
        return renderSurface.getViewport().getIsFpsCounterVisible();
    }

    public final void setIsFpsCounterVisible(boolean _bIsFpsCounterVisible)
    {
        renderSurface.getViewport().setIsFpsCounterVisible(_bIsFpsCounterVisible);
        invalidateElement();
    }

    public final boolean getIsXyzGizmoVisible()
    {
        return renderSurface.getViewport().getIsXyzGizmoVisible();
    }

    public final void setIsXyzGizmoVisible(boolean _bIsXyzGizmoVisible)
    {
        renderSurface.getViewport().setIsXyzGizmoVisible(_bIsXyzGizmoVisible);
        invalidateElement();
    }

    public final AxisPlaneVisibilityMode getAxisPlaneVisibilityMode()
    {
        return rootSceneEntity.axisCube.getAxisPlaneVisibilityMode();
    }

    public final void setAxisPlaneVisibilityMode(AxisPlaneVisibilityMode _axisPlaneVisibilityMode)
    {
        rootSceneEntity.axisCube.setAxisPlaneVisibilityMode(_axisPlaneVisibilityMode);
        invalidateElement();
    }

    public final void setZxAxisPlaneDrawLabelsMode(AxisPlaneDrawLabelsMode _zxAxisPlaneDrawLabelsMode)
    {
        rootSceneEntity.axisCube.setZxAxisPlaneDrawLabelsMode(_zxAxisPlaneDrawLabelsMode);
        invalidateElement();
    }

    public final AxisPlaneDrawLabelsMode getZxAxisPlaneDrawLabelsMode()
    {
        return rootSceneEntity.axisCube.getZxAxisPlaneDrawLabelsMode();
    }

    public final void setXyAxisPlaneDrawLabelsMode(AxisPlaneDrawLabelsMode _xyAxisPlaneDrawLabelsMode)
    {
        rootSceneEntity.axisCube.setXyAxisPlaneDrawLabelsMode(_xyAxisPlaneDrawLabelsMode);
    }

    public final AxisPlaneDrawLabelsMode getXyAxisPlaneDrawLabelsMode()
    {
        return rootSceneEntity.axisCube.getXyAxisPlaneDrawLabelsMode();
    }

    public final void setZyAxisPlaneDrawLabelsMode(AxisPlaneDrawLabelsMode _zyAxisPlaneDrawLabelsMode)
    {
        rootSceneEntity.axisCube.setZyAxisPlaneDrawLabelsMode(_zyAxisPlaneDrawLabelsMode);
    }

    public final AxisPlaneDrawLabelsMode getZyAxisPlaneDrawLabelsMode()
    {
        return rootSceneEntity.axisCube.getZyAxisPlaneDrawLabelsMode();
    }

    @Override
    protected void invalidateRenderSurface()
    {
        // Invalidation is routed to the inner render surface, which does the actual 3D drawing.
        renderSurface.invalidateElement();
    }

    @Override
    public Bitmap exportToBitmap()
    {
        // Export is never supported here; every call throws.
        throw new UnsupportedOperationException("export isn't supported by 3D Chart");
    }

    @Override
    public void zoomExtents()
    {
        // Non-animated zooms pass a duration of 0; each public zoom method only chooses which of
        // the three axes to zoom.
        zoomExtentsAxes(0L, true, true, true);
    }

    @Override
    public void animateZoomExtents(long durationMilliseconds)
    {
        zoomExtentsAxes(durationMilliseconds, true, true, true);
    }

    @Override
    public void zoomExtentsX()
    {
        zoomExtentsAxes(0L, true, false, false);
    }

    @Override
    public void animateZoomExtentsX(long durationMilliseconds)
    {
        zoomExtentsAxes(durationMilliseconds, true, false, false);
    }

    @Override
    public void zoomExtentsY()
    {
        zoomExtentsAxes(0L, false, true, false);
    }

    @Override
    public void animateZoomExtentsY(long durationMilliseconds)
    {
        zoomExtentsAxes(durationMilliseconds, false, true, false);
    }

    @Override
    public void zoomExtentsZ()
    {
        zoomExtentsAxes(0L, false, false, true);
    }

    @Override
    public void animateZoomExtentsZ(long durationMilliseconds)
    {
        zoomExtentsAxes(durationMilliseconds, false, false, true);
    }

    private void zoomExtentsAxes(long durationMilliseconds, boolean zoomXAxis, boolean zoomYAxis, boolean zoomZAxis)
    {
        // The axes are copied into locals, so the null checks and the zoom below act on the same
        // instances.
        final IAxis3D xAxisCore = this.xAxis;
        final IAxis3D yAxisCore = this.yAxis;
        final IAxis3D zAxisCore = this.zAxis;

        // All three axes must be set even when only one is zoomed. For example, zoomExtentsZ with
        // a null X axis logs an error and leaves the Z axis unchanged.
        if (xAxisCore == null)
        {
            IxveVioDebugLogger.instance().logError("SciChartSurface3D", "IxveVio3DSurface didn't render, IxveVio3DSurface.XAxis property is null. Please ensure that the IxveVio3DSurface.XAxis, YAxis and ZAxis properties have been set");
            return;
        }

        if (yAxisCore == null)
        {
            IxveVioDebugLogger.instance().logError("SciChartSurface3D", "IxveVio3DSurface didn't render, IxveVio3DSurface.YAxis property is null. Please ensure that the IxveVio3DSurface.XAxis, YAxis and ZAxis properties have been set");
            return;
        }

        if (zAxisCore == null)
        {
            IxveVioDebugLogger.instance().logError("SciChartSurface3D", "IxveVio3DSurface didn't render, IxveVio3DSurface.ZAxis property is null. Please ensure that the IxveVio3DSurface.XAxis, YAxis and ZAxis properties have been set");
            return;
        }

        // The axis changes happen under a single suspension, and the suspender is released in
        // finally.
        final IUpdateSuspender suspender = suspendUpdates();
        try
        {
            if (zoomXAxis)
            {
                animateAxisToMaximumRange(xAxisCore, durationMilliseconds);
            }

            if (zoomYAxis)
            {
                animateAxisToMaximumRange(yAxisCore, durationMilliseconds);
            }

            if (zoomZAxis)
            {
                animateAxisToMaximumRange(zAxisCore, durationMilliseconds);
            }
        }
        finally
        {
            suspender.dispose();
        }
    }

    private static void animateAxisToMaximumRange(IAxisCore axis, long durationMilliseconds)
    {
        // Each axis is moved to its own maximum range over the given duration.
        axis.animateVisibleRangeTo(axis.getMaximumRange(), durationMilliseconds);
    }

    @Override
    protected void layoutChild(View child, int width, int height)
    {
        // Every child is laid out to fill the whole surface, starting at the top-left corner.
        child.layout(0, 0, width, height);

        final ILayoutable layoutable = Guard.as(child, ILayoutable.class);
        if (layoutable != null)
        {
            // For children that are ILayoutable, the layout rect is set to the same bounds, so it
            // matches the view layout.
            layoutable.getLayoutRect().set(0, 0, width, height);
        }
    }

    @Override
    public void onChartRendered()
    {
        // The collection is read once into a local and null-checked, because setChartModifiers
        // accepts null.
        final ChartModifier3DCollection modifiers = chartModifiers;
        if (modifiers != null)
        {
            modifiers.onChartRendered();
        }
    }
}
