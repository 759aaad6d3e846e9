/*
 * Bundles several chart modifiers into one modifier that forwards lifecycle, theme, enabled state,
 * touch and chart change notifications to its children. The child collection is attached with the
 * group's service container when the group attaches, and it is detached just before the group's
 * own detach. Touch and generic motion events go to each child in collection order. Each delivery
 * is filtered by the child's enabled flag and by whether it accepts events that are already
 * handled. Axis, series, annotation, resize and render notifications pass straight through, either
 * to the collection or to shared helper routines.
 */
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.model.ChartModifierCollection;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.ChangeListenerHelpers;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesCore;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.touch.IReceiveMotionEventGroup;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

import java.util.Arrays;

public class ModifierGroup extends ChartModifierBase implements IReceiveMotionEventGroup {
    private ChartModifierCollection childModifiers;
    private String motionEventGroup = "";

    /**
     * Rejects a null array and any null element, naming the offending index in the guard message
     * (a null third element gives "childModifiers[2]"), before wrapping the elements in a new
     * collection.
     */
    public ModifierGroup(IChartModifier ... childModifiers) {
        Guard.notNull(childModifiers, "childModifiers");

        for (int i = 0; i < childModifiers.length; i++) {
            Guard.notNull(childModifiers[i], String.format("childModifiers[%d]", i));
        }

        setChildModifiers(new ChartModifierCollection(Arrays.asList(childModifiers)));
    }

    public ModifierGroup() {
        // Delegates with an empty array, so the group starts with an empty collection rather than
        // none.
        this(new IChartModifier[0]);
    }

    public final String getMotionEventGroup() {
        return motionEventGroup;
    }

    public IHitTestable getEventsSource() {
        return getModifierSurface();
    }

    public final void setMotionEventGroup(final String motionEventGroup) {
        this.motionEventGroup = motionEventGroup;
    }

    public final ChartModifierCollection getChildModifiers() {
        return childModifiers;
    }

    /**
     * Linear search in collection order that returns the first child whose events group tag
     * compares equal to the given tag, or null when no child matches.
     */
    public final IChartModifier getChildModifierByTag(final String eventsGroupTag) {
        IChartModifier result = null;
        for (final IChartModifier modifier : childModifiers) {
            if (modifier.getEventsGroupTag().compareTo(eventsGroupTag) == 0) {
                result = modifier;
                break;
            }
        }
        return result;
    }

    /**
     * Passing the current instance again does nothing. Otherwise the old collection is detached,
     * and the new one is attached at once only if the group is already attached. An unattached
     * group leaves that step to attachTo.
     */
    public final void setChildModifiers(final ChartModifierCollection value) {
        final ChartModifierCollection oldCollection = childModifiers;
        if (oldCollection == value) return;

        if (oldCollection != null) {
            oldCollection.detach();
        }

        childModifiers = value;

        if (value != null && isAttached()) {
            value.attachTo(getParentSurface().getServices(), false);
        }
    }

    @Override
    public void attachTo(final IServiceContainer services) {
        // super.attachTo runs first so that isAttached reflects the new attachment before the
        // children attach with the same container.
        super.attachTo(services);

        if (isAttached()) {
            childModifiers.attachTo(services, false);
        }
    }

    @Override
    public void detach() {
        // Children detach before the group's own detach, while the isAttached check can still
        // pass.
        if (isAttached()) {
            childModifiers.detach();
        }

        super.detach();
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);

        for (IChartModifier modifier : childModifiers) {
            modifier.applyThemeProvider(themeProvider);
        }
    }

    @Override
    public void onTouch(ModifierTouchEventArgs args) {
        // The count is read once before the loop, and every child sees the same args object. If a
        // child marks the event handled, later children that do not receive handled events skip
        // it, because the check below rereads args.isHandled for each child.
        final int count = childModifiers.size();
        for (int i = 0; i < count; i++) {
            IChartModifier modifier = childModifiers.get(i);
            if (isTouchArgsValidForModifier(args, modifier)) {
                modifier.onTouch(args);
            }
        }
    }

    @Override
    public void onGenericMotion(ModifierTouchEventArgs args) {
        final int count = childModifiers.size();
        for (int i = 0; i < count; i++) {
            IChartModifier modifier = childModifiers.get(i);
            if (isTouchArgsValidForModifier(args, modifier)) {
                modifier.onGenericMotion(args);
            }
        }
    }

    /**
     * A child gets the event when it is enabled and either opts into handled events or the event
     * is not yet handled. For example, enabled, receiveHandled false and isHandled true gives
     * false.
     */
    protected boolean isTouchArgsValidForModifier(ModifierTouchEventArgs args, IChartModifier modifier) {
        return modifier.getIsEnabled() && (modifier.getReceiveHandledEvents() || !args.isHandled);
    }

    @Override
    protected void onIsEnabledChanged(boolean newValue) {
        for (IChartModifier modifier : childModifiers) {
            modifier.setIsEnabled(newValue);
        }
    }

    @Override
    public void onParentSurfaceResized(ResizedMessage message) {
        childModifiers.onParentSurfaceResized(message);
    }

    @Override
    public void onRenderSurfaceRendered(RenderedMessage message) {
        childModifiers.onRenderSurfaceRendered(message);
    }

    /**
     * Axis, series and selection notifications go through ChangeListenerHelpers, while annotation,
     * resize and render notifications are called on the collection directly.
     */
    @Override
    public void onXAxesDrasticallyChanged() {
        ChangeListenerHelpers.onXAxesDrasticallyChanged(childModifiers);
    }

    @Override
    public void onYAxesDrasticallyChanged() {
        ChangeListenerHelpers.onYAxesDrasticallyChanged(childModifiers);
    }

    @Override
    public void onRenderableSeriesDrasticallyChanged() {
        ChangeListenerHelpers.onRenderableSeriesDrasticallyChanged(childModifiers);
    }

    @Override
    public void onAnnotationsDrasticallyChanged() {
        childModifiers.onAnnotationsDrasticallyChanged();
    }

    @Override
    public void onXAxesCollectionChanged(final CollectionChangedEventArgs<IAxis> e) {
        ChangeListenerHelpers.onXAxesCollectionChanged(childModifiers, e);
    }

    @Override
    public void onYAxesCollectionChanged(final CollectionChangedEventArgs<IAxis> e) {
        ChangeListenerHelpers.onYAxesCollectionChanged(childModifiers, e);
    }

    @Override
    public void onRenderableSeriesCollectionChanged(final CollectionChangedEventArgs<? extends IRenderableSeriesCore> e) {
        ChangeListenerHelpers.onRenderableSeriesCollectionChanged(childModifiers, e);
    }

    @Override
    public void onAnnotationsCollectionChanged(CollectionChangedEventArgs<IAnnotation> args) {
        childModifiers.onAnnotationsCollectionChanged(args);
    }

    @Override
    public void onSelectedSeriesCollectionChanged(CollectionChangedEventArgs<? extends IRenderableSeriesCore> args) {
        ChangeListenerHelpers.onSelectedSeriesCollectionChanged(childModifiers, args);
    }
}
