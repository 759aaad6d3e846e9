/*
 * Declares what a pie or donut series offers: its segments and the selected ones, labels and their
 * formatter, and layout settings such as start angle, height, scale, segment spacing and the
 * offset of selected segments. It also covers drawing on a canvas, hit testing and animation. The
 * surface passes in the series' layout through updateLayoutPassData, separately from onDraw, which
 * draws on a Canvas.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;

import com.ixvevio.charting.SizingMode;
import com.ixvevio.charting.model.PieSegmentCollection;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.visuals.ISciPieChartSurface;
import com.ixvevio.charting.visuals.PieChartLayoutState;
import com.ixvevio.charting.visuals.renderableSeries.data.IPieDonutRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IPieSeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieHitTestInfo;

/**
 * A pie or donut series: its segments, how they are laid out and drawn, and hit testing.
 */
public interface IPieRenderableSeries extends IRenderableSeriesCore, IThemeable {
    Context getContext();

    ISciPieChartSurface getParentSurface();

    String getSeriesName();

    void setSeriesName(String seriesName);

    PieSegmentCollection getSegmentsCollection();

    PieSegmentCollection getSelectedSegmentsCollection();

    boolean hasSegments();

    IPieDonutRenderPassData getCurrentRenderPassData();

    IPieSegmentLabelFormatter getPieSegmentLabelFormatter();

    void setPieSegmentLabelFormatter(IPieSegmentLabelFormatter pieSegmentLabelFormatter);

    IPieSeriesInfoProvider getSeriesInfoProvider();

    void setSeriesInfoProvider(IPieSeriesInfoProvider seriesInfoProvider);

    boolean getDrawLabels();

    void setDrawLabels(boolean drawLabels);

    float getStartAngle();

    void setStartAngle(float startAngle);

    float getHeight();

    void setHeight(float height);

    /**
     * Tells how the height value set with setHeight is to be interpreted.
     */
    SizingMode getHeightSizingMode();

    void setHeightSizingMode(SizingMode heightSizingMode);

    float getScale();

    void setScale(float scale);

    float getSegmentSpacing();

    void setSegmentSpacing(float segmentSpacing);

    float getSelectedSegmentOffset();

    void setSelectedSegmentOffset(float selectedSegmentOffset);

    boolean isValidForUpdate();

    boolean isValidForDrawing();

    void invalidateLayout();

    /**
     * Takes the centre and radius the surface laid out for this series.
     */
    void updateLayoutPassData(PieChartLayoutState layoutState);

    void onDraw(Canvas canvas);

    /**
     * Fills hitTestResult for the screen point (x, y).
     */
    void hitTest(PieHitTestInfo hitTestResult, float x, float y);

    void animate(long duration);

    /**
     * Like animate(long), but with the Android TimeInterpolator shaping the progress over the
     * given duration.
     */
    void animate(long duration, TimeInterpolator interpolator);
}
