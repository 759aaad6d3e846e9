/*
 * Fixes an observable collection's element type to renderable series.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.observable.ObservableCollection;

public class RenderableSeriesCollection extends ObservableCollection<IRenderableSeries> {
}
