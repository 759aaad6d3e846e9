/*
 * Drives a motion event manager with fake sources and receivers under Robolectric to check how
 * touches are routed. A touch on a source reaches the receiver subscribed to that source as
 * master, then enabled receivers in the same group on other sources as slaves. Each call reports
 * whether the point lies in the receiver's area and whether the event is already handled.
 * Unsubscribing a source, or the last receivers of a source, removes the dispatcher the manager
 * registered on it.
 */
package com.ixvevio.core.utility.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.core.framework.IHitTestable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MotionEventManagerTest {
    /**
     * Shared static record of onTouch calls; the test clears it before each touch it checks.
     */
    static final List<String> log = new ArrayList<>();

    /**
     * Fake source that keeps its registered dispatchers, feeds each a down event at the given
     * point, and reports whether any of them handled it.
     */
    static class Source implements IPublishMotionEvents {
        final List<IMotionEventDispatcher> dispatchers = new ArrayList<>();

        @Override
        public void addMotionEventDispatcher(IMotionEventDispatcher dispatcher) {
            dispatchers.add(dispatcher);
        }

        @Override
        public void removeMotionEventDispatcher(IMotionEventDispatcher dispatcher) {
            dispatchers.remove(dispatcher);
        }

        boolean touch(float x, float y) {
            final MotionEvent e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
            boolean handled = false;
            // Iterates a copy so a dispatcher that removes itself during the call cannot break the
            // loop with a concurrent modification.
            for (IMotionEventDispatcher dispatcher : new ArrayList<>(dispatchers)) {
                // The non-short-circuit |= calls every dispatcher even after one has handled the
                // event.
                handled |= dispatcher.onTouchEvent(e);
            }
            return handled;
        }
    }

    /** A 100 x 100 area; points are not moved when mapped into it. */
    static class Area implements IHitTestable {
        @Override public View getView() { return null; }
        @Override public boolean isPointWithinBounds(float x, float y) { return x >= 0 && x <= 100 && y >= 0 && y <= 100; }
        @Override public boolean isPointWithinBounds(float x, float y, IHitTestable relativeTo) { return isPointWithinBounds(x, y); }
        @Override public boolean getBoundsRelativeTo(Rect result, IHitTestable relativeTo) { return false; }
        @Override public boolean getBoundsRelativeTo(RectF result, IHitTestable relativeTo) { return false; }
        @Override public boolean translatePoint(PointF point, IHitTestable relativeTo) { return true; }
    }

    /**
     * Fake receiver whose switches set whether it is enabled, whether it takes events already
     * handled, and whether it marks events handled; onTouch logs its role, bounds result and
     * incoming handled flag.
     */
    static class Receiver implements IReceiveMotionEventGroup {
        final String name;
        final String group;
        boolean enabled = true;
        boolean receiveHandled;
        boolean handles;

        Receiver(String name, String group) {
            this.name = name;
            this.group = group;
        }

        @Override public boolean getReceiveHandledEvents() { return receiveHandled; }
        @Override public boolean getIsEnabled() { return enabled; }
        @Override public String getName() { return name; }
        @Override public void onGenericMotion(ModifierTouchEventArgs args) { }
        @Override public String getMotionEventGroup() { return group; }
        @Override public IHitTestable getEventsSource() { return new Area(); }
        @Override public boolean getPointRelativeTo(PointF point, IHitTestable relativeTo) { return true; }

        @Override
        public void onTouch(ModifierTouchEventArgs args) {
            log.add(name + (args.isMaster ? " master" : " slave") + (args.isInSourceBounds ? " in" : " out")
                    + (args.isHandled ? " handled" : ""));
            // Sets the handled flag only when handles is true and never clears a flag set earlier.
            args.isHandled |= handles;
        }
    }

    @Test
    public void eventsGoToTheSubscriberThenToItsGroup() {
        log.clear();
        final MotionEventManager manager = new MotionEventManager();
        final Source first = new Source();
        final Source second = new Source();
        final Receiver a = new Receiver("a", "g");
        final Receiver b = new Receiver("b", "g");
        final Receiver c = new Receiver("c", "other");
        manager.subscribe(first, a);
        manager.subscribe(second, b);
        manager.subscribe(second, c);

        a.handles = true;
        // a is first's own subscriber, so it is master, and (10, 10) lies in the area. c is in
        // another group, and b logs nothing while a handles the event and b takes no handled
        // events.
        assertTrue(first.touch(10, 10));
        assertEquals("[a master in]", log.toString());

        log.clear();
        b.receiveHandled = true;
        a.handles = false;
        c.enabled = false;
        // (150, 10) lies outside the area, so both calls log out. b now takes handled events and
        // logs as slave, while c is disabled.
        first.touch(150, 10);
        assertEquals("[a master out, b slave out]", log.toString());

        log.clear();
        manager.unsubscribe(first);
        // With first unsubscribed its dispatcher is gone, so the touch reaches nobody and returns
        // false.
        assertFalse(first.touch(10, 10));
        assertEquals(0, first.dispatchers.size());
        // On its own source b is master; c stays silent because it is still disabled.
        second.touch(10, 10);
        assertEquals("[b master in]", log.toString());

        // Removing the last receivers of second also drops its dispatcher, as the size check
        // shows.
        manager.unsubscribe(b);
        manager.unsubscribe(c);
        assertEquals(0, second.dispatchers.size());
    }
}
