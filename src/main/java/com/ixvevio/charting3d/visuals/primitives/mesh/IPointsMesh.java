package com.ixvevio.charting3d.visuals.primitives.mesh;

import com.ixvevio.core.framework.IDisposable;

/**
 * A mesh of point markers.
 */
public interface IPointsMesh extends IDisposable {
}
