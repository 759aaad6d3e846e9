/*
 * Holds state shared by renderable series: opacity, visibility, selection with an optional
 * selected style, change listeners, and a service container in which the series registers itself.
 * Opacity changes, selection changes, style swaps and resuming updates all end in
 * invalidateElement. Visibility and selection changes also call their own listener lists, which
 * are guarded by the instance lock. Attaching links the series' own container to a parent
 * container, so objects attached through it can look the series up.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.InvalidatableElementCallback;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyFloat;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.utility.Guard;

import java.util.ArrayList;

public abstract class RenderableSeriesCore implements IRenderableSeriesCore {

    /**
     * The callback is built from this and handed to the opacity property, so it must stay declared
     * before that property; initializers run in source order.
     */
    protected final InvalidatableElementCallback invalidateElementCallback = new InvalidatableElementCallback(this);
    protected final SmartPropertyFloat opacityProperty = new SmartPropertyFloat(invalidateElementCallback, 1f);
    /**
     * Visible by default. Listeners are told before the element is invalidated.
     */
    protected final SmartPropertyBoolean isVisibleProperty = new SmartPropertyBoolean(
            new SmartPropertyBoolean.IPropertyChangeListener() {
                @Override
                public void onPropertyChanged(final boolean oldValue, final boolean newValue) {
                    notifyListeners(isVisibleChangeListeners);
                    invalidateElement();
                }
            }, true);
    /**
     * Not selected by default. The selected style is applied or discarded first, then the element
     * is invalidated, and listeners are told last, when the series already carries the style.
     */
    protected final SmartPropertyBoolean isSelectedProperty = new SmartPropertyBoolean(
            new SmartPropertyBoolean.IPropertyChangeListener() {
                @Override
                public void onPropertyChanged(final boolean oldValue, final boolean newValue) {
                    IStyle selectedSeriesStyle = getSelectedSeriesStyle();
                    if (selectedSeriesStyle != null) {
                        if (newValue) {
                            selectedSeriesStyle.tryApplyStyle(RenderableSeriesCore.this);
                        } else {
                            selectedSeriesStyle.tryDiscardStyle(RenderableSeriesCore.this);
                        }
                    }
                    invalidateElement();
                    notifyListeners(isSelectedChangeListeners);
                }
            }, false);
    private final ArrayList<RenderableSeriesChangeListener> isVisibleChangeListeners = new ArrayList<RenderableSeriesChangeListener>();
    private final ArrayList<RenderableSeriesChangeListener> isSelectedChangeListeners = new ArrayList<RenderableSeriesChangeListener>();
    private IStyle selectedSeriesStyle;
    protected final AttachableServiceContainer services = new AttachableServiceContainer();

    protected RenderableSeriesCore() {
        // Registering under IRenderableSeriesCore is what RenderableSeriesProviderBase.attachTo
        // reads back to find its series.
        services.registerService(IRenderableSeriesCore.class, this);
    }

    @Override
    public final float getOpacity() {
        return opacityProperty.getValue();
    }

    @Override
    public final void setOpacity(final float opacity) {
        opacityProperty.setStrongValue(opacity);
    }

    @Override
    public final boolean getIsVisible() {
        return isVisibleProperty.getValue();
    }

    @Override
    public final void setIsVisible(final boolean isVisible) {
        isVisibleProperty.setStrongValue(isVisible);
    }

    @Override
    public final boolean getIsSelected() {
        return isSelectedProperty.getValue();
    }

    @Override
    public final void setIsSelected(final boolean isSelected) {
        isSelectedProperty.setStrongValue(isSelected);
    }

    @Override
    public final void setSelectedSeriesStyle(final IStyle selectedSeriesStyle) {
        // Unlike the pie segment version, a swap here invalidates the element instead of notifying
        // listeners. Passing the same reference returns without invalidating.
        if (this.selectedSeriesStyle == selectedSeriesStyle) {
            return;
        }

        final boolean isSelected = isSelectedProperty.getValue();

        IStyle prevSelectedSeriesStyle = this.selectedSeriesStyle;
        if (prevSelectedSeriesStyle != null && isSelected) {
            prevSelectedSeriesStyle.tryDiscardStyle(this);
        }

        this.selectedSeriesStyle = selectedSeriesStyle;

        if (selectedSeriesStyle != null && isSelected) {
            selectedSeriesStyle.tryApplyStyle(this);
        }

        invalidateElement();
    }

    @Override
    public final IStyle getSelectedSeriesStyle() {
        return selectedSeriesStyle;
    }

    @Override
    public final boolean getIsSuspended() {
        return UpdateSuspender.getIsSuspended(this);
    }

    @Override
    public final IUpdateSuspender suspendUpdates() {
        return new UpdateSuspender(this);
    }

    @Override
    public void decrementSuspend() {
    }

    @Override
    public void resumeUpdates(IUpdateSuspender suspender) {
        invalidateElement();
    }

    @Override
    public void attachTo(final IServiceContainer services) {
        // The series' own final container is linked to the parent rather than replaced, so the
        // services registered in it, including the series itself, remain available.
        this.services.attachTo(services);
    }

    @Override
    public void detach() {
        this.services.detach();
    }

    @Override
    public final boolean isAttached() {
        return services.isAttached();
    }

    @Override
    public final IServiceContainer getServices() {
        return services;
    }

    @Override
    public final void addIsVisibleChangeListener(final RenderableSeriesChangeListener listener) {
        Guard.notNull(listener, "listener");
        // This locks on the instance, the same monitor used by the synchronized remove methods and
        // notifyListeners, so adds and removes cannot interleave with a notification from another
        // thread. Duplicates are ignored.
        synchronized (this) {
            if (!isVisibleChangeListeners.contains(listener)) {
                isVisibleChangeListeners.add(listener);
            }
        }
    }

    @Override
    public final synchronized void removeIsVisibleChangeListener(final RenderableSeriesChangeListener listener) {
        isVisibleChangeListeners.remove(listener);
    }

    @Override
    public final void addIsSelectedChangeListener(final RenderableSeriesChangeListener listener) {
        Guard.notNull(listener, "listener");
        synchronized (this) {
            if (!isSelectedChangeListeners.contains(listener)) {
                isSelectedChangeListeners.add(listener);
            }
        }
    }

    @Override
    public final synchronized void removeIsSelectedChangeListener(final RenderableSeriesChangeListener listener) {
        isSelectedChangeListeners.remove(listener);
    }

    /**
     * This runs while holding the instance lock. The size is read once before the loop, and each
     * listener receives this series.
     */
    private synchronized void notifyListeners(ArrayList<RenderableSeriesChangeListener> listeners) {
        for (int i = 0, size = listeners.size(); i < size; ++i) {
            listeners.get(i).onRenderableSeriesChanged(this);
        }
    }
}
