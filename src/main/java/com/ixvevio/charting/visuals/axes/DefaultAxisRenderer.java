/*
 * Lays out and draws an axis's ticks and tick labels as two strip components, chosen by the side
 * of the chart the axis sits on. Attaching reads the axis and builds the components; later layout
 * changes replace them only when the side differs. Each pass runs measure, then layout with the
 * renderer's rectangle, then onDraw, which draws ticks before labels. measure and layout need the
 * components that attachTo builds once an axis is found.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.visuals.axes.AxisTickLabelsRendererComponent.HorizontalAxisTickLabelsRendererComponent;
import com.ixvevio.charting.visuals.axes.AxisTickLabelsRendererComponent.VerticalAxisTickLabelsRendererComponent;
import com.ixvevio.charting.visuals.axes.AxisTicksRendererComponent.BottomAlignedAxisTicksRendererComponent;
import com.ixvevio.charting.visuals.axes.AxisTicksRendererComponent.LeftAlignedAxisTicksRendererComponent;
import com.ixvevio.charting.visuals.axes.AxisTicksRendererComponent.RightAlignedAxisTicksRendererComponent;
import com.ixvevio.charting.visuals.axes.AxisTicksRendererComponent.TopAlignedAxisTicksRendererComponent;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;

/**
 * Draws an axis's tick marks next to the chart and its tick labels beyond them.
 */
public class DefaultAxisRenderer extends AxisAttachableBase implements IAxisRenderer {
    /**
     * The side the current components were made for; it is null before the first attach and after
     * detach, so the next onAxisLayoutChanged rebuilds.
     */
    private AxisAlignment side;
    private AxisTicksRendererComponent ticks;
    private AxisTickLabelsRendererComponent labels;
    private int measuredWidth;
    private int measuredHeight;

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        // Builds the components for the axis's current side straight away, so measure can run
        // after attaching.
        onAxisLayoutChanged();
    }

    @Override
    public void detach() {
        // The component references stay; clearing side makes the next attach build new ones.
        dispose();
        side = null;
        super.detach();
    }

    /**
     * The tick edge and label direction follow the side of the chart, so the parts are made anew
     * when the side changes.
     */
    @Override
    public void onAxisLayoutChanged() {
        // While detached there is no axis to read the side from.
        if (axis == null) return;

        final AxisAlignment newSide = DefaultAxisLayoutManager.getAxisSide(axis);
        if (newSide == side) return;

        dispose();
        side = newSide;
        switch (newSide) {
            case Top:
                // On top the strip's bottom edge faces the chart, so the ticks hang from it.
                ticks = new BottomAlignedAxisTicksRendererComponent();
                labels = new HorizontalAxisTickLabelsRendererComponent();
                break;
            case Bottom:
                ticks = new TopAlignedAxisTicksRendererComponent();
                labels = new HorizontalAxisTickLabelsRendererComponent();
                break;
            case Left:
                ticks = new RightAlignedAxisTicksRendererComponent();
                labels = new VerticalAxisTickLabelsRendererComponent();
                break;
            default:
                ticks = new LeftAlignedAxisTicksRendererComponent();
                labels = new VerticalAxisTickLabelsRendererComponent();
                break;
        }
    }

    /**
     * The label texture lives in the surface's asset manager, which goes with the surface.
     */
    @Override
    public void onRenderSurfaceChanged() {
    }

    @Override
    public void measure() {
        ticks.measure(axis);
        labels.measure(axis);

        // Only the thickness across the axis is measured; the length along it comes from layout.
        // Ticks 6 px and labels 20 px tall give a horizontal axis a height of 26.
        if (axis.isHorizontalAxis()) {
            measuredWidth = 0;
            measuredHeight = ticks.getMeasuredHeight() + labels.getMeasuredHeight();
        } else {
            measuredWidth = ticks.getMeasuredWidth() + labels.getMeasuredWidth();
            measuredHeight = 0;
        }
    }

    @Override
    public int getMeasuredWidth() {
        return measuredWidth;
    }

    @Override
    public int getMeasuredHeight() {
        return measuredHeight;
    }

    @Override
    public void layout(int left, int top, int right, int bottom) {
        final int ticksWidth = ticks.getMeasuredWidth();
        final int ticksHeight = ticks.getMeasuredHeight();

        // On every side the ticks take their measured thickness on the edge facing the chart, and
        // the labels get what is left, so they take up any extra or missing room.
        switch (side) {
            case Top:
                labels.layout(left, top, right, bottom - ticksHeight, axis);
                ticks.layout(left, bottom - ticksHeight, right, bottom, axis);
                break;
            case Bottom:
                ticks.layout(left, top, right, top + ticksHeight, axis);
                labels.layout(left, top + ticksHeight, right, bottom, axis);
                break;
            case Left:
                labels.layout(left, top, right - ticksWidth, bottom, axis);
                ticks.layout(right - ticksWidth, top, right, bottom, axis);
                break;
            default:
                ticks.layout(left, top, left + ticksWidth, bottom, axis);
                labels.layout(left + ticksWidth, top, right, bottom, axis);
                break;
        }
    }

    @Override
    public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        ticks.draw(renderContext, assetManager);
        labels.draw(renderContext, assetManager);
    }

    @Override
    public void dispose() {
        // ticks and labels are always built together, so checking one covers both.
        if (ticks != null) {
            ticks.dispose();
            labels.dispose();
        }
    }

    @Override
    public void close() {
        dispose();
    }
}
