package com.ixvevio.charting3d.visuals.renderableSeries.hitTest;

/**
 * The result of a 3D hit test: the entity and vertex under the point, and the grid indices.
 */
public class HitTestInfo3D {
    public boolean isHit;
    public int entityId;
    public int vertexId;
    public int xIndex;
    public int zIndex;

    public HitTestInfo3D() {
        clear();
    }

    public boolean isEmpty() {
        return !isHit;
    }

    /**
     * -1 marks each id and index as unset, and isHit false makes isEmpty return true.
     */
    public void clear() {
        isHit = false;
        entityId = -1;
        vertexId = -1;
        xIndex = -1;
        zIndex = -1;
    }
}
