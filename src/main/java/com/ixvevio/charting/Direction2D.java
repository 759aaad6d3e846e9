/*
 * Three plain constants for X, Y and combined XY directions, with no attached behavior.
 */
package com.ixvevio.charting;

public enum Direction2D {
    XDirection,
    YDirection,
    XyDirection
}
