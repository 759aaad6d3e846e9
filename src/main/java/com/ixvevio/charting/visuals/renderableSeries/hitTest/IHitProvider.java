/*
 * Hit-test contract that updates a HitTestInfo in place, either in 2D or vertically.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.core.framework.IAttachable;

public interface IHitProvider extends IAttachable {

	void update2D(HitTestInfo hitInfo);

	void updateVertical(HitTestInfo hitInfo);
}
