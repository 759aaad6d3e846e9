/*
 * Hit-test result that can be cleaned and reports whether it is empty.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.core.framework.ICleanable;

public interface IHitTestInfo extends ICleanable {
	
	boolean isEmpty();

}
