/*
 * Routes each published message to the delivery actions subscribed for its message type; subscribe
 * returns a token, which unsubscribe takes to end that subscription.
 */
package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.common.Action1;

/**
 * Delivers published messages to the subscribers of their type.
 */
public interface IEventAggregator {
    <TMessage extends IMessage> MessageSubscriptionToken subscribe(Class<TMessage> messageType, Action1<TMessage> deliveryAction);

    <TMessage extends IMessage> MessageSubscriptionToken subscribe(Class<TMessage> messageType, Action1<TMessage> deliveryAction, boolean useStrongReferences);

    void unsubscribe(MessageSubscriptionToken subscriptionToken);

    <TMessage extends IMessage> void publish(TMessage message);
}
