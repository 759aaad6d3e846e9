package com.ixvevio.charting3d.visuals.renderableSeries.data;

/**
 * How a surface mesh takes its colours from the palette.
 */
public enum MeshPaletteMode {
    HeightMapInterpolated, HeightMapSolidCells, TexturedSolidCells
}
