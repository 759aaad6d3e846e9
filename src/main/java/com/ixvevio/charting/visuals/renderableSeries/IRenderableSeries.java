package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.data.model.IRange;

/**
 * A series drawn on a 2D chart against one X and one Y axis.
 */
public interface IRenderableSeries {
    String getXAxisId();

    String getYAxisId();

    IAxis getXAxis();

    boolean getIsVisible();

    boolean isValidForUpdate();

    boolean hasDataSeries();

    IDataSeries getDataSeries();

    IRange getXRange();

    /**
     * The Y range of the points whose X lies in the given X calculator's visible range.
     */
    IRange getYRange(ICoordinateCalculator xCoordinateCalculator, boolean getPositiveRange);

    /**
     * The data of the last render pass.
     */
    ISeriesRenderPassData getCurrentRenderPassData();
}
