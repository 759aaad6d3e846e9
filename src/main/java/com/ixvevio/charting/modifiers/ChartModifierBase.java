/*
 * Ties a chart modifier to its parent chart surface. On attach, it fetches the surface from the
 * shared service container and applies the surface's theme if a theme provider exists. Most
 * accessors for series, axes, the modifier surface and the context return an empty list or null
 * while detached. The base leaves every change callback empty for subclasses to override. A static
 * helper finds the master modifier of a group, so that modifiers in the same events group can
 * share hit-test state.
 */
package com.ixvevio.charting.modifiers;

import android.content.Context;
import android.graphics.PointF;

import com.ixvevio.charting.model.AxisCollection;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.utility.Predicates;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.IChartModifierSurface;
import com.ixvevio.charting.visuals.IRenderableSeriesArea;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.ListUtil;
import com.ixvevio.core.utility.touch.IReceiveMotionEvents;

import java.util.Collections;
import java.util.List;

public abstract class ChartModifierBase extends ChartModifierCore implements IChartModifier {
    
    private IIxveVioSurface parentSurface;

    public ChartModifierBase() {
        // Registers itself as IChartModifier in its own container, alongside the
        // IChartModifierCore registration made by the superclass.
        services.registerService(IChartModifier.class, this);
    }

    public final IIxveVioSurface getParentSurface() { return parentSurface; }

    @Override
    public void attachTo(final IServiceContainer services) {
        super.attachTo(services);

        // The surface is taken from the container just attached. The theme lookup on the next line
        // calls it directly, so attaching requires a container that provides an IIxveVioSurface.
        parentSurface = services.getService(IIxveVioSurface.class);

        final IThemeProvider themeProvider = ThemeManager.getThemeProvider(parentSurface.getTheme());
        if (null != themeProvider) {
            applyThemeProvider(themeProvider);
        }
    }

    @Override
    public void detach() {
        // The surface reference is dropped before the container detaches.
        parentSurface = null;

        super.detach();
    }

    /**
     * When the event was forwarded from a group and this modifier is not the master, the point is
     * tested against the group's modifier surface instead of this one's. A missing surface counts
     * as out of bounds.
     */
    protected boolean isWithinSourceBounds(float x, float y, boolean isMaster, IReceiveMotionEvents source) {
        IChartModifierSurface relativeTo = getModifierSurface();

        if (!isMaster && source instanceof ModifierGroup) {
            relativeTo = ((ModifierGroup) source).getModifierSurface();
        }

        return relativeTo != null && relativeTo.isPointWithinBounds(x, y);
    }
    
    @Override
    public void onRenderSurfaceRendered(final RenderedMessage message) {}

    @Override
    public void onParentSurfaceResized(final ResizedMessage message) {}

    @Override
    public final List<IRenderableSeries> getRenderableSeries() {
        // Returns an empty list rather than null while detached, so callers can iterate without
        // checks.
        return services.isAttached() ? parentSurface.getRenderableSeries() : Collections.<IRenderableSeries>emptyList();
    }

    @Override
    public final List<IAxis> getXAxes() {
        return services.isAttached() ? parentSurface.getXAxes() : Collections.<IAxis>emptyList();
    }

    @Override
    public final List<IAxis> getYAxes() {
        return services.isAttached() ? parentSurface.getYAxes() : Collections.<IAxis>emptyList();
    }

    /**
     * Looks up an axis by id, returning null when detached or when the surface has no X axis
     * collection.
     */
    protected final IAxis getXAxis(final String axisId) {
        if (!services.isAttached()) {
            return null;
        }

        final AxisCollection xAxes = parentSurface.getXAxes();
        return null != xAxes ? xAxes.getAxisById(axisId) : null;
    }

    protected final IAxis getYAxis(final String axisId) {
        if (!services.isAttached()) {
            return null;
        }

        final AxisCollection yAxes = parentSurface.getYAxes();
        return null != yAxes ? yAxes.getAxisById(axisId) : null;
    }

    @Override
    public IAxis getXAxis() {
        if (!services.isAttached()) {
            return null;
        }

        final AxisCollection xAxes = parentSurface.getXAxes();
        // Returns null for a missing or empty collection; otherwise it returns the single axis
        // matching the primary-axis predicate.
        return !ListUtil.isNullOrEmpty(xAxes) ? ListUtil.single(xAxes, Predicates.PRIMARY_AXIS_PREDICATE) : null;
    }

    @Override
    public IAxis getYAxis() {
        if (!services.isAttached()) {
            return null;
        }

        final AxisCollection yAxes = parentSurface.getYAxes();
        return !ListUtil.isNullOrEmpty(yAxes) ? ListUtil.single(yAxes, Predicates.PRIMARY_AXIS_PREDICATE) : null;
    }

    @Override
    public void onXAxesDrasticallyChanged(){}

    @Override
    public void onYAxesDrasticallyChanged(){}

    @Override
    public void onAnnotationsDrasticallyChanged(){}

    @Override
    public void onXAxesCollectionChanged(final CollectionChangedEventArgs<IAxis> args) {}

    @Override
    public void onYAxesCollectionChanged(final CollectionChangedEventArgs<IAxis> args) {}

    @Override
    public void onAnnotationsCollectionChanged(final CollectionChangedEventArgs<IAnnotation> args) {}

    @Override
    public final IChartModifierSurface getModifierSurface() {
        return services.isAttached() ? parentSurface.getModifierSurface() : null;
    }

    protected final IRenderableSeriesArea getRenderableSeriesArea() {
        return services.isAttached() ? parentSurface.getRenderableSeriesArea() : null;
    }

    @Override
    public final Context getContext() {
        return services.isAttached() ? parentSurface.getContext() : null;
    }
    
    /**
     * Unlike the other accessors, this has no attach check and calls the surface directly, so it
     * must be called only while attached.
     */
    public final boolean getPointRelativeTo(final PointF point, final IHitTestable relativeTo) {
        return parentSurface.translatePoint(point, relativeTo);
    }
    
    /**
     * Returns the group's child modifier that has the same events group tag and exactly the same
     * runtime class. It returns null when the source is not a ModifierGroup or when no child
     * matches.
     */
    protected static <T extends IChartModifier> T getMasterModifier(T modifier, IReceiveMotionEvents source) {
        ModifierGroup modifierGroup = Guard.as(source, ModifierGroup.class);
        if (modifierGroup != null) {
            IChartModifier masterModifier = modifierGroup.getChildModifierByTag(modifier.getEventsGroupTag());
            if (masterModifier != null && masterModifier.getClass() == modifier.getClass()) {
                return (T)masterModifier;
            }
        }
        return null;
    }
}
