package com.ixvevio.charting.modifiers;

/**
 * Defines which series are processed by chart modifiers
 */

public enum SourceMode {
    /**
     * Full list of all series of the chart
     */
    AllSeries,
    /**
     * Full list of all visible series of the chart
     */
    AllVisibleSeries,
    /**
     * Only the selected series of the chart
     */
    SelectedSeries,
    /**
     * Only the unselected series of the chart
     */
    UnselectedSeries
}
