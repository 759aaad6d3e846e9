package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.core.common.Size;

/**
 * A series drawn on top of the series before it in a stacked collection.
 */
public interface IStackedRenderableSeries extends IRenderableSeries {
    /**
     * Consulted together with isUpdateOfStackedRenderPassDataRequired when the stack is rebuilt.
     */
    boolean hasValidRenderPassData();

    /**
     * True when the series' render pass data must be rebuilt for these calculators and viewport,
     * and so the stack above it too.
     */
    boolean isUpdateOfStackedRenderPassDataRequired(ICoordinateCalculator xCoordinateCalculator, ICoordinateCalculator yCoordinateCalculator,
                                                    Size viewportSize);
}
