package com.ixvevio.charting3d.model;

import com.ixvevio.charting3d.visuals.renderableSeries.IRenderableSeries3D;
import com.ixvevio.core.observable.ObservableCollection;

/**
 * The series of a 3D chart.
 */
public class RenderableSeries3DCollection extends ObservableCollection<IRenderableSeries3D> {
}
