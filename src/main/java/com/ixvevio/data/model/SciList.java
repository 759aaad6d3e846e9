/*
 * Keeps typed chart values in an Object array whose first count slots are in use; the slots after
 * them stay null so dropped items are not held. Inserts, including add, setSize growth and the
 * tail of setRange, all go through addRange(int, Iterable), which grows the array, shifts the tail
 * right and then trims the front when a FIFO capacity is set. Removals go through removeRange. The
 * numeric reads and findIndex convert items through the IMath that GenericMathFactory gives for
 * the element type, so they throw for a type it has no math for.
 */
package com.ixvevio.data.model;

import com.ixvevio.core.model.BooleanValues;
import com.ixvevio.core.model.ByteValues;
import com.ixvevio.core.model.DateValues;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.core.model.LongValues;
import com.ixvevio.data.numerics.SearchMode;
import com.ixvevio.data.numerics.math.GenericMathFactory;
import com.ixvevio.data.numerics.math.IMath;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list behind SciListFactory and FifoBufferFactory. With a FIFO capacity, items added beyond
 * it push the oldest ones out of the front.
 */
final class SciList<T extends Comparable<T>> extends AbstractList<T> implements ISmartList<T> {
    private final Class<T> type;
    /**
     * When above 0, the most items kept after any insert; 0 or less means no limit.
     */
    private final int fifoCapacity;
    private Object[] items;
    private int count;

