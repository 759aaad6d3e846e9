/*
 * Holds pie segments in a lockable observable collection. Each of its three constructors (empty,
 * capacity-sized or copied from items) passes straight through to the base.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.utility.LockableObservableCollection;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;

import java.util.Collection;

public class PieSegmentCollection extends LockableObservableCollection<IPieSegment> {

    public PieSegmentCollection(int capacity) {
        super(capacity);
    }

    public PieSegmentCollection() {
    }

    public PieSegmentCollection(Collection<? extends IPieSegment> items) {
        super(items);
    }
}
