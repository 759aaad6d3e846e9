/*
 * Checks that published messages reach only the subscribers registered for their class, in the
 * order they subscribed. Unsubscribing one token stops only that handler, a repeated unsubscribe
 * has no further effect, and publishing null throws IllegalArgumentException.
 */
package com.ixvevio.core.utility.messaging;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventAggregatorTest {
    static class Ping implements IMessage {
        final String text;

        Ping(String text) {
            this.text = text;
        }
    }

    static class Pong implements IMessage {
    }

    @Test
    public void messagesReachTheSubscribersOfTheirTypeUntilUnsubscribed() {
        final EventAggregator aggregator = new EventAggregator();
        final List<String> received = new ArrayList<>();

        final MessageSubscriptionToken first = aggregator.subscribe(Ping.class, m -> received.add("1:" + m.text));
        aggregator.subscribe(Ping.class, m -> received.add("2:" + m.text), true);
        aggregator.subscribe(Pong.class, m -> received.add("pong"));

        aggregator.publish(new Ping("a"));
        aggregator.unsubscribe(first);
        // A second unsubscribe with the same token is accepted and changes nothing.
        aggregator.unsubscribe(first);
        aggregator.publish(new Ping("b"));
        aggregator.publish(new Pong());

        assertEquals("[1:a, 2:a, 2:b, pong]", received.toString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aNullMessageIsRejected() {
        new EventAggregator().publish(null);
    }
}