    /**
     * fifoCapacity 0 means no limit; capacity is only the initial room.
     */
    SciList(Class<T> type, int capacity, int fifoCapacity) {
        this.type = type;
        this.fifoCapacity = fifoCapacity;
        this.items = new Object[Math.max(capacity, 0)];
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get(int index) {
        checkIndex(index, count);
        return (T) items[index];
    }

    @Override
    public T set(int index, T value) {
        // Reading through get checks the index and fetches the old value; modCount is left alone
        // because replacing an item is not a structural change.
        final T old = get(index);
        items[index] = value;
        return old;
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public void add(int index, T value) {
        // Going through addRange makes single inserts, including AbstractList's add(T) at size(),
        // obey the FIFO trim: with capacity 3 and [1, 2, 3], adding 4 gives [2, 3, 4].
        addRange(index, Arrays.asList(value));
    }

    @Override
    public T remove(int index) {
        final T old = get(index);
        removeRange(index, 1);
        return old;
    }

    @Override
    public void clear() {
        Arrays.fill(items, 0, count, null);
        count = 0;
        modCount++;
    }

    /**
     * Not offered: removeRange here takes a count, so the base class's sub-list would misuse it.
     */
    @Override
    public List<T> subList(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException("subList");
    }

    @Override
    public void removeRange(int index, int removeCount) {
        checkIndex(index, count + 1);
        if (removeCount < 0 || index + removeCount > count) {
            throw new IndexOutOfBoundsException("count " + removeCount);
        }
        // Shifts the tail left over the gap and nulls the vacated end slots: with 5 items,
        // removeRange(1, 2) moves items 3 and 4 to slots 1 and 2, nulls slots 3 and 4 and leaves
        // count 3.
        System.arraycopy(items, index + removeCount, items, index, count - index - removeCount);
        Arrays.fill(items, count - removeCount, count, null);
        count -= removeCount;
        modCount++;
    }

    @Override
    public void setSize(int size) {
        if (size < count) {
            removeRange(size, count - size);
        } else if (size > count) {
            // Growth appends one shared zero object through addRange, so a FIFO list may then trim
            // its front: with capacity 3 and 2 items, setSize(5) leaves three zeros and drops both
            // old items.
            final T zero = GenericMathFactory.create(type).getZeroValue();
            final List<T> zeros = new ArrayList<T>(size - count);
            for (int i = count; i < size; i++) {
                zeros.add(zero);
            }
            addRange(count, zeros);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getMinMax(IRange<T> range) {
        // Null items are skipped; strict comparisons keep the first of equal items, and with
        // Double or Float items a NaN counts as the largest under compareTo.
        T min = null;
        T max = null;
        for (int i = 0; i < count; i++) {
            final T item = (T) items[i];
            if (item == null) continue;
            if (min == null || item.compareTo(min) < 0) min = item;
            if (max == null || item.compareTo(max) > 0) max = item;
        }
        if (min != null) {
            range.setMinMax(min, max);
        }
    }

    @Override
    public void addRange(T[] values) {
        addRange(count, Arrays.asList(values));
    }

    @Override
    public void addRange(IValues<T> values) {
        addRange(count, toList(values));
    }

    @Override
    public void addRange(Iterable<T> values) {
        addRange(count, values);
    }

    @Override
    public void addRange(int index, T[] values) {
        addRange(index, Arrays.asList(values));
    }

    @Override
    public void addRange(int index, IValues<T> values) {
        addRange(index, toList(values));
    }

    @Override
    public void addRange(int index, Iterable<T> values) {
        checkIndex(index, count + 1);
        // The list is copied when adding it to itself, since toList would return this very list
        // and the shift below would change what it reads.
        final List<T> list = values == this ? new ArrayList<T>(this) : toList(values);
        final int addCount = list.size();
        if (count + addCount > items.length) {
            // The new length is the needed size or double the old one, at least 4: an empty array
            // adding 1 item gets 4 slots, a full 10-slot array adding 3 gets 20.
            items = Arrays.copyOf(items, Math.max(count + addCount, Math.max(4, items.length * 2)));
        }
        System.arraycopy(items, index, items, index + addCount, count - index);
        for (int i = 0; i < addCount; i++) {
            items[index + i] = list.get(i);
        }
        count += addCount;
        modCount++;

        // Trimming after insertion can drop the new items themselves: with capacity 3 and [a, b,
        // c], inserting x at 0 gives [x, a, b, c] and then [a, b, c].
        if (fifoCapacity > 0 && count > fifoCapacity) {
            removeRange(0, count - fifoCapacity);
        }
    }

    @Override
    public void setRange(int index, T[] values) {
        setRange(index, Arrays.asList(values));
    }

    @Override
    public void setRange(int index, IValues<T> values) {
        setRange(index, toList(values));
    }

    @Override
    public void setRange(int index, Iterable<T> values) {
        checkIndex(index, count + 1);
        final List<T> list = toList(values);
        final List<T> rest = new ArrayList<T>();
        for (int i = 0; i < list.size(); i++) {
            // Values over existing slots are written in place without touching modCount; the ones
            // past the end are appended together, so the list grows and a FIFO list may trim: [a,
            // b, c] with setRange(2, [x, y, z]) becomes [a, b, x, y, z].
            if (index + i < count) {
                items[index + i] = list.get(i);
            } else {
                rest.add(list.get(i));
            }
        }
        addRange(count, rest);
    }

    @Override
    public void getDoubleValues(DoubleValues output, IntegerValues indices) {
        final IMath<T> math = GenericMathFactory.create(type);
        final int size = indices.size();
        // Output is resized before its array is fetched, and each index goes through get, so a bad
        // index throws after output has already been resized.
        output.setSize(size);
        final double[] doubles = output.getItemsArray();
        for (int i = 0; i < size; i++) {
            doubles[i] = math.toDouble(get(indices.get(i)));
        }
    }

    @Override
    public void getDoubleValues(DoubleValues output, int startIndex, int readCount) {
        final IMath<T> math = GenericMathFactory.create(type);
        output.setSize(readCount);
        final double[] doubles = output.getItemsArray();
        for (int i = 0; i < readCount; i++) {
            doubles[i] = math.toDouble(get(startIndex + i));
        }
    }

    @Override
    public int findIndex(T value, SearchMode searchMode) {
        final IMath<T> math = GenericMathFactory.create(type);
        // Treats the list as ascending and bisects over all count items, converting each probed
        // item and the value to double; long values beyond 2^53 can lose precision there.
        return SciListUtil.search(i -> math.toDouble(get(i)), 0, count, true, math.toDouble(value), searchMode);
    }

    private static void checkIndex(int index, int limit) {
        if (index < 0 || index >= limit) {
            throw new IndexOutOfBoundsException("index " + index);
        }
    }

    private static <T> List<T> toList(Iterable<T> values) {
        // A List is returned as it is, not copied, which is why addRange copies when given this
        // list.
        if (values instanceof List) {
            return (List<T>) values;
        }
        final List<T> list = new ArrayList<T>();
        for (T value : values) {
            list.add(value);
        }
        return list;
    }

    /**
     * Boxes the values of any of the core value lists.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> toList(IValues<T> values) {
        final int size = values.size();
        final List<Object> list = new ArrayList<Object>(size);
        for (int i = 0; i < size; i++) {
            // The type test runs for each item, so an empty input returns an empty list untested,
            // and even an unknown values type passes when it holds nothing.
            if (values instanceof DoubleValues) list.add(((DoubleValues) values).get(i));
            else if (values instanceof FloatValues) list.add(((FloatValues) values).get(i));
            else if (values instanceof IntegerValues) list.add(((IntegerValues) values).get(i));
            else if (values instanceof LongValues) list.add(((LongValues) values).get(i));
            else if (values instanceof ByteValues) list.add(((ByteValues) values).get(i));
            else if (values instanceof DateValues) list.add(((DateValues) values).get(i));
            else if (values instanceof BooleanValues) list.add(((BooleanValues) values).get(i));
            else throw new UnsupportedOperationException("Unknown values " + values.getClass());
        }
        return (List<T>) list;
    }
}
