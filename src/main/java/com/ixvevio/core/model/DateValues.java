/*
 * Stores dates as their millisecond times in a growable long array with a logical count. The Date
 * overloads convert through getTime on the way in and build a new Date on the way out, so the list
 * never holds Date objects. The time-based methods do all the checking and growth, and growth
 * starts at 4 and doubles. getItemsArray exposes the raw millisecond values, which may run past
 * size().
 */
package com.ixvevio.core.model;

import java.util.Date;

public final class DateValues implements IValues<Date> {

    private long[] ticks;
    private int count;

    public DateValues() {
        ticks = new long[0];
    }

    public DateValues(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity < 0");
        }

        ticks = new long[capacity];
    }

    /**
     * The long array is taken as-is and treated as already-converted millisecond times.
     */
    public DateValues(long[] items) {
        ticks = items;
        count = items.length;
    }

    public long[] getItemsArray() {
        return ticks;
    }

    public void addTime(long time) {
        ensureCapacity(count + 1);
        ticks[count++] = time;
    }

    public void addTime(int index, long time) {
        // Only the upper bound is checked; index == count appends at the end.
        if (index > count) {
            throw new ArrayIndexOutOfBoundsException("location");
        }

        ensureCapacity(count + 1);

        if (index < count) {
            // Moves the tail up one slot so the new time can go in at index.
            System.arraycopy(ticks, index, ticks, index + 1, count - index);
        }

        ticks[index] = time;
        ++count;
    }

    public void addTime(long[] times) {
        addTime(times, 0, times.length);
    }

    public void addTime(long[] times, int startIndex, int length) {
        ensureCapacity(count + length);

        // Example: with count 2, adding 3 times from index 1 copies times[1..3] into ticks[2..4]
        // and count becomes 5.
        System.arraycopy(times, startIndex, ticks, count, length);
        count += length;
    }

    public void add(Date item) {
        addTime(item.getTime());
    }

    public void add(int index, Date item) {
        addTime(index, item.getTime());
    }

    public void add(Date[] items) {
        // A null element in items throws NullPointerException during conversion, before anything
        // is added.
        addTime(DateValues.toTimeArray(items));
    }

    public void add(Date[] items, int startIndex, int length) {
        // Converts the whole source array, then copies only startIndex..startIndex+length-1 of it.
        addTime(DateValues.toTimeArray(items), startIndex, length);
    }

    private static long[] toTimeArray(Date[] items) {
        long[] times = new long[items.length];

        for (int i = 0; i < items.length; ++i) {
            times[i] = items[i].getTime();
        }

        return times;
    }

    private void ensureCapacity(int min) {
        if (ticks.length < min) {
            // Starting from 0, capacities go 4, 8, 16; a bulk add larger than double jumps
            // straight to the needed size.
            int nextCapacity = (ticks.length == 0) ? 4 : ticks.length * 2;
            if (nextCapacity < min) {
                nextCapacity = min;
            }
            setCapacity(nextCapacity);
        }
    }

    private void setCapacity(int value) {
        if (value < count) {
            throw new IllegalArgumentException("capacity");
        }

        if (value != count) {
            if (value > 0) {
                long[] newTimes = new long[value];
                if (count > 0) {
                    System.arraycopy(ticks, 0, newTimes, 0, count);
                }

                ticks = newTimes;
            } else {
                ticks = new long[0];
            }
        }
    }

    public void setTime(int index, long value) {
        if (index >= count) {
            throw new ArrayIndexOutOfBoundsException("location");
        }

        ticks[index] = value;
    }

    public long  getTime(int index) {
        if (index >= count) {
            throw new ArrayIndexOutOfBoundsException("index");
        }

        return ticks[index];
    }

    public void set(int index, Date value) {
        setTime(index, value.getTime());
    }

    public Date get(int index) {
        // Each call returns a fresh Date, so changing the returned object does not change the
        // stored time.
        return new Date(getTime(index));
    }

    @Override
    public int size() {
        return count;
    }

    public void setSize(int size) {
        // Growing the size exposes slot contents, which are 0 (the epoch) in newly allocated
        // storage.
        ensureCapacity(size);
        count = size;
    }

    public void remove(int index) {
        if (index >= count) {
            throw new ArrayIndexOutOfBoundsException("location");
        }

        --count;
        // After the decrement, count - index is the number of times that follow the removed one.
        System.arraycopy(ticks, index + 1, ticks, index, count - index);
    }

    public void clear() {
        count = 0;
    }

    public void disposeItems() {
        // Drops storage entirely; clear alone keeps the array for reuse.
        clear();
        ticks = new long[0];
    }

    @Override
    public Class<Date> getValuesType() { return Date.class; }
}
