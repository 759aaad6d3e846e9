package com.ixvevio.charting3d.visuals.primitives;

/**
 * Hands out the ids that the selection pass uses to find scene entities.
 */
public interface IEntityIdProvider {
    int getEntityId();

    /**
     * Gives back an id that was taken from getEntityId.
     */
    void releaseEntityId(int id);

    void clear();
}
