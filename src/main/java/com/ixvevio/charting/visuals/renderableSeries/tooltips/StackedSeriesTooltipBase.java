/*
 * Builds one tooltip out of one child tooltip per series of a stacked collection. The constructor
 * makes the children by calling func on each series. Update and clear go first to the shared
 * stacked info and then to each child in list order; theme, attach and detach go only to the
 * children. Subclasses supply func and the view-level methods such as placing and drawing.
 * Attachment is kept in its own flag rather than read from the children.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IStackedRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.StackedSeriesCollectionBase;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.StackedSeriesInfo;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Func1;

import java.util.ArrayList;
import java.util.List;

/**
 * The tooltip of a stacked collection: it holds one tooltip for each series in the collection
 * (made by func) and hands the hit result to all of them.
 */
public abstract class StackedSeriesTooltipBase implements ISeriesTooltip, Func1<IStackedRenderableSeries, ISeriesTooltip> {
    protected final StackedSeriesInfo seriesInfo;
    protected final List<ISeriesTooltip> tooltips = new ArrayList<>();
    private boolean attached;

    protected StackedSeriesTooltipBase(StackedSeriesInfo seriesInfo) {
        this.seriesInfo = seriesInfo;
        // func runs inside this constructor, before any subclass constructor body, so a subclass's
        // func must not depend on fields that its own constructor sets.
        for (IStackedRenderableSeries series : seriesInfo.renderableSeries) {
            tooltips.add(func(series));
        }
    }

    @Override
    public IRenderableSeries getRenderableSeries() {
        // The whole collection stands as this tooltip's series, not any one child series.
        return seriesInfo.renderableSeries;
    }

    @Override
    public SeriesInfo getSeriesInfo() {
        return seriesInfo;
    }

    @Override
    public void update(HitTestInfo hitTestInfo, boolean interpolate) {
        seriesInfo.update(hitTestInfo, interpolate);
        for (ISeriesTooltip tooltip : tooltips) {
            tooltip.update(hitTestInfo, interpolate);
        }
    }

    @Override
    public boolean containsHitRenderableSeries(IRenderableSeries renderableSeries) {
        for (ISeriesTooltip tooltip : tooltips) {
            // Returns true as soon as any child reports the series, and false when the collection
            // has no series.
            if (tooltip.containsHitRenderableSeries(renderableSeries)) return true;
        }
        return false;
    }

    @Override
    public void clear() {
        seriesInfo.clear();
        for (ISeriesTooltip tooltip : tooltips) {
            tooltip.clear();
        }
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        for (ISeriesTooltip tooltip : tooltips) {
            tooltip.applyThemeProvider(themeProvider);
        }
    }

    @Override
    public void attachTo(IServiceContainer services) {
        for (ISeriesTooltip tooltip : tooltips) {
            tooltip.attachTo(services);
        }
        // The flag is set only after every child has attached; if a child throws, the flag keeps
        // its old value.
        attached = true;
    }

    @Override
    public void detach() {
        for (ISeriesTooltip tooltip : tooltips) {
            tooltip.detach();
        }
        attached = false;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }
}
