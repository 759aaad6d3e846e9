/*
 * Base class for 3D chart axes on top of AxisCore, holding 3D styling such as direction, label
 * alignment, side clipping, plane border, offsets and text colour, size and font. It links the
 * axis to its parent 3D surface and a range calculation helper. Setters skip unchanged values and
 * otherwise invalidate, which records whether tick and label providers need recomputing and asks
 * the surface to redraw unless the axis is suspended. attachTo fetches the surface from the
 * service container, applies its theme and attaches the helper; detach undoes this. updateCore
 * refreshes the providers only when they are flagged dirty.
 */
package com.ixvevio.charting3d.visuals.axes;

import android.graphics.Color;

import com.ixvevio.charting.numerics.coordinateCalculators.CoordinateCalculatorFactory;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.visuals.axes.AxisCore;
import com.ixvevio.charting.visuals.axes.AxisParams;
import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.charting3d.visuals.IIxveVioSurface3D;
import com.ixvevio.charting3d.visuals.axes.rangeCalculators.IRangeCalculationHelper3D;
import com.ixvevio.charting3d.visuals.rendering.RenderPassState3D;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyFloat;
import com.ixvevio.core.framework.SmartPropertyInteger;
import com.ixvevio.core.utility.AttachableHelper;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.data.model.IRange;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.utility.ColorUtil;

public abstract class AxisBase3D<T extends Comparable<T>> extends AxisCore<T> implements IAxis3D {
    /**
     * The text properties redraw through invalidateElement when they change. The public setters
     * store strong values, while the constructor defaults and applyThemeProvider supply the
     * initial and weak values.
     */
    protected final SmartPropertyInteger textColorProperty =
            new SmartPropertyInteger(invalidateElement, Color.BLACK);

    protected final SmartPropertyFloat textSizeProperty =
            new SmartPropertyFloat(invalidateElement, 16);

    protected final SmartProperty<String> textFontProperty =
            new SmartProperty<>(invalidateElement, "Arial");

    /**
     * Set in attachTo and nulled in detach. Readers copy it into a local before use so the null
     * check and the call see the same reference.
     */
    private IIxveVioSurface3D parentSurface;
    private ICoordinateCalculator coordinateCalculator;
    private IRangeCalculationHelper3D<T> rangeCalculationHelper;

    /**
     * Stays null until setAxisDirection3D is called. It must be set before
     * calculateAxisViewportDimension runs with an attached surface, because that method switches
     * on it.
     */
    private AxisDirection3D axisDirection;
    private TextAlignment3D tickLabelAlignment;
    private AxisSideClipping positiveSideClipping;
    private AxisSideClipping negativeSideClipping;
    private float planeBorderThickness;
    private int planeBorderColor;
    private float axisTitleOffset;
    private float tickLabelOffset;
    /**
     * Starts true so the first updateCore builds the providers. invalidateElement(true) sets it
     * and only updateCore clears it, and volatile makes the flag visible across threads.
     */
    protected volatile boolean isProvidersDirty = true;

    /**
     * Gives grid lines, bands, 4 auto ticks and 3 minor ticks per major as weak defaults. The axis
     * also registers itself as an IAxis3D service in its own container so components attached to
     * it can look it up.
     */
    protected AxisBase3D(final IRange<T> defaultNonZeroRange) {
        super(defaultNonZeroRange);

        tickLabelAlignment = TextAlignment3D.ScreenAutoRotated;
        positiveSideClipping = AxisSideClipping.Default;
        negativeSideClipping = AxisSideClipping.Default;

        planeBorderThickness = 5;
        planeBorderColor = ColorUtil.rgb(127, 127, 127);

        axisTitleOffset = 35;

        tickLabelOffset = 5;

        drawMinorGridLinesProperty.setWeakValue(true);
        drawMajorGridLinesProperty.setWeakValue(true);
        drawMajorBandsProperty.setWeakValue(true);

        maxAutoTicksProperty.setWeakValue(4);
        minorsPerMajorProperty.setWeakValue(3);

        getServices().registerService(IAxis3D.class, this);
    }

    @Override
    public final AxisDirection3D getAxisDirection3D() {
        return axisDirection;
    }

    @Override
    public final void setAxisDirection3D(final AxisDirection3D axisDirection) {
        // Returning early on the same direction avoids rebuilding the calculator and redrawing for
        // nothing.
        if (this.axisDirection == axisDirection) {
            return;
        }

        this.axisDirection = axisDirection;

        // The direction picks which world dimension sizes the viewport, so the calculator must be
        // rebuilt before the redraw is requested.
        recreateCalculator();

        // Passing true marks the providers dirty so ticks are recomputed against the new
        // calculator.
        invalidateElement(true);
    }

    @Override
    public final TextAlignment3D getTickLabelAlignment() {
        return tickLabelAlignment;
    }

    @Override
    public final void setTickLabelAlignment(final TextAlignment3D alignment) {
        if (tickLabelAlignment == alignment) {
            return;
        }

        tickLabelAlignment = alignment;

        invalidateElement(true);
    }

