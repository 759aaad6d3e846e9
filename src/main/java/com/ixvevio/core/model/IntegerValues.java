/*
 * Holds ints in a primitive array that doubles when full, starting at four slots, with inserts and
 * removals shifting the tail through System.arraycopy. The array from getItemsArray is the live
 * store: only its first size() entries are valid, and growth replaces it.
 */
package com.ixvevio.core.model;

/**
 * Growable int list. Only the first count entries of the backing array are valid.
 */
public final class IntegerValues implements IValues<Integer> {

    private int[] items;
    private int count;

    public IntegerValues() {
        items = new int[0];
    }

    public IntegerValues(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity < 0");
        }

        items = new int[capacity];
    }

    /**
     * Wraps the passed array directly as the backing store, with every entry counted.
     */
    public IntegerValues(int[] items) {
        this.items = items;
        count = items.length;
    }

    public int[] getItemsArray() {
        return items;
    }

    public void add(int item) {
        ensureCapacity(count + 1);

        items[count++] = item;
    }

    public void add(int index, int item) {
        if (index > count) {
            throw new ArrayIndexOutOfBoundsException("location");
        }

        ensureCapacity(count + 1);

        // For a middle insert the tail moves up one slot first; e.g. inserting at 1 into 3 items
        // moves two.
        if (index < count) {
            System.arraycopy(items, index, items, index + 1, count - index);
        }

        items[index] = item;

        ++count;
    }

    public void add(int[] items) {
        add(items, 0, items.length);
    }

    public void add(int[] items, int startIndex, int length) {
        ensureCapacity(count + length);
        System.arraycopy(items, startIndex, this.items, count, length);
        count += length;
    }

    private void ensureCapacity(int min) {
        if (items.length < min) {
            // The first growth gives at least four slots and later ones double, while a bulk add
            // that needs more than double takes exactly what it needs.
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

        if (value != count) {
            if (value > 0) {
                int[] newItems = new int[value];
                if (count > 0) {
                    System.arraycopy(items, 0, newItems, 0, count);
                }

                items = newItems;
            } else {
                items = new int[0];
            }
        }
    }

    public void set(int index, int value) {
        if (index >= count) {
            throw new ArrayIndexOutOfBoundsException("location");
        }

        items[index] = value;
    }

    public int get(int index) {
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
        // Slots between the old and new count are not cleared, so they show zero or earlier
        // values.
        ensureCapacity(size);
        count = size;
    }

    public void remove(int index) {
        if (index >= count) {
            throw new ArrayIndexOutOfBoundsException("location");
        }

        --count;
        // Once count is lowered, count - index counts the items after the removed one, which slide
        // down one slot.
        System.arraycopy(items, index + 1, items, index, count - index);
    }

    public void clear() {
        count = 0;
    }

    public void disposeItems() {
        clear();

        // Unlike clear, this also drops the backing array so its memory can be freed.
        items = new int[0];
    }

    @Override
    public Class<Integer> getValuesType() {
        return Integer.class;
    }
}
