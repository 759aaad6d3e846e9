/*
 * Common base for 3D metadata providers: the data-series change hooks do nothing unless a subclass
 * overrides them, and invalidation is forwarded to the attached series.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders;

import com.ixvevio.charting.model.dataSeries.IDataSeriesCore;
import com.ixvevio.charting.visuals.renderableSeries.RenderableSeriesProviderBase;
import com.ixvevio.charting3d.visuals.renderableSeries.IRenderableSeries3D;
import com.ixvevio.core.framework.IInvalidatableElement;

public abstract class MetadataProvider3DBase<T extends IRenderableSeries3D> extends RenderableSeriesProviderBase<T> implements IMetadataProvider3D, IInvalidatableElement {

    public static int TRANSPARENT = 0x00FFFFFF;
    public static int DEFAULT_COLOR = 0x00000000;

    protected MetadataProvider3DBase(Class<T> renderableSeriesType) {
        super(renderableSeriesType);
    }

    @Override
    public void onDataSeriesDrasticallyChanged(IDataSeriesCore dataSeries) {
    }

    @Override
    public void onDataSeriesChanged(IDataSeriesCore dataSeries, int dataSeriesUpdate) {
    }

    @Override
    public final void invalidateElement() {
        // Only an attached provider forwards the call, so invalidating a detached one has no
        // effect.
        if (isAttached()) {
            renderableSeries.invalidateMetadata();
        }
    }
}
