/*
 * Provides the base behaviour for a chart axis: it holds the axis placement (alignment, centring,
 * orientation, X or Y role, title margins) and owns pluggable helpers for range calculation, axis
 * info, axis, title and grid-line drawing, and axis layout. Changes flow through
 * invalidateElement, which sets two dirty flags. updateAxisMeasurements consumes the providers
 * flag, measures ticks and labels, and then marks the renderers dirty. update consumes the
 * renderers flag and lays out the renderers. onDraw paints only when updates aren't suspended and
 * the license check passed. Placement or size changes call recreateCalculator, which refreshes
 * axisParams and rebuilds the coordinate calculator and interactivity helper that scroll and zoom
 * use. attachTo binds the axis to the surface found in the service container and attaches every
 * helper; detach undoes that.
 */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.ClipModeTarget;
import com.ixvevio.charting.layoutManagers.ILayoutManager;
import com.ixvevio.charting.numerics.coordinateCalculators.CoordinateCalculatorFactory;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.visuals.IRenderableSeriesArea;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.IIxveVioSurfaceProvider;
import com.ixvevio.charting.visuals.axes.rangeCalculators.IRangeCalculationHelper;
import com.ixvevio.charting.visuals.rendering.RenderOperationLayers;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyInteger;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.core.licensing.ILicenseProvider;
import com.ixvevio.core.utility.AttachableHelper;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeFactory;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;

import java.util.Map;

