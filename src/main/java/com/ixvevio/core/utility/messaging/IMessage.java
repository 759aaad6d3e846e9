package com.ixvevio.core.utility.messaging;

/**
 * A message sent through an IEventAggregator.
 */
public interface IMessage {
}
