/*
 * Pie chart tooltip modifier that pairs the tooltip behavior given to its base class with a
 * drawable behavior, a cross by default, driven by the touch point. Master down, move and up
 * events run the base tooltip handling first, then begin, update and end the drawable. clearAll
 * clears both. Before the bounds check, a single-pointer touch is shifted by the configured offset
 * and marker placement, while a two-pointer touch uses the midpoint of the two fingers.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.Paint;
import android.graphics.PointF;

import com.ixvevio.charting.R;
import com.ixvevio.charting.modifiers.behaviors.DrawableBehavior;
import com.ixvevio.charting.modifiers.behaviors.ModifierBehavior;
import com.ixvevio.charting.modifiers.behaviors.PieChartCrossDrawableBehavior;
import com.ixvevio.charting.modifiers.behaviors.PieChartTooltipBehavior;
import com.ixvevio.charting.utility.IDisplayMetricsTransformer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

public class PieChartTooltipModifier extends PieChartTooltipModifierBase {
	/**
	 * Shift distance handed to ShiftTooltipHelper.shiftPoint for touches without exactly two
	 * pointers, together with customPointOffset, markerPlacement and the display metrics
	 * transformer.
	 */
	private float offset = 50f;
	private PointF customPointOffset = null;
	private Placement markerPlacement = Placement.Top;
    private TooltipPosition tooltipPosition = TooltipPosition.TopRight;

	/**
	 * Returned by reference, so callers configure the marker paint by changing this instance.
	 */
	private final Paint tooltipPointMarkerPaint = new Paint();

	private final DrawableBehavior<?> drawableBehavior;

    /**
     * Lets subclasses supply both behaviors. The public constructors build a
     * PieChartTooltipBehavior and, by default, a PieChartCrossDrawableBehavior.
     */
    protected PieChartTooltipModifier(PieChartTooltipBehavior<?> tooltipBehavior, DrawableBehavior<?> drawableBehavior) {
        super(tooltipBehavior);
        this.drawableBehavior = drawableBehavior;
    }

	public PieChartTooltipModifier() {
        this(new PieChartCrossDrawableBehavior(PieChartTooltipModifier.class));
	}

	public PieChartTooltipModifier(DrawableBehavior<?> drawableBehavior) {
        this(drawableBehavior, R.layout.ixvevio_default_tooltip_modifier_tooltip_container);
	}

    /**
     * The layout resource id goes to the tooltip behavior. The overload without it uses the
     * library's default tooltip container layout.
     */
    public PieChartTooltipModifier(DrawableBehavior<?> drawableBehavior, int tooltipContainerLayoutResId) {
        this(new PieChartTooltipBehavior(PieChartTooltipModifier.class, tooltipContainerLayoutResId), drawableBehavior);
    }

	public float getOffset() {
		return offset;
	}

	public void setOffset(float offset) {
		this.offset = offset;
	}

	public PointF getCustomPointOffset() {
		return customPointOffset;
	}

	public void setCustomPointOffset(PointF customPointOffset) {
		this.customPointOffset = customPointOffset;
	}

	public Placement getMarkerPlacement() {
		return markerPlacement;
	}

	public void setMarkerPlacement(Placement markerPlacement) {
		this.markerPlacement = markerPlacement;
	}

    public TooltipPosition getTooltipPosition() {
        return tooltipPosition;
    }

    public void setTooltipPosition(TooltipPosition tooltipPosition) {
        this.tooltipPosition = tooltipPosition;
    }

    public final Paint getTooltipPointMarkerPaint() {
		return tooltipPointMarkerPaint;
	}

	@Override
	public void attachTo(IServiceContainer services) {
		super.attachTo(services);
		// The drawable behavior is attached only after super.attachTo has attached this modifier.
		ModifierBehavior.attachTo(drawableBehavior, this, true);
	}

	@Override
	public void detach() {
		// Reverses the attach order: the drawable is detached before the base detach.
		drawableBehavior.detach();
		super.detach();
	}

	@Override
	protected void clearAll() {
		super.clearAll();
		drawableBehavior.clear();
	}

	/**
	 * Each master handler lets the base update the tooltip first, then drives the drawable with
	 * the same point. Slave events are left entirely to the base.
	 */
	@Override
	protected void handleMasterTouchDownEvent(PointF currentPoint) {
		super.handleMasterTouchDownEvent(currentPoint);
		drawableBehavior.onBeginUpdate(currentPoint, true);
	}

	@Override
	protected void handleMasterTouchUpEvent(PointF currentPoint) {
		super.handleMasterTouchUpEvent(currentPoint);
		drawableBehavior.onEndUpdate(currentPoint, true);
	}

	@Override
	protected void handleMasterTouchMoveEvent(PointF currentPoint) {
		super.handleMasterTouchMoveEvent(currentPoint);
		drawableBehavior.onUpdate(currentPoint, true);
	}

	@Override
	protected void updateCurrentPoint(PointF currentPoint, ModifierTouchEventArgs args) {
		// With exactly two pointers the point is the fingers' midpoint and no offset applies. Any
		// other count shifts the primary pointer position. Both paths then translate the result
		// into modifier-surface coordinates.
		PointF point;
		if (args.e.getPointerCount() == 2) {
			point = ShiftTooltipHelper.getMidpoint(args.e.getX(0), args.e.getY(0), args.e.getX(1), args.e.getY(1));
		} else {
			point = new PointF(args.e.getX(), args.e.getY());
			ShiftTooltipHelper.shiftPoint(point, getServices().getService(IDisplayMetricsTransformer.class), customPointOffset, markerPlacement, offset);
		}
		currentPoint.set(point.x, point.y);
		getPointRelativeTo(currentPoint, getModifierSurface());
	}
}