    @Override
    public final AxisSideClipping getPositiveSideClipping() {
        return positiveSideClipping;
    }

    @Override
    public final void setPositiveSideClipping(final AxisSideClipping positiveSideClipping) {
        if (this.positiveSideClipping == positiveSideClipping) {
            return;
        }

        this.positiveSideClipping = positiveSideClipping;

        invalidateElement();
    }

    @Override
    public final AxisSideClipping getNegativeSideClipping() {
        return negativeSideClipping;
    }

    @Override
    public final void setNegativeSideClipping(final AxisSideClipping negativeSideClipping) {
        if (this.negativeSideClipping == negativeSideClipping) {
            return;
        }

        this.negativeSideClipping = negativeSideClipping;

        invalidateElement();
    }

    @Override
    public final float getPlaneBorderThickness() {
        return planeBorderThickness;
    }

    @Override
    public final void setPlaneBorderThickness(final float planeBorderThickness) {
        // Float.compare, unlike ==, treats NaN as equal to itself and tells 0.0 and -0.0 apart, so
        // setting NaN twice does not invalidate twice.
        if (Float.compare(this.planeBorderThickness, planeBorderThickness) == 0) {
            return;
        }

        this.planeBorderThickness = planeBorderThickness;

        invalidateElement();
    }

    @Override
    public final int getPlaneBorderColor() {
        return planeBorderColor;
    }

    @Override
    public void setPlaneBorderColor(final int planeBorderColor) {
        if (this.planeBorderColor == planeBorderColor) {
            return;
        }

        this.planeBorderColor = planeBorderColor;

        invalidateElement();
    }

    @Override
    public final float getAxisTitleOffset() {
        return axisTitleOffset;
    }

    @Override
    public final void setAxisTitleOffset(final float offset) {
        if (Float.compare(axisTitleOffset, offset) == 0) {
            return;
        }

        this.axisTitleOffset = offset;

        invalidateElement();
    }

    @Override
    public final float getTickLabelOffset() {
        return tickLabelOffset;
    }

    @Override
    public final void setTickLabelOffset(final float tickLabelOffset) {
        if (Float.compare(this.tickLabelOffset, tickLabelOffset) == 0) {
            return;
        }

        this.tickLabelOffset = tickLabelOffset;

        invalidateElement();
    }

    @Override
    public final int getTextColor() {
        return textColorProperty.getValue();
    }

    @Override
    public final void setTextColor(final int color) {
        textColorProperty.setStrongValue(color);
    }

    @Override
    public final float getTextSize() {
        return textSizeProperty.getValue();
    }

    @Override
    public final void setTextSize(final float textSize) {
        textSizeProperty.setStrongValue(textSize);
    }

    @Override
    public final String getTextFont() {
        return textFontProperty.getValue();
    }

    @Override
    public void setTextFont(final String textFont) {
        textFontProperty.setStrongValue(textFont);
    }

    @Override
    public void attachTo(final IServiceContainer services) {
        super.attachTo(services);

        parentSurface = services.getService(IIxveVioSurface3D.class);

        // The service container must supply an IIxveVioSurface3D, because getTheme is called on it
        // without a null check. A missing theme provider leaves the current text styling
        // unchanged.
        final IThemeProvider themeProvider = ThemeManager.getThemeProvider(parentSurface.getTheme());
        if (themeProvider != null) {
            applyThemeProvider(themeProvider);
        }

        AttachableHelper.tryAttachTo(this, rangeCalculationHelper);
    }

    @Override
    public void detach() {
        // Detaching runs in reverse order of attachTo, releasing the helper while the surface and
        // services are still attached.
        AttachableHelper.tryDetachFrom(this, rangeCalculationHelper);
        parentSurface = null;

        super.detach();
    }

    /**
     * Swaps the helper by detaching the old one from this axis, attaching the new one, and marking
     * the providers dirty. A null helper is rejected by Guard, and the same instance is ignored.
     */
    protected final void setRangeCalculationHelper(final IRangeCalculationHelper3D<T> rangeCalculationHelper) {
        Guard.notNull(rangeCalculationHelper, "RangeCalculationHelper should be not null");

        if (this.rangeCalculationHelper == rangeCalculationHelper) {
            return;
        }

        AttachableHelper.tryDetachFrom(this, this.rangeCalculationHelper);

        this.rangeCalculationHelper = rangeCalculationHelper;

        AttachableHelper.tryAttachTo(this, rangeCalculationHelper);

        invalidateElement(true);
    }

    @Override
    public void onDataRangeChanged() {
        super.onDataRangeChanged();

        // A helper must already be set, because this call dereferences it without a check.
        rangeCalculationHelper.onDataRangeChanged();
    }

