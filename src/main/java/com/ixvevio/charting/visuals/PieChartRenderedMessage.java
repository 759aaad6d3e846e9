package com.ixvevio.charting.visuals;

import com.ixvevio.core.utility.messaging.IMessage;

/**
 * Sent by a pie chart surface after a render pass.
 */
public class PieChartRenderedMessage implements IMessage {
    /**
     * The surface drawing passes itself here, so subscribers can tell which chart drew.
     */
    public final Object sender;

    public PieChartRenderedMessage(Object sender) {
        this.sender = sender;
    }
}
