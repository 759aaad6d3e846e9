/*
 * Holds the shared state and rules of a chart axis whose values are of a comparable type T;
 * concrete subclasses supply value conversion, type classes, range queries, the coordinate
 * calculator and the actual invalidation. Most settings live in observable properties whose change
 * callbacks call invalidateElement, with true for settings that touch ticks, labels, title or
 * lengths and false for grid lines and bands. The visible range is watched by an observer that
 * validates each change against validity and zoom constraints. A valid change rebuilds the
 * calculator, invalidates the axis and notifies a listener; an invalid one restores the old
 * bounds. An optional limit range clips the visible range, and the animator, tick, tick-coordinate
 * and label providers are attached to and detached from the axis's service container together with
 * the axis.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.labelProviders.ILabelProvider;
import com.ixvevio.charting.numerics.tickCoordinatesProviders.DefaultTickCoordinatesProvider;
import com.ixvevio.charting.numerics.tickCoordinatesProviders.ITickCoordinatesProvider;
import com.ixvevio.charting.numerics.tickProviders.ITickProvider;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.utility.ReadWriteLock;
import com.ixvevio.charting.visuals.axes.rangeAnimators.IVisibleRangeAnimator;
import com.ixvevio.charting.visuals.axes.rangeAnimators.VisibleRangeAnimator;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.core.framework.SmartPropertyFloat;
import com.ixvevio.core.framework.SmartPropertyInteger;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.utility.AttachableHelper;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.IRangeChangeObserver;
import com.ixvevio.data.model.RangeClipMode;
import com.ixvevio.data.model.RangeFactory;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.PenStyle;

import java.util.Objects;

/**
 * T is the value type of the axis; subclasses bind it and implement the abstract conversion, type,
 * range and invalidation members declared below.
 */
public abstract class AxisCore<T extends Comparable<T>> implements IAxisCore {
    /**
     * Identifier the axis reports until setAxisId assigns another one.
     */
    public static final String DEFAULT_AXIS_ID = "DefaultAxisId";

    /**
     * One listener instance is shared by every property that affects layout, so a change to any of
     * them ends in invalidateElement(true).
     */
    protected final InvalidateElementCallback invalidateElement = new InvalidateElementCallback();
    /**
     * Shared listener for properties that only change painting, such as grid lines and bands; it
     * ends in invalidateElement(false).
     */
    protected final RedrawElementCallback redrawElement = new RedrawElementCallback();

    protected final SmartProperty<CharSequence> axisTitleProperty = new SmartProperty<CharSequence>(invalidateElement);

    protected final SmartProperty<String> textFormattingProperty = new SmartProperty<String>(invalidateElement);

    protected final SmartProperty<String> cursorTextFormattingProperty = new SmartProperty<String>(invalidateElement);

    protected final SmartPropertyBoolean drawMajorTicksProperty = new SmartPropertyBoolean(invalidateElement, true);

    /**
     * Grid line and band toggles use redrawElement, unlike tick and label toggles, so flipping
     * them does not request a new measure pass.
     */
    protected final SmartPropertyBoolean drawMajorGridLinesProperty = new SmartPropertyBoolean(redrawElement, true);

    protected final SmartPropertyBoolean drawMajorBandsProperty = new SmartPropertyBoolean(redrawElement, false);

    protected final SmartPropertyBoolean drawMinorTicksProperty = new SmartPropertyBoolean(invalidateElement, true);

    protected final SmartPropertyBoolean drawMinorGridLinesProperty = new SmartPropertyBoolean(redrawElement, true);

    protected final SmartPropertyBoolean drawLabelsProperty = new SmartPropertyBoolean(invalidateElement, true);

    protected final SmartProperty<PenStyle> majorGridLineStyleProperty = new SmartProperty<PenStyle>(redrawElement);

    protected final SmartProperty<PenStyle> minorGridLineStyleProperty = new SmartProperty<PenStyle>(redrawElement);

    protected final SmartProperty<PenStyle> majorTickLineStyleProperty = new SmartProperty<PenStyle>(invalidateElement);

    protected final SmartProperty<PenStyle> minorTickLineStyleProperty = new SmartProperty<PenStyle>(invalidateElement);

    protected final SmartProperty<BrushStyle> axisBandsStyleProperty = new SmartProperty<BrushStyle>(redrawElement);

