/*
 * Adds to CanvasLayout a view collection that callers edit through clear, safeAdd and safeRemove.
 * Every constructor attaches a ViewCollectionObserver bound to this container, so each change to
 * the collection is reported to it. Hit testing, bounds queries and point translation are
 * delegated to ViewUtil, with this container as the reference view.
 */
package com.ixvevio.charting.visuals.layout;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.IViewContainer;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.ListUtil;
import com.ixvevio.core.utility.ViewUtil;

/**
 * Unlike CanvasLayout, this class has no four-argument constructor.
 */
public abstract class CanvasViewContainer extends CanvasLayout implements IViewContainer {
	private final ObservableCollection<View> views = new ObservableCollection<View>();

	public CanvasViewContainer(Context context) {
		super(context);
		attachViewObserver();
	}

	public CanvasViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		attachViewObserver();
	}

	public CanvasViewContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		attachViewObserver();
	}

	/**
	 * Each constructor calls this once, so every instance has exactly one observer on its
	 * collection.
	 */
	private void attachViewObserver() {
		views.addObserver(new ViewCollectionObserver(this));
	}

	@Override
	public final void clear() {
		views.clear();
	}

	@Override
	public final void safeAdd(View view) {
		ListUtil.safeAdd(views, view);
	}

	@Override
	public final void safeAdd(View view, ViewGroup.LayoutParams layoutParams) {
		// TODO add another method with more propper call sequence here
		view.setLayoutParams(layoutParams);
		// The params were set just before, so they are already on the view when the collection
		// reports the addition.
		ListUtil.safeAdd(views, view);
	}

	@Override
	public final void safeRemove(View view) {
		views.remove(view);
	}

	@Override
	public final boolean isPointWithinBounds(float x, float y, IHitTestable hitTestable) {
		return ViewUtil.isPointWithinBounds(this, x, y, hitTestable);
	}

	@Override
	public final boolean isPointWithinBounds(float x, float y) {
		return ViewUtil.isPointWithinBounds(this, x, y);
	}

	@Override
	public final boolean getBoundsRelativeTo(Rect destination, IHitTestable hitTestable) {
		return ViewUtil.getBoundsRelativeTo(this, hitTestable, destination);
	}

	@Override
	public final boolean getBoundsRelativeTo(RectF destination, IHitTestable hitTestable) {
		return ViewUtil.getBoundsRelativeTo(this, hitTestable, destination);
	}

	@Override
	public final boolean translatePoint(PointF source, IHitTestable hitTestable) {
		return ViewUtil.translatePoint(this, source, hitTestable);
	}

	@Override
	public final View getView() {
		// Returns the container itself, so callers of the interface reach the underlying View
		// without a cast.
		return this;
	}
}
