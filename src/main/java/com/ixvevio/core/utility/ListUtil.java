/*
 * Query helpers over java.util.List that take Predicate and Func1 callbacks and walk the list by
 * index, reading its size once. A null result means "nothing found", so a matching element that is
 * itself null cannot be told apart from no match. first and single turn that null into
 * UnsupportedOperationException.
 */
package com.ixvevio.core.utility;

import com.ixvevio.core.common.Func1;
import com.ixvevio.core.common.Predicate;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {
    public static <T> boolean isNullOrEmpty(List<T> source) {
        return source == null || source.isEmpty();
    }

    public static <T> T firstOrDefault(List<T> items) {
        // items must be non-null; an empty list gives null, and so does a list whose first element
        // is null.
        return items.isEmpty() ? null : items.get(0);
    }

    public static <T> T firstOrDefault(List<T> itemList, Predicate<T> predicate)
    {
        // Stays null when no item matches or the list is empty.
        T firstItem = null;

        final int count = itemList.size();
        // The size is read once, so the predicate must not add or remove items from the list while
        // it runs.
        for (int i = 0; i < count; ++i)
        {
            final T item = itemList.get(i);

            if (predicate.select(item))
            {
                firstItem = item;
                break;
            }
        }

        return firstItem;
    }

    public static <T> T first(List<T> items) {
        final T firstOrDefault = firstOrDefault(items);

        // Throws both for an empty list and for a list whose first element is null.
        if (firstOrDefault == null)
            throw new UnsupportedOperationException("There is no match");

        return firstOrDefault;
    }

    public static <T> T first(List<T> itemList, Predicate<T> predicate)
    {
        final T firstOrDefault = firstOrDefault(itemList, predicate);

        if (firstOrDefault == null)
            throw new UnsupportedOperationException("There is no match");

        return firstOrDefault;
    }

    public static <T> T singleOrDefault(List<T> itemList, Predicate<T> predicate)
    {
        T singleItem = null;

        final int count = itemList.size();
        for (int i = 0; i < count; ++i)
        {
            final T item = itemList.get(i);

            if (predicate.select(item))
            {
                // A second match throws as soon as it is reached; for example, [1, 2, 3] with x >
                // 1 throws on reaching 3.
                if (singleItem != null)
                {
                    throw new UnsupportedOperationException("There is more than on element");
                }

                singleItem = item;
            }
        }

        return singleItem;
    }

    public static <T> T single(List<T> itemList, Predicate<T> predicate)
    {
        final T singleOrDefault = singleOrDefault(itemList, predicate);

        // Zero matches are rejected here; more than one match has already thrown inside
        // singleOrDefault.
        if (singleOrDefault == null)
            throw new UnsupportedOperationException("There is no match");

        return singleOrDefault;
    }

    public static <T> boolean any(List<T> itemList, Predicate<T> predicate)
    {
        final int count = itemList.size();
        for (int i = 0; i < count; ++i)
        {
            final T item = itemList.get(i);

            // Stops at the first match; an empty list gives false.
            if (predicate.select(item))
                return true;
        }

        return false;
    }

    public static <T> boolean all(List<T> itemList, Predicate<T> predicate)
    {
        final int count = itemList.size();
        for (int i = 0; i < count; ++i)
        {
            final T item = itemList.get(i);

            // Stops at the first failing item; an empty list gives true.
            if (!predicate.select(item))
                return false;
        }

        return true;
    }

    public static <T> List<T> where(List<T> sourceList, Predicate<T> predicate)
    {
        // Results keep the source order.
        final List<T> destination = new ArrayList<T>();
        where(destination, sourceList, predicate);
        return destination;
    }

    public static <T> void where(List<T> destination, List<T> sourceList, Predicate<T> predicate)
    {
        // Appends to destination without clearing it, so earlier contents remain in front of the
        // matches.
        final int count = sourceList.size();
        for (int i = 0; i < count; ++i)
        {
            final T item = sourceList.get(i);

            if (predicate.select(item))
                destination.add(item);
        }
    }

    public static <T> int count(List<T> itemList, Predicate<T> predicate)
    {
        int counter = 0;

        final int count = itemList.size();
        for (int i = 0; i < count; ++i)
        {
            final T item = itemList.get(i);

            if (predicate.select(item))
                ++counter;
        }

        return counter;
    }

    public static<T, TResult> List<TResult> select(List<T> sourceList, Func1<T, TResult> aFunctor)
    {
        final int sourceListLen = sourceList.size();
        // Capacity is preset to the source size because each item yields exactly one result.
        final List<TResult> destination = new ArrayList<TResult>(sourceListLen);
        select(destination, sourceList, aFunctor);
        return destination;
    }

    public static <T, TResult> void select(List<TResult> destination, List<T> sourceList, Func1<T, TResult> aFunctor)
    {
        final int count = sourceList.size();
        for (int i = 0; i < count; ++i)
        {
            final T item = sourceList.get(i);
            // Null results from the functor are added as well, keeping positions aligned with the
            // source.
            destination.add(aFunctor.func(item));
        }
    }

    public static <T> void safeAdd(List<T> list, T value)
    {
        // contains compares with equals in a linear scan, so an equal value already present is
        // skipped and each call costs time proportional to the list length.
        if (!list.contains(value))
        {
            list.add(value);
        }
    }
}
