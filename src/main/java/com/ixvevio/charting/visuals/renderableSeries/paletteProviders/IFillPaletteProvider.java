package com.ixvevio.charting.visuals.renderableSeries.paletteProviders;

/**
 * A palette provider that gives the fill colours of the points.
 */
public interface IFillPaletteProvider extends IPaletteProvider {
}
