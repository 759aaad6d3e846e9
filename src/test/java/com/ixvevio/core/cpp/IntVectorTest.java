/*
 * Checks an int vector's size, element access, capacity, clearing and out-of-range get, and that
 * deleting one vector, even twice, leaves another vector intact.
 */
package com.ixvevio.core.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class IntVectorTest {

    @Test
    public void vectorKeepsItsIntsUntilDeleted() {
        // Built with size 2, so the add appends at index 2.
        final IntVector vector = new IntVector(2);
        assertEquals(2, vector.size());
        vector.add(7);
        vector.set(0, 3);
        assertEquals(3, vector.get(0));
        assertEquals(7, vector.get(2));

        vector.reserve(10);
        // reserve(10) leaves the capacity at exactly 10 here.
        assertEquals(10, vector.capacity());
        vector.clear();
        assertTrue(vector.isEmpty());
        try {
            vector.get(0);
            fail("index past the end");
        } catch (IndexOutOfBoundsException expected) {
        }

        final IntVector other = new IntVector();
        other.add(1);
        assertFalse("vectors are separate", other.isEmpty());
        vector.delete();
        vector.delete();
        assertEquals(1, other.get(0));
    }
}
