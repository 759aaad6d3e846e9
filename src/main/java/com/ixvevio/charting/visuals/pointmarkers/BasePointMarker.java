/*
 * Holds the state every point marker shares: a fill style, a stroke style, a pixel width and
 * height, and the series the marker is attached to. The listener given to both style properties
 * and the default onSizeChanged both call invalidateElement. That method passes the redraw request
 * on to the attached series, and does nothing while the marker is detached. attachTo looks the
 * series up in a service container, detach clears it, and isAttached reports whether one is held.
 * Subclasses supply the actual drawing through onDraw.
 */
package com.ixvevio.charting.visuals.pointmarkers;

import android.graphics.Color;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

public abstract class BasePointMarker implements IPointMarker {

  /**
   * One listener instance is shared by both style properties, so a change reported by either one
   * leads to a redraw request.
   */
  private final SmartProperty.IPropertyChangeListener changeListener = new SmartProperty.IPropertyChangeListener() {

    @Override
    public void onPropertyChanged(Object oldValue, Object newValue) {
      invalidateElement();
    }
  };

  private IRenderableSeries renderableSeries;

  /**
   * Until a style is set, the fill is solid white and the stroke is solid black.
   */
  protected final SmartProperty<BrushStyle> fillStyleProperty = new SmartProperty<BrushStyle>(changeListener, new SolidBrushStyle(Color.WHITE));
  protected final SmartProperty<PenStyle> strokeStyleProperty = new SmartProperty<PenStyle>(changeListener, new SolidPenStyle(Color.BLACK, true, 1, null));

  /**
   * Both dimensions start at 0 until a setter assigns them.
   */
  private int width, height;

  @Override
  public final IRenderableSeries getRenderableSeries() {
    return renderableSeries;
  }

  @Override
  public final PenStyle getStrokeStyle() {
    return strokeStyleProperty.getValue();
  }

  @Override
  public final void setStrokeStyle(PenStyle strokeStyle) {
    strokeStyleProperty.setStrongValue(strokeStyle);
  }

  @Override
  public final BrushStyle getFillStyle() {
    return fillStyleProperty.getValue();
  }

  @Override
  public final void setFillStyle(final BrushStyle fillStyle) {
    fillStyleProperty.setStrongValue(fillStyle);
  }

  @Override
  public final int getWidth() {
    return width;
  }

  @Override
  public final void setWidth(final int value) {
    // Returning early when the value is unchanged avoids calling onSizeChanged, and so avoids a
    // redraw request.
    if (this.width == value) {
      return;
    }
    this.width = value;
    onSizeChanged(value, this.height);
  }

  @Override
  public final int getHeight() {
    return this.height;
  }

  @Override
  public void setHeight(final int value) {
    if (this.height == value) {
      return;
    }
    this.height = value;
    onSizeChanged(this.width, value);
  }

  @Override
  public void setSize(int width, int height) {
    // Both fields are updated before a single onSizeChanged call. For example, going from 8x8 to
    // 10x12 produces one call with (10, 12) instead of two separate calls.
    if (this.width != width || this.height != height) {
      this.width = width;
      this.height = height;
      onSizeChanged(width, height);
    }
  }

  /**
   * Subclasses that override this and do not call super lose the redraw request made here.
   */
  protected void onSizeChanged(int width, int height) {
    invalidateElement();
  }

  @Override()
  public void onRenderSurfaceChanged() {

  }

  @Override
  public void attachTo(IServiceContainer serviceContainer) {
    // If the container yields the series already held, attaching again changes nothing.
    final IRenderableSeries value = serviceContainer.getService(IRenderableSeries.class);
    if (this.renderableSeries == value) {
      return;
    }
    this.renderableSeries = value;
  }

  @Override
  public void detach() {
    renderableSeries = null;
  }

  @Override
  public final boolean isAttached() {
    return renderableSeries != null;
  }

  @Override
  public void invalidateElement() {
    // The field is read once into a local, so the null check and the call use the same reference
    // even if detach runs in between.
    final IRenderableSeries renderableSeries = this.renderableSeries;
    if (renderableSeries != null) {
      renderableSeries.invalidateElement();
    }
  }
}
