/*
 * Holds one render pass of a free-surface mesh. It carries the base grid xyz data plus per-point
 * displacement values, their converted coordinates, cell colors, the data series offsets and the
 * displacement propagation factors. FreeSurfaceRenderableSeries3D fills the values and factors.
 * updateCoords converts the displacements through the X calculator and shifts every coordinate so
 * that data value 0 sits at coordinate 0. FreeSurfaceSceneEntity then reads the arrays and the
 * scalars. clear sets the factors and offsets to NaN until the next update writes them.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.freeSurface;

import com.ixvevio.charting3d.visuals.renderableSeries.GridXyzRenderPassData3D;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

public class FreeSurfaceRenderPassData3D extends GridXyzRenderPassData3D
{
  public final DoubleValues displacementValues = new DoubleValues();
  public final FloatValues displacementCoords = new FloatValues();
  public final IntegerValues cellColors = new IntegerValues();

  public double offsetX;
  public double offsetY;
  public double offsetZ;

  public float displacementPropagationX;
  public float displacementPropagationY;
  public float displacementPropagationZ;
  public boolean isAbsoluteDisplacementPropagation;

  @Override
  public void clear()
  {
    super.clear();
    
    displacementPropagationX = displacementPropagationY = displacementPropagationZ = Float.NaN;
    isAbsoluteDisplacementPropagation = false;
    
    offsetX = offsetY = offsetZ = Double.NaN;
    
    displacementValues.clear();
    displacementCoords.clear();
    cellColors.clear();
  }

  @Override
  public void dispose()
  {
    super.dispose();

    displacementValues.disposeItems();
    displacementCoords.disposeItems();
    cellColors.disposeItems();
  }

  @Override
  protected void updateCoords(final int pointsCount)
  {
    super.updateCoords(pointsCount);

    // These are the world coordinates of data value 0 on each axis. Subtracting them below makes
    // each stored coordinate relative to where the data origin lands.
    final float xOffsetFloat = xCoordCalc.getCoordinate(0d);
    final float yOffsetFloat = yCoordCalc.getCoordinate(0d);
    final float zOffsetFloat = zCoordCalc.getCoordinate(0d);

    displacementCoords.setSize(pointsCount);

    final double[] displacements = displacementValues.getItemsArray();
    final float[] displacementCoordinates = displacementCoords.getItemsArray();
    final float[] xCoordinates = xCoords.getItemsArray();
    final float[] yCoordinates = yCoords.getItemsArray();
    final float[] zCoordinates = zCoords.getItemsArray();

    // Displacements go through the X calculator whatever their axis is. The series scales the Y
    // and Z propagation factors by span and world-size ratios to make up for this.
    xCoordCalc.getCoordinates(displacements, displacementCoordinates, pointsCount);

    for (int i = 0; i < pointsCount; ++i)
    {
      // Displacement coordinates came from the X calculator, so only the X origin is removed from
      // them.
      displacementCoordinates[i] -= xOffsetFloat;

      xCoordinates[i] -= xOffsetFloat;
      yCoordinates[i] -= yOffsetFloat;
      zCoordinates[i] -= zOffsetFloat;
    }
  }
}
