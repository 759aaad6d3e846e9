/*
 * Tooltip modifier that also draws a cross marker through a CrossDrawableBehavior. While a master
 * touch lasts, it has the selection pass enabled for itself. Each master down, move and up calls
 * the base handler and then forwards the same point to the cross behavior, and clearAll clears the
 * cross too. With one pointer, the touch point is moved by ShiftTooltipHelper using offset,
 * markerPlacement and customPointOffset. With two pointers, their midpoint is used instead. The
 * crosshair settings are only stored and returned here, and applyThemeProvider replaces
 * crosshairStrokeStyle.
 */
package com.ixvevio.charting3d.modifiers;

import android.graphics.Color;
import android.graphics.PointF;

import com.ixvevio.charting.R;
import com.ixvevio.charting.modifiers.Placement;
import com.ixvevio.charting.modifiers.ShiftTooltipHelper;
import com.ixvevio.charting.modifiers.behaviors.CrossDrawableBehavior;
import com.ixvevio.charting.modifiers.behaviors.ModifierBehavior;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.IDisplayMetricsTransformer;
import com.ixvevio.charting3d.modifiers.behaviors.TooltipBehaviorWithCrosshairBehavior3D;
import com.ixvevio.charting3d.utility.ISelectionPassManager;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

public class TooltipModifier3D extends TooltipModifierBase3D {

    /**
     * Passed to ShiftTooltipHelper.shiftPoint together with markerPlacement and customPointOffset,
     * and used only for single-pointer touches.
     */
    private float offset = 50f;

    public float getOffset() {
        return offset;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    /**
     * Null by default and passed to shiftPoint as it is.
     */
    private PointF customPointOffset = null;

    public PointF getCustomPointOffset() {
        return customPointOffset;
    }

    public void setCustomPointOffset(PointF customPointOffset) {
        this.customPointOffset = customPointOffset;
    }

    private Placement markerPlacement = Placement.Top;

    public Placement getMarkerPlacement() {
        return markerPlacement;
    }

    public void setMarkerPlacement(Placement markerPlacement) {
        this.markerPlacement = markerPlacement;
    }

    /**
     * Fetched from the services in attachTo and cleared in detach. The master handlers use it
     * without a null check, so master events are expected only while the modifier is attached.
     */
    private ISelectionPassManager selectionPassManager;
    private CrosshairMode crosshairMode = CrosshairMode.None;
    private ProjectionMode projectionMode = ProjectionMode.Crosshair;
    /**
     * White, anti-aliased, thickness 2. Replaced whenever a theme is applied.
     */
    private SolidPenStyle crosshairStrokeStyle = new SolidPenStyle(Color.WHITE, true, 2f, null);
    private int lineProjectionMode;
    private boolean showAxisLabels;
    private int crosshairPlanesFill;

    /**
     * Attached together with this modifier in attachTo and detached first in detach.
     */
    private final CrossDrawableBehavior<?> crossDrawableBehavior;

    public TooltipModifier3D(TooltipBehaviorWithCrosshairBehavior3D tooltipBehavior, CrossDrawableBehavior<?> crossDrawableBehavior) {
        super(tooltipBehavior);
        this.crossDrawableBehavior = crossDrawableBehavior;
    }

    public TooltipModifier3D() {
        // The chain runs from this constructor to the one with the default tooltip container
        // layout, then to the one that builds the tooltip behavior from that layout.
        this(new CrossDrawableBehavior(TooltipModifier3D.class));
    }

    public TooltipModifier3D(CrossDrawableBehavior<?> crossDrawableBehavior) {
        this(crossDrawableBehavior, R.layout.ixvevio_default_tooltip_modifier_tooltip_container);
    }

    /**
     * Constructor
     */
    public TooltipModifier3D(final CrossDrawableBehavior<?> crossDrawableBehavior, int tooltipContainerLayoutId) {
        this(new TooltipBehaviorWithCrosshairBehavior3D(tooltipContainerLayoutId), crossDrawableBehavior);
    }

    public final void setCrosshairMode(CrosshairMode crosshairMode) {
        // Assigning an equal value is skipped. Stroke styles are compared by reference, and no
        // other effect follows either way.
        if (this.crosshairMode == crosshairMode) return;
        this.crosshairMode = crosshairMode;
    }

    public final CrosshairMode getCrosshairMode() {
        return crosshairMode;
    }

    public final void setProjectionMode(ProjectionMode crosshairProjection) {
        if (this.projectionMode == crosshairProjection) return;
        this.projectionMode = crosshairProjection;
    }

    public final ProjectionMode getProjectionMode() {
        return projectionMode;
    }

    public final void setCrosshairStrokeStyle(SolidPenStyle crosshairStrokeStyle) {
        if (this.crosshairStrokeStyle == crosshairStrokeStyle) return;
        this.crosshairStrokeStyle = crosshairStrokeStyle;
    }

    public final SolidPenStyle getCrosshairStrokeStyle() {
        return crosshairStrokeStyle;
    }

    public final void setLineProjectionMode(int lineProjectionMode) {
        if (this.lineProjectionMode == lineProjectionMode) return;
        this.lineProjectionMode = lineProjectionMode;
    }

    public final int getLineProjectionMode() {
        return lineProjectionMode;
    }

    public final void setShowAxisLabels(boolean showAxisLabels) {
        if (this.showAxisLabels == showAxisLabels) return;
        this.showAxisLabels = showAxisLabels;
    }

    public final boolean getShowAxisLabels() {
        return showAxisLabels;
    }

    public final void setCrosshairPlanesFill(int crosshairFill) {
        if (this.crosshairPlanesFill == crosshairFill) return;
        this.crosshairPlanesFill = crosshairFill;
    }

    public final int getCrosshairPlanesFill() {
        return crosshairPlanesFill;
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);
        final PenStyle cursorLineStyle = themeProvider.getCursorLineStyle();
        // Rebuilt from the theme's cursor line style, which discards any style set earlier through
        // setCrosshairStrokeStyle.
        crosshairStrokeStyle = new SolidPenStyle(cursorLineStyle.getColor(), cursorLineStyle.antiAliasing, cursorLineStyle.thickness, null);
        // The marker paint is initialized from the cross pointer line style before the behavior
        // applies the rest of the theme itself.
        themeProvider.getCrossPointerLineStyle().initPaint(crossDrawableBehavior.tooltipPointMarkerPaint);
        crossDrawableBehavior.applyThemeProvider(themeProvider);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);

