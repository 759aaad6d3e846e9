/*
 * In-process publish/subscribe hub that keeps a list of subscriptions for each message class, each
 * holding its delivery callback either strongly or through a WeakReference. subscribe registers
 * under the lock and returns a new token. unsubscribe removes the entries holding that exact token
 * object. publish finds the list for the message's exact runtime class and calls each callback in
 * subscription order while still holding the lock. A single private lock object guards the map and
 * every list in it.
 */
package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.common.Action1;
import com.ixvevio.core.common.Predicate;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.ListUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventAggregator implements IEventAggregator {

    /**
     * A private monitor, so code outside this class cannot synchronize on it and stall subscribe,
     * unsubscribe or publish.
     */
    private final Object lock = new Object();
    /**
     * Keyed by the exact class passed to subscribe; each list keeps subscriptions in the order
     * they were added.
     */
    private final Map<Class<?>, List<IMessageSubscription>> subscriptionsByMessageType = new HashMap<Class<?>, List<IMessageSubscription>>();

    @Override
    public <TMessage extends IMessage> MessageSubscriptionToken subscribe(Class<TMessage> messageType, Action1<TMessage> deliveryAction) {
        // Without the flag, subscriptions hold their action strongly.
        return addSubscription(deliveryAction, messageType, true);
    }

    @Override
    public <TMessage extends IMessage> MessageSubscriptionToken subscribe(Class<TMessage> messageType, Action1<TMessage> deliveryAction, boolean useStrongReferences) {
        return addSubscription(deliveryAction, messageType, useStrongReferences);
    }

    @Override
    public void unsubscribe(MessageSubscriptionToken subscriptionToken) {
        removeSubscription(subscriptionToken);
    }

    @Override
    public <TMessage extends IMessage> void publish(TMessage message) {
        deliverToSubscribers(message);
    }

    private <TMessage extends IMessage> MessageSubscriptionToken addSubscription(Action1<TMessage> deliveryAction, Class<TMessage> messageType, boolean useStrongReferences){
        Guard.notNull(deliveryAction, "deliveryAction");
        Guard.notNull(messageType, "messageType");

        synchronized (lock) {
            List<IMessageSubscription> subscriptions = subscriptionsByMessageType.get(messageType);

            // Lists are created lazily on the first subscription of a type and stay in the map
            // even after they are emptied by unsubscribe.
            if (subscriptions == null) {
                subscriptions = new ArrayList<IMessageSubscription>();
                subscriptionsByMessageType.put(messageType, subscriptions);
            }

            // Each call gets a new token, so unsubscribing removes only this subscription even
            // when the same action was subscribed twice.
            MessageSubscriptionToken subscriptionToken = new MessageSubscriptionToken(this, messageType);
            // With weak references, an action that nothing else keeps reachable may be garbage
            // collected; its entry then stays in the list but silently receives nothing.
            IMessageSubscription newEntry = useStrongReferences ?
                    new StrongSubscription<TMessage>(subscriptionToken, deliveryAction, messageType) :
                    new WeakSubscription<TMessage>(subscriptionToken, deliveryAction, messageType);
            subscriptions.add(newEntry);

            return subscriptionToken;
        }
    }

    private void removeSubscription(final MessageSubscriptionToken subscriptionToken) {
         Guard.notNull(subscriptionToken, "subscriptionToken");

        synchronized (lock) {
            final Class<?> messageType = subscriptionToken.getMessageType();
            final List<IMessageSubscription> subscriptions = subscriptionsByMessageType.get(messageType);

            if (subscriptions == null) { // no known subscriptions for this message
                return;
            }

            // Matches are gathered first and removed afterwards, so the list is not changed while
            // ListUtil.where iterates over it.
            final List<IMessageSubscription> subscriptionsToRemove = ListUtil.where(subscriptions, new Predicate<IMessageSubscription>()
            {

                @Override
                public boolean select(IMessageSubscription item)
                {
                    return matches(item);

                }

                public boolean matches(IMessageSubscription item)
                {
                    // Compares by identity, not equals, so only the very token returned from
                    // subscribe matches.
                    return subscriptionToken == item.getSubscriptionToken();
                }
            });

            for (IMessageSubscription subscription : subscriptionsToRemove) {
                subscriptions.remove(subscription);
            }
        }
    }

    private <TMessage extends IMessage> void deliverToSubscribers(TMessage message){
        Guard.notNull(message, "message");

        // Delivery runs under the lock, so handlers block other subscribe and publish calls. A
        // handler that subscribes or unsubscribes to the same type does not change the set of
        // subscribers for the delivery in progress.
        synchronized (lock)
        {
            // The lookup uses the exact runtime class, so a message of class B extending A reaches
            // subscribers of B only, never those of A.
            final Class<?> messageType = message.getClass();
            final List<IMessageSubscription> subscriptions = subscriptionsByMessageType.get(messageType);

            if (subscriptions == null) // no known subscriptions for this message
            {
                return;
            }

            // An exception thrown by a handler leaves publish and skips the remaining subscribers,
            // although the lock is still released.
            for (IMessageSubscription subscription : new ArrayList<IMessageSubscription>(subscriptions)) {
                subscription.deliver(message);
            }
        }
    }

    /**
     * Holds the action directly, so the subscription keeps it reachable until unsubscribed.
     */
    private final class StrongSubscription<TMessage extends IMessage> implements IMessageSubscription{
        private final MessageSubscriptionToken subscriptionToken;
        private final Action1<TMessage> deliveryAction;
        private final Class<TMessage> messageType;

        public StrongSubscription(MessageSubscriptionToken subscriptionToken, Action1<TMessage> deliveryAction, Class<TMessage> messageType) {
            Guard.notNull(subscriptionToken, "subscriptionToken");
            Guard.notNull(deliveryAction, "deliveryAction");
            Guard.notNull(messageType, "messageType");

            this.subscriptionToken = subscriptionToken;
            this.deliveryAction = deliveryAction;
            this.messageType = messageType;
        }

        @Override
        public MessageSubscriptionToken getSubscriptionToken() {
            return subscriptionToken;
        }

        @Override
        public void deliver(IMessage message) {
            // When called from publish, the list key equals the message's class, so this check
            // passes; it protects the unchecked cast below.
            if (!messageType.isAssignableFrom(message.getClass())) {
                throw new IllegalArgumentException("Message is not the correct type");
            }

            deliveryAction.execute((TMessage)message);
        }
    }

    private final class WeakSubscription<TMessage extends IMessage> implements IMessageSubscription{
        private final MessageSubscriptionToken subscriptionToken;
        private final WeakReference<Action1<TMessage>> deliveryActionReference;
        private final Class<TMessage> messageType;

        public WeakSubscription(MessageSubscriptionToken subscriptionToken, Action1<TMessage> deliveryAction, Class<TMessage> messageType) {
            Guard.notNull(subscriptionToken, "subscriptionToken");
            Guard.notNull(deliveryAction, "deliveryAction");
            Guard.notNull(messageType, "messageType");

            this.subscriptionToken = subscriptionToken;
            this.deliveryActionReference = new WeakReference<Action1<TMessage>>(deliveryAction);
            this.messageType = messageType;
        }

        @Override
        public MessageSubscriptionToken getSubscriptionToken() {
            return subscriptionToken;
        }

        @Override
        public void deliver(IMessage message) {
            if (!messageType.isAssignableFrom(message.getClass())) {
                throw new IllegalArgumentException("Message is not the correct type");
            }

            // The reference is read once into a local, so the action cannot be collected between
            // the null check and the call.
            final Action1<TMessage> deliveryAction = deliveryActionReference.get();

            // A collected action is skipped without error, and its entry is not removed here.
            if(deliveryAction != null){
                deliveryAction.execute((TMessage)message);
            }
        }
    }
}
