/*
 * Checks an observable list together with a read-only projection that maps each source item
 * through a function. The projection starts from the source's current items and stays in step with
 * adds, inserts, removes, sets, sub-list clears and clear. Observers get one event per change,
 * carrying its action, the new and old items, and their indexes, with -1 where an index does not
 * apply.
 */
package com.ixvevio.core.observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ObservableCollectionTest {

    @Test
    public void projectionFollowsEverySourceChange() {
        final ObservableCollection<Integer> source = new ObservableCollection<>(Arrays.asList(1, 2));
        final ProjectionCollection<String, Integer> projection = new ProjectionCollection<>(source, i -> "#" + i);
        assertEquals("[#1, #2]", projection.toString());

        source.add(3);
        source.add(0, 0);
        source.addAll(2, Arrays.asList(7, 8));
        assertEquals("[#0, #1, #7, #8, #2, #3]", projection.toString());

        source.remove(Integer.valueOf(7));
        source.set(0, 9);
        // The source is [9, 1, 8, 2, 3] here, so clearing the sub-list of indexes 1 and 2 drops #1
        // and #8 from the projection.
        source.subList(1, 3).clear();
        assertEquals("[#9, #2, #3]", projection.toString());

        source.clear();
        assertEquals(0, projection.size());

        try {
            projection.add("#5");
            fail("a projection is read only");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void observersGetOneEventPerChangeWithItsIndexes() {
        final ObservableCollection<String> list = new ObservableCollection<>();
        final List<String> events = new ArrayList<>();
        final ICollectionObserver<String> observer = (sender, args) -> events.add(args.action + " new" + args.getNewItems()
                + "@" + args.getNewIndex() + " old" + args.getOldItems() + "@" + args.getOldIndex());
        list.addObserver(observer);
        // The same observer is added twice, yet the expected list holds one event per change.
        list.addObserver(observer);

        list.addAll(Arrays.asList("a", "b", "c"));
        list.set(1, "x");
        // List is [a, x, c]; removeAll reports each removal separately, c at 2 before a at 0.
        list.removeAll(Arrays.asList("a", "c"));
        // clear reports Reset with the removed item [x] and no indexes.
        list.clear();
        list.removeObserver(observer);
        // After removeObserver this add produces no event.
        list.add("z");

        assertEquals(Arrays.asList(
                "Add new[a, b, c]@0 old[]@-1",
                "Replace new[x]@-1 old[b]@1",
                "Remove new[]@-1 old[c]@2",
                "Remove new[]@-1 old[a]@0",
                "Reset new[]@-1 old[x]@-1"), events);
    }
}
