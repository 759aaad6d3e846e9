/*
 * Two plain constants, Absolute and Relative, with no fields or methods.
 */
package com.ixvevio.charting;

public enum SizingMode {
    Absolute,
    Relative
}
