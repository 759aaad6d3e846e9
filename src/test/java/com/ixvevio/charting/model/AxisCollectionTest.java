/*
 * Checks primary-axis bookkeeping and id lookup in an axis collection using fake axes that answer
 * getAxisId and, for one of them, getIsPrimaryAxis. The expected behaviour is as follows. The
 * first axis added becomes primary. A later axis that is already primary takes that role over.
 * Lookups by id find the matching axis. An unknown id gives either null or an exception, depending
 * on the flag passed.
 */
package com.ixvevio.charting.model;

import static com.ixvevio.charting.Fakes.of;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.ixvevio.charting.visuals.axes.IAxis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An axis collection keeps exactly one primary axis and finds axes by id.
 */
@RunWith(RobolectricTestRunner.class)
public class AxisCollectionTest {
    @Test
    public void onePrimaryAxisAndLookupById() {
        final IAxis first = of(IAxis.class, "getAxisId", "DefaultAxisId");
        final IAxis second = of(IAxis.class, "getAxisId", "right");
        final AxisCollection axes = new AxisCollection();

        axes.add(first);
        axes.add(second);
        // Only the first axis added is made primary; the second stays non-primary.
        assertEquals(true, first.getIsPrimaryAxis());
        assertEquals(false, second.getIsPrimaryAxis());

        // An axis added as primary takes over.
        final IAxis third = of(IAxis.class, "getAxisId", "left", "getIsPrimaryAxis", true);
        // third already reports primary when added, so the first axis loses the flag.
        axes.add(third);
        assertEquals(false, first.getIsPrimaryAxis());
        assertEquals(true, third.getIsPrimaryAxis());

        assertSame(second, axes.getAxisById("right"));
        // The default is still expected to be the axis with the id "DefaultAxisId", even though it
        // is no longer primary.
        assertSame(first, axes.getDefault());
        // For an id that is missing, the boolean chooses between returning null and throwing
        // UnsupportedOperationException.
        assertEquals(null, axes.getAxisById("top", false));
        assertThrows(UnsupportedOperationException.class, () -> axes.getAxisById("top", true));
    }
}
