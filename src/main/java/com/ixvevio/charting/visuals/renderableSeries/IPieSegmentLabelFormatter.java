package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.core.framework.IAttachable;

/**
 * Makes the label drawn on a pie or donut segment.
 */
public interface IPieSegmentLabelFormatter extends IAttachable {
    /**
     * Returns a CharSequence, so the label may carry styled spans as well as plain text.
     */
    CharSequence formatLabel(IPieSegment segment);
}
