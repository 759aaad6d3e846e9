/*
 * Attachable source of a PieSeriesInfo and its tooltip; the Class overload lets the tooltip differ
 * by the type of modifier asking for it.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.tooltips.IPieSeriesTooltip;
import com.ixvevio.core.framework.IAttachable;

public interface IPieSeriesInfoProvider extends IAttachable {

	PieSeriesInfo getSeriesInfo();

	IPieSeriesTooltip getSeriesTooltip();

	IPieSeriesTooltip getSeriesTooltip(Class<?> modifierType);

}
