package com.ixvevio.charting.visuals.renderableSeries.paletteProviders;

/**
 * A palette provider that gives the colours of the point markers.
 */
public interface IPointMarkerPaletteProvider extends IPaletteProvider {
}
