/*
 * Modifier collection for pie charts that passes pie events on to every modifier it holds. When
 * attached with event subscription it subscribes handlers for pie rendered and resized messages on
 * the event aggregator and keeps the tokens. Detach unsubscribes them before the base detaches.
 * Property and collection change notices arrive with integer ids. Each id is routed to a helper
 * method or to a broadcast that calls the matching method on each modifier.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.modifiers.IPieChartModifier;
import com.ixvevio.charting.utility.ChangeListenerHelpers;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.PieChartRenderedMessage;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.messaging.IEventAggregator;
import com.ixvevio.core.utility.messaging.MessageSubscriptionToken;

import java.util.Collection;

public class PieChartModifierCollection extends ChartModifierCollectionBase<IPieChartModifier> {

    private final PieChartRenderedMessageHandler pieRenderedHandler;
    private final ResizedMessageHandler resizedHandler;

    public PieChartModifierCollection(){
        // Handlers are created once per collection, so the instances subscribed are the ones held
        // in these fields.
        pieRenderedHandler = new PieChartRenderedMessageHandler(this);
        resizedHandler = new ResizedMessageHandler(this);
    }

    public PieChartModifierCollection(Collection<IPieChartModifier> items) {
        super(items);
        pieRenderedHandler = new PieChartRenderedMessageHandler(this);
        resizedHandler = new ResizedMessageHandler(this);
    }

    /**
     * Filled only when attaching with event subscription and handed back to the aggregator on
     * detach.
     */
    private MessageSubscriptionToken pieRenderedToken;
    private MessageSubscriptionToken resizedToken;

    @Override
    public void attachTo(IServiceContainer services, boolean subscribeToEvents) {
        // The base attach runs first, so the modifiers are attached before the message
        // subscriptions are made.
        super.attachTo(services, subscribeToEvents);
        if(subscribeToEvents) {
            subscribeToEvents(services);
        }
    }

    private void subscribeToEvents(IServiceContainer services) {
        final IEventAggregator eventAggregator = services.getService(IEventAggregator.class);

        pieRenderedToken = eventAggregator.subscribe(PieChartRenderedMessage.class, pieRenderedHandler);
        resizedToken = eventAggregator.subscribe(ResizedMessage.class, resizedHandler);
    }

    @Override
    public void detach() {
        // Must precede super.detach, because the base clears the services used by
        // unsubscribeFromEvents and resets the subscription flag.
        if(isSubscribedToEvents()) {
            unsubscribeFromEvents();
        }
        super.detach();
    }

    private void unsubscribeFromEvents() {
        // Reads the aggregator through the stored services, which is only valid before the base
        // detach.
        final IEventAggregator eventAggregator = getServices().getService(IEventAggregator.class);

        eventAggregator.unsubscribe(pieRenderedToken);
        eventAggregator.unsubscribe(resizedToken);
    }

    /**
     * The size is read once before each broadcast loop, so the number of modifiers called is fixed
     * for that pass.
     */
    public final void onPieRenderSurfaceRendered(PieChartRenderedMessage message){
        for (int i = 0, size = size(); i < size; i++) {
            get(i).onPieRenderSurfaceRendered(message);
        }
    }

    /**
     * Passes the notice on to every modifier in index order; the segment and selected-segment
     * broadcasts below work the same way.
     */
    public final void onSegmentCollectionDrasticallyChanged(){
        for (int i = 0, size = size(); i < size; i++) {
            get(i).onSegmentCollectionDrasticallyChanged();
        }
    }

    public final void onSegmentsCollectionChanged(CollectionChangedEventArgs<IPieSegment> args){
        for (int i = 0, size = size(); i < size; i++) {
            get(i).onSegmentsCollectionChanged(args);
        }
    }

    public final void onSelectedSegmentsCollectionChanged(CollectionChangedEventArgs<IPieSegment> args){
        for (int i = 0, size = size(); i < size; i++) {
            get(i).onSelectedSegmentsCollectionChanged(args);
        }
    }

    @Override
    public void onPropertyChanged(int propertyId) {
        // Ids here follow the pie numbering in the case comments, where 2 means segments. Ids 1
        // and 3 have no property case and are ignored.
        switch (propertyId) {
            case 0/*RENDERABLE_SERIES*/:
                ChangeListenerHelpers.onRenderableSeriesDrasticallyChanged(this);
                break;
            case 2/*SEGMENTS*/:
                onSegmentCollectionDrasticallyChanged();
                break;
        }
    }

    @Override
    public void onCollectionChanged(int propertyId, CollectionChangedEventArgs<?> args) {
        // Here id 1 is selected series and 3 is selected segments, unlike the numbering used by
        // the standard chart's modifier collection.
        switch (propertyId) {
            case 0/*RENDERABLE_SERIES*/:
                ChangeListenerHelpers.onRenderableSeriesCollectionChanged(this, (CollectionChangedEventArgs) args);
                break;
            case 1/*SELECTED_SERIES*/:
                ChangeListenerHelpers.onSelectedSeriesCollectionChanged(this, (CollectionChangedEventArgs) args);
                break;
            case 2/*SEGMENTS*/:
                onSegmentsCollectionChanged((CollectionChangedEventArgs) args);
                break;
            case 3/*SELECTED_SEGMENTS*/:
                onSelectedSegmentsCollectionChanged((CollectionChangedEventArgs) args);
                break;
        }
    }

    /**
     * Adapts the aggregator's Action1 callback to the owner's pie rendered broadcast.
     */
    private static class PieChartRenderedMessageHandler implements Action1<PieChartRenderedMessage> {
        private final PieChartModifierCollection owner;

        PieChartRenderedMessageHandler(final PieChartModifierCollection owner){
            this.owner = owner;
        }

        @Override
        public void execute(PieChartRenderedMessage argument) {
            handle(argument);
        }

        public void handle(PieChartRenderedMessage message){
            owner.onPieRenderSurfaceRendered(message);
        }
    }
}
