/*
 * Binds the provider to the IAxisCore found in the service container and checks it against the
 * axis class passed in. detach drops the axis and clears the attached flag.
 */
package com.ixvevio.charting.numerics;

import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.Guard;

public abstract class AxisProviderBase<T extends IAxisCore> implements IAxisProviderBase
{
	protected T axis;
	
	private boolean attached;
	private final Class<T> axisClass;
	
	protected AxisProviderBase(Class<T> axisClass)
	{
		this.axisClass = axisClass;
	}

	@Override
	public void attachTo(IServiceContainer services)
	{
		IAxisCore axis = services.getService(IAxisCore.class);
		// Attaching to the same axis again leaves both the axis and the attached flag unchanged.
		if(this.axis != axis)
		{
			this.axis = Guard.instanceOf(axis, this.axisClass);
			this.attached = true;
		}
	}

	@Override
	public void detach()
	{
		this.axis = null;
		this.attached = false;
	}
	
	@Override
	public final boolean isAttached()
	{
		return this.attached;
	}
}
