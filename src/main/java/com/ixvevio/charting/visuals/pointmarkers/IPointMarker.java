package com.ixvevio.charting.visuals.pointmarkers;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.rendering.IRenderSurfaceChangedListener;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

/**
 * This interface describes the methods and properties available to the PointMarker object.
 * PointMarkers are available on a {@link IRenderableSeries}, when rendered point markers are drawn at the data-points.
 */
public interface IPointMarker extends IRenderSurfaceChangedListener, IAttachable, IInvalidatableElement {

  /**
   * get the {@link IRenderableSeries} to which this PointMarker is attached
   */
  IRenderableSeries getRenderableSeries();

  /**
   * Gets a {@link PenStyle} that can be defined to specify the outline of the PointMarker
   */
  PenStyle getStrokeStyle();

  /**
   * sets a {@link PenStyle} that can be defined to specify the outline of the PointMarker
   */

  void setStrokeStyle(PenStyle strokeStyle);

  /**
   * Gets a {@link BrushStyle} that can be defined to specify the fill color of the PointMarker
   */
  BrushStyle getFillStyle();

  /**
   * Sets a {@link BrushStyle} that can be defined to specify the fill color of the PointMarker
   */
  void setFillStyle(BrushStyle fillStyle);

  /**
   * Gets the width of the PointMarker
   */
  int getWidth();

  /**
   * Sets the width of the PointMarker
   */
  void setWidth(int width);

  /**
   * Gets the height of the PointMarker
   */
  int getHeight();

  /**
   * Sets the height of the PointMarker
   */
  void setHeight(int height);

  /**
   * Sets both dimensions together so only one size change is reported.
   */
  void setSize(int width, int height);

  /**
   * The points array holds interleaved x,y pairs from offset; length is the number of floats used,
   * not the number of points.
   */
  void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, PenStyle strokeStyle, BrushStyle fillStyle, float opacity, float[] points, int offset, int length);
}
