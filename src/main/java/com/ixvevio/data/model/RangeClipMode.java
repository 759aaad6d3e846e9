package com.ixvevio.data.model;

/**
 * Which bounds of a range a clip applies to.
 */
public enum RangeClipMode {
    /**
     * MinMax clips both bounds; Min and Max clip only the one named.
     */
    MinMax,
    Min,
    Max
}
