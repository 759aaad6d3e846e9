/*
 * Declares what a 2D chart axis offers the chart: alignment, orientation and primary or centre
 * roles, title and tick label styling, placement on the surface, measure and draw passes, and
 * scrolling and zooming of its visible range. Its layoutArea, getLayoutRect, getLayoutWidth and
 * getLayoutHeight have the same signatures as the ILayoutable methods that LayoutAreaViewContainer
 * implements, and getWindowedYRange has the same signature as the one in IRangeCalculationHelper.
 */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;
import android.graphics.Rect;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.ClipModeTarget;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.rendering.IRenderSurfaceChangedListener;
import com.ixvevio.charting.visuals.rendering.RenderOperationLayers;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.data.model.IRange;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IDrawable;
import com.ixvevio.drawing.common.IRenderContext2D;

import java.util.Map;

/**
 * A 2D chart axis: its place on the surface, layout, drawing, interaction and styles.
 */
public interface IAxis extends IAxisCore, IHitTestable, IDrawable, IRenderSurfaceChangedListener {
    IIxveVioSurface getParentSurface();
    boolean getIsPrimaryAxis();
    void setIsPrimaryAxis(boolean value);
    void setAxisAlignment(AxisAlignment value);
    AxisAlignment getAxisAlignment();
    void setIsCenterAxis(boolean value);
    boolean isCenterAxis();
    boolean isCategoryAxis();
    void setOrientation(int value);
    int getOrientation();
    boolean getIsLabelCullingEnabled();
    void setIsLabelCullingEnabled(boolean value);
    boolean getAutoFitMarginalLabels();
    void setAutoFitMarginalLabels(boolean value);
    AxisTickLabelStyle getAxisTickLabelStyle();
    void setAxisTickLabelStyle(AxisTickLabelStyle value);
    void setAxisTitlePlacement(AxisTitlePlacement value);
    AxisTitlePlacement getAxisTitlePlacement();
    void setAxisTitleOrientation(AxisTitleOrientation value);
    AxisTitleOrientation getAxisTitleOrientation();
    void setAxisTitleGravity(int value);
    void setMargins(int left, int top, int right, int bottom);
    void setMargins(int margin);
    void setAxisTitleMargins(int left, int top, int right, int bottom);
    void setAxisTitleMargins(int margin);
    int getAxisTitleMarginLeft();
    int getAxisTitleMarginTop();
    int getAxisTitleMarginRight();
    int getAxisTitleMarginBottom();
    int getAxisTitleGravity();
    boolean isXAxis();
    void setIsXAxis(boolean isXAxis);
    boolean isHorizontalAxis();
    boolean getIsAxisFlipped();
    FontStyle getTitleStyle();
    void setTitleStyle(FontStyle value);
    FontStyle getTickLabelStyle();
    void setTickLabelStyle(FontStyle value);
    /**
     * Returns an IAxisInteractivityHelper, whose methods change the range they are given in place
     * by pixel amounts rather than return a new one.
     */
    IAxisInteractivityHelper getCurrentInteractivityHelper();
    int getAxisOffset();
    int getAxisViewportDimension();
    /**
     * The calculator is built for the range passed in, which need not be the axis's current
     * visible range.
     */
    ICoordinateCalculator createCoordinateCalculatorFrom(IRange visibleRange);
    void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, RenderOperationLayers drawingLayer);
    void updateCore(RenderPassState renderPassState);
    void update(IAssetManager2D assetManager, RenderPassState renderPassState);
    void updateAxisMeasurements();
    AxisLayoutState getAxisLayoutState();
    /**
     * ClipMode is the same mode that IAxisInteractivityHelper.clipRange takes to fit a range to a
     * maximum range; the other overloads add a ClipModeTarget, a long duration, or both.
     */
    void scroll(float delta, ClipMode clipMode);
    void scroll(float delta, ClipMode clipMode, long duration);
    void scroll(float delta, ClipMode clipMode, ClipModeTarget clipTarget);
    void scroll(float delta, ClipMode clipMode, ClipModeTarget clipTarget, long duration);
    /**
     * LogarithmicInteractivityHelper treats each fraction as the share of the current span by
     * which that end moves outward, so 0.1 and 0.1 widen the span of exponents by a fifth.
     */
    void zoomBy(double fractionLower, double fractionUpper);
    void zoomBy(double fractionLower, double fractionUpper, long duration);
    void zoom(float startCoord, float endCoord);
    void zoom(float startCoord, float endCoord, long duration);
    /**
     * When the Y range is found, calculators keyed by X axis id replace those axes' own
     * calculators.
     */
    IRange getWindowedYRange(Map<String, ICoordinateCalculator> xCoordinateCalculators);
    /**
     * The returned IAxisModifierSurface is the view over the axis, and its init method takes this
     * axis.
     */
    IAxisModifierSurface getAxisModifierSurface();
    AxisInfo hitTest(Comparable screenCoordinate);
    IAxisInfoProvider getAxisInfoProvider();
    void setAxisInfoProvider(IAxisInfoProvider infoProvider);
    Context getContext();
    void layoutArea(int left, int top, int right, int bottom);
    Rect getLayoutRect();
    int getLayoutWidth();
    int getLayoutHeight();
}
