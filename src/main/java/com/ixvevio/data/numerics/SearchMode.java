package com.ixvevio.data.numerics;

/**
 * What an index search returns when the value is not present: nothing (Exact), the closest value
 * (Nearest), the value below it (RoundDown) or the value above it (RoundUp).
 */
public enum SearchMode {
    Exact,
    Nearest,
    RoundDown,
    RoundUp
}
