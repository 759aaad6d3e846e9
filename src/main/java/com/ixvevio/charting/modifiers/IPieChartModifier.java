package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.visuals.PieChartRenderedMessage;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.core.observable.CollectionChangedEventArgs;

/**
 * A modifier of a pie chart surface: also hears of its renders and of the series' segments.
 */
public interface IPieChartModifier extends IChartModifierCore {
    /**
     * Pie surfaces send their own rendered message, not the 2D RenderedMessage.
     */
    void onPieRenderSurfaceRendered(PieChartRenderedMessage message);

    void onSegmentCollectionDrasticallyChanged();

    void onSegmentsCollectionChanged(CollectionChangedEventArgs<IPieSegment> args);

    void onSelectedSegmentsCollectionChanged(CollectionChangedEventArgs<IPieSegment> args);
}
