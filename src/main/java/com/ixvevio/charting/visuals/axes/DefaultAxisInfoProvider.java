/*
 * Supplies axis info and tooltips for the IAxis taken from a service container. attachTo sets the
 * axis and detach clears it. getAxisInfo builds a new AxisInfo on each call. Tooltips are created
 * through getAxisTooltipInternal, which subclasses can override; the no-argument form passes
 * RolloverModifier.
 */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.modifiers.RolloverModifier;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.Guard;

public class DefaultAxisInfoProvider implements IAxisInfoProvider {
	protected IAxis axis;

    @Override
    public void attachTo(IServiceContainer services){
        axis = services.getService(IAxis.class);
    }

    @Override
    public void detach(){
        axis = null;
    }

    @Override
    public boolean isAttached(){
        return axis != null;
    }

    @Override
    public AxisInfo getAxisInfo(){
        return new AxisInfo(axis);
    }

    @Override
    public final IAxisTooltip getAxisTooltip(){
        return getAxisTooltip(RolloverModifier.class);
    }

    @Override
    public final IAxisTooltip getAxisTooltip(Class<?> tooltipModifierType){
        final Context context = axis.getContext();
        final AxisInfo axisInfo = getAxisInfo();

        // Only the axis's context is checked here.
        Guard.notNull(context, "context");

        return getAxisTooltipInternal(context, axisInfo, tooltipModifierType);
    }

    /**
     * The base version ignores tooltipModifierType and always returns a plain AxisTooltip.
     */
    protected IAxisTooltip getAxisTooltipInternal(Context context, AxisInfo axisInfo, Class<?> tooltipModifierType){
        return new AxisTooltip(context, axisInfo);
    }
}
