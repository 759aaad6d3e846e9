package com.ixvevio.charting.visuals.annotations;

import com.ixvevio.charting.visuals.IRenderableSeriesArea;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.layout.CanvasLayout;

/**
 * Helpers for placing annotation labels.
 */
public final class AnnotationHelper {
    private AnnotationHelper() {
    }

    /**
     * Puts a label against the edge of the series area where the axis is: a left or top axis at 0,
     * a right or bottom axis at the far edge, the label inside the area.
     */
    public static void applyAxisPlacement(IAxis axis, CanvasLayout.LayoutParams params) {
        // Places the label against the series area, not the axis, so it sits on the chart side of
        // the axis.
        final IRenderableSeriesArea area = axis.getParentSurface().getRenderableSeriesArea();
        final AxisAlignment alignment = axis.getAxisAlignment();
        if (axis.isHorizontalAxis()) {
            // Any horizontal alignment other than Top counts as bottom. For example, with an area
            // height of 400, the label's bottom edge is placed at 400.
            if (alignment == AxisAlignment.Top) params.setTopWithAlignment(0, CanvasLayout.LayoutParams.VERTICAL_ALIGNMENT_TOP);
            else params.setTopWithAlignment(area.getLayoutHeight(), CanvasLayout.LayoutParams.VERTICAL_ALIGNMENT_BOTTOM);
        } else {
            // Any vertical alignment other than Left counts as right, so the label's right edge is
            // placed at the area's width.
            if (alignment == AxisAlignment.Left) params.setLeftWithAlignment(0, CanvasLayout.LayoutParams.HORIZONTAL_ALIGNMENT_LEFT);
            else params.setLeftWithAlignment(area.getLayoutWidth(), CanvasLayout.LayoutParams.HORIZONTAL_ALIGNMENT_RIGHT);
        }
    }
}
