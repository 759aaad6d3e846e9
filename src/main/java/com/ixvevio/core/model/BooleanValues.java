/*
 * Holds a growable list of primitive booleans in a backing array plus a logical count.
 * ensureCapacity and setCapacity grow the array, starting at 4 and then doubling. Slots past count
 * keep old values but are not reported. Index checks compare only against count, so a negative
 * index is left to the array's own bounds check.
 */
package com.ixvevio.core.model;

public class BooleanValues implements IValues<Boolean> {

	private boolean[] items;
	private int count;

	public BooleanValues() {
		items = new boolean[0];
	}

	public BooleanValues(int capacity) {
		if (capacity < 0) {
			throw new IllegalArgumentException("capacity < 0");
		}

		items = new boolean[capacity];
	}

	/**
	 * The array is adopted without a copy, so writes through either reference show up in both.
	 */
	public BooleanValues(boolean[] items) {
		this.items = items;
		count = items.length;
	}

	public boolean[] getItemsArray() {
		return items;
	}

	public void add(boolean item) {
		ensureCapacity(count + 1);

		items[count++] = item;
	}

	public void add(int index, boolean item) {
		// An index equal to count is allowed and appends at the end.
		if (index > count) {
			throw new ArrayIndexOutOfBoundsException("location");
		}

		ensureCapacity(count + 1);

		if (index < count) {
			// Shifts the tail right by one; with count 3 and index 1, items 1 and 2 move to 2 and
			// 3.
			System.arraycopy(items, index, items, index + 1, count - index);
		}

		items[index] = item;

		++count;
	}

	public void add(boolean[] array) {
		add(array, 0, array.length);
	}

	public void add(boolean[] array, int index, int length) {
		ensureCapacity(count + length);
		System.arraycopy(array, index, items, count, length);
		count += length;
	}

	private void ensureCapacity(int min) {
		if (items.length < min) {
			// With capacity 4, count 4 and a 10-element array to add, min is 14; doubling gives 8,
			// which is below 14, so 14 is used.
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
				boolean[] newItems = new boolean[value];
				if (count > 0) {
					System.arraycopy(items, 0, newItems, 0, count);
				}

				items = newItems;
			} else {
				items = new boolean[0];
			}
		}
	}

	public void set(int index, boolean value) {
		if (index >= count) {
			throw new ArrayIndexOutOfBoundsException("location");
		}

		items[index] = value;
	}

	public boolean get(int index) {
		if (index >= count) {
			throw new ArrayIndexOutOfBoundsException("index");
		}
		return items[index];
	}

	@Override
	public int size() {
		return count;
	}

	/**
	 * Growing exposes whatever the unused slots hold, which is false in a freshly allocated array;
	 * shrinking leaves the values in place.
	 */
	public void setSize(int size) {
		ensureCapacity(size);
		count = size;
	}

	public void remove(int index) {
		if (index >= count) {
			throw new ArrayIndexOutOfBoundsException("location");
		}

		--count;
		System.arraycopy(items, index + 1, items, index, count - index);
	}

	public void clear() {
		count = 0;
	}

	/**
	 * Unlike clear, this also drops the backing array, so its capacity is freed.
	 */
	public void disposeItems() {
		clear();
		items = new boolean[0];
	}

	@Override
	public Class<Boolean> getValuesType() {
		return Boolean.class;
	}
}
