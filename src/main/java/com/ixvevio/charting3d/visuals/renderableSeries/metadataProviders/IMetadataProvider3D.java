package com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders;

import com.ixvevio.charting.model.dataSeries.IDataSeriesCore;
import com.ixvevio.core.framework.IAttachable;

/**
 * Gives colours and sizes per point of a 3D series.
 */
public interface IMetadataProvider3D extends IAttachable {
    void onDataSeriesDrasticallyChanged(IDataSeriesCore dataSeries);

    void onDataSeriesChanged(IDataSeriesCore dataSeries, int dataSeriesUpdate);

    void invalidateElement();
}