    /**
     * Flipping changes how values map to pixels, so the calculator is recreated before the axis is
     * invalidated with measuring.
     */
    protected final SmartPropertyBoolean flipCoordinatesProperty = new SmartPropertyBoolean(new SmartPropertyBoolean.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(final boolean oldValue, final boolean newValue) {
            AxisCore.this.recreateCalculator();
            AxisCore.this.invalidateElement(true);
        }
    });

    /**
     * Defaults of 10 and 20 for the minor and major tick lengths; applyThemeProvider can replace
     * them through setWeakValue.
     */
    protected final SmartPropertyFloat minorTickLineLengthProperty = new SmartPropertyFloat(invalidateElement, 10);

    protected final SmartPropertyFloat majorTickLineLengthProperty = new SmartPropertyFloat(invalidateElement, 20);

    /**
     * Held as raw Comparable; setMinorDelta and setMajorDelta check the value against getType()
     * before storing it.
     */
    protected final SmartProperty<Comparable> minorDeltaProperty = new SmartProperty<Comparable>(invalidateElement);

    protected final SmartProperty<Comparable> majorDeltaProperty = new SmartProperty<Comparable>(invalidateElement);

    protected final SmartPropertyBoolean autoTicksProperty = new SmartPropertyBoolean(invalidateElement, true);

    /**
     * Defaults are at most 10 automatic ticks and 5 minor ticks per major tick.
     */
    protected final SmartPropertyInteger maxAutoTicksProperty = new SmartPropertyInteger(invalidateElement, 10);

    protected final SmartPropertyInteger minorsPerMajorProperty = new SmartPropertyInteger(invalidateElement, 5);

    /**
     * Starts as AutoRange.Once; changing it invalidates with measuring like the other layout
     * properties.
     */
    protected final SmartProperty<AutoRange> autoRangeProperty = new SmartProperty<AutoRange>(invalidateElement, AutoRange.Once);
    /**
     * Container the axis registers itself in as IAxisCore; attachTo and detach forward to it and
     * also move the providers with it.
     */
    private final AttachableServiceContainer services = new AttachableServiceContainer();
    protected final AxisParams axisParams = new AxisParams();
    /**
     * Exposed through getAxisParamsLock so callers can guard access to axisParams.
     */
    protected final IReadWriteLock axisParamsLock = new ReadWriteLock();
    /**
     * Template range: the constructor clones it for the visible and previous ranges, and
     * hasDefaultVisibleRange compares against it with equals.
     */
    private final IRange<T> defaultNonZeroRange;

    /**
     * Reused instance: the visible range observer overwrites its bounds with the old min and max
     * before passing it on, so every listener call receives this same object as the old range.
     */
    private final IRange<T> previousVisibleRange;

    private String axisId = DEFAULT_AXIS_ID;

    /**
     * Non-null from construction on; visibleRangeObserver is attached to whichever instance is
     * stored here, and setVisibleRange moves it between instances.
     */
    private IRange<T> visibleRange;

    /**
     * Plain int with default 0; only setVisibility changes it.
     */
    private int visibility;

    private IRange<Double> growBy;
    private Comparable minimalZoomConstrain;
    private Comparable maximumZoomConstrain;

    /**
     * A null limit means the visible range is never clipped.
     */
    private IRange<T> visibleRangeLimit = null;
    private RangeClipMode visibleRangeLimitMode = RangeClipMode.MinMax;

    /**
     * Single listener slots; each setter replaces the previous listener, and null removes it.
     */
    private DataRangeChangeListener dataRangeChangeListener;
    private VisibleRangeChangeListener visibleRangeChangeListener;


    /**
     * Runs on every change of the visible range's bounds and decides whether to accept or revert
     * it.
     */
    private final IRangeChangeObserver<T> visibleRangeObserver = new IRangeChangeObserver<T>() {
        @Override
        public void onRangeChanged(final T oldMin, final T oldMax, final T newMin, final T newMax, final int changeType) {
            // Reads the field rather than a parameter; setVisibleRange assigns the new range to
            // the field before calling this method directly, so the check sees the new instance.
            IRange<T> newRange = visibleRange;

            // Gives the coerceVisibleRange hook a chance to repair the range in place; the default
            // does nothing, so the recheck below then fails the same way.
            if (!isValidVisibleRange(newRange) || !isZoomConstrainSatisfied(newRange)) {
                coerceVisibleRange(newRange);
            }

            IRange<T> oldRange = previousVisibleRange;

            // Accepted changes copy the old bounds into previousVisibleRange and report whether
            // the animator is running, so listeners can tell animated steps from direct changes.
            if (isValidVisibleRange(newRange) && isZoomConstrainSatisfied(newRange)) {
                oldRange.setMinMax(oldMin, oldMax);
                AxisCore.this.onVisibleRangeChanged(oldRange, newRange, visibleRangeAnimator.isAnimating());
            } else {
                // The observer is taken off while the old bounds are written back, so the
                // restoring setMinMax does not call this method again. For example, with a minimal
                // zoom constraint of 1.0, a change to 5..5.5 has span 0.5, fails, and the range is
                // set back to its previous min and max.
                newRange.removeRangeChangeObserver(this);
                newRange.setMinMax(oldMin, oldMax);
                newRange.addRangeChangeObserver(this);

                IxveVioDebugLogger.instance().logError("Axis", "VisibleRange was restored to its last valid value. " +
                        "The range %s either is not valid or it doesn't satisfy MinimalZoomConstrain or MaximumZoomConstrain. " +
                        "To provide fallback value please override AxisCore#coerceVisibleRange(IRange) method", Objects.toString(newRange));
            }
        }
    };

    /**
     * When the limit's own bounds change, the visible range is clipped again; that clipping can in
     * turn fire visibleRangeObserver.
     */
    private final IRangeChangeObserver<T> visibleRangeLimitObserver = new IRangeChangeObserver<T>() {
        @Override
        public void onRangeChanged(final T oldMin, final T oldMax, final T newMin, final T newMax, final int changeType) {
            tryApplyVisibleRangeLimitTo(visibleRange);
        }
    };

    private IVisibleRangeAnimator visibleRangeAnimator;

    private ITickProvider tickProvider;
    private ITickCoordinatesProvider tickCoordinatesProvider;
    private ILabelProvider labelProvider;

    /**
     * The animator and tick coordinate setters run first and already call the abstract
     * invalidateElement(true), so a subclass override runs while the object is still being
     * constructed.
     */
    protected AxisCore(final IRange<T> defaultNonZeroRange) {
        setVisibleRangeAnimator(new VisibleRangeAnimator());
        setTickCoordinatesProvider(new DefaultTickCoordinatesProvider());

        services.registerService(IAxisCore.class, this);

        this.defaultNonZeroRange = defaultNonZeroRange;

        // Separate clones keep the default, previous and visible ranges from sharing an instance,
        // so changing the visible range never alters the default.
        this.previousVisibleRange = RangeFactory.clone(defaultNonZeroRange);

        visibleRange = RangeFactory.clone(defaultNonZeroRange);
        // The observer is attached only after the range is fully set up, so constructing the axis
        // fires no range change.
        visibleRange.addRangeChangeObserver(visibleRangeObserver);
    }

    /**
     * The calculator is rebuilt first so that the invalidation and the listener both see the new
     * value-to-pixel mapping.
     */
    protected void onVisibleRangeChanged(IRange oldRange, IRange newRange, boolean isAnimating) {
        recreateCalculator();

        invalidateElement(true);

        // The field is copied to a local so the null check and the call act on the same listener
        // even if the field is replaced in between.
        VisibleRangeChangeListener visibleRangeChangeListener = this.visibleRangeChangeListener;
        if(visibleRangeChangeListener != null) {
            visibleRangeChangeListener.onVisibleRangeChanged(this, oldRange, newRange, isAnimating);
        }
    }

    protected boolean isZoomConstrainSatisfied(IRange<T> range) {
        return (minimalZoomConstrain == null || toDouble(range.getDiff()) >= toDouble(minimalZoomConstrain)) &&
                (maximumZoomConstrain == null || toDouble(range.getDiff()) <= toDouble(maximumZoomConstrain));
    }

    /**
     * Hook for subclasses to fix an invalid or out-of-constraint range in place;
     * visibleRangeObserver rechecks the range afterwards and restores the old bounds if it still
     * fails.
     */
    protected void coerceVisibleRange(IRange<T> visibleRange) {
    }

    protected IVisibleRangeAnimator getVisibleRangeAnimator() {
        return visibleRangeAnimator;
    }

    /**
     * Rejects null, does nothing for the same instance, and otherwise detaches the old animator
     * before attaching the new one, so at most one animator stays attached through this axis.
     */
    protected void setVisibleRangeAnimator(IVisibleRangeAnimator visibleRangeAnimator) {
        Guard.notNull(visibleRangeAnimator, "VisibleRangeAnimator should not be null.");

        IVisibleRangeAnimator oldAnimator = this.visibleRangeAnimator;

        if(oldAnimator == visibleRangeAnimator) {
            return;
        }

        AttachableHelper.tryDetachFrom(this, oldAnimator);

        this.visibleRangeAnimator = visibleRangeAnimator;

        AttachableHelper.tryAttachTo(this, visibleRangeAnimator);

        invalidateElement(true);
    }

    @Override
    public final IReadWriteLock getAxisParamsLock() {
        return axisParamsLock;
    }

    @Override
    public void attachTo(IServiceContainer serviceContainer) {
        services.attachTo(serviceContainer);

        AttachableHelper.tryAttachTo(this, visibleRangeAnimator);
        AttachableHelper.tryAttachTo(this, tickProvider);
        AttachableHelper.tryAttachTo(this, tickCoordinatesProvider);
        AttachableHelper.tryAttachTo(this, labelProvider);
    }

    @Override
    public void detach() {
        AttachableHelper.tryDetachFrom(this, visibleRangeAnimator);
        AttachableHelper.tryDetachFrom(this, tickProvider);
        AttachableHelper.tryDetachFrom(this, tickCoordinatesProvider);
        AttachableHelper.tryDetachFrom(this, labelProvider);

        services.detach();
    }

    @Override
    public final boolean isAttached() {
        return services.isAttached();
    }

    @Override
    public final IServiceContainer getServices() {
        return services;
    }

    /**
     * Theme values go in through setWeakValue, while the public setters use setStrongValue. The
     * major grid line pen also becomes the major tick pen, and the minor one the minor tick pen.
     */
    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        final PenStyle majorGridLineStyle = themeProvider.getMajorGridLinesStyle();

        majorGridLineStyleProperty.setWeakValue(majorGridLineStyle);
        majorTickLineStyleProperty.setWeakValue(majorGridLineStyle);

        final PenStyle minorGridLineStyle = themeProvider.getMinorGridLinesStyle();

        minorGridLineStyleProperty.setWeakValue(minorGridLineStyle);
        minorTickLineStyleProperty.setWeakValue(minorGridLineStyle);

        axisBandsStyleProperty.setWeakValue(themeProvider.getAxisBandsStyle());

        minorTickLineLengthProperty.setWeakValue(themeProvider.getMinorTickLineLength());
        majorTickLineLengthProperty.setWeakValue(themeProvider.getMajorTickLineLength());
    }

    @Override
    public final String getAxisId() {
        return axisId;
    }

    @Override
    public final void setAxisId(final String axisId) {
        // Objects.equals lets null ids compare without an exception, and an unchanged id triggers
        // no invalidation.
        if (Objects.equals(this.axisId, axisId)) return;

        this.axisId = axisId;

        invalidateElement(true);
    }

    @Override
    public final int getVisibility() {
        return visibility;
    }

    @Override
    public final void setVisibility(final int visibility) {
        // The hook fires only on a real change; no invalidation happens here, so subclasses must
        // react in onVisibilityChanged.
        if (this.visibility == visibility) return;

        this.visibility = visibility;
        onVisibilityChanged(visibility);
    }

    protected void onVisibilityChanged(final int visibility) {

    }

    @Override
    public final IRange<Double> getGrowBy() {
        return growBy;
    }

    @Override
    public final void setGrowBy(final IRange<Double> growBy) {
        // Compared by reference, so a different instance with equal bounds still causes
        // invalidation.
        if (this.growBy == growBy) return;

        this.growBy = growBy;

        invalidateElement(true);
    }

    @Override
    public final Comparable getMinimalZoomConstrain() {
        return minimalZoomConstrain;
    }

    @Override
    public final void setMinimalZoomConstrain(final Comparable minimalZoomConstrain) {
        // Compared by reference, then type-checked against getZoomConstrainType (Double unless
        // overridden) rather than the axis value type.
        if (this.minimalZoomConstrain == minimalZoomConstrain) return;

        this.minimalZoomConstrain = Guard.instanceOf(minimalZoomConstrain, getZoomConstrainType(), "Expected an instance of the %s type as MinimalZoomConstrain.");

        invalidateElement(true);
    }

    @Override
    public final Comparable getMaximumZoomConstrain() {
        return maximumZoomConstrain;
    }

    @Override
    public final void setMaximumZoomConstrain(final Comparable maximumZoomConstrain) {
        if (this.maximumZoomConstrain == maximumZoomConstrain) return;

        this.maximumZoomConstrain = Guard.instanceOf(maximumZoomConstrain, getZoomConstrainType(), "Expected an instance of the %s type as MaximumZoomConstrain.");

        invalidateElement(true);
    }

    @Override
    public final IRange<T> getVisibleRangeLimit() {
        return visibleRangeLimit;
    }

    @Override
    public final void setVisibleRangeLimit(final IRange visibleRangeLimit) {
        // The observer is moved from the old limit to the current one. A null argument clears the
        // limit, so the visible range is no longer clipped.
        IRange<T> currentRange = this.visibleRangeLimit;

        if (currentRange == visibleRangeLimit) return;

        if (currentRange != null) {
            currentRange.removeRangeChangeObserver(visibleRangeLimitObserver);
        }

        // Guard.as yields null when the argument is not of the visible range type. Then the
        // stored limit is left in place; a null argument clears it.
        IRange<T> newRange = Guard.as(visibleRangeLimit, getVisibleRangeType());

        if (newRange != null || visibleRangeLimit == null) {
            this.visibleRangeLimit = newRange;

            tryApplyVisibleRangeLimitTo(this.visibleRange);
        }

        // The field is re-read so the observer goes onto whatever limit is stored now: the new
        // one, or the old one kept when the argument had the wrong type.
        newRange = this.visibleRangeLimit;

        if (newRange != null) {
            newRange.addRangeChangeObserver(visibleRangeLimitObserver);
        }
    }

    /**
     * Clipping mutates the given range in place; when that is the visible range,
     * visibleRangeObserver validates the result. A null clip mode disables clipping while keeping
     * the limit stored.
     */
    protected final void tryApplyVisibleRangeLimitTo(IRange<T> range) {
        Guard.notNull(range, "range");

        IRange<T> visibleRangeLimit = this.visibleRangeLimit;
        RangeClipMode clipMode = this.visibleRangeLimitMode;

        if (visibleRangeLimit != null && clipMode != null) {
            range.clipTo(visibleRangeLimit, clipMode);
        }
    }

    @Override
    public final RangeClipMode getVisibleRangeLimitMode() {
        return visibleRangeLimitMode;
    }

    @Override
    public final void setVisibleRangeLimitMode(final RangeClipMode visibleRangeLimitMode) {
        // A changed mode is applied to the current visible range at once rather than waiting for
        // the next range change.
        if (this.visibleRangeLimitMode == visibleRangeLimitMode) return;

        this.visibleRangeLimitMode = visibleRangeLimitMode;

        tryApplyVisibleRangeLimitTo(this.visibleRange);
    }

    @Override
    public final Comparable getMinorDelta() {
        return minorDeltaProperty.getValue();
    }

    @Override
    public final void setMinorDelta(final Comparable minorDelta) {
        // Deltas are checked against getType(), the axis value type, before they are stored as the
        // strong value that triggers invalidation.
        final Comparable newMinorDelta = Guard.instanceOf(minorDelta, getType(), "Expected an instance of the %s type as Minor Delta.");

        minorDeltaProperty.setStrongValue(newMinorDelta);
    }

    @Override
    public final Comparable getMajorDelta() {
        return majorDeltaProperty.getValue();
    }

    @Override
    public final void setMajorDelta(final Comparable majorDelta) {
        final Comparable newMajorDelta = Guard.instanceOf(majorDelta, getType(), "Expected an instance of the %s type as Major Delta.");

        majorDeltaProperty.setStrongValue(newMajorDelta);
    }

    @Override
    public final boolean getAutoTicks() {
        return autoTicksProperty.getValue();
    }

    @Override
    public final void setAutoTicks(final boolean autoTicks) {
        autoTicksProperty.setStrongValue(autoTicks);
    }

    @Override
    public final int getMaxAutoTicks() {
        return maxAutoTicksProperty.getValue();
    }

    @Override
    public final void setMaxAutoTicks(final int maxAutoTicks) {
        maxAutoTicksProperty.setStrongValue(maxAutoTicks);
    }

    @Override
    public final int getMinorsPerMajor() {
        return minorsPerMajorProperty.getValue();
    }

    @Override
    public final void setMinorsPerMajor(final int minorsPerMajor) {
        minorsPerMajorProperty.setStrongValue(minorsPerMajor);
    }

    @Override
    public final boolean getFlipCoordinates() {
        return flipCoordinatesProperty.getValue();
    }

    @Override
    public final void setFlipCoordinates(final boolean flipCoordinates) {
        // Goes through flipCoordinatesProperty, whose listener recreates the calculator and
        // invalidates.
        flipCoordinatesProperty.setStrongValue(flipCoordinates);

    }

    @Override
    public final boolean getDrawMajorTicks() {
        return drawMajorTicksProperty.getValue();
    }

    @Override
    public final void setDrawMajorTicks(final boolean drawMajorTicks) {
        drawMajorTicksProperty.setStrongValue(drawMajorTicks);
    }

    @Override
    public final boolean getDrawMajorGridLines() {
        return drawMajorGridLinesProperty.getValue();
    }

    @Override
    public final void setDrawMajorGridLines(final boolean drawMajorGridLines) {
        drawMajorGridLinesProperty.setStrongValue(drawMajorGridLines);
    }

    @Override
    public final boolean getDrawMajorBands() {
        return drawMajorBandsProperty.getValue();
    }

    @Override
    public final void setDrawMajorBands(final boolean drawMajorBands) {
        drawMajorBandsProperty.setStrongValue(drawMajorBands);
    }

    @Override
    public final boolean getDrawMinorTicks() {
        return drawMinorTicksProperty.getValue();
    }

    @Override
    public final void setDrawMinorTicks(final boolean drawMinorTicks) {
        drawMinorTicksProperty.setStrongValue(drawMinorTicks);
    }

    @Override
    public final boolean getDrawMinorGridLines() {
        return drawMinorGridLinesProperty.getValue();
    }

    @Override
    public final void setDrawMinorGridLines(final boolean drawMinorGridLines) {
        drawMinorGridLinesProperty.setStrongValue(drawMinorGridLines);
    }

    @Override
    public final boolean getDrawLabels() {
        return drawLabelsProperty.getValue();
    }

    @Override
    public final void setDrawLabels(final boolean drawLabels) {
        drawLabelsProperty.setStrongValue(drawLabels);
    }

    @Override
    public final void setAxisTitle(final CharSequence axisTitle) {
        axisTitleProperty.setStrongValue(axisTitle);
    }

    @Override
    public final CharSequence getAxisTitle() {
        return axisTitleProperty.getValue();
    }

    @Override
    public final AutoRange getAutoRange() {
        return autoRangeProperty.getValue();
    }

    @Override
    public final void setAutoRange(final AutoRange autoRange) {
        autoRangeProperty.setStrongValue(autoRange);
    }

    @Override
    public final PenStyle getMajorGridLineStyle() {
        return majorGridLineStyleProperty.getValue();
    }

    @Override
    public final void setMajorGridLineStyle(final PenStyle majorGridLineStyle) {
        majorGridLineStyleProperty.setStrongValue(majorGridLineStyle);
    }

    @Override
    public final PenStyle getMinorGridLineStyle() {
        return minorGridLineStyleProperty.getValue();
    }

    @Override
    public final void setMinorGridLineStyle(final PenStyle minorGridLineStyle) {
        minorGridLineStyleProperty.setStrongValue(minorGridLineStyle);
    }

    @Override
    public final PenStyle getMajorTickLineStyle() {
        return majorTickLineStyleProperty.getValue();
    }

    @Override
    public final void setMajorTickLineStyle(final PenStyle majorTickLineStyle) {
        majorTickLineStyleProperty.setStrongValue(majorTickLineStyle);
    }

    @Override
    public final PenStyle getMinorTickLineStyle() {
        return minorTickLineStyleProperty.getValue();
    }

    @Override
    public final void setMinorTickLineStyle(final PenStyle minorTickLineStyle) {
        minorTickLineStyleProperty.setStrongValue(minorTickLineStyle);
    }

    @Override
    public final void setMajorTickLineLength(float majorTickLineLength) {
        majorTickLineLengthProperty.setStrongValue(majorTickLineLength);
    }

    @Override
    public final float getMajorTickLineLength() {
        return majorTickLineLengthProperty.getValue();
    }

    @Override
    public final void setMinorTickLineLength(float minorTickLineLength) {
        minorTickLineLengthProperty.setStrongValue(minorTickLineLength);
    }

    @Override
    public final float getMinorTickLineLength() {
        return minorTickLineLengthProperty.getValue();
    }

    @Override
    public final ITickProvider getTickProvider() {
        return tickProvider;
    }

    @Override
    public final void setTickProvider(final ITickProvider tickProvider) {
        // Same swap pattern as the animator: reject null, skip the same instance, detach the old
        // one, attach the new one, then invalidate with measuring.
        Guard.notNull(tickProvider, "TickProvider should be not null");

        final ITickProvider oldTickProvider = this.tickProvider;

        if (oldTickProvider == tickProvider) {
            return;
        }

        AttachableHelper.tryDetachFrom(this, oldTickProvider);

        this.tickProvider = tickProvider;

        AttachableHelper.tryAttachTo(this, tickProvider);

        invalidateElement(true);
    }

    @Override
    public final ITickCoordinatesProvider getTickCoordinatesProvider() {
        return tickCoordinatesProvider;
    }

    @Override
    public final void setTickCoordinatesProvider(ITickCoordinatesProvider tickCoordinatesProvider) {
        Guard.notNull(tickCoordinatesProvider, "TickCoordinatesProvider should be not null");

        ITickCoordinatesProvider oldTickCoordinatesProvider = this.tickCoordinatesProvider;

        if(oldTickCoordinatesProvider == tickCoordinatesProvider) {
            return;
        }

        AttachableHelper.tryDetachFrom(this, oldTickCoordinatesProvider);

        this.tickCoordinatesProvider = tickCoordinatesProvider;

        AttachableHelper.tryAttachTo(this, tickCoordinatesProvider);

        invalidateElement(true);
    }

    @Override
    public final ILabelProvider getLabelProvider() {
        return labelProvider;
    }

    @Override
    public final void setLabelProvider(final ILabelProvider labelProvider) {
        Guard.notNull(labelProvider, "LabelProvider should be not null");

        final ILabelProvider oldLabelProvider = this.labelProvider;

        if (oldLabelProvider == labelProvider) {
            return;
        }

        AttachableHelper.tryDetachFrom(this, oldLabelProvider);

        this.labelProvider = labelProvider;

        AttachableHelper.tryAttachTo(this, labelProvider);

        invalidateElement(true);
    }

    @Override
    public final String getCursorTextFormatting() {
        return cursorTextFormattingProperty.getValue();
    }

    @Override
    public final void setCursorTextFormatting(final String cursorTextFormatting) {
        cursorTextFormattingProperty.setStrongValue(cursorTextFormatting);
    }

    @Override
    public final String getTextFormatting() {
        return textFormattingProperty.getValue();
    }

    @Override
    public final void setTextFormatting(final String textFormatting) {
        textFormattingProperty.setStrongValue(textFormatting);
    }

    @Override
    public final BrushStyle getAxisBandsStyle() {
        return this.axisBandsStyleProperty.getValue();
    }

    @Override
    public final void setAxisBandsStyle(final BrushStyle axisBandsPaint) {
        this.axisBandsStyleProperty.setStrongValue(axisBandsPaint);
    }

    /**
     * The no-argument form always requests measuring.
     */
    @Override
    public final void invalidateElement() {
        invalidateElement(true);
    }

    @Override
    public final boolean getIsSuspended() {
        // Suspension state is looked up through UpdateSuspender for this axis; decrementSuspend
        // does nothing, and resumeUpdates only invalidates with measuring.
        return UpdateSuspender.getIsSuspended(this);
    }

    @Override
    public final IUpdateSuspender suspendUpdates() {
        return new UpdateSuspender(this);
    }

    @Override
    public void decrementSuspend() {
        // DO NOTHING
    }

    @Override
    public void resumeUpdates(IUpdateSuspender suspender) {
        invalidateElement();
    }

    /**
     * Delegates to the label provider; the constructor sets none, so setLabelProvider has to be
     * called before these formatting methods.
     */
    @Override
    public CharSequence formatText(final Comparable value) {
        return getLabelProvider().formatLabel(value);
    }

    @Override
    public CharSequence formatCursorText(final Comparable value) {
        return getLabelProvider().formatCursorLabel(value);
    }

    @Override
    public final IRange<T> getVisibleRange() {
        return visibleRange;
    }

    /**
     * Converts between the axis value type and double; getDataValue, getCoordinate and
     * isZoomConstrainSatisfied depend on these.
     */
    @SuppressWarnings("WeakerAccess")
    protected abstract Comparable fromDouble(double value);

    protected abstract double toDouble(Comparable value);

    @Override
    public final void setVisibleRange(IRange visibleRange) {
        // Unchecked cast; the real type check happens in Guard.instanceOfAndNotNull after the
        // same-instance early return.
        final IRange<T> noBoxedVisibleRange = (IRange<T>) visibleRange;

        IRange<T> oldVisibleRange = this.visibleRange;

        if (oldVisibleRange == noBoxedVisibleRange) {
            return;
        }

        IRange<T> newVisibleRange = Guard.instanceOfAndNotNull(noBoxedVisibleRange, getVisibleRangeType());

        // The observer leaves the old instance first, so later edits to that instance no longer
        // affect the axis.
        oldVisibleRange.removeRangeChangeObserver(visibleRangeObserver);

        // Assigned before the observer is called because the observer reads this field. A new
        // instance with equal bounds, such as 0..10 replacing 0..10, is swapped in without
        // notification; the call passes 0 as the change type.
        this.visibleRange = newVisibleRange;

        if (!newVisibleRange.equals(oldVisibleRange)) {
            visibleRangeObserver.onRangeChanged(oldVisibleRange.getMin(), oldVisibleRange.getMax(), newVisibleRange.getMin(), newVisibleRange.getMax(), 0);
        }

        newVisibleRange.addRangeChangeObserver(visibleRangeObserver);
    }

    @Override
    public final IRange<T> getMaximumRange() {
        return getMaximumRange(false);
    }

    @Override
    public abstract IRange<T> getMaximumRange(boolean currentRangesOnly);

    @Override
    public final IRange<T> getDataRange() {
        return getDataRange(false);
    }

    @Override
    public abstract IRange<T> getDataRange(boolean currentRangesOnly);

    @Override
    public final boolean hasDefaultVisibleRange() {
        // True only when both the previous and the current visible range equal the default by
        // equals.
        return defaultNonZeroRange.equals(previousVisibleRange) && defaultNonZeroRange.equals(visibleRange);
    }

    @Override
    public final boolean hasValidVisibleRange() {
        boolean validVisibleRange = isValidVisibleRange(visibleRange);

        if(!validVisibleRange) {
            IxveVioDebugLogger.instance().writeLine("Axis", "%s is not valid VisibleRange", Objects.toString(visibleRange));
        }

        return validVisibleRange;
    }

    protected boolean isValidVisibleRange(IRange range) {
        // Valid means isValidRange holds and the range is not zero; isValidRange requires the
        // visible range class, defined bounds and min/max ordering accepted by getIsMinMaxValid.
        return isValidRange(range) && !range.getIsZero();
    }

    @Override
    public boolean isValidRange(IRange range) {
        return getVisibleRangeType().isInstance(range)
                && range.getIsDefined()
                && range.getIsMinMaxValid();
    }

    protected Class<? extends Comparable> getZoomConstrainType() {
        // Zoom constraints are expected as Double unless a subclass overrides this method.
        return Double.class;
    }

    @Override
    public final IRange<T> getDefaultNonZeroRange() {
        return defaultNonZeroRange;
    }

    @Override
    public void animateVisibleRangeTo(final IRange range, final long duration) {
        // A duration of 0 sets the bounds as doubles immediately, which fires visibleRangeObserver
        // synchronously; otherwise any running animation is cancelled before the new one starts.
        if (duration == 0) {
            visibleRange.setMinMaxDouble(range.getMinAsDouble(), range.getMaxAsDouble());
        } else {
            final IVisibleRangeAnimator animator = visibleRangeAnimator;

            animator.cancelAnimation();
            animator.animate(range, duration);
        }
    }

    @Override
    public void setDataRangeChangeListener(DataRangeChangeListener dataRangeChangeListener){
        this.dataRangeChangeListener = dataRangeChangeListener;
    }

    @Override
    public void setVisibleRangeChangeListener(VisibleRangeChangeListener visibleRangeChangeListener) {
        this.visibleRangeChangeListener = visibleRangeChangeListener;
    }

    @Override
    public void onDataRangeChanged() {
        // Local copy so the null check and the call use the same listener.
        DataRangeChangeListener dataRangeChangeListener = this.dataRangeChangeListener;

        if(dataRangeChangeListener != null) {
            dataRangeChangeListener.onDataRangeChanged(this);
        }
    }

    /**
     * Called on accepted visible range changes and on coordinate flips to rebuild the
     * value-to-pixel mapping.
     */
    protected abstract void recreateCalculator();

    protected abstract Class<T> getType();

    /**
     * Used to type-check visible ranges and limits and by isValidRange.
     */
    protected abstract Class<? extends IRange<T>> getVisibleRangeType();

    @Override
    public Comparable getDataValue(float pixelCoordinate) {
        // Returns Double.NaN when no calculator is available, whatever the axis type is; otherwise
        // the pixel is mapped to a double and converted with fromDouble.
        ICoordinateCalculator coordinateCalculator = getCurrentCoordinateCalculator();
        if(coordinateCalculator != null) {
            return fromDouble(coordinateCalculator.getDataValue(pixelCoordinate));
        } else {
            return Double.NaN;
        }
    }

    @Override
    public float getCoordinate(Comparable dataValue) {
        ICoordinateCalculator coordinateCalculator = getCurrentCoordinateCalculator();
        if(coordinateCalculator != null) {
            return coordinateCalculator.getCoordinate(toDouble(dataValue));
        } else {
            return Float.NaN;
        }
    }

    /**
     * Implements both the object and the boolean listener interfaces so one instance serves
     * SmartProperty and SmartPropertyBoolean properties; both paths request a redraw without
     * measuring.
     */
    protected final class RedrawElementCallback implements SmartProperty.IPropertyChangeListener, SmartPropertyBoolean.IPropertyChangeListener {
        @Override
        public void onPropertyChanged(final Object oldValue, final Object newValue) {
            invalidateElement(false);
        }

        @Override
        public void onPropertyChanged(final boolean oldValue, final boolean newValue) {
            invalidateElement(false);
        }
    }

    /**
     * Implements the listener interface of each property kind used here, and every one of them
     * requests invalidation with measuring.
     */
    public final class InvalidateElementCallback implements SmartProperty.IPropertyChangeListener, SmartPropertyBoolean.IPropertyChangeListener, SmartPropertyDouble.IPropertyChangeListener, SmartPropertyFloat.IPropertyChangeListener, SmartPropertyInteger.IPropertyChangeListener {
        protected InvalidateElementCallback() {
        }

        @Override
        public void onPropertyChanged(final Object oldValue, final Object newValue) {
            invalidateElement(true);
        }

        @Override
        public void onPropertyChanged(final boolean oldValue, final boolean newValue) {
            invalidateElement(true);
        }

        @Override
        public void onPropertyChanged(final float oldValue, final float newValue) {
            invalidateElement(true);
        }

        @Override
        public void onPropertyChanged(final double oldValue, final double newValue) {
            invalidateElement(true);
        }

        @Override
        public void onPropertyChanged(final int oldValue, final int newValue) {
            invalidateElement(true);
        }
    }

    /**
     * Receives true from layout-affecting changes and false from grid line and band changes; the
     * subclass decides what each flag means for drawing.
     */
    public abstract void invalidateElement(final boolean measure);
}
