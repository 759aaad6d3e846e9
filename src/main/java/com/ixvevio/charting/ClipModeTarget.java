/*
 * Three plain constants with no fields or methods; callers decide their meaning.
 */
package com.ixvevio.charting;

public enum ClipModeTarget {
    MaximumRange,
    DataRange,
    VisibleRangeLimit
}
