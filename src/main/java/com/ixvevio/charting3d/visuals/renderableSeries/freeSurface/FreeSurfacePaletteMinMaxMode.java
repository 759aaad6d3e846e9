/*
 * Maps each palette min/max mode to the integer code that is passed to the native palette
 * parameters.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.freeSurface;

public enum FreeSurfacePaletteMinMaxMode
{
  Relative(0),
  Absolute(1);

  final int nativeMode;

  FreeSurfacePaletteMinMaxMode(int nativeMode)
  {
    this.nativeMode = nativeMode;
  }
}
