/*
 * Shows tooltips and also draws a cross marker that follows the master touch. Down, move and up
 * events go first to the base tooltip handling and then to the cross behavior's begin, update and
 * end steps. With exactly two fingers the tracked point is their midpoint; otherwise the first
 * pointer is shifted by the custom offset, or by offset and markerPlacement. By default the point
 * sits 50 dips above the touch and the tooltip position is TopRight.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.Paint;
import android.graphics.PointF;

import com.ixvevio.charting.R;
import com.ixvevio.charting.modifiers.behaviors.CrossDrawableBehavior;
import com.ixvevio.charting.modifiers.behaviors.ModifierBehavior;
import com.ixvevio.charting.modifiers.behaviors.TooltipBehavior;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.IDisplayMetricsTransformer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

/**
 * Represents a chart modifier which shows tooltips on the chart
 */
public class TooltipModifier extends TooltipModifierBase {

    /**
     * Distance in device-independent pixels that shiftPoint uses when customPointOffset is null.
     */
    private float offset;
    /**
     * When non-null, overrides offset and markerPlacement; its x and y are in device-independent
     * pixels.
     */
    private PointF customPointOffset;

    private Placement markerPlacement;

    private TooltipPosition tooltipPosition;

    private final CrossDrawableBehavior<?> crossDrawableBehavior;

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

    /**
     * Returns the behavior's paint object itself, which applyThemeProvider initialises, so changes
     * made to it show on the marker.
     */
    public final Paint getTooltipPointMarkerPaint(){
        return crossDrawableBehavior.tooltipPointMarkerPaint;
    }

    //constructors

    public TooltipModifier(){
        // Each constructor fills in one default and delegates: the cross behavior, then the
        // default tooltip container layout, then a TooltipBehavior built from that layout.
        this(new CrossDrawableBehavior(TooltipModifier.class));
    }

    public TooltipModifier(CrossDrawableBehavior<?> crossDrawableBehavior){
        this(crossDrawableBehavior, R.layout.ixvevio_default_tooltip_modifier_tooltip_container);
    }

    public TooltipModifier(CrossDrawableBehavior<?> crossDrawableBehavior, int tooltipContainerLayoutResID){
        this(new TooltipBehavior(TooltipModifier.class, tooltipContainerLayoutResID), crossDrawableBehavior);
    }

    protected TooltipModifier(final TooltipBehavior<?> tooltipBehavior, CrossDrawableBehavior<?> crossDrawableBehavior)
    {
        super(tooltipBehavior);
        this.crossDrawableBehavior = crossDrawableBehavior;

        offset = 50;
        customPointOffset = null;

        markerPlacement = Placement.Top;

        tooltipPosition = TooltipPosition.TopRight;
    }

    //override methods

    /**
     * {@inheritDoc}
     */
    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);

        // Attached after the base; detach tears the behavior down before the base, in reverse
        // order.
        ModifierBehavior.attachTo(crossDrawableBehavior, this, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void detach()
    {
        crossDrawableBehavior.detach();
        super.detach();
    }

    @Override
    protected void clearAll() {
        super.clearAll();
        crossDrawableBehavior.clear();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void applyThemeProvider(IThemeProvider themeProvider)
    {
        super.applyThemeProvider(themeProvider);

        // The marker paint is set from the theme's cross pointer line style before the behavior
        // applies the rest of the theme.
        themeProvider.getCrossPointerLineStyle().initPaint(crossDrawableBehavior.tooltipPointMarkerPaint);
        crossDrawableBehavior.applyThemeProvider(themeProvider);
    }

    //handle events

    @Override
    protected void handleMasterTouchDownEvent(final PointF point) {
        super.handleMasterTouchDownEvent(point);
        crossDrawableBehavior.onBeginUpdate(point, true);
    }

    @Override
    protected void handleMasterTouchUpEvent(final PointF point) {
        super.handleMasterTouchUpEvent(point);
        crossDrawableBehavior.onEndUpdate(point, true);
    }

    @Override
    protected void handleMasterTouchMoveEvent(final PointF point) {
        super.handleMasterTouchMoveEvent(point);
        crossDrawableBehavior.onUpdate(point, true);
    }
    //calculate

    @Override
    protected void updateCurrentPoint(PointF currentPoint, ModifierTouchEventArgs e){

        PointF point;
        // The midpoint is used unshifted, so with two fingers the offset and placement settings
        // have no effect.
        if(e.e.getPointerCount() == 2) {
            point = ShiftTooltipHelper.getMidpoint(e.e.getX(0), e.e.getY(0), e.e.getX(1), e.e.getY(1));
        } else {
            point = new PointF(e.e.getX(), e.e.getY());
            // Example: if the transformer maps 50 dips to 100 pixels and placement is Top, a touch
            // at (300,400) becomes (300,300).
            ShiftTooltipHelper.shiftPoint(point, getServices().getService(IDisplayMetricsTransformer.class), customPointOffset, markerPlacement, offset);
        }

        currentPoint.set(point.x, point.y);
        // Converted to modifier-surface coordinates only after shifting, so the offset is applied
        // in event coordinates.
        getPointRelativeTo(currentPoint, getModifierSurface());
    }
}
