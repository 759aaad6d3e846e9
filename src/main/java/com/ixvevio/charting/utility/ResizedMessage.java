package com.ixvevio.charting.utility;

import com.ixvevio.core.utility.messaging.IMessage;

/**
 * Sent by a surface whose size changed.
 */
public class ResizedMessage implements IMessage {
    /**
     * The resized surface, so that receivers can tell which surface sent the message.
     */
    public final Object sender;

    public ResizedMessage(Object sender) {
        this.sender = sender;
    }
}
