package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.StackedSeriesRenderPassData;
import com.ixvevio.core.model.FloatValues;

/**
 * Scale animation for a stacked series: its top and the top of the series below it.
 */
public class ScaleStackedXyTransformation<T extends StackedSeriesRenderPassData> extends ScaleXyTransformation<T> {
    /**
     * Takes the zero line as a data value; the base class turns it into a pixel coordinate each
     * time the data is saved.
     */
    public ScaleStackedXyTransformation(Class<T> renderPassDataType, double zeroLine) {
        super(renderPassDataType, zeroLine);
    }

    /**
     * Both tops must grow from the same zero line, or the band between this series and the one
     * below would tear open mid-animation.
     */
    @Override
    protected FloatValues[] columns() {
        return new FloatValues[]{renderPassData.yCoords, renderPassData.prevSeriesYCoords};
    }
}