public abstract class AxisBase<T extends Comparable<T>> extends AxisCore<T> implements IIxveVioSurfaceProvider,
		IAxis {
	public static final String DEFAULT_AXIS_ID = "DefaultAxisId";
	public static final AxisTickLabelStyle DEFAULT_AXIS_TICK_LABEL_STYLE =
			new AxisTickLabelStyle(Gravity.CENTER, 5, 0, 5, 0);

	/**
	 * Written only by LicenseValidator, both at construction and on each attachTo; canDraw
	 * requires it to be true.
	 */
	private boolean isLicensed;

	/**
	 * Null until attachTo and again after detach; most uses check for null before calling into it.
	 */
	private IIxveVioSurface parentSurface;

	/**
	 * Fixed for the axis's lifetime and initialised in the constructor; context, view, visibility,
	 * layout bounds and hit testing are all delegated to it.
	 */
	private final IAxisModifierSurface axisModifierSurface;

	private IRangeCalculationHelper<T> rangeCalculationHelper;
	private IAxisInfoProvider infoProvider;

	private IAxisRenderer axisRenderer;
	private IAxisGridLinesRenderer gridLinesRenderer;
	private IAxisTitleRenderer axisTitleRenderer;
	private IAxisLayoutManager axisLayoutManager;

	private int axisTitleMarginTop, axisTitleMarginLeft, axisTitleMarginRight, axisTitleMarginBottom;
	private boolean xAxis;
	private AxisAlignment axisAlignment = AxisAlignment.Auto;
	private boolean isCenter = false;
	private int orientation = LinearLayout.HORIZONTAL;
	/**
	 * isProvidersDirty means tick and label measurement must run again; isRenderersDirty means the
	 * layout pass in update must run again. Both are volatile, so a write on one thread is seen by
	 * reads on another.
	 */
	protected volatile boolean isRenderersDirty = false, isProvidersDirty = false;
	/**
	 * Holds the bounds last passed to layoutArea; getLayoutRect returns this same instance, so
	 * callers see later changes.
	 */
	private final Rect layoutRect = new Rect();

	/**
	 * Filled by the layout manager's measure step, or cleared when the axis is GONE.
	 */
	private final AxisLayoutState axisLayoutState = new AxisLayoutState();

	/**
	 * These two fields are replaced together by recreateCalculator, so the helper always wraps the
	 * calculator stored beside it.
	 */
	protected ICoordinateCalculator currentCoordinateCalculator;
	protected IAxisInteractivityHelper currentInteractivityHelper;

	/**
	 * Used for title placement and orientation, whose changes affect the title layout, so it
	 * notifies the layout objects before invalidating.
	 */
	private final PrimaryAxisChangeListener changeListener = new PrimaryAxisChangeListener();
	/**
	 * Properties built with invalidateElement as their listener don't pass through changeListener,
	 * so changing them doesn't call notifyLayoutChanged directly.
	 */
	protected final SmartPropertyBoolean isLabelCullingEnabledProperty = new SmartPropertyBoolean(invalidateElement,
			true);
	protected final SmartPropertyBoolean autoFitMarginLabelsProperty = new SmartPropertyBoolean(invalidateElement, true);
	protected final SmartProperty<AxisTickLabelStyle> axisTickLabelStyleProperty = new SmartProperty<>(invalidateElement,
			DEFAULT_AXIS_TICK_LABEL_STYLE);
	protected final SmartProperty<AxisTitlePlacement> axisTitlePlacementProperty = new SmartProperty<>(changeListener,
			AxisTitlePlacement.Auto);
	protected final SmartProperty<AxisTitleOrientation> axisTitleOrientationProperty = new SmartProperty<>(
			changeListener, AxisTitleOrientation.Auto);
	protected final SmartPropertyInteger axisTitleGravityProperty = new SmartPropertyInteger(invalidateElement,
			Gravity.CENTER);
	protected final SmartProperty<FontStyle> tickLabelStyleProperty = new SmartProperty<>(invalidateElement);
	protected final SmartProperty<FontStyle> titleStyleProperty = new SmartProperty<>(invalidateElement);

	/**
	 * Switching primary status re-applies the grid-line and band defaults through setWeakValue,
	 * whereas the public setters use setStrongValue.
	 */
	protected final SmartPropertyBoolean isPrimaryAxisProperty = new SmartPropertyBoolean(
			new SmartPropertyBoolean.IPropertyChangeListener() {
				@Override
				public void onPropertyChanged(boolean oldValue, boolean newValue) {
					// invalidateElement(true) runs before the suspender is disposed, so it sets
					// both dirty flags, and when getIsSuspended reports true it skips the surface
					// invalidation. Disposing in finally ends the suspension even if applying the
					// defaults throws.
					final IUpdateSuspender suspender = suspendUpdates();

					try {
						applyPrimaryDefaults(newValue);
						invalidateElement(true);
					} finally {
						suspender.dispose();
					}
				}
			});

	private class PrimaryAxisChangeListener implements SmartProperty.IPropertyChangeListener {
		@Override
		public void onPropertyChanged(Object oldValue, Object newValue) {
			notifyLayoutChanged();
			invalidateElement(true);
		}
	}

	/**
	 * Registers itself as the IAxis service, initialises the modifier surface, applies the primary
	 * defaults for the current value and installs the default helpers. parentSurface is still null
	 * at this point, so each setter's invalidation only sets the dirty flags. The license is
	 * checked last.
	 */
	protected AxisBase(IRange<T> defaultNonZeroRange, IAxisModifierSurface axisModifierSurface) {
		super(defaultNonZeroRange);

		getServices().registerService(IAxis.class, this);

		Guard.notNull(axisModifierSurface, "axisModifierSurface");

		this.axisModifierSurface = axisModifierSurface;
		this.axisModifierSurface.init(this);

		applyPrimaryDefaults(getIsPrimaryAxis());

		setAxisRenderer(new DefaultAxisRenderer());
		setGridLinesRenderer(new DefaultGridLinesRenderer());
		setAxisTitleRenderer(new DefaultAxisTitleRenderer());
		setAxisLayoutManager(new DefaultAxisLayoutManager());
		setAxisInfoProvider(new DefaultAxisInfoProvider());

		new LicenseValidator().validate(this);
	}

	private void applyPrimaryDefaults(boolean isPrimary) {

		drawMinorGridLinesProperty.setWeakValue(isPrimary);
		drawMajorGridLinesProperty.setWeakValue(isPrimary);
		drawMajorBandsProperty.setWeakValue(isPrimary);

	}

	@Override
	public final IIxveVioSurface getParentSurface() {
		return parentSurface;
	}

	@Override
	public final boolean getIsPrimaryAxis() {
		return isPrimaryAxisProperty.getValue();
	}

	@Override
	public final void setIsPrimaryAxis(boolean value) {
		isPrimaryAxisProperty.setStrongValue(value);
	}

	/**
	 * Returns early when the value is unchanged; centring is unaffected, so the old and new
	 * isCenter passed on are the same.
	 */
	@Override
	public final void setAxisAlignment(AxisAlignment value) {
		final AxisAlignment currentAxisAlignment = this.axisAlignment;
		if (currentAxisAlignment == value) {
			return;
		}

		this.axisAlignment = value;
		final boolean currentIsCenter = this.isCenter;
		notifyAxisPlacementChanged(currentAxisAlignment, currentIsCenter, value, currentIsCenter);
	}

	/**
	 * The layout manager is told and the calculator is recreated only while attached to a surface
	 * that has a layout manager; notifying the layout objects and invalidating happen in every
	 * case.
	 */
	private void notifyAxisPlacementChanged(AxisAlignment oldAxisAlignment, boolean oldIsCenter,
			AxisAlignment newAxisAlignment, boolean newIsCenter) {
		final IIxveVioSurface currentParentSurface = this.parentSurface;
		if (currentParentSurface != null) {
			final ILayoutManager layoutManager = currentParentSurface.getLayoutManager();
			if (layoutManager != null) {
				layoutManager.onAxisPlacementChanged(this, oldAxisAlignment, oldIsCenter, newAxisAlignment, newIsCenter);
				recreateCalculator();
			}
		}

		notifyLayoutChanged();
		invalidateElement(true);
	}

	/**
	 * The constructor installs all three objects, and their setters apply Guard.notNull, so after
	 * construction these calls reach set objects.
	 */
	private void notifyLayoutChanged() {
		axisLayoutManager.onAxisLayoutChanged();
		axisRenderer.onAxisLayoutChanged();
		axisTitleRenderer.onAxisLayoutChanged();
	}

	@Override
	public final AxisAlignment getAxisAlignment() {
		return this.axisAlignment;
	}

	@Override
	public final void setIsCenterAxis(boolean value) {
		if (isCenter == value) {
			return;
		}

		isCenter = value;
		final AxisAlignment currentAxisAlignment = this.axisAlignment;
		// Because the early return rules out an unchanged value, the previous centring is always
		// !value.
		notifyAxisPlacementChanged(currentAxisAlignment, !value, currentAxisAlignment, value);
	}

	@Override
	public final boolean isCenterAxis() {
		return this.isCenter;
	}

	@Override
	public boolean isCategoryAxis() {
		return false;
	}

	/**
	 * isHorizontalAxis compares only with LinearLayout.HORIZONTAL, so any other value counts as
	 * vertical. The calculator is recreated because the viewport dimension and offset depend on
	 * orientation.
	 */
	@Override
	public final void setOrientation(int value) {
		if (orientation == value) {
			return;
		}

		this.orientation = value;

		notifyLayoutChanged();
		recreateCalculator();

		invalidateElement(true);
	}

	@Override
	public final int getOrientation() {
		return this.orientation;
	}

	@Override
	public final boolean getIsLabelCullingEnabled() {
		return isLabelCullingEnabledProperty.getValue();
	}

	@Override
	public final void setIsLabelCullingEnabled(boolean value) {
		isLabelCullingEnabledProperty.setStrongValue(value);
	}

	@Override
	public final boolean getAutoFitMarginalLabels() {
		return autoFitMarginLabelsProperty.getValue();
	}

	@Override
	public final void setAutoFitMarginalLabels(boolean value) {
		autoFitMarginLabelsProperty.setStrongValue(value);
	}

	@Override
	public final AxisTickLabelStyle getAxisTickLabelStyle() {
		return axisTickLabelStyleProperty.getValue();
	}

	@Override
	public final void setAxisTickLabelStyle(AxisTickLabelStyle value) {
		axisTickLabelStyleProperty.setStrongValue(value);
	}

	@Override
	public final void setAxisTitlePlacement(AxisTitlePlacement value) {
		axisTitlePlacementProperty.setStrongValue(value);
	}

	@Override
	public final AxisTitlePlacement getAxisTitlePlacement() {
		return axisTitlePlacementProperty.getValue();
	}

	@Override
	public final void setAxisTitleOrientation(AxisTitleOrientation value) {
		axisTitleOrientationProperty.setStrongValue(value);
	}

	@Override
	public final AxisTitleOrientation getAxisTitleOrientation() {
		return axisTitleOrientationProperty.getValue();
	}

	@Override
	public final void setAxisTitleGravity(int value) {
		axisTitleGravityProperty.setStrongValue(value);
	}

	/**
	 * Both deprecated overloads only forward to setAxisTitleMargins.
	 */
	@Deprecated
	@Override
	public final void setMargins(int left, int top, int right, int bottom) {
		setAxisTitleMargins(left, top, right, bottom);
	}

	@Deprecated
	@Override
	public final void setMargins(int margin) {
		setAxisTitleMargins(margin, margin, margin, margin);
	}

	/**
	 * No equality check here: every call notifies the layout objects and invalidates, even with
	 * the same margins.
	 */
	@Override
	public final void setAxisTitleMargins(int left, int top, int right, int bottom) {
		axisTitleMarginLeft = left;
		axisTitleMarginTop = top;
		axisTitleMarginRight = right;
		axisTitleMarginBottom = bottom;

		notifyLayoutChanged();
		invalidateElement(true);
	}

	@Override
	public final void setAxisTitleMargins(int margin) {
		setAxisTitleMargins(margin, margin, margin, margin);
	}

	@Override
	public final int getAxisTitleMarginLeft() {
		return axisTitleMarginLeft;
	}

	@Override
	public final int getAxisTitleMarginTop() {
		return axisTitleMarginTop;
	}

	@Override
	public final int getAxisTitleMarginRight() {
		return axisTitleMarginRight;
	}

	@Override
	public final int getAxisTitleMarginBottom() {
		return axisTitleMarginBottom;
	}

	@Override
	public final int getAxisTitleGravity() {
		return axisTitleGravityProperty.getValue();
	}

	@Override
	public final boolean isXAxis() {
		return xAxis;
	}

	/**
	 * Unlike the other placement setters this has no same-value check, so it always recreates the
	 * calculator.
	 */
	@Override
	public final void setIsXAxis(boolean isXAxis) {
		this.xAxis = isXAxis;

		notifyLayoutChanged();
		recreateCalculator();

		invalidateElement(true);
	}

	@Override
	public final boolean isHorizontalAxis() {
		return orientation == LinearLayout.HORIZONTAL;
	}

	/**
	 * True when the orientation doesn't match the X or Y role. For example, an X axis laid out
	 * vertically gives isHorizontal false and xAxis true, so false != true returns true.
	 */
	@Override
	public final boolean getIsAxisFlipped() {
		final boolean isHorizontal = isHorizontalAxis();
		return isHorizontal != xAxis;
	}

	@Override
	public final FontStyle getTitleStyle() {
		return titleStyleProperty.getValue();
	}

	@Override
	public final void setTitleStyle(FontStyle value) {
		this.titleStyleProperty.setStrongValue(value);
	}

	@Override
	public final FontStyle getTickLabelStyle() {
		return tickLabelStyleProperty.getValue();
	}

	@Override
	public final void setTickLabelStyle(FontStyle value) {
		this.tickLabelStyleProperty.setStrongValue(value);
	}

	/**
	 * Only the three renderers are told; the axis layout manager is not.
	 */
	@Override
	public void onRenderSurfaceChanged() {
		axisRenderer.onRenderSurfaceChanged();
		axisTitleRenderer.onRenderSurfaceChanged();
		gridLinesRenderer.onRenderSurfaceChanged();

		invalidateElement(true);
	}

	/**
	 * The license is re-validated before attaching. parentSurface must be set before the theme and
	 * the helpers are applied, because both read it or depend on the attached axis.
	 */
	@Override
	public void attachTo(IServiceContainer services) {
		new LicenseValidator().validate(this);

		super.attachTo(services);
		// The container must provide an IIxveVioSurface; the next line uses it without a null
		// check.
		parentSurface = services.getService(IIxveVioSurface.class);
		parentSurface.addAxisModifierSurface(this.axisModifierSurface);

		final IThemeProvider themeProvider = ThemeManager.getThemeProvider(parentSurface.getTheme());
		if (themeProvider != null) {
			applyThemeProvider(themeProvider);
		}

		AttachableHelper.tryAttachTo(this, rangeCalculationHelper);
		AttachableHelper.tryAttachTo(this, infoProvider);
		AttachableHelper.tryAttachTo(this, axisRenderer);
		AttachableHelper.tryAttachTo(this, axisTitleRenderer);
		AttachableHelper.tryAttachTo(this, gridLinesRenderer);
		AttachableHelper.tryAttachTo(this, axisLayoutManager);
	}

	/**
	 * Helpers are detached while parentSurface is still set; the modifier surface is removed and
	 * the reference cleared before the base class detaches.
	 */
	@Override
	public void detach() {
		AttachableHelper.tryDetachFrom(this, rangeCalculationHelper);
		AttachableHelper.tryDetachFrom(this, infoProvider);
		AttachableHelper.tryDetachFrom(this, axisRenderer);
		AttachableHelper.tryDetachFrom(this, axisTitleRenderer);
		AttachableHelper.tryDetachFrom(this, gridLinesRenderer);
		AttachableHelper.tryDetachFrom(this, axisLayoutManager);

		parentSurface.removeAxisModifierSurface(axisModifierSurface);
		parentSurface = null;

		super.detach();
	}

	/**
	 * The flags are OR-ed in, so a call with false never clears a pending true. While suspended,
	 * the flags are still recorded, so the next update pass still sees them even though the
	 * surface isn't asked to redraw.
	 */
	@Override
	public void invalidateElement(boolean isRenderersInvalid) {
		isRenderersDirty |= isRenderersInvalid;
		isProvidersDirty |= isRenderersInvalid;

		if (getIsSuspended()) {
			IxveVioDebugLogger.instance().writeLine("Axis", "IsSuspended=true. Ignoring InvalidateElement() call");
			return;
		}

		invalidateSurface();
	}

	private void invalidateSurface() {
		if (parentSurface != null) {
			parentSurface.invalidateElement();
		}
	}

	/**
	 * The viewport manager is informed only while attached; when detached, only the base class
	 * handling runs.
	 */
	@Override
	protected void onVisibleRangeChanged(IRange oldRange, IRange newRange, boolean isAnimating) {
		super.onVisibleRangeChanged(oldRange, newRange, isAnimating);

		if (parentSurface != null) {
			parentSurface.getViewportManager().onVisibleRangeChanged(this, oldRange, newRange, isAnimating);
		}
	}

	@Override
	public final ICoordinateCalculator getCurrentCoordinateCalculator() {
		return currentCoordinateCalculator;
	}

	@Override
	public final IAxisInteractivityHelper getCurrentInteractivityHelper() {
		return currentInteractivityHelper;
	}

	/**
	 * The setters share one pattern: the same instance is a no-op, and otherwise the old helper is
	 * detached before the new one is attached, followed by an invalidation.
	 */
	protected final void setRangeCalculationHelper(IRangeCalculationHelper<T> rangeCalculationHelper) {
		Guard.notNull(rangeCalculationHelper, "RangeCalculationHelper should be not null");

		final IRangeCalculationHelper<T> currentHelper = this.rangeCalculationHelper;
		if (currentHelper == rangeCalculationHelper) {
			return;
		}

		AttachableHelper.tryDetachFrom(this, currentHelper);

		this.rangeCalculationHelper = rangeCalculationHelper;

		AttachableHelper.tryAttachTo(this, rangeCalculationHelper);
		invalidateElement(true);
	}

	protected final void setAxisRenderer(IAxisRenderer renderer) {
		Guard.notNull(renderer, "AxisRenderer should be not null");

		final IAxisRenderer currentRenderer = this.axisRenderer;
		if (currentRenderer == renderer) {
			return;
		}

		AttachableHelper.tryDetachFrom(this, currentRenderer);
		this.axisRenderer = renderer;
		AttachableHelper.tryAttachTo(this, renderer);

		invalidateElement(true);
	}

	protected final void setGridLinesRenderer(IAxisGridLinesRenderer renderer) {
		Guard.notNull(renderer, "GridLinesRenderer should be not null");

		final IAxisGridLinesRenderer currentRenderer = this.gridLinesRenderer;
		if (currentRenderer == renderer) {
			return;
		}

		AttachableHelper.tryDetachFrom(this, currentRenderer);
		this.gridLinesRenderer = renderer;
		AttachableHelper.tryAttachTo(this, renderer);

		invalidateElement(true);
	}

	protected final void setAxisTitleRenderer(IAxisTitleRenderer renderer) {
		Guard.notNull(renderer, "AxisTitleRenderer should be not null");

		final IAxisTitleRenderer currentRenderer = this.axisTitleRenderer;
		if (currentRenderer == renderer) {
			return;
		}

		AttachableHelper.tryDetachFrom(this, currentRenderer);
		this.axisTitleRenderer = renderer;
		AttachableHelper.tryAttachTo(this, renderer);

		invalidateElement(true);
	}

	protected final void setAxisLayoutManager(IAxisLayoutManager layoutManager) {
		Guard.notNull(layoutManager, "AxisLayoutManager should be not null");

		final IAxisLayoutManager currentLayoutManager = this.axisLayoutManager;
		if (currentLayoutManager == layoutManager) {
			return;
		}

		AttachableHelper.tryDetachFrom(this, currentLayoutManager);
		this.axisLayoutManager = layoutManager;
		AttachableHelper.tryAttachTo(this, layoutManager);

		invalidateElement(true);
	}

	/**
	 * axisParams is rewritten under the write lock; the calculator is then built from those params
	 * and the current visible range as doubles, and the interactivity helper is built around that
	 * calculator.
	 */
	@Override
	protected final void recreateCalculator() {
		axisParamsLock.writeLock();
		try {
			updateAxisParams(this.axisParams);
		} finally {
			axisParamsLock.writeUnlock();
		}

		IRange<T> visibleRange = getVisibleRange();
		final ICoordinateCalculator coordinateCalculator = createCoordinateCalculator(this.axisParams,
				visibleRange.getMinAsDouble(), visibleRange.getMaxAsDouble());
		currentCoordinateCalculator = coordinateCalculator;
		currentInteractivityHelper = createInteractivityHelper(coordinateCalculator);
	}

	protected void updateAxisParams(AxisParams axisParams) {
		axisParams.flipCoordinates = getFlipCoordinates();
		axisParams.isXAxis = isXAxis();
		axisParams.isHorizontalAxis = isHorizontalAxis();
		axisParams.viewportDimension = calculateAxisViewportDimension();
		axisParams.offset = calculateAxisOffset();
	}

	/**
	 * Falls back to the series area size when the axis has no laid-out size yet. For example, a
	 * horizontal axis with layout width 0 and a series area 800 wide returns 800. It returns 0 if
	 * detached or no series area exists.
	 */
	protected int calculateAxisViewportDimension() {
		final boolean isHorizontalAxis = isHorizontalAxis();
		int viewportSize = isHorizontalAxis ? getLayoutWidth() : getLayoutHeight();
		if (viewportSize == 0) {
			IIxveVioSurface parentIxveVioSurface = this.parentSurface;
			if (parentIxveVioSurface != null) {
				IRenderableSeriesArea renderableSeriesArea = parentIxveVioSurface.getRenderableSeriesArea();
				if (renderableSeriesArea != null) {
					viewportSize = isHorizontalAxis ? renderableSeriesArea.getLayoutWidth()
							: renderableSeriesArea.getLayoutHeight();
				}
			}
		}

		return viewportSize;
	}

	/**
	 * This is the axis start relative to the series area along its own direction. For example, a
	 * horizontal axis at left 60 over a chart at left 40 gives 20. It stays 0 when detached or
	 * when there is no series area.
	 */
	protected int calculateAxisOffset() {
		int axisOffset = 0;
		if (isAttached()) {
			IRenderableSeriesArea renderableSeriesArea = parentSurface.getRenderableSeriesArea();
			if (renderableSeriesArea != null) {
				final Rect chartRect = renderableSeriesArea.getLayoutRect();
				final Rect axisRect = this.layoutRect;
				axisOffset = isHorizontalAxis() ? axisRect.left - chartRect.left : axisRect.top - chartRect.top;
			}
		}

		return axisOffset;
	}

	/**
	 * Returns the value cached by the last recreateCalculator call rather than recomputing it.
	 */
	@Override
	public final int getAxisOffset() {
		return axisParams.offset;
	}

	@Override
	public final int getAxisViewportDimension() {
		return axisParams.viewportDimension;
	}

	protected ICoordinateCalculator createCoordinateCalculator(AxisParams axisParams, double visibleRangeMin,
			double visibleRangeMax) {
		return CoordinateCalculatorFactory.create(axisParams, visibleRangeMin, visibleRangeMax);
	}

	/**
	 * Builds a separate calculator for another range from the current axisParams;
	 * currentCoordinateCalculator is left unchanged.
	 */
	@Override
	public final ICoordinateCalculator createCoordinateCalculatorFrom(IRange visibleRange) {
		Guard.isTrue(isValidVisibleRange(visibleRange), "VisibleRange is not valid for this axis");
		return createCoordinateCalculator(this.axisParams, visibleRange.getMinAsDouble(), visibleRange.getMaxAsDouble());
	}

	protected IAxisInteractivityHelper createInteractivityHelper(ICoordinateCalculator coordinateCalculator) {
		return new DefaultAxisInteractivityHelper<>(coordinateCalculator);
	}

	/**
	 * Keeps the modifier surface's visibility in step with the axis.
	 */
	@Override
	protected void onVisibilityChanged(int visibility) {
		super.onVisibilityChanged(visibility);
		this.axisModifierSurface.setVisibility(visibility);
	}

	/**
	 * The axis line, labels and title are drawn only when VISIBLE, so INVISIBLE and GONE both skip
	 * them.
	 */
	@Override
	public final void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
		if (canDraw()) {
			final int visibility = getVisibility();
			if (visibility == View.VISIBLE) {
				axisRenderer.onDraw(renderContext, assetManager);
				axisTitleRenderer.onDraw(renderContext, assetManager);
			}
		}
	}

	/**
	 * Grid lines are drawn per layer regardless of the axis's own visibility.
	 */
	@Override
	public final void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager,
			RenderOperationLayers drawingLayer) {
		if (canDraw()) {
			gridLinesRenderer.onDraw(renderContext, assetManager, drawingLayer);
		}
	}

	// Drawing is skipped while updates are suspended or without a valid 2D license
	private boolean canDraw() {
		return !getIsSuspended() && isLicensed;
	}

	@Override
	public void updateCore(RenderPassState renderPassState) {
		getTickCoordinatesProvider().update();
	}

	/**
	 * Runs only when the renderers are dirty. The axis layout is skipped when GONE, but grid lines
	 * are always laid out to the viewport size. Clearing the flag in finally means a layout that
	 * throws isn't retried until something invalidates again.
	 */
	@Override
	public final void update(IAssetManager2D assetManager, RenderPassState renderPassState) {
		if (isRenderersDirty) {
			try {
				if (getVisibility() != View.GONE) {
					axisLayoutManager.onLayout(assetManager, axisRenderer, axisTitleRenderer);
				}

				final Size viewportSize = renderPassState.getViewportSize();
				gridLinesRenderer.onLayout(assetManager, viewportSize.width, viewportSize.height);
			} finally {
				isRenderersDirty = false;
			}
		}
	}

	/**
	 * The providers flag is cleared even if measuring throws. A successful measure, or one that
	 * throws inside the layout manager, sets isRenderersDirty so a later update re-lays out; a
	 * GONE axis clears its layout state instead.
	 */
	@Override
	public final void updateAxisMeasurements() {
		if (isProvidersDirty) {
			try {
				onUpdateMeasure();
			} finally {
				isProvidersDirty = false;
			}

			if (getVisibility() != View.GONE) {
				try {
					axisLayoutManager.measure(axisRenderer, axisTitleRenderer, axisLayoutState);
				} finally {
					isRenderersDirty = true;
				}
			} else {
				axisLayoutState.clear();
			}
		}
	}

	/**
	 * The default measurement updates the tick provider and then the label provider; subclasses
	 * may override this.
	 */
	protected void onUpdateMeasure() {
		getTickProvider().update();

		getLabelProvider().update();
	}

	@Override
	public final AxisLayoutState getAxisLayoutState() {
		return axisLayoutState;
	}

	@Override
	public final void scroll(float delta, ClipMode clipMode) {
		scroll(delta, clipMode, 0);
	}

	@Override
	public final void scroll(float delta, ClipMode clipMode, long duration) {
		scroll(delta, clipMode, ClipModeTarget.MaximumRange, duration);
	}

	@Override
	public final void scroll(float delta, ClipMode clipMode, ClipModeTarget clipTarget) {
		scroll(delta, clipMode, clipTarget, 0);
	}

	/**
	 * Works on a clone, so the live visible range changes only through animateVisibleRangeTo.
	 * Clipping runs unless clipMode is None; the clip target chooses the bounding range and
	 * defaults to the maximum range. The shorter overloads pass MaximumRange and a duration of 0.
	 */
	@Override
	public final void scroll(float delta, ClipMode clipMode, ClipModeTarget clipTarget, long duration) {
		final IAxisInteractivityHelper interactivityHelper = getCurrentInteractivityHelper();
		final IRange<T> visibleRange = RangeFactory.clone(getVisibleRange());

		interactivityHelper.scroll(visibleRange, delta);

		if (clipMode != ClipMode.None) {
			IRange targetRange;
			switch (clipTarget) {
			case DataRange:
				targetRange = getDataRange();
				break;
			case VisibleRangeLimit:
				targetRange = getVisibleRangeLimit();
				break;
			case MaximumRange:
			default:
				targetRange = getMaximumRange();
				break;
			}

			interactivityHelper.clipRange(visibleRange, targetRange, clipMode);
		}

		tryApplyVisibleRangeLimitTo(visibleRange);
		animateVisibleRangeTo(visibleRange, duration);
	}

	@Override
	public final void zoomBy(double fractionLower, double fractionUpper) {
		zoomBy(fractionLower, fractionUpper, 0);
	}

	/**
	 * Same clone, limit and animate steps as scroll, but with no clipping.
	 */
	@Override
	public final void zoomBy(double fractionLower, double fractionUpper, long duration) {
		final IAxisInteractivityHelper interactivityHelper = getCurrentInteractivityHelper();
		final IRange<T> visibleRange = RangeFactory.clone(getVisibleRange());

		interactivityHelper.zoomBy(visibleRange, fractionLower, fractionUpper);

		tryApplyVisibleRangeLimitTo(visibleRange);
		animateVisibleRangeTo(visibleRange, duration);
	}

	@Override
	public final void zoom(float startCoord, float endCoord) {
		zoom(startCoord, endCoord, 0);
	}

	/**
	 * Uses the same clone, limit and animate steps, with the range change computed by the
	 * interactivity helper from the two coordinates.
	 */
	@Override
	public final void zoom(float startCoord, float endCoord, long duration) {
		final IAxisInteractivityHelper interactivityHelper = getCurrentInteractivityHelper();
		final IRange<T> visibleRange = RangeFactory.clone(getVisibleRange());

		interactivityHelper.zoom(visibleRange, startCoord, endCoord);

		tryApplyVisibleRangeLimitTo(visibleRange);
		animateVisibleRangeTo(visibleRange, duration);
	}

	/**
	 * The helper's result has the visible range limit applied, as with the windowed Y range;
	 * getDataRange returns the helper's result untouched.
	 */
	@Override
	public final IRange<T> getMaximumRange(boolean includeAnimatingRenderSeries) {
		final IRange<T> maximumRange = rangeCalculationHelper.getMaximumRange(includeAnimatingRenderSeries);
		tryApplyVisibleRangeLimitTo(maximumRange);
		return maximumRange;
	}

	@Override
	public final IRange<T> getWindowedYRange(Map<String, ICoordinateCalculator> xCoordinateCalculators) {
		final IRange<T> windowedYRange = rangeCalculationHelper.getWindowedYRange(xCoordinateCalculators);
		tryApplyVisibleRangeLimitTo(windowedYRange);
		return windowedYRange;
	}

	@Override
	public IRange<T> getDataRange(boolean includeAnimatingRenderSeries) {
		return rangeCalculationHelper.getDataRange(includeAnimatingRenderSeries);
	}

	@Override
	public final IAxisModifierSurface getAxisModifierSurface() {
		return axisModifierSurface;
	}

	/**
	 * The base class is notified first, then the range calculation helper.
	 */
	@Override
	public void onDataRangeChanged() {
		super.onDataRangeChanged();
		rangeCalculationHelper.onDataRangeChanged();
	}

	@Override
	public AxisInfo hitTest(Comparable screenCoordinate) {
		return AxisInfo.obtain(this, screenCoordinate);
	}

	@Override
	public IAxisInfoProvider getAxisInfoProvider() {
		return infoProvider;
	}

	/**
	 * Same detach-then-attach order as the other setters, but it calls the no-argument
	 * invalidateElement overload rather than invalidateElement(true).
	 */
	@Override
	public void setAxisInfoProvider(IAxisInfoProvider infoProvider) {
		final IAxisInfoProvider currentInfoProvider = this.infoProvider;
		if (currentInfoProvider == infoProvider) {
			return;
		}

		AttachableHelper.tryDetachFrom(this, currentInfoProvider);
		this.infoProvider = infoProvider;

		AttachableHelper.tryAttachTo(this, infoProvider);
		invalidateElement();
	}

	@Override
	public final Context getContext() {
		return this.axisModifierSurface.getContext();
	}

	@Override
	public final boolean isPointWithinBounds(float x, float y) {
		return this.axisModifierSurface.isPointWithinBounds(x, y);
	}

	@Override
	public final boolean isPointWithinBounds(float x, float y, IHitTestable relativeTo) {
		return this.axisModifierSurface.isPointWithinBounds(x, y, relativeTo);
	}

	@Override
	public final boolean getBoundsRelativeTo(Rect outRect, IHitTestable relativeTo) {
		return this.axisModifierSurface.getBoundsRelativeTo(outRect, relativeTo);
	}

	@Override
	public final boolean getBoundsRelativeTo(RectF outRectF, IHitTestable relativeTo) {
		return this.axisModifierSurface.getBoundsRelativeTo(outRectF, relativeTo);
	}

	@Override
	public final boolean translatePoint(PointF pointF, IHitTestable relativeTo) {
		return this.axisModifierSurface.translatePoint(pointF, relativeTo);
	}

	@Override
	public final View getView() {
		return this.axisModifierSurface.getView();
	}

	/**
	 * Acts only when some edge changed. The old size is read before the rectangle is overwritten.
	 * onSizeChanged also runs for a pure move, for example (0,0,100,50) to (10,0,110,50) gives
	 * onSizeChanged(100,50,100,50), which recreates the calculator so the cached offset follows
	 * the new position.
	 */
	@Override
	public void layoutArea(int left, int top, int right, int bottom) {
		if (layoutRect.left != left || layoutRect.top != top || layoutRect.right != right || layoutRect.bottom != bottom) {
			final int oldWidth = layoutRect.width();
			final int oldHeight = layoutRect.height();

			layoutRect.set(left, top, right, bottom);
			this.axisModifierSurface.layoutArea(left, top, right, bottom);

			onSizeChanged(layoutRect.width(), layoutRect.height(), oldWidth, oldHeight);
		}
	}

	/**
	 * The calculator is rebuilt first so the new viewport dimension and offset are in axisParams
	 * before the redraw is requested.
	 */
	protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
		recreateCalculator();
		invalidateElement(true);
	}

	@Override
	public final Rect getLayoutRect() {
		return layoutRect;
	}

	@Override
	public final int getLayoutWidth() {
		return layoutRect.width();
	}

	@Override
	public final int getLayoutHeight() {
		return layoutRect.height();
	}

	/**
	 * Theme text styles are applied with setWeakValue, unlike setTitleStyle and setTickLabelStyle,
	 * which use setStrongValue.
	 */
	@Override
	public void applyThemeProvider(IThemeProvider themeProvider) {
		super.applyThemeProvider(themeProvider);

		tickLabelStyleProperty.setWeakValue(themeProvider.getTickTextStyle());
		titleStyleProperty.setWeakValue(themeProvider.getAxisTitleTextStyle());
	}

	/**
	 * Sets isLicensed to true only if the license is valid and includes the 2D feature; targets
	 * that aren't an AxisBase are ignored.
	 */
	private static final class LicenseValidator extends Credentials implements ILicenseProvider {
		@Override
		public void validate(Object target) {
			if (target instanceof AxisBase) {
				final AxisBase axis = (AxisBase) target;
				axis.isLicensed = isLicenseValid() && hasFeature(FEATURE_2D);
			}
		}
	}
}
