/*
 * Holds a growable list of primitive bytes in an array that may be longer than the logical count.
 * Every add path calls ensureCapacity first. ensureCapacity grows the array to 4, or to double its
 * length, or to the exact size needed if that is larger. setCapacity copies the live prefix into
 * the new array. getItemsArray returns the backing array itself, so callers must read only the
 * first size() entries.
 */
package com.ixvevio.core.model;

public final class ByteValues implements IValues<Byte> {

    private byte[] items;
    private int count;

    public ByteValues() {
        items = new byte[0];
    }

    public ByteValues(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity < 0");
        }

        items = new byte[capacity];
    }

    /**
     * The given array becomes the storage directly and every element counts as live.
     */
    public ByteValues(byte[] values) {
        items = values;
        count = values.length;
    }

    public byte[] getItemsArray() {
        return items;
    }

    public void add(byte item) {
        ensureCapacity(count + 1);

        items[count++] = item;
    }

    public void add(int index, byte item) {
        // Only the upper bound is checked; index == count appends.
        if (index > count) {
            throw new ArrayIndexOutOfBoundsException("location");
        }

        ensureCapacity(count + 1);

        // When inserting at the end no shift is needed; otherwise the tail moves up one slot to
        // open a gap at index.
        if (index < count) {
            System.arraycopy(items, index, items, index + 1, count - index);
        }

        items[index] = item;

        ++count;
    }

    public void add(byte[] items) {
        add(items, 0, items.length);
    }

    /**
     * startIndex and length are checked by System.arraycopy, which throws before count changes if
     * they fall outside the source.
     */
    public void add(byte[] items, int startIndex, int length) {
        ensureCapacity(count + length);
        System.arraycopy(items, startIndex, this.items, count, length);
        count += length;
    }

    private void ensureCapacity(int min) {
        if (items.length < min) {
            // Growth sequence from empty: 4, 8, 16, and so on, unless one bulk add needs more than
            // double.
            int nextCapacity = (items.length == 0) ? 4 : items.length * 2;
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

        // Reached only from ensureCapacity, where value is already larger than the array, so a
        // reallocation always happens here.
        if (value != count) {
            if (value > 0) {
                byte[] newItems = new byte[value];
                if (count > 0) {
                    System.arraycopy(items, 0, newItems, 0, count);
                }

                items = newItems;
            } else {
                items = new byte[0];
            }
        }
    }

    public void set(int index, byte value) {
        if (index >= count) {
            throw new ArrayIndexOutOfBoundsException("location");
        }

        items[index] = value;
    }

    public byte get(int index) {
        if (index >= count) {
            throw new ArrayIndexOutOfBoundsException("index");
        }
        return items[index];
    }

    @Override
    public int size() {
        return count;
    }

    public void setSize(int size) {
        ensureCapacity(size);
        // Setting a smaller size truncates logically without clearing the slots; a larger size
        // reveals stale or zero bytes.
        count = size;
    }

    public void remove(int index) {
        if (index >= count) {
            throw new ArrayIndexOutOfBoundsException("location");
        }

        --count;
        // With count 5, removing index 1 leaves count 4 and copies 3 items from 2..4 down to 1..3.
        System.arraycopy(items, index + 1, items, index, count - index);
    }

    public void clear() {
        count = 0;
    }

    public void disposeItems() {
        clear();
        items = new byte[0];
    }

    @Override
    public Class<Byte> getValuesType() {
        return Byte.class;
    }
}
