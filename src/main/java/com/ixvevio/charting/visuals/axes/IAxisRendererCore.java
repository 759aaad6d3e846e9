package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.visuals.rendering.IRenderSurfaceChangedListener;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IDisposable;

/**
 * @exclude
 * Internal interface for AxisRenderer.
 */
public interface IAxisRendererCore extends IRenderSurfaceChangedListener, IAttachable, IDisposable {
}
