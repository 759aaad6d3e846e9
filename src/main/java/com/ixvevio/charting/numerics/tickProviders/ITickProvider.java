package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.charting.numerics.IAxisProviderBase;

/**
 * Works out the major and minor tick values of an axis on update.
 */
public interface ITickProvider extends IAxisProviderBase {
    /**
     * Holds the ticks from the last update; read it after updating.
     */
    AxisTicks getTicks();
}
