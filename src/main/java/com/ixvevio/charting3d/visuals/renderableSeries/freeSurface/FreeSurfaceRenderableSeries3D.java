/*
 * Configures and feeds a free-surface mesh series. Palette, contour axis and back-side settings
 * live in properties that call invalidateElementCallback when set. internalUpdateRenderPassData
 * copies xyz values, grid sizes and offsets from a free-surface data series. For a displaceable
 * series it then copies per-point displacements with axis propagation factors scaled to world
 * proportions; for any other series it fills zeros with unit propagation.
 * internalUpdateRenderPassMetadata writes per-cell colors. The default constructor pairs new
 * FreeSurfaceRenderPassData3D with a FreeSurfaceSceneEntity, which reads these properties and the
 * pass data when it updates the native mesh.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.freeSurface;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.charting3d.model.dataSeries.IDataSeries3D;
import com.ixvevio.charting3d.model.dataSeries.freeSurface.IDisplaceableFreeSurfaceDataSeries3DValues;
import com.ixvevio.charting3d.model.dataSeries.freeSurface.IFreeSurfaceDataSeries3DValues;
import com.ixvevio.charting3d.visuals.axes.AxisDirection3D;
import com.ixvevio.charting3d.visuals.renderableSeries.BaseRenderableSeriesSceneEntity3D;
import com.ixvevio.charting3d.visuals.renderableSeries.ContourMeshRenderableSeries3DBase;
import com.ixvevio.charting3d.visuals.renderableSeries.ISeriesRenderPassData3D;
import com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders.IMetadataProvider3D;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyFloat;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.data.numerics.math.IMath;

import java.util.Arrays;

public class FreeSurfaceRenderableSeries3D extends ContourMeshRenderableSeries3DBase
{
  /**
   * The scene entity sends this to native code as FreeSurfacePaletteMinMaxMode.nativeMode.
   */
  protected final SmartProperty<FreeSurfacePaletteMinMaxMode> paletteMinMaxModeProperty = new SmartProperty(invalidateElementCallback, FreeSurfacePaletteMinMaxMode.Relative);

  /**
   * Palette range corners are in data units. The scene entity converts them to centered world
   * coordinates with the pass's coordinate calculators.
   */
  protected final SmartProperty<Vector3> paletteMinimumProperty = new SmartProperty(invalidateElementCallback,  new Vector3(0f, 0f, 0f));
  protected final SmartProperty<Vector3> paletteMaximumProperty = new SmartProperty(invalidateElementCallback, new Vector3(1f, 1f, 1f));

  /**
   * The radial, axial, azimuthal and polar factors are copied unchanged into the native palette
   * params.
   */
  protected final SmartPropertyFloat paletteRadialFactorProperty = new SmartPropertyFloat(invalidateElementCallback, 1f);
  protected final SmartProperty<Vector3> paletteAxialFactorProperty = new SmartProperty(invalidateElementCallback, new Vector3(0f, 0f, 0f));
  protected final SmartPropertyFloat paletteAzimuthalFactorProperty = new SmartPropertyFloat(invalidateElementCallback, 0f);
  protected final SmartPropertyFloat palettePolarFactorProperty = new SmartPropertyFloat(invalidateElementCallback, 0f);

  /**
   * This is written onto the native grid drawing properties after the wrapper has been
   * initialised.
   */
  protected final SmartPropertyBoolean drawBackSideProperty = new SmartPropertyBoolean(invalidateElementCallback, false);

  /**
   * Selects which coordinate calculator converts the contour interval and offset. The scene entity
   * throws for any value other than XAxis, YAxis or ZAxis.
   */
  protected final SmartProperty<AxisDirection3D> contourAxisProperty = new SmartProperty(invalidateElementCallback, AxisDirection3D.XAxis);

  /**
   * Subclasses can supply their own pass data and entity. The pass data must still be a
   * FreeSurfaceRenderPassData3D, because internalUpdateRenderPassData casts to it.
   */
  protected FreeSurfaceRenderableSeries3D(FreeSurfaceRenderPassData3D currentRenderPassData, BaseRenderableSeriesSceneEntity3D sceneEntity)
  {
    super(currentRenderPassData, sceneEntity);
  }

  public FreeSurfaceRenderableSeries3D()
  {
    this(new FreeSurfaceRenderPassData3D(), new FreeSurfaceSceneEntity());
  }

  // AxisDirection3D ContourAxis
  public final void setContourAxis(AxisDirection3D contourAxis)
  {
    contourAxisProperty.setStrongValue(contourAxis);
  }

  public final AxisDirection3D getContourAxis()
  {
    return contourAxisProperty.getValue();
  }

  // FreeSurfacePaletteMinMaxMode PaletteMinMaxMode
  public final void setPaletteMinMaxMode(FreeSurfacePaletteMinMaxMode paletteMinMaxMode)
  {
    paletteMinMaxModeProperty.setStrongValue(paletteMinMaxMode);
  }

  public final FreeSurfacePaletteMinMaxMode getPaletteMinMaxMode()
  {
    return paletteMinMaxModeProperty.getValue();
  }

  // Vector3 PaletteMinimum
  public final void setPaletteMinimum(Vector3 paletteMinimum)
  {
    paletteMinimumProperty.setStrongValue(paletteMinimum);
  }

  public final Vector3 getPaletteMinimum()
  {
    return paletteMinimumProperty.getValue();
  }

  // Vector3 PaletteMaximum
  public final void setPaletteMaximum(Vector3 paletteMaximum)
  {
    paletteMaximumProperty.setStrongValue(paletteMaximum);
  }

  public final Vector3 getPaletteMaximum()
  {
    return paletteMaximumProperty.getValue();
  }

  // float PaletteRadialFactor
  public final void setPaletteRadialFactor(float paletteRadialFactor)
  {
    paletteRadialFactorProperty.setStrongValue(paletteRadialFactor);
  }

  public final float getPaletteRadialFactor()
  {
    return paletteRadialFactorProperty.getValue();
  }

  // Vector3 PaletteAxialFactor
  public final void setPaletteAxialFactor(Vector3 paletteAxialFactor)
  {
    paletteAxialFactorProperty.setStrongValue(paletteAxialFactor);
  }

  public final Vector3 getPaletteAxialFactor()
  {
    return paletteAxialFactorProperty.getValue();
  }

  // float PaletteAzimuthalFactor
  public final void setPaletteAzimuthalFactor(float paletteAzimuthalFactor)
  {
    paletteAzimuthalFactorProperty.setStrongValue(paletteAzimuthalFactor);
  }

  public final float getPaletteAzimuthalFactor()
  {
    return paletteAzimuthalFactorProperty.getValue();
  }

  // float PalettePolarFactor
  public final void setPalettePolarFactor(float palettePolarFactor)
  {
    palettePolarFactorProperty.setStrongValue(palettePolarFactor);
  }

  public final float getPalettePolarFactor()
  {
    return palettePolarFactorProperty.getValue();
  }


  public final void setDrawBackSide(boolean drawBackSide)
  {
    drawBackSideProperty.setStrongValue(drawBackSide);
  }

  public final boolean getDrawBackSide()
  {
    return drawBackSideProperty.getValue();
  }


  @Override
  protected boolean isOfValidType(IDataSeries3D dataSeries)
  {
    // Only free-surface series are accepted, and the casts in internalUpdateRenderPassData depend
    // on this.
    return dataSeries instanceof IFreeSurfaceDataSeries3DValues;
  }

  @Override
  protected void internalUpdateRenderPassData(
    ISeriesRenderPassData3D renderPassDataToUpdate,
    IDataSeries3D<?, ?, ?> dataSeries,
    final int updateFlags)
  {
    final FreeSurfaceRenderPassData3D renderPassData = (FreeSurfaceRenderPassData3D)renderPassDataToUpdate;
    final IFreeSurfaceDataSeries3DValues<?, ?, ?> freeSurfaceDataSeries = (IFreeSurfaceDataSeries3DValues<?, ?, ?>)dataSeries;

    // The xyz values, counts and offsets are filled first. The point count is read from the pass
    // data only after that.
    freeSurfaceDataSeries.toXyzDoubleValues(renderPassData.xValues, renderPassData.yValues, renderPassData.zValues);
    updateOffsetsAndCounts(renderPassData, freeSurfaceDataSeries);

    final DoubleValues displacementValues = renderPassData.displacementValues;
    final int pointsCount = renderPassData.getPointsCount();

    // Sized to the point count so that either branch below can write pointsCount entries.
    displacementValues.setSize(pointsCount);

    final double[] itemsArray = displacementValues.getItemsArray();

    if (freeSurfaceDataSeries instanceof IDisplaceableFreeSurfaceDataSeries3DValues)
    {
      final IDisplaceableFreeSurfaceDataSeries3DValues displaceableDataSeries = (IDisplaceableFreeSurfaceDataSeries3DValues)freeSurfaceDataSeries;
      // Copies the first pointsCount displacements of the series into displacementValues.
      displaceableDataSeries.getDisplacementValues().getDoubleValues(renderPassData.displacementValues, 0, pointsCount);

      final ICoordinateCalculator xCalc = renderPassDataToUpdate.getXCoordinateCalculator();
      final ICoordinateCalculator yCalc = renderPassDataToUpdate.getYCoordinateCalculator();
      final ICoordinateCalculator zCalc = renderPassDataToUpdate.getZCoordinateCalculator();

      // Displacements are converted with the X calculator only. Y and Z propagation are therefore
      // scaled by xSpan/axisSpan times worldAxis/worldX. Example: X range 0..10, Y range 0..5 and
      // world X 100, Y 50 give ySpanFw = 2 and yScaleFactor = 2 * 0.5 = 1.
      final double xSpan = xCalc.getMaxAsDouble() - xCalc.getMinAsDouble();
      final float ySpanFw = (float)(xSpan / (yCalc.getMaxAsDouble() - yCalc.getMinAsDouble()));
      final float zSpanFw = (float)(xSpan / (zCalc.getMaxAsDouble() - zCalc.getMinAsDouble()));

      final Vector3 worldDimensions = getParentSurface().getWorldDimensions();
      final float worldDimensionsX = worldDimensions.getX();
      final float yScaleFactor = ySpanFw * (worldDimensions.getY() / worldDimensionsX);
      final float zScaleFactor = zSpanFw * (worldDimensions.getZ() / worldDimensionsX);

      // bit flags: 1 = X, 2 = Y, 4 = Z
      final int axes = displaceableDataSeries.getDisplacementAxis();

      // A factor is zero whenever its axis bit is clear. For example, axes = 5 gives X factor 1, Y
      // factor 0 and Z factor zScaleFactor.
      final float displacementPropagationX = 1f * ((axes & 1) != 0 ? 1f : 0f);
      final float displacementPropagationY = yScaleFactor * ((axes & 2) != 0 ? 1f : 0f);
      final float displacementPropagationZ = zScaleFactor * ((axes & 4) != 0 ? 1f : 0f);

      renderPassData.displacementPropagationX = displacementPropagationX;
      renderPassData.displacementPropagationY = displacementPropagationY;
      renderPassData.displacementPropagationZ = displacementPropagationZ;
      // The absolute flag comes from the series and is sent to native code together with the three
      // factors.
      renderPassData.isAbsoluteDisplacementPropagation = displaceableDataSeries.isAxesPropagationAbsolute();
    }
    else
    {
      // A series without displacement gets zero displacement at every point, unit propagation on
      // all three axes and the absolute flag set.
      Arrays.fill(itemsArray, 0, pointsCount, 0d);

      renderPassData.displacementPropagationX = 1f;
      renderPassData.displacementPropagationY = 1f;
      renderPassData.displacementPropagationZ = 1f;
      renderPassData.isAbsoluteDisplacementPropagation = true;
    }
  }

  /**
   * Generic so that each axis's IMath can convert that axis's offset type to double. The U by V
   * grid of the series is stored as countX by countZ.
   */
  private static <TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> void updateOffsetsAndCounts(
    final FreeSurfaceRenderPassData3D renderPassData,
    final IFreeSurfaceDataSeries3DValues<TX, TY, TZ> freeSurfaceDataSeries)
  {
    final IMath<TX> xMath = freeSurfaceDataSeries.getXMath();
    final IMath<TY> yMath = freeSurfaceDataSeries.getYMath();
    final IMath<TZ> zMath = freeSurfaceDataSeries.getZMath();

    renderPassData.countX = freeSurfaceDataSeries.getUSize();
    renderPassData.countZ = freeSurfaceDataSeries.getVSize();

    renderPassData.offsetX = xMath.toDouble(freeSurfaceDataSeries.getOffsetX());
    renderPassData.offsetY = yMath.toDouble(freeSurfaceDataSeries.getOffsetY());
    renderPassData.offsetZ = zMath.toDouble(freeSurfaceDataSeries.getOffsetZ());
  }

  @Override
  protected void internalUpdateRenderPassMetadata(
    final ISeriesRenderPassData3D renderPassDataToUpdate,
    final IMetadataProvider3D metadataProvider)
  {
    // The base class fills cellColors from the metadata provider. The scene entity passes an empty
    // array on as null.
    updateMeshColors(metadataProvider, ((FreeSurfaceRenderPassData3D) renderPassDataToUpdate).cellColors);
  }
}
