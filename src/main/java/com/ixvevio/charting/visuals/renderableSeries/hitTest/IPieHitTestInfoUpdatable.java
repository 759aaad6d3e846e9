/*
 * Cleanable object that updates a PieHitTestInfo and exposes an IPieRenderableSeries through a
 * getter.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.core.framework.ICleanable;

public interface IPieHitTestInfoUpdatable extends ICleanable{

	void update(PieHitTestInfo info);
	
	IPieRenderableSeries getRenderableSeries();
}
