/*
 * Draws the rollover cursor line on the overlay canvas at the last update point. When the X axis
 * is horizontal the line is vertical at the point's x and spans the full canvas height; otherwise,
 * including when the modifier has no X axis, it is horizontal at the point's y and spans the full
 * width. Nothing is drawn unless the last point is valid and the modifier has line drawing turned
 * on.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.Canvas;
import android.graphics.Path;

import com.ixvevio.charting.modifiers.RolloverModifier;
import com.ixvevio.charting.visuals.axes.IAxis;

public class RolloverVerticalLineDrawableBehavior<T extends RolloverModifier> extends DrawableBehavior<T> {
    /**
     * Reused on every draw and rewound after each one, so segments from earlier frames do not pile
     * up.
     */
    private final Path path = new Path();

    public RolloverVerticalLineDrawableBehavior(Class<T> modifierType) {
        super(modifierType);
    }

    @Override
    protected void onDrawOverlay(Canvas canvas) {
        if (!isLastPointValid()) {
            return;
        }

        final IAxis xAxis = modifier.getXAxis();
        // A missing X axis is treated as not horizontal.
        final boolean horizontal = xAxis != null && xAxis.isHorizontalAxis();

        if (modifier.getDrawVerticalLine()) {
            if (horizontal) {
                path.moveTo(lastUpdatePoint.x, 0);
                path.lineTo(lastUpdatePoint.x, canvas.getHeight());
            } else {
                path.moveTo(0, lastUpdatePoint.y);
                path.lineTo(canvas.getWidth(), lastUpdatePoint.y);
            }

            canvas.drawPath(path, modifier.getVerticalLinePaint());

            // Rewinding clears the lines but keeps the path's internal storage for the next frame.
            path.rewind();
        }
    }
}
