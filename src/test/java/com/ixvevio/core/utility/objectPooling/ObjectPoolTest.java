/*
 * Checks a pool that creates items through a factory when it has none to give and hands back
 * returned ones. The size counts every item the pool has created. A returned item comes back
 * cleared, and the pool is empty again once it is taken.
 */
package com.ixvevio.core.utility.objectPooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixvevio.core.framework.ICleanable;

import org.junit.Test;

public class ObjectPoolTest {
    static class Item implements ICleanable {
        int value;

        @Override
        public void clear() {
            value = 0;
        }
    }

    @Test
    public void returnedItemsAreClearedAndReused() {
        final ObjectPool<Item> pool = new ObjectPool<>(Item::new);
        final Item first = pool.get();
        first.value = 5;
        final Item second = pool.get();
        assertNotSame(first, second);
        // Size counts items created, not items waiting, so it is 2 while none are stored.
        assertEquals(2, pool.size());

        pool.put(first);
        final Item reused = pool.get();
        assertSame(first, reused);
        assertEquals(0, reused.value);
        assertEquals("reuse creates nothing", 2, pool.size());
        assertTrue(pool.isEmpty());
    }
}
