/*
 * Fixes an observable collection's element type to pie renderable series.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.core.observable.ObservableCollection;

public class PieRenderableSeriesCollection extends ObservableCollection<IPieRenderableSeries> {
}
