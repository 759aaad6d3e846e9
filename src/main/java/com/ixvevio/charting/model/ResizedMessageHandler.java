/*
 * Passes a resize message to every modifier of a list, in list order. The constructor keeps the
 * given list itself, so modifiers added later are reached too.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.modifiers.IChartModifierCore;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.core.common.Action1;

import java.util.List;

/**
 * Hands a surface's ResizedMessage to each modifier of a collection.
 */
class ResizedMessageHandler implements Action1<ResizedMessage> {
    private final List<? extends IChartModifierCore> modifiers;

    ResizedMessageHandler(List<? extends IChartModifierCore> modifiers) {
        this.modifiers = modifiers;
    }

    @Override
    public void execute(ResizedMessage message) {
        // The size is read once per message, so the list must not change while the message is
        // being handed out.
        for (int i = 0, size = modifiers.size(); i < size; i++) {
            modifiers.get(i).onParentSurfaceResized(message);
        }
    }
}
