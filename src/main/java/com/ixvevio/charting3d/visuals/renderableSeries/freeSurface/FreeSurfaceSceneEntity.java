/*
 * Bridges free-surface pass data and series settings to a native free-surface scene entity, which
 * it creates and adds as a child. updateNativeMeshes sets the coordinate offset and displacement
 * propagation. Depending on the update flags, it then sends either the whole mesh or only the
 * displacement coordinates. updateNativeEntity converts the palette origin, minimum and maximum
 * into centered world coordinates and converts the contour interval and offset along the chosen
 * axis. It then pushes palette params, grid drawing properties and the color map texture. Entity
 * id, material and visibility changes are forwarded to the native entity as well.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.freeSurface;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.charting3d.interop.SCRTFreeSurfaceMeshPaletteParams;
import com.ixvevio.charting3d.interop.SCRTFreeSurfaceSceneEntity;
import com.ixvevio.charting3d.interop.SCRTGridDrawingProperties;
import com.ixvevio.charting3d.interop.TSRMaterial;
import com.ixvevio.charting3d.interop.TSRVector3;
import com.ixvevio.charting3d.visuals.renderableSeries.ContourMeshRenderableSeriesEntityBase;
import com.ixvevio.charting3d.visuals.renderableSeries.data.GridDrawingPropertiesWrapper;

public class FreeSurfaceSceneEntity extends ContourMeshRenderableSeriesEntityBase<FreeSurfaceRenderPassData3D>
{
  /**
   * Added as a child in the constructor. Id, material and visibility are mirrored onto it by the
   * overrides below.
   */
  private final SCRTFreeSurfaceSceneEntity nativeEntity = new SCRTFreeSurfaceSceneEntity();

  /**
   * One palette params object is reused on every update. The four vectors below are fetched from
   * it once and reassigned before each setPaletteParams call.
   */
  private final SCRTFreeSurfaceMeshPaletteParams nativePaletteParams = new SCRTFreeSurfaceMeshPaletteParams();

  private final TSRVector3 nativeAxialFactor = nativePaletteParams.getM_vAxialFactor();
  private final TSRVector3 nativeOrigin = nativePaletteParams.getM_vOrigin();
  private final TSRVector3 nativeMinimum = nativePaletteParams.getM_vMin();
  private final TSRVector3 nativeMaximum = nativePaletteParams.getM_vMax();

  /**
   * Reused on every updateNativeEntity call and refilled each time through initFrom.
   */
  private final GridDrawingPropertiesWrapper gridPropertiesWrapper = new GridDrawingPropertiesWrapper();

  public FreeSurfaceSceneEntity()
  {
    super(FreeSurfaceRenderPassData3D.class);

    addChildEntityInternal(nativeEntity);
  }

  @Override
  public void setEntityId(int _entityId)
  {
    super.setEntityId(_entityId);
    // The native child must carry the same id as this entity.
    nativeEntity.setEntityId(_entityId);
  }

  @Override
  protected void updateNativeMeshes(final FreeSurfaceRenderPassData3D currentRenderPassData)
  {
    final FreeSurfaceRenderableSeries3D renderableSeries = (FreeSurfaceRenderableSeries3D)this.renderableSeries;
    final Vector3 worldDimensions = renderableSeries.getParentSurface().getWorldDimensions();
    // Half the world width and depth. X and Z are centered on the world origin and Y is not, so
    // only X and Z are shifted; a world X of 200 moves coordinate 0 to -100.
    final float translateX = worldDimensions.getX() *.5f, translateZ = worldDimensions.getZ() *.5f;
    final double offsetX = currentRenderPassData.offsetX, offsetY = currentRenderPassData.offsetY, offsetZ = currentRenderPassData.offsetZ;

    final ICoordinateCalculator xCalc = currentRenderPassData.getXCoordinateCalculator();
    final ICoordinateCalculator yCalc = currentRenderPassData.getYCoordinateCalculator();
    final ICoordinateCalculator zCalc = currentRenderPassData.getZCoordinateCalculator();
    // The series offset converted to world coordinates and centered on X and Z. The pass
    // coordinates themselves are relative to data value 0, as set in updateCoords.
    final float xOffsetFloat = xCalc.getCoordinate(offsetX) - translateX;
    final float yOffsetFloat = yCalc.getCoordinate(offsetY);
    final float zOffsetFloat = zCalc.getCoordinate(offsetZ) - translateZ;
    nativeEntity.setCoordinatesOffset(xOffsetFloat, yOffsetFloat, zOffsetFloat);

    nativeEntity.setDisplacementPropagation(currentRenderPassData.displacementPropagationX, currentRenderPassData.displacementPropagationY, currentRenderPassData.displacementPropagationZ,
      currentRenderPassData.isAbsoluteDisplacementPropagation);

    final float[] xCoordinates = currentRenderPassData.xCoords.getItemsArray();
    final float[] yCoordinates = currentRenderPassData.yCoords.getItemsArray();
    final float[] zCoordinates = currentRenderPassData.zCoords.getItemsArray();
    final float[] displacementCoordinates = currentRenderPassData.displacementCoords.getItemsArray();
    final int[] cellColorsPre = currentRenderPassData.cellColors.getItemsArray();
    // An empty color array is sent to native code as null.
    final int[] cellColors = cellColorsPre.length == 0 ? null : cellColorsPre;

    // full mesh update when any of the lower three update flags is set, otherwise only displacement
    final boolean isEntirelyValid = (currentRenderPassData.getUpdateFlags() & 7) != 0;

    if (isEntirelyValid)
    {
      nativeEntity.updateMeshes(xCoordinates, yCoordinates, zCoordinates, displacementCoordinates, cellColors, currentRenderPassData.countX, currentRenderPassData.countZ);
    }
    else
    {
      // Only the displacement coordinates are sent, together with the grid dimensions they are
      // laid out on.
      nativeEntity.updateDisplacementCoordinates(displacementCoordinates, currentRenderPassData.countX, currentRenderPassData.countZ);
    }
  }

  @Override
  protected void updateNativeEntity(final FreeSurfaceRenderPassData3D currentRenderPassData)
  {
    final FreeSurfaceRenderableSeries3D renderableSeries = (FreeSurfaceRenderableSeries3D)this.renderableSeries;

    final Vector3 worldDimensions = renderableSeries.getParentSurface().getWorldDimensions();
    final float translateX = worldDimensions.getX() * 0.5f, translateZ = worldDimensions.getZ() * 0.5f;

    final Vector3 paletteMinimum = renderableSeries.getPaletteMinimum();
    final Vector3 paletteMaximum = renderableSeries.getPaletteMaximum();

    nativePaletteParams.setM_fRadialFactor(renderableSeries.getPaletteRadialFactor());
    nativePaletteParams.setM_fAzimuthalFactor(renderableSeries.getPaletteAzimuthalFactor());
    nativePaletteParams.setM_fPolarFactor(renderableSeries.getPalettePolarFactor());
    // The enum is sent as its native integer code.
    nativePaletteParams.setM_eMinMaxMode(renderableSeries.getPaletteMinMaxMode().nativeMode);

    nativeAxialFactor.assign(renderableSeries.getPaletteAxialFactor());

    // Origin, minimum and maximum all go through assignCoordinates. This puts them in the same
    // centered world space as the mesh offset.
    assignCoordinates(nativeOrigin, currentRenderPassData, 0d, 0d, 0d, translateX, translateZ);
    assignCoordinates(nativeMinimum, currentRenderPassData, paletteMinimum.getX(), paletteMinimum.getY(), paletteMinimum.getZ(), translateX, translateZ);
    assignCoordinates(nativeMaximum, currentRenderPassData, paletteMaximum.getX(), paletteMaximum.getY(), paletteMaximum.getZ(), translateX, translateZ);

    nativeEntity.setPaletteParams(nativePaletteParams);

    final float contourIntervalFloat, contourOffsetFloat;

    // Interval and offset are converted as lengths: the coordinate of the value minus the
    // coordinate of 0 on the selected axis. With an X calculator mapping 0..10 linearly to 0..100,
    // an interval of 2 becomes 20.
    switch (renderableSeries.getContourAxis())
    {
    case XAxis:
      final ICoordinateCalculator xCalc = currentRenderPassData.getXCoordinateCalculator();
      final float xOffsetFloat = xCalc.getCoordinate(0d);
      contourIntervalFloat = xCalc.getCoordinate(renderableSeries.getContourInterval()) - xOffsetFloat;
      contourOffsetFloat = xCalc.getCoordinate(renderableSeries.getContourOffset()) - xOffsetFloat;
      break;
    case YAxis:
      final ICoordinateCalculator yCalc = currentRenderPassData.getYCoordinateCalculator();
      final float yOffsetFloat = yCalc.getCoordinate(0d);
      contourIntervalFloat = yCalc.getCoordinate(renderableSeries.getContourInterval()) - yOffsetFloat;
      contourOffsetFloat = yCalc.getCoordinate(renderableSeries.getContourOffset()) - yOffsetFloat;
      break;
    case ZAxis:
      final ICoordinateCalculator zCalc = currentRenderPassData.getZCoordinateCalculator();
      final float zOffsetFloat = zCalc.getCoordinate(0d);
      contourIntervalFloat = zCalc.getCoordinate(renderableSeries.getContourInterval()) - zOffsetFloat;
      contourOffsetFloat = zCalc.getCoordinate(renderableSeries.getContourOffset()) - zOffsetFloat;
      break;
    default:
      throw new UnsupportedOperationException("Unsupported ContourAxis value");
    }

    // Back-side drawing is set on the wrapper's native properties after initFrom, so they carry
    // this series's setting when sent.
    gridPropertiesWrapper.initFrom(renderableSeries, contourIntervalFloat, contourOffsetFloat, false);

    final SCRTGridDrawingProperties props = gridPropertiesWrapper.nativeProperties;
    props.setM_bDrawBackSide(renderableSeries.getDrawBackSide());

    nativeEntity.setGridDrawingProperties(props);

    // The color map texture of the series is sent on every entity update.
    nativeEntity.setTexture(renderableSeries.getColorMapTexture().tsrTexture);
  }

  @Override
  public void setMaterial(TSRMaterial _material)
  {
    super.setMaterial(_material);
    nativeEntity.setMaterial(_material);
  }

  /**
   * Converts one data point to world coordinates. Half the width is subtracted on X and half the
   * depth on Z, and Y is left unshifted, matching the mesh offset in updateNativeMeshes.
   */
  private static void assignCoordinates(
    final TSRVector3 vector,
    final FreeSurfaceRenderPassData3D renderPassData,
    final double x,
    final double y,
    final double z,
    final float translateX,
    final float translateZ)
  {
    vector.assign(renderPassData.getXCoordinateCalculator().getCoordinate(x) - translateX, renderPassData.getYCoordinateCalculator().getCoordinate(y),
      renderPassData.getZCoordinateCalculator().getCoordinate(z) - translateZ);
  }

  @Override
  protected void onVisibilityChanged(boolean isVisible)
  {
    super.onVisibilityChanged(isVisible);

    // The visibility change is forwarded to the native child after the base handling.
    nativeEntity.setVisible(isVisible);
  }
}
