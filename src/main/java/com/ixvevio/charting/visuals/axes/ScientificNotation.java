package com.ixvevio.charting.visuals.axes;

/**
 * Describes how tick values on this axes are displayed
 */
public enum ScientificNotation {
    /**
     * Scientific notation is not used.
     */
    None,
    /**
     * Normalized scientific notation is used for values.
     */
    Normalized,
    /**
     * E notation is used for values.
     */
    E,
    /**
     * Logarithmic base is used for values.
     */
    LogarithmicBase
}
