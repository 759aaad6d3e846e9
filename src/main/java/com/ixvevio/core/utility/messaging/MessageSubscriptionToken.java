package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.utility.Guard;

/**
 * Identifies one subscription; pass it to unsubscribe to end the subscription.
 */
public final class MessageSubscriptionToken {
    private final Class<?> messageType;

    /**
     * The aggregator is only checked for null and is not kept. Equality is by identity, so every
     * token is distinct.
     */
    public MessageSubscriptionToken(IEventAggregator eventAggregator, Class<?> messageType) {
        Guard.notNull(eventAggregator, "eventAggregator");
        Guard.notNull(messageType, "messageType");

        this.messageType = messageType;
    }

    public Class<?> getMessageType() {
        return messageType;
    }
}
