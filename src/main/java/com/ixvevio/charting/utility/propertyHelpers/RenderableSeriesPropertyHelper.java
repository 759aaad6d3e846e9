/*
 * Attaches renderable series like any attachable element and also keeps a separate selected-series
 * collection in step with each series' isSelected flag. Each attached series carries a listener
 * that adds it to or removes it from that collection as its flag changes. Detaching removes the
 * listener and drops the series from the selection. Changes to the selected collection are
 * forwarded to the chart listener service under their own event id.
 */
package com.ixvevio.charting.utility.propertyHelpers;

import com.ixvevio.charting.visuals.IIxveVioSurfaceBase;
import com.ixvevio.charting.visuals.changeListener.IChartListenerService;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesCore;
import com.ixvevio.charting.visuals.renderableSeries.RenderableSeriesChangeListener;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;

public class RenderableSeriesPropertyHelper<E extends IRenderableSeriesCore> extends AttachableCollectionPropertyHelper<E> {

	private final ObservableCollection<E> selectedRenderableSeries;
	private final int selectedRenderableSeriesEventId;

	private final RenderableSeriesChangeListener renderableSeriesChangeListener = new RenderableSeriesChangeListener() {
		@Override
		public void onRenderableSeriesChanged(final IRenderableSeriesCore renderableSeries) {
			if (renderableSeries.getIsSelected()) {
				selectedRenderableSeries.add((E) renderableSeries);
			} else {
				selectedRenderableSeries.remove(renderableSeries);
			}
		}
	};

	private final ICollectionObserver<E> selectedCollectionObserver = new ICollectionObserver<E>() {
		@Override
		public void onCollectionChanged(final ObservableCollection<E> collection, final CollectionChangedEventArgs<E> args) throws Exception {
			// Requires an IChartListenerService in the holder's services whenever the selection
			// changes.
			propertyHolder.getServices().getService(IChartListenerService.class).onCollectionChanged(selectedRenderableSeriesEventId, args);
		}
	};

	public RenderableSeriesPropertyHelper(final IIxveVioSurfaceBase chartSurface, final int renderableSeriesEventId,
										  final ObservableCollection<E> selectedRenderableSeries, final int selectedRenderableSeriesEventId) {
		super(chartSurface, renderableSeriesEventId);
		this.selectedRenderableSeries = selectedRenderableSeries;
		this.selectedRenderableSeriesEventId = selectedRenderableSeriesEventId;
		selectedRenderableSeries.addObserver(selectedCollectionObserver);
	}

	@Override
	protected void detach(final E element) {
		element.removeIsSelectedChangeListener(renderableSeriesChangeListener);
		selectedRenderableSeries.remove(element);
		super.detach(element);
	}

	@Override
	protected void attachTo(final E element, final IServiceContainer services) {
		super.attachTo(element, services);
		// Removing before adding leaves a single listener if the same series is attached twice.
		element.removeIsSelectedChangeListener(renderableSeriesChangeListener);
		element.addIsSelectedChangeListener(renderableSeriesChangeListener);
		// A series that is already selected when attached joins the selection now, since the
		// listener reacts only to later changes; the contains check prevents a duplicate entry.
		if (element.getIsSelected() && !selectedRenderableSeries.contains(element)) {
			selectedRenderableSeries.add(element);
		}
	}
}