        // Must be set before any master touch, because the handlers call it directly.
        selectionPassManager = services.getService(ISelectionPassManager.class);

        ModifierBehavior.attachTo(crossDrawableBehavior, this, true);
    }

    @Override
    public void detach() {
        crossDrawableBehavior.detach();
        // Disabling here also covers a touch that ended without an up event before detaching.
        selectionPassManager.tryDisableSelectionPassFor(this);
        selectionPassManager = null;
        super.detach();
    }

    @Override
    protected void clearAll() {
        super.clearAll();
        crossDrawableBehavior.clear();
    }

    @Override
    protected void handleMasterTouchDownEvent(PointF modifierPoint) {
        // The selection pass is requested before the base handler and the cross behavior process
        // the down point.
        selectionPassManager.tryEnableSelectionPassFor(this);
        super.handleMasterTouchDownEvent(modifierPoint);
        crossDrawableBehavior.onBeginUpdate(modifierPoint, true);
    }

    @Override
    protected void handleMasterTouchMoveEvent(PointF modifierPoint) {
        super.handleMasterTouchMoveEvent(modifierPoint);
        crossDrawableBehavior.onUpdate(modifierPoint, true);
    }

    @Override
    protected void handleMasterTouchUpEvent(PointF modifierPoint) {
        super.handleMasterTouchUpEvent(modifierPoint);
        crossDrawableBehavior.onEndUpdate(modifierPoint, true);
        // Released only after the base handler and the cross behavior have finished with the up
        // point.
        selectionPassManager.tryDisableSelectionPassFor(this);
    }

    @Override
    protected void updateCurrentPoint(PointF currentPoint, final ModifierTouchEventArgs args) {
        final PointF point;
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
