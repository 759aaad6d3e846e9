/*
 * Manages the on-screen tooltip for a modifier: a full-size TooltipLayout added to the modifier
 * surface and, inside it, a container view inflated from a layout resource into which each series
 * tooltip places its own view. A ProjectionCollection of series tooltips is observed, so added
 * tooltips are attached and placed while removed ones are taken out and detached. On each update
 * the owner's callback decides tooltip by tooltip which stay in the container, and the container
 * is shown if any do and removed otherwise. attachTo must run before updates, theming or removal
 * take effect.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixvevio.charting.modifiers.IChartModifierCore;
import com.ixvevio.charting.modifiers.TooltipPosition;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.visuals.IChartModifierSurface;
import com.ixvevio.charting.visuals.IIxveVioSurfaceBase;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesCore;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltipCore;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.observable.ProjectionCollection;
import com.ixvevio.core.utility.Guard;

public class TooltipLayoutHelper<TRenderableSeries extends IRenderableSeriesCore, TSeriesTooltip extends ISeriesTooltipCore>
        implements IThemeable, IAttachable {

    /**
     * Layout resource inflated by createTooltip; its root view must be an ITooltipContainer.
     */
    private final int tooltipContainerLayoutResId;

    private IIxveVioSurfaceBase modifierSurface;
    private IChartModifierCore chartModifierCore;
    private final ProjectionCollection<TSeriesTooltip, TRenderableSeries> seriesTooltips;
    private TooltipLayout tooltipLayout;
    private ITooltipContainer tooltipContainer;

    /**
     * Set on the container in attachTo and changed in place by positionTooltip, so the container
     * follows the pointer on its next layout.
     */
    private CanvasLayout.LayoutParams wrapContentLayoutParams = new CanvasLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private CanvasLayout.LayoutParams fillLayoutParams = new CanvasLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    private final SeriesTooltipCallback<TSeriesTooltip> tooltipCallback;
    private TooltipPosition tooltipPosition = TooltipPosition.TopRight;

    /**
     * Child service container: it is attached to the outer services and also registers the tooltip
     * container, so tooltips attached through it can look the container up.
     */
    protected final AttachableServiceContainer services = new AttachableServiceContainer();

    public TooltipLayoutHelper(int tooltipContainerLayoutResId, ProjectionCollection<TSeriesTooltip, TRenderableSeries> seriesTooltips, SeriesTooltipCallback<TSeriesTooltip> tooltipCallback) {
        this.tooltipContainerLayoutResId = tooltipContainerLayoutResId;
        this.seriesTooltips = seriesTooltips;
        this.tooltipCallback = tooltipCallback;

        seriesTooltips.addObserver(new ICollectionObserver<TSeriesTooltip>() {
            @Override
            public void onCollectionChanged(ObservableCollection<TSeriesTooltip> sender, CollectionChangedEventArgs<TSeriesTooltip> e) throws Exception {
                // Old tooltips are removed and detached before new ones are attached and placed,
                // and the container is laid out and redrawn once after the whole change.
                for (TSeriesTooltip seriesTooltip : e.getOldItems()) {
                    seriesTooltip.removeFrom(tooltipContainer);
                    seriesTooltip.detach();
                }
                for (TSeriesTooltip seriesTooltip : e.getNewItems()) {
                    seriesTooltip.attachTo(services);
                    seriesTooltip.placeInto(tooltipContainer);
                }
                tooltipContainer.requestLayout();
                tooltipContainer.invalidate();
            }
        });
    }

    public final TooltipPosition getTooltipPosition() {
        return tooltipPosition;
    }

    public final void setTooltipPosition(TooltipPosition tooltipPosition) {
        this.tooltipPosition = tooltipPosition;
    }

    public final void setObservableSeries(ObservableCollection<TRenderableSeries> observableSeries) {
        // Swapping the source makes the projection rebuild, and the resulting changes arrive
        // through the observer set up in the constructor.
        seriesTooltips.setSourceCollection(observableSeries);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        // The child services are attached first, so the ITooltipContainer registration below lands
        // on an already attached container.
        this.services.attachTo(services);

        modifierSurface = services.getService(IIxveVioSurfaceBase.class);
        chartModifierCore = services.getService(IChartModifierCore.class);

        final Context context = modifierSurface.getContext();
        final IChartModifierSurface chartModifierSurface = modifierSurface.getModifierSurface();

        // The layout fills the modifier surface, while the container wraps its content and is
        // positioned inside it.
        tooltipLayout = createTooltipLayout(context);
        tooltipContainer = createTooltip(context);
        this.services.registerService(ITooltipContainer.class, tooltipContainer);

        // Only the layout is added here; the container view enters the layout later through
        // addTooltipView when an update has something to show.
        chartModifierSurface.safeAdd(tooltipLayout, fillLayoutParams);
        tooltipContainer.setLayoutParams(wrapContentLayoutParams);
    }

    @Override
    public void detach() {
        // The view is removed while the fields still hold it; the fields are nulled and the child
        // services detached afterwards.
        removeTooltipView();
        services.deregisterService(ITooltipContainer.class);
        chartModifierCore.getModifierSurface().safeRemove(tooltipLayout);
        tooltipLayout = null;
        tooltipContainer = null;
        modifierSurface = null;
        chartModifierCore = null;
        services.detach();
    }

    @Override
    public final boolean isAttached() {
        return services.isAttached();
    }

    protected TooltipLayout createTooltipLayout(Context context) {
        return new TooltipLayout(context);
    }

    protected ITooltipContainer createTooltip(Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The view is inflated without a parent, and Guard.instanceOf is applied with
        // ITooltipContainer.
        return Guard.instanceOf(inflater.inflate(tooltipContainerLayoutResId, null), ITooltipContainer.class);
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        // Before attach there is no container, so the theme is skipped rather than stored.
        if (isAttached()) {
            tooltipContainer.applyThemeProvider(themeProvider);
        }
    }

    private void addTooltipView() {
        tooltipLayout.safeAdd(tooltipContainer.getView());
    }

    private void removeTooltipView() {
        tooltipLayout.safeRemove(tooltipContainer.getView());
        // postInvalidate lets the redraw be requested from a thread other than the UI thread.
        tooltipLayout.postInvalidate();
    }

    public void tryUpdateTooltip(PointF where) {
        if (isAttached()) {
           // Content is decided first, then the position, then layout and redraw are requested.
           updateTooltip(where.x, where.y, tooltipCallback);

            positionTooltip(where);
            tooltipContainer.requestLayout();
            tooltipContainer.invalidate();
        }
    }

    private void positionTooltip(PointF where) {
        // alignment modes passed to the layout params; top-left is the default
        int vMode = 8;
        int hMode = 2;

        // TopRight changes only the horizontal mode, BottomLeft only the vertical one, and
        // BottomRight both; TopLeft and any other value keep the defaults.
        switch (tooltipPosition) {
            case TopRight: hMode = 0; break;
            case BottomLeft: vMode = 0; break;
            case BottomRight: vMode = 0; hMode = 0; break;
            default: break;
        }
        // Pointer coordinates are truncated to whole pixels.
        wrapContentLayoutParams.setLeftWithAlignment((int) where.x, hMode);
        wrapContentLayoutParams.setTopWithAlignment((int) where.y, vMode);
    }

    public void tryRemoveTooltip() {
        if (isAttached()) {
            // Each tooltip's content is cleared, and then the container view is taken out of the
            // layout.
            for (TSeriesTooltip tooltip : seriesTooltips) {
                tooltip.clear();
            }
            removeTooltipView();
        }
    }

    /**
     * Returns true when the tooltip was updated for the point and should stay visible.
     */
    public interface SeriesTooltipCallback<T extends ISeriesTooltipCore> {
        boolean tryUpdateTooltip(T seriesTooltip, float x, float y);
    }

    protected void updateTooltip(float x, float y, SeriesTooltipCallback<TSeriesTooltip> tooltipCallback) {
        if (!seriesTooltips.isEmpty()) {
            // The container is cleared before the loop, and each tooltip then either places itself
            // back in or removes and clears itself.
            tooltipContainer.clear();

            boolean hasTooltips = false;
            int count = seriesTooltips.size();
            for (int i = 0; i < count; i++) {
                final TSeriesTooltip tooltip = seriesTooltips.get(i);
                if (tooltipCallback.tryUpdateTooltip(tooltip, x, y)) {
                    tooltip.placeInto(tooltipContainer);

                    tooltip.requestLayout();
                    tooltip.invalidate();

                    hasTooltips = true;
                } else {
                    tooltip.removeFrom(tooltipContainer);

                    tooltip.clear();
                }
            }

            // Example: with three tooltips where only one reports a hit, the container is shown
            // holding that one; if none reports a hit, the whole view is removed.
            if (hasTooltips) {
                addTooltipView();
            } else {
                removeTooltipView();
            }
        } else {
            removeTooltipView();
        }
    }

}
