/*
 * Extends the vertical-slice behavior with one slice that follows the pointer and a companion
 * behavior that draws the rollover line. Each begin or update copies the pointer into the slice's
 * coordinate, runs the base behavior, then forwards the same point to the line behavior, so the
 * slice and the line stay aligned. Attach, detach, end and clear are mirrored onto the line
 * behavior.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.modifiers.RolloverModifier;
import com.ixvevio.core.IServiceContainer;

public class RolloverBehavior<T extends RolloverModifier> extends VerticalSliceBehaviorBase<T> {
    /**
     * The behavior itself is passed as the function that maps each series to its tooltip within
     * this slice.
     */
    private final Slice slice = new Slice(this);

    private final DrawableBehavior<?> rolloverVerticalLineBehavior = new RolloverVerticalLineDrawableBehavior<>(RolloverModifier.class);

    public RolloverBehavior(Class<T> modifierType) {
        super(modifierType);

        // Added to the inherited slices list so the base processing includes this slice.
        slices.add(slice);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        // The line behavior is attached to the chart modifier taken from the services, before the
        // base attach runs.
        attachTo(rolloverVerticalLineBehavior, services.getService(IChartModifier.class), true);

        super.attachTo(services);
    }

    @Override
    public void detach() {
        super.detach();

        rolloverVerticalLineBehavior.detach();
    }

    @Override
    public void onBeginUpdate(PointF currentPoint, boolean isSourceExclusional)  {
        final PointF point = slice.xyCoordinate;
        // The slice's point object is reused and overwritten in place rather than replaced.
        point.set(currentPoint);

        super.onBeginUpdate(currentPoint, isSourceExclusional);

        rolloverVerticalLineBehavior.onBeginUpdate(point, isSourceExclusional);
    }

    @Override
    public void onUpdate(PointF currentPoint, boolean isSourceExclusional) {
        final PointF point = slice.xyCoordinate;
        point.set(currentPoint);

        // The slice point is passed here; after the set it holds the same values as currentPoint.
        super.onUpdate(point, isSourceExclusional);

        rolloverVerticalLineBehavior.onUpdate(point, isSourceExclusional);
    }

    @Override
    public void onEndUpdate(PointF currentPoint, boolean isSourceExclusional) {
        // The slice coordinate is left untouched, so it keeps the last updated position.
        super.onEndUpdate(currentPoint, isSourceExclusional);

        rolloverVerticalLineBehavior.onEndUpdate(currentPoint, isSourceExclusional);
    }

    @Override
    public void clear() {
        super.clear();

        rolloverVerticalLineBehavior.clear();
    }
}
