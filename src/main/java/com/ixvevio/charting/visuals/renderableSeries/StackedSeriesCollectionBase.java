/*
 * Groups stacked renderable series into one collection that also acts as a single renderable
 * series for its parent surface. Update, render-pass-data, drawing, hit-test and attach/detach
 * calls go to each child in index order. Per-series styling and data members throw
 * UnsupportedOperationException. An observer keeps membership in sync: removed children lose the
 * shared visibility and selection listeners and are detached, and added children are attached to
 * the collection's own service container and given those listeners. Subclasses supply the stacking
 * calculation through updateStackedRenderPassDataValues and internalUpdate.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.content.Context;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.utility.MultiReadWriteLock;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.IIxveVioSurfaceProvider;
import com.ixvevio.charting.visuals.animations.IRenderPassDataTransformation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.pointmarkers.IPointMarker;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.ISeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.InvalidatableElementCallback;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.core.licensing.ILicenseProvider;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.observable.ProjectionCollection;
import com.ixvevio.core.utility.AttachableHelper;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * T limits children to stacked series, so each child can report whether stacking must be
 * recomputed and can take part in the combined locks.
 */
public abstract class StackedSeriesCollectionBase<T extends IStackedRenderableSeries> extends ObservableCollection<T>
		implements IIxveVioSurfaceProvider, IRenderableSeries
{
	protected static final String OPERATION_NOT_SUPPORTED_MESSAGE = "This operation is not supported in StackedSeriesCollectionBase and inheritors";
	protected static final String TAG = "StackedSeriesCollection";

	private IIxveVioSurface parentSurface;

	private boolean isLicensed;

	/**
	 * Every smart property below is built with this callback as its change callback.
	 */
	protected final InvalidatableElementCallback invalidateElementCallback = new InvalidatableElementCallback(this);

	protected final SmartProperty<ResamplingMode> resamplingModeProperty = new SmartProperty<>(invalidateElementCallback, ResamplingMode.Auto);

	/**
	 * Both axis ids default to the same id string. Their setters store the id on the collection
	 * only and do not copy it to the children, unlike setResamplingMode.
	 */
	protected final SmartProperty<String> xAxisIdProperty = new SmartProperty<>(invalidateElementCallback, "DefaultAxisId");
	protected final SmartProperty<String> yAxisIdProperty = new SmartProperty<>(invalidateElementCallback, "DefaultAxisId");

	protected final SmartPropertyBoolean isVisibleProperty = new SmartPropertyBoolean(invalidateElementCallback, true);

	protected final SmartPropertyBoolean isSelectedProperty = new SmartPropertyBoolean(invalidateElementCallback, false);

	private ISeriesInfoProvider seriesInfoProvider;

	/**
	 * Both locks are built over a projection of this collection that maps each child to its
	 * matching lock, so locking the collection covers the children's locks.
	 */
	private final MultiReadWriteLock dataSeriesLock;
	private final MultiReadWriteLock renderPassDataLock;

	private IAxis xAxis;
	private IAxis yAxis;

	/**
	 * Own container, registered as both series interfaces for this collection. Children are
	 * attached to it instead of to the surface's container, so they resolve those two services to
	 * the collection.
	 */
	private final AttachableServiceContainer services = new AttachableServiceContainer();

	/**
	 * Listeners given to the collection are copied onto each child. Each list is guarded by
	 * synchronizing on the list itself.
	 */
	private final ArrayList<RenderableSeriesChangeListener> visibleChangeListeners = new ArrayList<>();
	private final ArrayList<RenderableSeriesChangeListener> selectedChangeListeners = new ArrayList<>();

	protected StackedSeriesCollectionBase(final ISeriesInfoProvider seriesInfoProvider)
	{
		dataSeriesLock = new MultiReadWriteLock(new ProjectionCollection<>(this, new Func1<T, IReadWriteLock>()
		{
			@Override
			public IReadWriteLock func(T rs)
			{
				return rs.getDataSeriesLock();
			}
		}));

		renderPassDataLock = new MultiReadWriteLock(new ProjectionCollection<>(this, new Func1<T, IReadWriteLock>()
		{
			@Override
			public IReadWriteLock func(T rs)
			{
				return rs.getRenderPassDataLock();
			}
		}));

		// Registration happens before any child can be attached, so children added later find
		// these services.
		services.registerService(IRenderableSeriesCore.class, this);
		services.registerService(IRenderableSeries.class, this);

		// The collection has no surface yet at this point, so the invalidateElement inside the
		// setter does nothing.
		setSeriesInfoProvider(seriesInfoProvider);

		addObserver(new ICollectionObserver<T>()
		{
			@Override
			public void onCollectionChanged(ObservableCollection<T> sender, CollectionChangedEventArgs<T> args) throws Exception
			{
				final List<T> oldItems = args.getOldItems();
				final List<T> newItems = args.getNewItems();

				final IIxveVioSurface parentSurface = getParentSurface();
				// Without a parent surface the event returns early: new children are not attached
				// and no listeners are moved. attachTo attaches every current child once the
				// collection joins a surface.
				if (parentSurface == null)
				{
					return;
				}

				// The surface stays suspended while children are swapped and the collection is
				// invalidated, until try-with-resources closes the suspender.
				try (final IUpdateSuspender suspender = parentSurface.suspendUpdates())
				{
					// Each removed child drops every shared listener before detaching, so it stops
					// notifying the collection's listeners.
					for (final IRenderableSeries oldItem : oldItems)
					{
						synchronized (visibleChangeListeners)
						{
							final int thisVisibleChangeListenersCount = visibleChangeListeners.size();
							for (int i = 0; i < thisVisibleChangeListenersCount; i++)
							{
								final RenderableSeriesChangeListener visibleChangeListener = visibleChangeListeners.get(i);
								oldItem.removeIsVisibleChangeListener(visibleChangeListener);
							}
						}

						synchronized (selectedChangeListeners)
						{
							final int thisIsSelectedChangeListenersCount = selectedChangeListeners.size();
							for (int i = 0; i < thisIsSelectedChangeListenersCount; i++)
							{
								final RenderableSeriesChangeListener isSelectedChangeListener = selectedChangeListeners.get(i);
								oldItem.removeIsSelectedChangeListener(isSelectedChangeListener);
							}
						}

						oldItem.detach();
					}

					for (final T newItem : newItems)
					{
						// New children attach to the collection's container, not the surface's,
						// before they receive the shared listeners.
						newItem.attachTo(services);

						synchronized (visibleChangeListeners)
						{
							final int thisVisibleChangeListenersCount = visibleChangeListeners.size();
							for (int i = 0; i < thisVisibleChangeListenersCount; i++)
							{
								final RenderableSeriesChangeListener visibleChangeListener = visibleChangeListeners.get(i);
								newItem.addIsVisibleChangeListener(visibleChangeListener);
							}
						}

						synchronized (selectedChangeListeners)
						{
							final int thisIsSelectedChangeListenersCount = selectedChangeListeners.size();
							for (int i = 0; i < thisIsSelectedChangeListenersCount; i++)
							{
								final RenderableSeriesChangeListener isSelectedChangeListener = selectedChangeListeners.get(i);
								newItem.addIsSelectedChangeListener(isSelectedChangeListener);
							}
						}
					}

					invalidateElement();
				}
			}
		});

		// Runs last in construction and sets isLicensed through the nested validator.
		new LicenseValidator().validate(this);
	}

	@Override
	public int getSeriesColor()
	{
		// Reports the first child's color. Returns -1 when the collection is empty.
		return size() > 0 ? get(0).getSeriesColor() : -1;
	}

	/**
	 * Stroke, opacity, selected style, point marker, data series, render pass data, transformation
	 * and palette members have no collection-level value. Each throws
	 * UnsupportedOperationException, so callers must use individual children.
	 */
	@Override
	public PenStyle getStrokeStyle()
	{

		throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
	}

	@Override
	public void setStrokeStyle(PenStyle strokeStyle)
	{

		throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
	}

	@Override
	public float getOpacity()
	{

		throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
	}

	@Override
	public void setOpacity(float opacity)
	{

		throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
	}

	@Override
	public void setSelectedSeriesStyle(IStyle selectedSeriesStyle)
	{

		throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
	}

	@Override
	public IStyle getSelectedSeriesStyle()
	{

		throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
	}

	@Override
	public IPointMarker getPointMarker()
	{

		throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
	}

	@Override
	public void setPointMarker(IPointMarker pointMarker)
	{

		throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
	}

	@Override
	public IDataSeries getDataSeries()
	{
		throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
	}

	@Override
	public void setDataSeries(IDataSeries dataSeries)
	{
		throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
	}

	@Override
	public final ISeriesRenderPassData getCurrentRenderPassData()
	{
		throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
	}

	@Override
	public boolean hasDataSeries()
	{
		// ANDs the answer of every child, with no short-circuit. Children answering true, false,
		// true give false. An empty collection gives true.
		boolean hasDataSeries = true;
		final int thisSize = size();
		for (int i = 0; i < thisSize; i++)
		{
			hasDataSeries &= get(i).hasDataSeries();
		}

		return hasDataSeries;
	}

	@Override
	public ResamplingMode getResamplingMode()
	{
		return resamplingModeProperty.getValue();
	}

	@Override
	public void setResamplingMode(ResamplingMode resamplingMode)
	{
		// Stores the mode, then pushes it to the current children only. Children added later are
		// not given it by this method.
		resamplingModeProperty.setStrongValue(resamplingMode);
		final int thisSize = size();
		for (int i = 0; i < thisSize; i++)
		{
			get(i).setResamplingMode(resamplingMode);
		}
	}

	@Override
	public String getXAxisId()
	{
		return xAxisIdProperty.getValue();
	}

	@Override
	public void setXAxisId(String xAxisId)
	{
		xAxisIdProperty.setStrongValue(xAxisId);
	}

	@Override
	public String getYAxisId()
	{
		return yAxisIdProperty.getValue();
	}

	@Override
	public void setYAxisId(String yAxisId)
	{
		yAxisIdProperty.setStrongValue(yAxisId);
	}

	@Override
	public IAxis getXAxis()
	{
		return xAxis;
	}

	@Override
	public IAxis getYAxis()
	{
		return yAxis;
	}

	@Override
	public boolean getIsVisible()
	{
		return isVisibleProperty.getValue();
	}

	@Override
	public void setIsVisible(boolean isVisible)
	{
		isVisibleProperty.setStrongValue(isVisible);
	}

	@Override
	public boolean getIsSelected()
	{
		return isSelectedProperty.getValue();
	}

	@Override
	public void setIsSelected(boolean isSelected)
	{
		isSelectedProperty.setStrongValue(isSelected);
	}

	@Override
	public boolean isValidForUpdate()
	{
		// Update and drawing eligibility depend only on the collection's visibility, not on its
		// children.
		return getIsVisible();
	}

	@Override
	public boolean isValidForDrawing()
	{

		return isValidForUpdate();
	}

	@Override
	public void hitTest(final HitTestInfo hitTestResult, final float ptX, final float ptY)
	{

		// Uses a default hit radius of 10.
		hitTest(hitTestResult, ptX, ptY, 10);
	}

	@Override
	public void hitTest(final HitTestInfo hitTestResult, final float ptX, final float ptY, final float hitTestRadius)
	{
		// Children are tested in index order against the same HitTestInfo, and the first hit ends
		// the loop. With children [A, B], where A misses and B hits, the result names B. If the
		// hit child is itself a collection, the series recorded by that nested call is kept, so
		// the innermost series is reported.
		final int thisSize = size();
		for (int i = 0; i < thisSize; i++)
		{
			final IStackedRenderableSeries rs = get(i);
			rs.hitTest(hitTestResult, ptX, ptY, hitTestRadius);
			if (hitTestResult.isHit)
			{
				if (!(rs instanceof StackedSeriesCollectionBase))
				{
					hitTestResult.hitRenderableSeries = rs;
				}
				break;
			}
		}
	}

	@Override
	public void verticalSliceHitTest(final HitTestInfo hitTestResult, final float ptX, final float ptY)
	{
		// Same first-hit scan as hitTest, with the same handling of nested collections.
		final int thisSize = size();
		for (int i = 0; i < thisSize; i++)
		{
			final IStackedRenderableSeries rs = get(i);
			rs.verticalSliceHitTest(hitTestResult, ptX, ptY);
			if (hitTestResult.isHit)
			{
				if (!(rs instanceof StackedSeriesCollectionBase))
				{
					hitTestResult.hitRenderableSeries = rs;
				}
				break;
			}
		}
	}

	@Override
	public ISeriesInfoProvider getSeriesInfoProvider()
	{
		return seriesInfoProvider;
	}

	@Override
	public void setSeriesInfoProvider(final ISeriesInfoProvider seriesInfoProvider)
	{
		// Setting the same instance again does nothing. Otherwise the old provider is detached
		// from this collection before the new one is attached, then a redraw is requested.
		if (this.seriesInfoProvider == seriesInfoProvider)
		{
			return;
		}

		AttachableHelper.tryDetachFrom(this, this.seriesInfoProvider);
		this.seriesInfoProvider = seriesInfoProvider;
		AttachableHelper.tryAttachTo(this, this.seriesInfoProvider);

		invalidateElement();
	}

	@Override
	public final IRenderPassDataTransformation getRenderPassDataTransformation()
	{

		throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
	}

	@Override
	public final void setRenderPassDataTransformation(IRenderPassDataTransformation renderPassDataTransformation)
	{

		throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
	}

	@Override
	public IPaletteProvider getPaletteProvider()
	{

		throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
	}

	@Override
	public void setPaletteProvider(IPaletteProvider paletteProvider)
	{

		throw new UnsupportedOperationException(OPERATION_NOT_SUPPORTED_MESSAGE);
	}

	@Override
	public final void addIsVisibleChangeListener(final RenderableSeriesChangeListener listener)
	{
		// Null listeners are rejected. The contains check stops a listener from being added to the
		// children twice.
		Guard.notNull(listener, "listener");

		synchronized (visibleChangeListeners)
		{
			if (!visibleChangeListeners.contains(listener))
			{
				visibleChangeListeners.add(listener);
				final int thisSize = size();
				for (int i = 0; i < thisSize; i++)
				{
					get(i).addIsVisibleChangeListener(listener);
				}
			}
		}
	}

	@Override
	public final void removeIsVisibleChangeListener(final RenderableSeriesChangeListener listener)
	{
		// No null guard here. The listener is removed from every child even if the collection
		// never held it.
		synchronized (visibleChangeListeners)
		{
			visibleChangeListeners.remove(listener);
			final int thisSize = size();
			for (int i = 0; i < thisSize; i++)
			{
				get(i).removeIsVisibleChangeListener(listener);
			}
		}
	}

	@Override
	public final void addIsSelectedChangeListener(final RenderableSeriesChangeListener listener)
	{
		Guard.notNull(listener, "listener");

		synchronized (selectedChangeListeners)
		{
			if (!selectedChangeListeners.contains(listener))
			{
				selectedChangeListeners.add(listener);
				final int thisSize = size();
				for (int i = 0; i < thisSize; i++)
				{
					get(i).addIsSelectedChangeListener(listener);
				}
			}
		}
	}

	@Override
	public final void removeIsSelectedChangeListener(final RenderableSeriesChangeListener listener)
	{
		synchronized (selectedChangeListeners)
		{
			selectedChangeListeners.remove(listener);
			final int thisSize = size();
			for (int i = 0; i < thisSize; i++)
			{
				get(i).removeIsSelectedChangeListener(listener);
			}
		}
	}

	@Override
	public void updateRenderPassData(final IAxis xAxis, final IAxis yAxis, final RenderPassState renderPassState)
	{
		// Stacking is recomputed only when at least one child reports that it needs it and at
		// least one child holds valid render pass data. Each flag is ORed across the children
		// separately. If child A gives (true, false) and child B gives (false, true), the
		// recomputation still runs.
		boolean isAxisDataChanged = false;
		boolean hasValidRenderPassData = false;
		for (int i = 0; i < size(); i++)
		{
			final IStackedRenderableSeries stackedSeries = get(i);
			isAxisDataChanged |= stackedSeries.isUpdateOfStackedRenderPassDataRequired(xAxis.getCurrentCoordinateCalculator(), yAxis.getCurrentCoordinateCalculator(), renderPassState.getViewportSize());
			stackedSeries.updateRenderPassData(xAxis, yAxis, renderPassState);
			hasValidRenderPassData |= stackedSeries.hasValidRenderPassData();
		}

		if (isAxisDataChanged && hasValidRenderPassData)
		{
			updateStackedRenderPassDataValues(xAxis, yAxis);
		}

		// Saved after the pass, so getXAxis and getYAxis return the axes of the last update, or
		// null before the first one.
		this.xAxis = xAxis;
		this.yAxis = yAxis;
	}

	@Override
	public void attachTo(IServiceContainer services)
	{
		// Order: own container joins the parent's, the surface is looked up from the parent,
		// children attach to the own container, then the info provider attaches.
		this.services.attachTo(services);

		parentSurface = services.getService(IIxveVioSurface.class);

		final int thisSize = size();
		for (int i = 0; i < thisSize; i++)
		{
			get(i).attachTo(this.services);
		}

		AttachableHelper.tryAttachTo(this, seriesInfoProvider);
	}

	@Override
	public void detach()
	{
		// Undoes attachTo in reverse order: provider, children, surface reference, then the own
		// container.
		AttachableHelper.tryDetachFrom(this, seriesInfoProvider);

		final int thisSize = size();
		for (int i = 0; i < thisSize; i++)
		{
			get(i).detach();
		}

		parentSurface = null;

		this.services.detach();
	}

	@Override
	public final boolean isAttached()
	{
		return services.isAttached();
	}

	@Override
	public final Context getContext()
	{
		// The field is read once so the null check and the call use the same value.
		final IIxveVioSurface chartSurface = parentSurface;
		return chartSurface != null ? chartSurface.getContext() : null;
	}

	@Override
	public final IIxveVioSurface getParentSurface()
	{
		return parentSurface;
	}

	@Override
	public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager)
	{
		final int thisSize = size();
		for (int i = 0; i < thisSize; i++)
		{
			get(i).onDraw(renderContext, assetManager);
		}
	}

	@Override
	public void onRenderSurfaceChanged()
	{
		final int thisSize = size();
		for (int i = 0; i < thisSize; i++)
		{
			get(i).onRenderSurfaceChanged();
		}
	}

	@Override
	public final IReadWriteLock getRenderPassDataLock()
	{
		return renderPassDataLock;
	}

	@Override
	public final IReadWriteLock getDataSeriesLock()
	{
		return dataSeriesLock;
	}

	@Override
	public void invalidateElement()
	{
		// While suspended, redraw requests are dropped and logged. resumeUpdates issues one
		// invalidateElement to cover them.
		if (getIsSuspended())
		{
			IxveVioDebugLogger.instance().writeLine(TAG, "IsSuspended=true. Ignoring InvalidateElement() call");
			return;
		}

		// Before attachment, or after detach, there is no surface and the request has no effect.
		final IIxveVioSurface chartSurface = parentSurface;
		if (chartSurface != null)
		{
			chartSurface.invalidateElement();
		}
	}

	@Override
	public final IServiceContainer getServices()
	{
		return this.services;
	}

	@Override
	public final boolean getIsSuspended()
	{
		// Suspension state is kept by UpdateSuspender for this object. decrementSuspend adds
		// nothing to it.
		return UpdateSuspender.getIsSuspended(this);
	}

	@Override
	public final IUpdateSuspender suspendUpdates()
	{
		return new UpdateSuspender(this);
	}

	@Override
	public void resumeUpdates(IUpdateSuspender suspender)
	{
		invalidateElement();
	}

	@Override
	public void decrementSuspend()
	{
		// not required
	}

	@Override
	public void applyThemeProvider(IThemeProvider themeProvider)
	{
		// do nothing
	}

	/**
	 * Called from updateRenderPassData only when the recompute condition holds, after every child
	 * has updated its own render pass data.
	 */
	abstract protected void updateStackedRenderPassDataValues(final IAxis xAxis, final IAxis yAxis);

	@Override
	public void update(final IAssetManager2D assetManager, final RenderPassState renderPassState)
	{
		// Children update first, so internalUpdate works on already updated children.
		final int thisSize = size();
		for (int i = 0; i < thisSize; i++)
		{
			get(i).update(assetManager, renderPassState);
		}

		internalUpdate(assetManager, renderPassState);
	}

	abstract protected void internalUpdate(final IAssetManager2D assetManager, final RenderPassState renderPassState);

	/**
	 * Sets isLicensed to true only when the license is valid and includes the 2D feature. Other
	 * parameter types are ignored.
	 */
	private static final class LicenseValidator extends Credentials implements ILicenseProvider
	{

		@Override
		public void validate(Object parameter)
		{
			if (parameter instanceof StackedSeriesCollectionBase)
			{
				((StackedSeriesCollectionBase) parameter).isLicensed = isLicenseValid() && hasFeature(FEATURE_2D);
			}
		}
	}
}
