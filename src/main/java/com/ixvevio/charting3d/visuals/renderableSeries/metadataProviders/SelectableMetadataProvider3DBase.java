/*
 * Keeps one selection flag per data point and lets callers set, toggle or clear them. After each
 * change it invalidates the series' metadata so subclasses can recolour. The flag list is sized to
 * the data series on attach and after every data change, and its items are disposed on detach.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders;

import com.ixvevio.charting.model.dataSeries.IDataSeriesCore;
import com.ixvevio.charting3d.model.dataSeries.IDataSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.IRenderableSeries3D;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.model.BooleanValues;

public class SelectableMetadataProvider3DBase<T extends IRenderableSeries3D> extends MetadataProvider3DBase<T> implements ISelectableMetadataProvider3D {

    public static final String SELECTABLE_METADATA_PROVIDER_WARNING_MESSAGE = "To use vertex selection please ensure that you set metadata provider for RenderableSeries which implements ISelectableMetadataProvider3D";
    protected final BooleanValues isSelectedValues;

    protected SelectableMetadataProvider3DBase(Class<T> renderableSeriesType) {
        super(renderableSeriesType);

        isSelectedValues = new BooleanValues();
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);

        IDataSeries3D dataSeries = renderableSeries.getDataSeries();
        if (dataSeries != null) {
            // With no data series at attach time the list keeps its size until a data change
            // resizes it.
            isSelectedValues.setSize(dataSeries.getCount());
        }
    }

    @Override
    public void detach() {
        super.detach();

        isSelectedValues.disposeItems();
    }

    @Override
    public void onDataSeriesDrasticallyChanged(IDataSeriesCore dataSeries) {
        super.onDataSeriesDrasticallyChanged(dataSeries);

        // Resizing to the new count keeps one flag per point; for example, growing from 3 points
        // to 5 adds two entries.
        isSelectedValues.setSize(dataSeries.getCount());
    }

    @Override
    public void onDataSeriesChanged(IDataSeriesCore dataSeries, int dataSeriesUpdate) {
        super.onDataSeriesChanged(dataSeries, dataSeriesUpdate);

        isSelectedValues.setSize(dataSeries.getCount());
    }

    @Override
    public final void performSelection(boolean isSelected, int vertexId) {
        isSelectedValues.set(vertexId, isSelected);
        invalidateElement();
    }

    @Override
    public void performSelection(int vertexId) {
        // Toggles the flag, so a selected vertex becomes unselected and an unselected one becomes
        // selected.
        isSelectedValues.set(vertexId, !isSelectedValues.get(vertexId));
        invalidateElement();
    }

    @Override
    public final void deselectAll() {
        // Clears the flags in place, keeping the list size, and invalidates once for the whole
        // clear rather than once per vertex.
        final boolean[] selectedItems = isSelectedValues.getItemsArray();
        final int valuesCount = isSelectedValues.size();
        for (int i = 0; i < valuesCount; i++) {
            selectedItems[i] = false;
        }
        invalidateElement();
    }
}
