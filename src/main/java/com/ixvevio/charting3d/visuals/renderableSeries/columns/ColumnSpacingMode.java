package com.ixvevio.charting3d.visuals.renderableSeries.columns;

/**
 * How the width of 3D columns is chosen.
 */
public enum ColumnSpacingMode {
    MaxNonOverlapping, FixedSize
}
