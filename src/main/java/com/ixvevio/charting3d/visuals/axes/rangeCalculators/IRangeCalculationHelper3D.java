package com.ixvevio.charting3d.visuals.axes.rangeCalculators;

import com.ixvevio.charting.visuals.axes.rangeCalculators.IRangeCalculationHelperBase;
import com.ixvevio.core.framework.IAttachable;

/**
 * Computes the data and maximum ranges of a 3D axis.
 */
public interface IRangeCalculationHelper3D<T extends Comparable<T>> extends IRangeCalculationHelperBase<T>, IAttachable {
}
