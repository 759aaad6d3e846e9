package com.ixvevio.charting.visuals.annotations;

import com.ixvevio.charting.layoutManagers.ILayoutable;
import com.ixvevio.core.framework.IViewContainer;

/**
 * The layer, below or above the series, that holds the annotation views.
 */
public interface IAnnotationSurface extends ILayoutable, IViewContainer {
}
