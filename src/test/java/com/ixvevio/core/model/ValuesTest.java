/*
 * Exercises the primitive value lists for long, Date, boolean, float, double and int. Each keeps a
 * backing array plus a separate size. Items can be inserted and removed by index, the array
 * doubles when full, clear only resets the size, and reads at or past the size throw.
 */
package com.ixvevio.core.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Date;

import org.junit.Test;

public class ValuesTest {

    @Test
    public void valuesGrowInsertAndRemoveInPlace() {
        final LongValues values = new LongValues();
        // Adds a window of the array with offset 1 and count 3, giving [2, 3, 4]. Inserting 9 at
        // the front and 7 at index 4 gives [9, 2, 3, 4, 7], and removing index 1 leaves [9, 3, 4,
        // 7].
        values.add(new long[] {1, 2, 3, 4, 5}, 1, 3);
        values.add(0, 9);
        values.add(4, 7);
        values.remove(1);
        assertEquals(4, values.size());
        assertArrayEquals(new long[] {9, 3, 4, 7}, copy(values.getItemsArray(), values.size()));
        assertEquals("doubled from 4 to 8", 8, values.getItemsArray().length);

        values.clear();
        values.setSize(2);
        assertEquals("a clear keeps old slots", 9, values.get(0));

        final DateValues dates = new DateValues();
        dates.add(new Date(5));
        dates.add(0, new Date(2));
        assertEquals(new Date(5), dates.get(1));
        assertEquals(Date.class, dates.getValuesType());

        // Built from an array, the list starts with its one item, so after add the size is 2 and
        // index 2 is past the end.
        final BooleanValues flags = new BooleanValues(new boolean[] {true});
        flags.add(false);
        assertEquals(2, flags.size());
        try {
            flags.get(2);
            fail("reads stop at size");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void floatDoubleAndIntegerValuesShareTheShape() {
        final FloatValues floats = new FloatValues();
        floats.add(new float[] {1f, 2f});
        // setSize grows the list past the two added items to 5; disposeItems then leaves a
        // zero-length backing array.
        floats.setSize(5);
        assertEquals(5, floats.size());
        floats.disposeItems();
        assertEquals(0, floats.getItemsArray().length);

        // The int argument is a capacity, not an item, as the negative-capacity case below shows;
        // the long passed to add is stored as 2.0.
        final DoubleValues doubles = new DoubleValues(1);
        doubles.add(1.5);
        doubles.add(2L);
        assertEquals(2.0, doubles.get(1), 0);

        final IntegerValues ints = new IntegerValues(new int[] {4, 5});
        ints.set(0, 6);
        ints.add(1, 3);
        assertArrayEquals(new int[] {6, 3, 5}, java.util.Arrays.copyOf(ints.getItemsArray(), ints.size()));
        try {
            new IntegerValues(-1);
            fail("negative capacity");
        } catch (IllegalArgumentException expected) {
        }
    }

    /**
     * Trims the backing array to the live size so only stored items are compared.
     */
    private static long[] copy(long[] items, int size) {
        return java.util.Arrays.copyOf(items, size);
    }
}
