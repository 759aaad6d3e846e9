/*
 * An attachable axis provider that also exposes an update call.
 */
package com.ixvevio.charting.numerics;

import com.ixvevio.core.framework.IAttachable;

public interface IAxisProviderBase extends IAttachable
{
	void update();
}
