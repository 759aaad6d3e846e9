package com.ixvevio.charting.visuals.rendering;

import com.ixvevio.core.utility.messaging.IMessage;

/**
 * Sent by a 2D surface after a render pass.
 */
public class RenderedMessage implements IMessage {
    /**
     * Typed as Object, so receivers compare by identity or cast.
     */
    public final Object sender;

    public RenderedMessage(Object sender) {
        this.sender = sender;
    }
}
