/*
 * Describes a 3D axis: its world direction, label alignment, side clipping, plane border, title
 * and tick-label offsets, and text styling. It also covers coordinate calculators and the update
 * steps driven by a render pass.
 */
package com.ixvevio.charting3d.visuals.axes;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.charting3d.visuals.IIxveVioSurface3D;
import com.ixvevio.charting3d.visuals.rendering.RenderPassState3D;
import com.ixvevio.data.model.IRange;

/**
 * An axis of a 3D chart.
 */
public interface IAxis3D extends IAxisCore {
    AxisDirection3D getAxisDirection3D();

    void setAxisDirection3D(AxisDirection3D axisDirection);

    /**
     * TextAlignment3D carries the engine code for each alignment in nativeAlignment.
     */
    TextAlignment3D getTickLabelAlignment();

    void setTickLabelAlignment(TextAlignment3D alignment);

    /**
     * Positive and negative sides are clipped separately, each with its own AxisSideClipping.
     */
    AxisSideClipping getPositiveSideClipping();

    void setPositiveSideClipping(AxisSideClipping positiveSideClipping);

    AxisSideClipping getNegativeSideClipping();

    void setNegativeSideClipping(AxisSideClipping negativeSideClipping);

    float getPlaneBorderThickness();

    void setPlaneBorderThickness(float planeBorderThickness);

    int getPlaneBorderColor();

    void setPlaneBorderColor(int planeBorderColor);

    float getAxisTitleOffset();

    void setAxisTitleOffset(float offset);

    float getTickLabelOffset();

    void setTickLabelOffset(float tickLabelOffset);

    int getTextColor();

    void setTextColor(int color);

    float getTextSize();

    void setTextSize(float textSize);

    String getTextFont();

    void setTextFont(String textFont);

    void onDataRangeChanged();

    /**
     * The flag tells the axis whether the axis itself is dirty.
     */
    void invalidateElement(boolean isAxisDirty);

    IIxveVioSurface3D getParentSurface();

    ICoordinateCalculator getCurrentCoordinateCalculator();

    /**
     * Takes a raw IRange, so no value type is checked at compile time.
     */
    ICoordinateCalculator createCoordinateCalculatorFrom(IRange visibleRange);

    int getAxisViewportDimension();

    void updateCore();

    /**
     * Takes the render pass state; updateCore takes no arguments.
     */
    void update(RenderPassState3D renderPassState);
}
