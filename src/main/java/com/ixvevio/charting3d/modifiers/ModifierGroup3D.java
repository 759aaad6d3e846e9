/*
 * Holds a collection of child 3D modifiers and passes attachment, theme, enabled state, touch and
 * motion events, and chart change notifications on to them. The children are attached to the
 * parent surface's services only while the group itself is attached, and replacing the collection
 * detaches the old one. Touch events visit the children in collection order, each filtered by
 * isTouchArgsValidForModifier, which subclasses can narrow. The modifier surface is exposed as the
 * source of events for the motion event group.
 */
package com.ixvevio.charting3d.modifiers;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.ChangeListenerHelpers;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesCore;
import com.ixvevio.charting3d.model.ChartModifier3DCollection;
import com.ixvevio.charting3d.utility.ChangeListenerHelpers3D;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.touch.IReceiveMotionEventGroup;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

import java.util.Arrays;

public class ModifierGroup3D extends ChartModifierBase3D implements IReceiveMotionEventGroup {
    private String motionEventGroup = "";
    private ChartModifier3DCollection childModifiers;

    /**
     * Rejects a null array and any null element, naming the position in the message, for example
     * "childModifiers[2]".
     */
    public ModifierGroup3D(IChartModifier3D... childModifiers) {
        Guard.notNull(childModifiers, "childModifiers");
        for (int i = 0; i < childModifiers.length; i++) {
            Guard.notNull(childModifiers[i], String.format("childModifiers[%d]", i));
        }
        setChildModifiers(new ChartModifier3DCollection(Arrays.asList(childModifiers)));
    }

    /**
     * Builds a group with no children.
     */
    public ModifierGroup3D() {
        this(new IChartModifier3D[]{});
    }

    @Override
    public final String getMotionEventGroup() {
        return motionEventGroup;
    }

    @Override
    public IHitTestable getEventsSource() {
        return getModifierSurface();
    }

    public final void setMotionEventGroup(String eventGroup) {
        this.motionEventGroup = eventGroup;
    }

    public final ChartModifier3DCollection getChildModifiers() {
        return childModifiers;
    }

    /**
     * Setting the same instance does nothing. The old collection is detached whenever it exists,
     * but the new one is attached only if the group is already attached, using the parent
     * surface's services.
     */
    public final void setChildModifiers(final ChartModifier3DCollection childModifiers) {
        if (this.childModifiers == childModifiers) {
            return;
        }

        if (this.childModifiers != null) {
            this.childModifiers.detach();
        }

        this.childModifiers = childModifiers;

        if (this.childModifiers != null && isAttached()) {
            childModifiers.attachTo(getParentSurface().getServices(), false);
        }
    }

    @Override
    public void attachTo(IServiceContainer services) {
        // super.attachTo runs first so that isAttached reflects the new state before the children
        // are attached.
        super.attachTo(services);

        if (isAttached()) {
            childModifiers.attachTo(services, false);
        }
    }

    @Override
    public void detach() {
        // The children are detached before the group, the reverse of the attach order.
        if (isAttached()) {
            childModifiers.detach();
        }

        super.detach();
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);

        // The group applies the theme to itself first, then to each child.
        for (IChartModifier3D chartModifier : childModifiers) {
            chartModifier.applyThemeProvider(themeProvider);
        }
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args) {
        // The same args object goes to every child. If an earlier child marks it handled, later
        // children that do not receive handled events are skipped.
        final int count = childModifiers.size();

        for (int i = 0; i < count; i++) {
            final IChartModifier3D modifier = childModifiers.get(i);
            if (isTouchArgsValidForModifier(args, modifier)) {
                modifier.onTouch(args);
            }
        }
    }

    @Override
    public void onGenericMotion(ModifierTouchEventArgs args) {
        final int count = childModifiers.size();

        for (int i = 0; i < count; i++) {
            final IChartModifier3D modifier = childModifiers.get(i);
            if (isTouchArgsValidForModifier(args, modifier)) {
                modifier.onGenericMotion(args);
            }
        }
    }

    /**
     * A child receives an event only when it is enabled and either accepts handled events or the
     * event is still unhandled.
     */
    protected boolean isTouchArgsValidForModifier(ModifierTouchEventArgs args, IChartModifier3D modifier) {
        return modifier.getIsEnabled() && (modifier.getReceiveHandledEvents() || !args.isHandled);
    }

    @Override
    protected void onIsEnabledChanged(boolean isEnabled) {
        // Copies the group's enabled flag onto every child, overwriting any flag set on a child
        // individually.
        for (IChartModifier3D chartModifier : childModifiers) {
            chartModifier.setIsEnabled(isEnabled);
        }
    }

//Surface Changes notifications

    @Override
    public void onXAxisChanged() {
        // This notification and those below are forwarded to all children through the listener
        // helpers.
        ChangeListenerHelpers3D.onXAxisChanged(childModifiers);
    }

    @Override
    public void onYAxisChanged() {
        ChangeListenerHelpers3D.onYAxisChanged(childModifiers);
    }

    @Override
    public void onZAxisChanged() {
        ChangeListenerHelpers3D.onZAxisChanged(childModifiers);
    }

    @Override
    public void onRenderableSeriesDrasticallyChanged() {
        ChangeListenerHelpers.onRenderableSeriesDrasticallyChanged(childModifiers);
    }

    @Override
    public void onRenderableSeriesCollectionChanged(final CollectionChangedEventArgs<? extends IRenderableSeriesCore> args) {
        ChangeListenerHelpers.onRenderableSeriesCollectionChanged(childModifiers, args);
    }

    @Override
    public void onSelectedSeriesCollectionChanged(final CollectionChangedEventArgs<? extends IRenderableSeriesCore> args) {
        ChangeListenerHelpers.onSelectedSeriesCollectionChanged(childModifiers, args);
    }

    @Override
    public void onChartRendered() {
        ChangeListenerHelpers3D.onChartRendered(childModifiers);
    }
}
