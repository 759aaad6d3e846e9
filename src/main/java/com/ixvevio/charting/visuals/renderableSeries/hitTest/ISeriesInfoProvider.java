/*
 * Attachable source of a SeriesInfo and its tooltip; the Class overload lets the tooltip differ by
 * the type of modifier asking for it.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.core.framework.IAttachable;

public interface ISeriesInfoProvider extends IAttachable {

	SeriesInfo getSeriesInfo();

	ISeriesTooltip getSeriesTooltip();

	ISeriesTooltip getSeriesTooltip(Class<?> modifierType);
}
