/*
 * Provides the state and lifecycle shared by every chart modifier: its own service container, an
 * events group tag, the enabled flag and the handled-events switch. Attach and detach forward to
 * the container, which also answers isAttached. The theme, touch, motion and series callbacks do
 * nothing here, leaving subclasses to override only what they need.
 */
package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesCore;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;
import com.ixvevio.core.utility.touch.ReceiveMotionEventsBase;

public abstract class ChartModifierCore extends ReceiveMotionEventsBase implements IChartModifierCore {

    /**
     * The modifier's own container. The constructor registers the modifier in it, and attachTo
     * links it to the surface's services so that lookups can reach surface-level services.
     */
    protected final AttachableServiceContainer services = new AttachableServiceContainer();
    /**
     * Every modifier starts with the same default tag, so modifiers that are not given a tag fall
     * into one events group.
     */
    private String eventsGroupTag = TAG;
    private boolean receiveHandledEvents;
    private boolean isEnabled = true;

    protected ChartModifierCore() {
        services.registerService(IChartModifierCore.class, this);
    }

    @Override
    public final IServiceContainer getServices() { return services; }

    public final boolean getReceiveHandledEvents() { return receiveHandledEvents; }

    public final void setReceiveHandledEvents(boolean value) {
        receiveHandledEvents = value;
    }

    @Override
    public String getEventsGroupTag() { return eventsGroupTag; }

    public void setEventsGroupTag(String value) {
        eventsGroupTag = value;
    }

    @Override
    public final boolean getIsEnabled() { return isEnabled; }

    @Override
    public final void setIsEnabled(boolean value) {
        // The change hook runs only on an actual change, so setting the current value again
        // triggers nothing.
        if (isEnabled == value) {
            return;
        }

        isEnabled = value;
        onIsEnabledChanged(isEnabled);
    }

    /**
     * Called after the field has been updated, so the argument always matches getIsEnabled.
     */
    protected void onIsEnabledChanged(boolean isEnabled) {
        // no-op
    }

    @Override
    public void attachTo(final IServiceContainer services) {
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
    public void applyThemeProvider(final IThemeProvider themeProvider) {
        //no-op
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args) {
        // no-op
    }

    @Override
    public void onGenericMotion(ModifierTouchEventArgs args) {
        // no-op
    }

    @Override
    public void onRenderableSeriesDrasticallyChanged() {

    }

    @Override
    public void onRenderableSeriesCollectionChanged(final CollectionChangedEventArgs<? extends IRenderableSeriesCore> args) {

    }

    @Override
    public void onSelectedSeriesCollectionChanged(final CollectionChangedEventArgs<? extends IRenderableSeriesCore> args) {

    }

    /**
     * A pointerCount of -1 matches any number of pointers. For example, checkPointerCounter(e, -1)
     * is always true, while checkPointerCounter(e, 2) is true only for a two-finger event.
     */
    protected static boolean checkPointerCounter(MotionEvent event, int pointerCount) {
        return pointerCount == -1 || event.getPointerCount() == pointerCount;
    }
}
