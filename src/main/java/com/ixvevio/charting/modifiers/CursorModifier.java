/*
 * Adds a crosshair behaviour to the tooltip and axis-label behaviours of its base. Each master
 * touch runs the base handler first and then the crosshair: down begins it, move updates it, up
 * ends it. Slave touches are left to the base. On attach the base goes first and the crosshair
 * after; detach runs in the reverse order. The crosshair paint is filled from the theme's cross
 * pointer line style.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.Paint;
import android.graphics.PointF;

import com.ixvevio.charting.R;
import com.ixvevio.charting.modifiers.behaviors.AxisTooltipsBehavior;
import com.ixvevio.charting.modifiers.behaviors.CursorCrosshairDrawableBehavior;
import com.ixvevio.charting.modifiers.behaviors.CursorTooltipBehavior;
import com.ixvevio.charting.modifiers.behaviors.ModifierBehavior;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.core.IServiceContainer;

/**
 * A crosshair under the finger with a tooltip of the series values on its vertical line and the
 * axis values as axis labels.
 */
public class CursorModifier extends TooltipModifierWithAxisLabelsBase {
    /**
     * One paint for the crosshair lines, refilled each time a theme is applied.
     */
    private final Paint crosshairPaint = new Paint();
    private final CursorCrosshairDrawableBehavior<CursorModifier> crosshairBehavior = new CursorCrosshairDrawableBehavior<>(CursorModifier.class);

    public CursorModifier() {
        super(new CursorTooltipBehavior<>(CursorModifier.class, R.layout.ixvevio_default_tooltip_modifier_tooltip_container),
                new AxisTooltipsBehavior<>(CursorModifier.class));
    }

    public final Paint getCrosshairPaint() {
        return crosshairPaint;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        // Attached after the base and detached before it, so the crosshair never outlives the
        // base's attachment.
        ModifierBehavior.attachTo(crosshairBehavior, this, true);
    }

    @Override
    public void detach() {
        crosshairBehavior.detach();
        super.detach();
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);
        // The paint is filled before the behaviour receives the theme.
        themeProvider.getCrossPointerLineStyle().initPaint(crosshairPaint);
        crosshairBehavior.applyThemeProvider(themeProvider);
    }

    @Override
    protected void clearAll() {
        super.clearAll();
        // clearAll also runs when a touch is refused, so the crosshair is hidden along with the
        // tooltips.
        crosshairBehavior.clear();
    }

    @Override
    protected void handleMasterTouchDownEvent(PointF point) {
        super.handleMasterTouchDownEvent(point);
        crosshairBehavior.onBeginUpdate(point, true);
    }

    @Override
    protected void handleMasterTouchMoveEvent(PointF point) {
        super.handleMasterTouchMoveEvent(point);
        crosshairBehavior.onUpdate(point, true);
    }

    @Override
    protected void handleMasterTouchUpEvent(PointF point) {
        super.handleMasterTouchUpEvent(point);
        crosshairBehavior.onEndUpdate(point, true);
    }
}
