package com.ixvevio.charting3d.visuals;

import com.ixvevio.charting3d.model.SceneEntitiesCollection;
import com.ixvevio.charting3d.visuals.primitives.IBaseSceneEntity;

/**
 * The root of a 3D chart's scene: the series entities and overlays hang from it.
 */
public interface IRootSceneEntity {
    void addEntity(IBaseSceneEntity entity);

    void removeEntity(IBaseSceneEntity entity);

    /**
     * The children collection is observable, so adding or removing entities can raise change
     * notifications.
     */
    SceneEntitiesCollection getChildren();
}
