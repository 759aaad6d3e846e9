package com.ixvevio.charting.modifiers;

/**
 * The gesture that makes a modifier act.
 */
public enum ExecuteOn {
    /**
     * Each value names a gesture a modifier may be set to act on.
     */
    SingleTap,
    DoubleTap,
    LongPress,
    Fling
}
