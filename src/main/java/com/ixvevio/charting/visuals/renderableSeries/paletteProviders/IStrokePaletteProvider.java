package com.ixvevio.charting.visuals.renderableSeries.paletteProviders;

/**
 * A palette provider that gives the stroke colours of the points.
 */
public interface IStrokePaletteProvider extends IPaletteProvider {
}
