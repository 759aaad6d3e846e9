/*
 * Attachable contract that fills a PieHitTestInfo from a touch position given in pixels.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.core.framework.IAttachable;

public interface IPieChartHitProvider	extends IAttachable {

	void update(PieHitTestInfo holder, float hitX, float hitY); 
}
