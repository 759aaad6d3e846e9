/*
 * Hands out integer entity ids, reusing the most recently released id before incrementing a
 * counter. Every method is synchronized, so concurrent callers never receive the same fresh id.
 */
package com.ixvevio.charting3d.visuals.primitives;

import com.ixvevio.core.framework.ICleanable;
import com.ixvevio.core.model.IntegerValues;

public class DefaultEntityIdProvider implements IEntityIdProvider, ICleanable {
    private final IntegerValues releasedIds = new IntegerValues();
    private int lastId = 0;

    @Override
    public synchronized int getEntityId() {
        final int value;
        int index = releasedIds.size();
        if (index > 0) {
            // The last released id is reused first; after releasing 5 and then 7, the next calls
            // return 7, then 5, then lastId + 1.
            value = releasedIds.get(--index);
            releasedIds.remove(index);
        } else {
            value = ++lastId;
        }

        return value;
    }

    @Override
    public synchronized void releaseEntityId(int id) {
        releasedIds.add(id);
    }

    @Override
    public synchronized void clear() {
        releasedIds.clear();
        // After clear, the next fresh id is 0, because the pre-increment turns -1 into 0.
        lastId = -1;
    }
}
