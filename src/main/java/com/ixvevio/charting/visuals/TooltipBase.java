/*
 * A text view tooltip that places and removes itself through the container's safeAdd and
 * safeRemove, so the container decides how the view is attached.
 */
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.widget.TextView;

import com.ixvevio.core.framework.IViewContainer;

/**
 * A text view used as a tooltip.
 */
public abstract class TooltipBase extends TextView implements ITooltip {
    protected TooltipBase(Context context) {
        super(context);
    }

    @Override
    public void placeInto(IViewContainer container) {
        container.safeAdd(this);
    }

    @Override
    public void removeFrom(IViewContainer container) {
        container.safeRemove(this);
    }
}
