package com.ixvevio.charting3d.visuals.primitives;

import com.ixvevio.charting3d.model.SceneEntitiesCollection;
import com.ixvevio.core.framework.IDisposable;

/**
 * An entity of the 3D scene with child entities.
 */
public interface IBaseSceneEntity extends IDisposable {
    /**
     * The child entities. SurfaceRenderHelper restores the default material before they draw.
     */
    SceneEntitiesCollection getChildren();
}