    @Override
    public void invalidateElement(final boolean isAxisDirty) {
        // Dirty state accumulates through OR. For example, invalidateElement(true) followed by
        // invalidateElement(false) still leaves the providers dirty until updateCore runs.
        isProvidersDirty |= isAxisDirty;

        // While suspended, the dirty flag is still recorded, so the providers update on the next
        // updateCore even though no redraw is requested now.
        if (getIsSuspended()) {
            IxveVioDebugLogger.instance().writeLine("Axis3D", "IsSuspended=true. Ignoring InvalidateElement() call");
            return;
        }

        invalidateSurface();
    }

    private void invalidateSurface() {
        // The local copy means a concurrent detach that nulls the field between the check and the
        // call cannot cause a NullPointerException.
        final IIxveVioSurface3D parentSurface = this.parentSurface;
        if (parentSurface != null) {
            parentSurface.invalidateElement();
        }
    }

    @Override
    public final IIxveVioSurface3D getParentSurface() {
        return parentSurface;
    }

    @Override
    public final IRange<T> getMaximumRange(final boolean forceCacheUpdate) {
        return rangeCalculationHelper.getMaximumRange(forceCacheUpdate);
    }

    @Override
    public final IRange<T> getDataRange(final boolean forceCacheUpdate) {
        return rangeCalculationHelper.getDataRange(forceCacheUpdate);
    }

    @Override
    public final ICoordinateCalculator getCurrentCoordinateCalculator() {
        return coordinateCalculator;
    }

    @Override
    public final ICoordinateCalculator createCoordinateCalculatorFrom(final IRange visibleRange) {
        // An invalid range is rejected before any calculator is built.
        Guard.isTrue(isValidVisibleRange(visibleRange), "VisibleRange is not valid for this axis");

        return createCoordinateCalculator(axisParams, visibleRange.getMinAsDouble(), visibleRange.getMaxAsDouble());
    }

    protected ICoordinateCalculator createCoordinateCalculator(final AxisParams axisParams, final double visibleRangeMin, final double visibleRangeMax) {
        return CoordinateCalculatorFactory.create(axisParams, visibleRangeMin, visibleRangeMax);
    }

    /**
     * Writes the axis params under the write lock so readers never see a half-updated set. The
     * calculator is then built from the current visible range outside the lock.
     */
    @Override
    protected void recreateCalculator() {
        axisParamsLock.writeLock();
        try {
            updateAxisParams(axisParams);
        } finally {
            axisParamsLock.writeUnlock();
        }

        final IRange<T> visibleRange = getVisibleRange();
        coordinateCalculator = createCoordinateCalculator(axisParams, visibleRange.getMinAsDouble(), visibleRange.getMaxAsDouble());
    }

    protected void updateAxisParams(final AxisParams axisParams) {
        // In this base class the params are set the same way for every direction; only
        // viewportDimension depends on the direction, through calculateAxisViewportDimension.
        axisParams.flipCoordinates = getFlipCoordinates();
        axisParams.isXAxis = true;
        axisParams.isHorizontalAxis = true;
        axisParams.viewportDimension = calculateAxisViewportDimension();
        axisParams.offset = 0;
    }

    /**
     * Takes the world size along the axis direction, truncated to an int. For example, with world
     * dimensions (300, 200, 150.9) and ZAxis it returns 150. It returns 0 when no surface is
     * attached.
     */
    protected int calculateAxisViewportDimension() {
        int axisViewportDimension = 0;

        final IIxveVioSurface3D parentSurface = this.parentSurface;
        if (parentSurface != null) {
            final Vector3 worldDimensions = parentSurface.getWorldDimensions();

            switch (axisDirection) {
                case XAxis: {
                    axisViewportDimension = (int) worldDimensions.getX();
                }
                break;
                case YAxis: {
                    axisViewportDimension = (int) worldDimensions.getY();
                }
                break;
                case ZAxis: {
                    axisViewportDimension = (int) worldDimensions.getZ();
                }
                break;
            }
        }

        return axisViewportDimension;
    }

    @Override
    public final int getAxisViewportDimension() {
        // Returns the value stored by the last updateAxisParams, not a fresh computation, so it
        // can lag behind world size changes until the calculator is recreated.
        return axisParams.viewportDimension;
    }

    @Override
    public void updateCore() {
        // The finally block clears the flag even when a provider throws, so a failing update is
        // not retried until the next invalidateElement(true).
        if (isProvidersDirty) {
            try {
                updateProviders();
            } finally {
                isProvidersDirty = false;
            }
        }
    }

    protected void updateProviders() {
        getTickProvider().update();
        getLabelProvider().update();
        getTickCoordinatesProvider().update();
    }

    /**
     * This base class does nothing per render pass.
     */
    @Override
    public void update(final RenderPassState3D renderPassState) {
    }

    @Override
    public void applyThemeProvider(final IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);

        final FontStyle tickTextStyle = themeProvider.getTickTextStyle();

        // Theme values are written as weak values only.
        textColorProperty.setWeakValue(tickTextStyle.textColor);
        textSizeProperty.setWeakValue(tickTextStyle.textSize);
    }
}
