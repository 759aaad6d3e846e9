package com.ixvevio.charting;

/**
 * How a scrolled or zoomed range is kept within its target range.
 */
public enum ClipMode {
    /** The range is left as it is. */
    None,
    /** Each end is clamped to the target, so the range may shrink. */
    StretchAtExtents,
    /** The range is shifted back when it passes the target's minimum. */
    ClipAtMin,
    /** The range is shifted back when it passes the target's maximum. */
    ClipAtMax,
    /** The range is shifted back inside the target at both ends. */
    ClipAtExtents
}
