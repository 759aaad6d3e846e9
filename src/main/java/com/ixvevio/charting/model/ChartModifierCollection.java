/*
 * Modifier collection for a standard chart that passes chart events on to every modifier it holds.
 * When attached with event subscription it subscribes its two handlers to rendered and resized
 * messages on the event aggregator and keeps the returned tokens. Detach unsubscribes them before
 * the base detaches. Property and collection change notices arrive with an integer id. Each id is
 * routed either to a helper method or to the matching broadcast method, which calls the same
 * method on each modifier in list order.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.utility.ChangeListenerHelpers;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.messaging.IEventAggregator;
import com.ixvevio.core.utility.messaging.MessageSubscriptionToken;

import java.util.Collection;

public class ChartModifierCollection extends ChartModifierCollectionBase<IChartModifier> {

    private final RenderedMessageHandler renderedHandler;
    private final ResizedMessageHandler resizedHandler;

    public ChartModifierCollection(){
        // Handlers are built once per collection, so the instances subscribed later are the ones
        // held in these fields.
        renderedHandler = new RenderedMessageHandler(this);
        resizedHandler = new ResizedMessageHandler(this);
    }

    public ChartModifierCollection(Collection<IChartModifier> items) {
        super(items);
        renderedHandler = new RenderedMessageHandler(this);
        resizedHandler = new ResizedMessageHandler(this);
    }

    /**
     * Set only when attaching with event subscription; detach hands them back to the aggregator.
     */
    private MessageSubscriptionToken renderedToken;
    private MessageSubscriptionToken resizedToken;

    @Override
    public void attachTo(IServiceContainer services, boolean subscribeToEvents) {
        // The base attach runs first, so services are stored and the modifiers attached before the
        // message subscriptions are made.
        super.attachTo(services, subscribeToEvents);
        if(subscribeToEvents) {
            subscribeToEvents(services);
        }
    }

    private void subscribeToEvents(IServiceContainer services) {
        final IEventAggregator eventAggregator = services.getService(IEventAggregator.class);

        renderedToken = eventAggregator.subscribe(RenderedMessage.class, renderedHandler);
        resizedToken = eventAggregator.subscribe(ResizedMessage.class, resizedHandler);
    }

    @Override
    public void detach() {
        // Unsubscribing must come before super.detach, because the base clears the services
        // returned by getServices and resets the subscription flag.
        if(isSubscribedToEvents()) {
            unsubscribeFromEvents();
        }
        super.detach();
    }

    private void unsubscribeFromEvents() {
        // Looks up the same aggregator through the stored services, which is why the services must
        // still be set here.
        final IEventAggregator eventAggregator = getServices().getService(IEventAggregator.class);

        eventAggregator.unsubscribe(renderedToken);
        eventAggregator.unsubscribe(resizedToken);
    }

    /**
     * Resize, render and annotation notices are passed unchanged to each modifier in collection
     * order.
     */
    public final void onParentSurfaceResized(ResizedMessage message){
        for (IChartModifier item : this) {
            item.onParentSurfaceResized(message);
        }
    }

    public final void onRenderSurfaceRendered(RenderedMessage message){
        for (IChartModifier item : this) {
            item.onRenderSurfaceRendered(message);
        }
    }

    public final void onAnnotationsDrasticallyChanged(){
        for (IChartModifier item : this) {
            item.onAnnotationsDrasticallyChanged();
        }
    }

    public final void onAnnotationsCollectionChanged(CollectionChangedEventArgs<IAnnotation> args) {
        for (IChartModifier item : this) {
            item.onAnnotationsCollectionChanged(args);
        }
    }

    @Override
    public void onPropertyChanged(int propertyId) {
        // Only the ids named in the case comments are handled; any other id is ignored.
        switch (propertyId) {
            case 0/*RENDERABLE_SERIES*/:
                ChangeListenerHelpers.onRenderableSeriesDrasticallyChanged(this);
                break;
            case 1/*X_AXES*/:
                ChangeListenerHelpers.onXAxesDrasticallyChanged(this);
                break;
            case 2/*Y_AXES*/:
                ChangeListenerHelpers.onYAxesDrasticallyChanged(this);
                break;
            case 3/*ANNOTATIONS*/:
                onAnnotationsDrasticallyChanged();
                break;
        }
    }

    @Override
    public void onCollectionChanged(int propertyId, CollectionChangedEventArgs<?> args) {
        // Raw casts pass the wildcard arguments to typed handlers. Id 4 is routed here but has no
        // case in onPropertyChanged.
        switch (propertyId) {
            case 0/*RENDERABLE_SERIES*/:
                ChangeListenerHelpers.onRenderableSeriesCollectionChanged(this, (CollectionChangedEventArgs) args);
                break;
            case 1/*X_AXES*/:
                ChangeListenerHelpers.onXAxesCollectionChanged(this, (CollectionChangedEventArgs) args);
                break;
            case 2/*Y_AXES*/:
                ChangeListenerHelpers.onYAxesCollectionChanged(this, (CollectionChangedEventArgs) args);
                break;
            case 3/*ANNOTATIONS*/:
                onAnnotationsCollectionChanged((CollectionChangedEventArgs) args);
                break;
            case 4/*SELECTED_SERIES*/:
                ChangeListenerHelpers.onSelectedSeriesCollectionChanged(this, (CollectionChangedEventArgs) args);
                break;
        }
    }

    /**
     * Adapts the aggregator's Action1 callback to the owner's rendered broadcast.
     */
    private static class RenderedMessageHandler implements Action1<RenderedMessage> {
        private final ChartModifierCollection owner;

        private RenderedMessageHandler(final ChartModifierCollection owner){
            this.owner = owner;
        }

        @Override
        public void execute(RenderedMessage argument) {
            handle(argument);
        }

        public void handle(RenderedMessage message){
            owner.onRenderSurfaceRendered(message);
        }
    }
}
