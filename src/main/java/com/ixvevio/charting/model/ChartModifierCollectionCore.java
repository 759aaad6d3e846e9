/*
 * Holds chart modifiers and ties their lifecycle to the collection's own attach state. attachTo
 * stores the services and surface and then attaches every modifier. When event subscription is on,
 * each modifier is also registered with the motion event manager for that surface. detach undoes
 * this and clears the stored state. An observer set up in the constructor keeps later removals and
 * additions in step with that state.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.modifiers.IChartModifierCore;
import com.ixvevio.charting.visuals.IIxveVioSurfaceBase;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.IServiceProvider;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.touch.IMotionEventManager;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ChartModifierCollectionCore<T extends IChartModifierCore> extends ObservableCollection<T> implements IServiceProvider, IAttachable {

    private boolean attached = false;
    /**
     * Remembers the attach-time choice, so detaching unsubscribes from the motion event manager
     * only when attaching subscribed.
     */
    private boolean subscribeToEvents = false;

    private IServiceContainer services;
    private IIxveVioSurfaceBase surface;

    protected ChartModifierCollectionCore(Collection<T> items) {
        super(items);
        addObserver(new ICollectionObserver<T>() {
            @Override
            public void onCollectionChanged(ObservableCollection<T> sender, CollectionChangedEventArgs<T> args) {
                final List<T> oldItems = args.getOldItems();
                final List<T> newItems = args.getNewItems();

                // Removed modifiers are detached even when the collection is not attached. The
                // motion-manager step is then skipped, because the flag is false.
                if (oldItems != null) {
                    detachModifiers(oldItems);
                }

                // Added modifiers are attached only while the collection itself is attached;
                // otherwise attachTo attaches them later along with the rest.
                if (newItems != null && attached) {
                    attachModifiers(newItems);
                }
            }
        });
    }

    protected ChartModifierCollectionCore() {
        // Delegates with an empty list so the observer is registered in one place.
        this(Collections.<T>emptyList());
    }

    @Override
    public IServiceContainer getServices() {
        return services;
    }

    @Override
    public final void attachTo(IServiceContainer services) {
        // The single-argument attach always subscribes to events.
        attachTo(services, true);
    }

    public void attachTo(IServiceContainer services, boolean subscribeToEvents) {
        this.services = services;
        this.attached = true;
        this.subscribeToEvents = subscribeToEvents;
        // The surface is read before the modifiers are attached, because the subscription step
        // passes it to the motion event manager.
        this.surface = services.getService(IIxveVioSurfaceBase.class);

        attachModifiers(this);
    }

    @Override
    public void detach() {
        // Modifiers are detached while the services and flag are still set, so their motion
        // subscriptions can be removed first.
        detachModifiers(this);

        this.surface = null;
        this.services = null;
        this.attached = false;
        this.subscribeToEvents = false;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }

    private void attachModifiers(Collection<T> modifiers) {
        for (T modifier : modifiers) {
            modifier.attachTo(services);

            // Each modifier is attached before it is subscribed to motion events on the stored
            // surface.
            if (subscribeToEvents) {
                services.getService(IMotionEventManager.class).subscribe(surface, modifier);
            }
        }
    }

    private void detachModifiers(Collection<T> modifiers) {
        for (T modifier : modifiers) {
            // Each modifier is unsubscribed before its own detach, the reverse of the attach
            // order.
            if (subscribeToEvents) {
                services.getService(IMotionEventManager.class).unsubscribe(modifier);
            }

            modifier.detach();
        }
    }

    protected final boolean isSubscribedToEvents() {
        return subscribeToEvents;
    }
}
