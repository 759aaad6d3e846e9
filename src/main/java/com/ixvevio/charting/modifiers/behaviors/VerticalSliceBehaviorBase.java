/*
 * Shows a tooltip for each series at the pointer's position in every slice, inside a SliceLayout
 * overlay on the modifier surface. Pointer begin and update events hit-test each slice tooltip's
 * series at the pointer position under the series read locks, then place and update the matching
 * tooltips and remove the others; end-update and clear remove them all. Attaching creates the
 * overlay and adds it to the surface, and detaching removes it. On layout, SliceLayout sorts the
 * padded tooltip bounds and shifts them so they do not overlap. useVerticalSlices is set on each
 * update from the x axis orientation and decides whether tooltips stack along the vertical or the
 * horizontal direction.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.charting.visuals.layout.CanvasViewContainer;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.Guard;

import java.util.ArrayList;
import java.util.List;

public abstract class VerticalSliceBehaviorBase<T extends IChartModifier> extends TooltipBehaviorBase<T>
	implements Func1<IRenderableSeries, ISeriesTooltip>
{
	public final ObservableCollection<Slice> slices = new ObservableCollection<Slice>();

	/**
	 * Shared MATCH_PARENT params so the slice overlay fills the modifier surface it is added to.
	 */
	private CanvasLayout.LayoutParams layoutParams = new CanvasLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	private SliceLayout sliceLayout;

	/**
	 * Written in updateTooltips and read by SliceLayout during layout; true only when an x axis
	 * exists and is horizontal.
	 */
	private boolean useVerticalSlices;
	private final SlicePositioner positioner = new SlicePositioner();
	/**
	 * One scratch result reused for every hit test; each verticalSliceHitTest call overwrites it
	 * before it is read.
	 */
	private final HitTestInfo hitTestInfo = new HitTestInfo();

	protected VerticalSliceBehaviorBase(Class<T> modifierClass)
	{
		super(modifierClass);
	}

	@Override
	public void applyThemeProvider(IThemeProvider themeProvider)
	{
		super.applyThemeProvider(themeProvider);
		
		for(Slice slice : slices)
			slice.applyThemeProvider(themeProvider);
	}

	// ///////////////////////////////////////////////////////////////////////////////
	// UPDATE
	// ///////////////////////////////////////////////////////////////////////////////

	@Override
	public void onBeginUpdate(PointF absolutePoint, boolean allowPointerTracking)
	{
		super.onBeginUpdate(absolutePoint, allowPointerTracking);

		updateTooltips(absolutePoint);
	}

	private final void updateTooltips(PointF absolutePoint)
	{
		if(isAttached() && getIsEnabled())
		{
			IAxis xAxis = modifier.getXAxis();
			// Refreshed on every update so that the next layout pass stacks tooltips along the
			// direction that matches the current axis orientation.
			useVerticalSlices = xAxis != null && xAxis.isHorizontalAxis();

			for(Slice slice : slices)
				tryUpdateSliceTooltips(slice, absolutePoint.x, absolutePoint.y);

			this.sliceLayout.invalidate();
		}
	}

	protected void tryUpdateSliceTooltips(final Slice slice, final float x, final float y)
	{
		for(ISeriesTooltip sliceTooltip : slice.sliceTooltips)
		{
			IRenderableSeries renderableSeries = sliceTooltip.getRenderableSeries();

			if(this.isSeriesValid(renderableSeries))
			{
				IReadWriteLock dataSeriesLock = renderableSeries.getDataSeriesLock();
				IReadWriteLock renderPassDataLock = renderableSeries.getRenderPassDataLock();

				// Both read locks are held while hit-testing and updating the tooltip, and they
				// are released in reverse order in the finally block.
				dataSeriesLock.readLock();
				renderPassDataLock.readLock();

				try
				{
					renderableSeries.verticalSliceHitTest(hitTestInfo, x, y);

					if(isHitPointValid(hitTestInfo))
					{
						sliceTooltip.update(hitTestInfo, getUseInterpolation());
						sliceTooltip.placeInto(sliceLayout);
						sliceTooltip.updateTooltip(positioner, slice.xyCoordinate);

						// The finally block still releases both locks before this continue runs,
						// and the continue skips the removal below, so only tooltips whose series
						// is invalid or missed are removed and cleared.
						continue;
					}

				}
				finally
				{
					renderPassDataLock.readUnlock();
					dataSeriesLock.readUnlock();
				}
			}

			sliceTooltip.removeFrom(sliceLayout);
			sliceTooltip.clear();
		}
	}

	@Override
	public void onUpdate(PointF absolutePoint, boolean allowPointerTracking)
	{
		super.onUpdate(absolutePoint, allowPointerTracking);

		updateTooltips(absolutePoint);
	}

	@Override
	public void onEndUpdate(PointF absolutePoint, boolean allowPointerTracking)
	{
		super.onEndUpdate(absolutePoint, allowPointerTracking);

		clearSliceTooltips();
	}

	@Override
	public void clear()
	{
		super.clear();

		clearSliceTooltips();
	}

	private void clearSliceTooltips()
	{
		for(Slice slice : slices)
			removeSliceFromLayout(slice, this.sliceLayout);
	}

	protected void removeSliceFromLayout(final Slice slice, final SliceLayout sliceLayout)
	{
		for(ISeriesTooltip tooltip : slice.sliceTooltips)
		{
			tooltip.removeFrom(sliceLayout);
			tooltip.clear();
		}
	}

	// ///////////////////////////////////////////////////////////////////////////////
	// LIFECYCLE
	// ///////////////////////////////////////////////////////////////////////////////

	@Override
	protected void onObservableSeriesDrasticallyChanged()
	{
		ObservableCollection<IRenderableSeries> observableSeries = getObservableSeries();

		// Points every slice's tooltip collection at the current series collection, so each slice
		// can hold a tooltip for each series.
		for(Slice slice : slices)
			slice.sliceTooltips.setSourceCollection(observableSeries);
	}

	@Override
	public void detach()
	{
		// The overlay is taken off the surface before super.detach, and the field is nulled only
		// afterwards.
		modifier.getModifierSurface().safeRemove(this.sliceLayout);

		super.detach();

		this.sliceLayout = null;
	}

	@Override
	public void attachTo(IServiceContainer services)
	{
		super.attachTo(services);

		this.sliceLayout = createSliceLayout(parentSurface.getContext());

		parentSurface.getModifierSurface().safeAdd(this.sliceLayout, layoutParams);
	}

	protected SliceLayout createSliceLayout(Context context)
	{
		return new SliceLayout(context, this);
	}

	@Override
	protected boolean isHitPointValid(HitTestInfo hitTestInfo)
	{
		// A hit counts only when the result is non-empty and is either a direct hit or within the
		// data bounds.
		return !hitTestInfo.isEmpty() && (hitTestInfo.isHit || hitTestInfo.isWithinDataBounds);
	}

	// ///////////////////////////////////////////////////////////////////////////////
	// LAYOUT AND DRAWING
	// ///////////////////////////////////////////////////////////////////////////////

	private static final class SlicePositioner implements Action2
	{
		@Override
		public void execute(Object element, Object parameter)
		{
			positionView((View)element, (PointF)parameter);
		}

		public void positionView(final View view, final PointF left)
		{
			final CanvasLayout.LayoutParams layoutParams = Guard.as(view.getLayoutParams(), CanvasLayout.LayoutParams.class);
			
			// A view without CanvasLayout params gets new WRAP_CONTENT SliceLayoutParams; existing
			// params are edited in place, so a layout and redraw are requested explicitly.
			if(layoutParams == null)
			{
				final SliceLayoutParams viewLayoutParams = new SliceLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				
				applyPosition(left, viewLayoutParams);
				
				view.setLayoutParams(viewLayoutParams);
			}
			else
			{
				applyPosition(left, layoutParams);
				
				view.requestLayout();
				view.invalidate();
			}
		}

		protected void applyPosition(final PointF point, final CanvasLayout.LayoutParams layoutParams)
		{
			// Float coordinates are truncated toward zero, so 12.9 becomes 12.
			layoutParams.setLeft((int)point.x);
			layoutParams.setTop((int)point.y);
		}
	}

	public static class SliceLayoutParams extends CanvasLayout.LayoutParams
	{
		/**
		 * Final padded bounds computed in layoutChildAt; the same Rect object is sorted into
		 * viewRects and moved there during onLayout.
		 */
		private final Rect bounds = new Rect();

		SliceLayoutParams(int width, int height)
		{
			super(width, height);
		}

		SliceLayoutParams(Context c, AttributeSet attrs)
		{
			super(c, attrs);
		}

		SliceLayoutParams(ViewGroup.LayoutParams source)
		{
			super(source);
		}
	}

	public static class SliceLayout extends CanvasViewContainer
	{
		protected final VerticalSliceBehaviorBase<?> sliceBehavior;
		private final IntegerValues viewIndices = new IntegerValues();
		private final List<Rect> viewRects = new ArrayList<Rect>();

		public SliceLayout(Context context, VerticalSliceBehaviorBase<?> sliceBehavior)
		{
			super(context);

			this.sliceBehavior = sliceBehavior;
			// ViewGroups skip onDraw by default, and the tooltip overlays are drawn in onDraw.
			this.setWillNotDraw(false);
		}

		// ///////////////////////////////////////////////////////////////////////////////
		// LAYOUT IMPL
		// ///////////////////////////////////////////////////////////////////////////////

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b)
		{
			super.onLayout(changed, l, t, r, b);

			// viewIndices and viewRects hold what layoutChildAt recorded; clearing them in finally
			// ensures the next pass starts empty even when placement throws.
			final int count = viewIndices.size();
			if(count > 0)
			{
				try
				{
					if(sliceBehavior.useVerticalSlices)
						placeViewsVertically(viewIndices, viewRects, count);
					else
						placeViewsHorizontally(viewIndices, viewRects, count);
				}
				finally
				{
					viewIndices.clear();
					viewRects.clear();
				}
			}
		}

		/**
		 * The first pass runs from the bottom and lifts each rect so it ends above the one below
		 * it, with the view height as the limit. The second pass runs from the top and pushes
		 * rects down so none overlaps the rect above, so the top edge wins. Example: height 100,
		 * rects 10–40 and 30–60. The first pass moves the first rect up to 0–30, and the second
		 * pass keeps 0–30 and 30–60.
		 */
		protected void placeViewsVertically(IntegerValues viewIndices, List<Rect> viewRects, final int count)
		{
			final int maxBottom = this.getHeight();

			int previousTop = maxBottom;

			for(int i = count - 1; i >= 0; i--)
			{
				Rect bounds = viewRects.get(i);

				if(bounds.bottom > previousTop)
				{
					final int delta = previousTop - bounds.bottom;

					bounds.top += delta;
					bounds.bottom += delta;
				}

				previousTop = bounds.top;
			}

			int previousBottom = 0;

			for(int i = 0; i < count; i++)
			{
				int viewIndex = viewIndices.get(i);
				Rect bounds = viewRects.get(i);

				if(bounds.top < previousBottom)
				{
					final int delta = previousBottom - bounds.top;

					bounds.top += delta;
					bounds.bottom += delta;
				}

				View view = this.getChildAt(viewIndex);
				view.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);

				previousBottom = bounds.bottom;
			}
		}

		/**
		 * A single left-to-right pass pushes each rect right until it starts at or after the
		 * previous right edge; nothing is clamped to the width here.
		 */
		protected void placeViewsHorizontally(IntegerValues viewIndices, List<Rect> viewRects, final int count)
		{
			int previousRight = 0;

			for(int i = 0; i < count; i++)
			{
				int viewIndex = viewIndices.get(i);
				Rect bounds = viewRects.get(i);

				if(bounds.left < previousRight)
				{
					final int delta = previousRight - bounds.left;

					bounds.left += delta;
					bounds.right += delta;
				}

				View view = this.getChildAt(viewIndex);
				view.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);

				previousRight = bounds.right;
			}
		}

		@Override
		protected void layoutChildAt(View childView, int left, int top, int right, int bottom)
		{
			// Example: with the point at x=100, a width of 50 and a container width of 150, the
			// tooltip is first placed at 106–156. That overflows, so it moves 62 left to 44–94,
			// which puts its right edge 6 px left of the point.
			final int PAD = 6;
			final int DOUBLE_PAD = 12;

			int w = childView.getMeasuredWidth();

			left += PAD;
			top += PAD;
			right += PAD;
			bottom += PAD;

			// flip the tooltip to the left side when it would overflow the right edge
			if(right > this.getWidth())
			{
				left -= w + DOUBLE_PAD;
				right -= w + DOUBLE_PAD;
			}

			int height = getHeight();

			if(bottom > height)
			{
				int delta = bottom - height;

				top -= delta;
				bottom -= delta;
			}

			// This runs after the bottom clamp, so a tooltip taller than the view stays pinned at
			// top 0 and still overflows at the bottom.
			if(top < 0)
			{
				int delta = -top;

				top += delta;
				bottom += delta;
			}

			// The cast expects SliceLayoutParams, which checkLayoutParams and the
			// generateLayoutParams overrides below produce for this container.
			final Rect bounds = ((SliceLayoutParams)childView.getLayoutParams()).bounds;
			bounds.set(left, top, right, bottom);

			this.addRect(bounds);
		}

		private void addRect(Rect rect)
		{
			int count = viewRects.size();
			if(count > 0)
			{
				if(sliceBehavior.useVerticalSlices)
					insertVertically(rect, count);
				else
					insertHorizontally(rect, count);
			}
			else
			{
				insertAt(0, rect);
			}
		}

		/**
		 * Keeps viewRects sorted by top; a rect whose top equals an existing one goes after it, so
		 * insertion order holds among ties.
		 */
		private void insertVertically(Rect rect, final int count)
		{
			int top = rect.top;

			if(top < viewRects.get(0).top)
			{
				insertAt(0, rect);
			}
			else
			{
				for(int i = 0; i < count; i++)
				{
					if(top < this.viewRects.get(i).top)
					{
						insertAt(i, rect);

						return;
					}
				}

				insertAt(count, rect);
			}
		}

		/**
		 * The same ordered insertion as insertVertically, sorted by left edge.
		 */
		private void insertHorizontally(Rect rect, final int count)
		{
			int left = rect.left;

			if(left < viewRects.get(0).left)
			{
				insertAt(0, rect);
			}
			else
			{
				for(int i = 0; i < count; i++)
				{
					if(left < this.viewRects.get(i).left)
					{
						insertAt(i, rect);

						return;
					}
				}

				insertAt(count, rect);
			}
		}

		private void insertAt(int i, Rect bounds)
		{
			viewRects.add(i, bounds);
			// The stored child index is the number of rects recorded so far, so a rect keeps the
			// order in which layoutChildAt saw it while its position in the list follows the sort.
			// onLayout later passes that index to getChildAt.
			viewIndices.add(i, viewIndices.size());
		}

		@Override
		protected void onDraw(Canvas canvas)
		{
			super.onDraw(canvas);

			final VerticalSliceBehaviorBase<?> behavior = sliceBehavior;

			// The overlay can still draw after the behaviour detaches; in that case nothing is
			// drawn.
			if(!behavior.isAttached())
				return;

			for(Slice slice : behavior.slices)
			{
				List<ISeriesTooltip> sliceTooltips = slice.sliceTooltips;

				for(int i = 0; i < sliceTooltips.size(); i++)
				{
					ISeriesTooltip sliceTooltip = sliceTooltips.get(i);

					// Only tooltips whose series info is within the data bounds draw their
					// overlay.
					if(sliceTooltip.getSeriesInfo().isWithinDataBounds)
						sliceTooltip.onDrawTooltipOverlay(canvas);
				}
			}
		}

		// ///////////////////////////////////////////////////////////////////////////////
		// LAYOUT PARAMS
		// ///////////////////////////////////////////////////////////////////////////////

		@Override
		protected ViewGroup.LayoutParams generateDefaultLayoutParams()
		{
			return new SliceLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		@Override
		public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs)
		{
			return new SliceLayoutParams(this.getContext(), attrs);
		}

		@Override
		protected boolean checkLayoutParams(ViewGroup.LayoutParams p)
		{
			return p instanceof SliceLayoutParams;
		}

		@Override
		protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p)
		{
			return new SliceLayoutParams(p);
		}
	}
}
