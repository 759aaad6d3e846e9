package com.ixvevio.core.utility.messaging;

/**
 * One subscriber's entry in an event aggregator.
 */
public interface IMessageSubscription {
    MessageSubscriptionToken getSubscriptionToken();

    /**
     * Hands one published message to this subscriber.
     */
    void deliver(IMessage message);
}
