/*
 * Declares the selection side of a metadata provider: it hears data series changes and selects or
 * deselects vertices by id.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders;

import com.ixvevio.charting.model.dataSeries.IDataSeriesCore;

/**
 * Keeps which vertices of a 3D series are selected.
 */
public interface ISelectableMetadataProvider3D {
    void onDataSeriesDrasticallyChanged(IDataSeriesCore dataSeries);

    void onDataSeriesChanged(IDataSeriesCore dataSeries, int dataSeriesUpdate);

    /**
     * The explicit form; the one-argument overload takes only the vertex id.
     */
    void performSelection(boolean isSelected, int vertexId);

    void performSelection(int vertexId);

    void deselectAll();
}
