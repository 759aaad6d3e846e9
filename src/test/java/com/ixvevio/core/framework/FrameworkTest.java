/*
 * Checks update suspension, where nested suspenders on one target resume it only after the last
 * one closes. Also checks disposal of collections holding null and repeated entries, and a double
 * property that invalidates its element only when its strong value changes.
 */
package com.ixvevio.core.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class FrameworkTest {
    /**
     * Target records each decrement and resume call, while its suspended state is looked up in
     * UpdateSuspender for this object.
     */
    static class Target implements ISuspendable {
        final List<String> calls = new ArrayList<>();

        @Override
        public boolean getIsSuspended() {
            return UpdateSuspender.getIsSuspended(this);
        }

        @Override
        public IUpdateSuspender suspendUpdates() {
            return new UpdateSuspender(this);
        }

        @Override
        public void resumeUpdates(IUpdateSuspender suspender) {
            calls.add("resume");
        }

        @Override
        public void decrementSuspend() {
            calls.add("decrement");
        }
    }

    static class Resource extends DisposableBase {
        /**
         * Counts dispose calls; b's count shows that close also reaches dispose.
         */
        int disposed;

        @Override
        public void dispose() {
            disposed++;
        }
    }

    @Test
    public void nestedSuspendersResumeOnlyWhenTheLastIsClosed() throws Exception {
        final Target target = new Target();

        try (IUpdateSuspender outer = target.suspendUpdates()) {
            try (IUpdateSuspender inner = target.suspendUpdates()) {
                assertTrue(inner.isSuspended());
            }
            assertTrue(target.getIsSuspended());
            // Closing the inner suspender only decrements; closing the outer one adds a decrement
            // and then the resume.
            assertEquals("[decrement]", target.calls.toString());
        }
        assertFalse(target.getIsSuspended());
        assertEquals("[decrement, decrement, resume]", target.calls.toString());

        final IUpdateSuspender quiet = target.suspendUpdates();
        quiet.setResumeTargetOnClose(false);
        // After this dispose, calls holds four entries, including the extra decrement, so the run,
        // decrement and resume from using() land at indexes 4 to 6.
        quiet.dispose();
        assertFalse(target.getIsSuspended());
        assertEquals("no resume when told not to", 1, target.calls.stream().filter("resume"::equals).count());

        UpdateSuspender.using(target, () -> target.calls.add("run"));
        assertEquals("[run, decrement, resume]", target.calls.subList(4, 7).toString());
    }

    @Test
    public void tryDisposeReleasesAndEmptiesCollections() throws Exception {
        final Resource a = new Resource();
        final Resource b = new Resource();
        final List<Resource> list = new ArrayList<>(Arrays.asList(a, null, b));
        // The null entry does not stop the call, and a and b are each disposed once.
        DisposableBase.tryDispose(list);
        assertTrue(list.isEmpty());

        final Map<String, Resource> map = new HashMap<>();
        map.put("x", a);
        map.put("y", a);
        DisposableBase.tryDispose(map);
        assertTrue(map.isEmpty());

        b.close();
        // a: once from the list and twice from the map's two entries, giving 3; b: once from the
        // list and once from close, giving 2.
        assertEquals(3, a.disposed);
        assertEquals(2, b.disposed);
    }

    @Test
    public void smartPropertiesInvalidateTheirElementOnChange() {
        final int[] invalidations = new int[1];
        final InvalidatableElementCallback callback = new InvalidatableElementCallback(() -> invalidations[0]++);
        final SmartPropertyDouble property = new SmartPropertyDouble(callback, 1d);

        // Starting from 1, setting 2 invalidates; setting 2 again is no change; the weak 3 doesn't
        // invalidate, so there is one call in all.
        property.setStrongValue(2d);
        property.setStrongValue(2d);
        property.setWeakValue(3d);
        assertEquals(1, invalidations[0]);
    }
}
