/*
 * Positions each child absolutely: its LayoutParams hold an x/y offset measured from the left or
 * right and the top or bottom edge, plus alignment bits saying whether the child's start, centre
 * or end sits at that offset. onLayout turns those values into a child rectangle and files each
 * visible child's index under its zIndex. rebuildChildOrder then flattens those lists into
 * childOrder in ascending zIndex, because SparseArray keeps its keys sorted. getChildDrawingOrder
 * reads childOrder so that higher zIndex draws on top, which means drawing order only reflects
 * zIndex after a layout pass.
 */
package com.ixvevio.charting.visuals.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.core.model.IntegerValues;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CanvasLayout extends ViewGroup {
	/**
	 * Only the four-argument constructor sets position; the Context/attrs and copy constructors
	 * leave x, y, position and alignment at 0, which onLayout reads as a right- and
	 * bottom-anchored child whose left and top edges sit x and y in from the right and bottom
	 * edges.
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public static final int DEFAULT_Z_INDEX = 0;

		/**
		 * position uses bit 0 for the horizontal anchor (1 = left) and bit 1 for the vertical one
		 * (1 = top); a cleared bit means the right or bottom edge.
		 */
		public static final int RIGHT = 0 << 0;
		public static final int LEFT = 1 << 0;
		public static final int HORIZONTAL_POSITION_MASK = LEFT;

		public static final int BOTTOM = 0 << 1;
		public static final int TOP = 1 << 1;
		public static final int VERTICAL_POSITION_MASK = TOP;

		/**
		 * alignment keeps horizontal alignment in bits 0-1 and vertical alignment in bits 2-3, so
		 * the two never overlap and each can be replaced through its mask without touching the
		 * other.
		 */
		public static final int HORIZONTAL_ALIGNMENT_LEFT = 0;
		public static final int HORIZONTAL_ALIGNMENT_CENTER = 1;
		public static final int HORIZONTAL_ALIGNMENT_RIGHT = 2;
		public static final int HORIZONTAL_ALIGNMENT_MASK = HORIZONTAL_ALIGNMENT_CENTER | HORIZONTAL_ALIGNMENT_RIGHT;

		public static final int VERTICAL_ALIGNMENT_TOP = 0;
		public static final int VERTICAL_ALIGNMENT_CENTER = 4;
		public static final int VERTICAL_ALIGNMENT_BOTTOM = 8;
		public static final int VERTICAL_ALIGNMENT_MASK = VERTICAL_ALIGNMENT_CENTER | VERTICAL_ALIGNMENT_BOTTOM;

		public int x;
		public int y;

		/**
		 * Lower values draw first; children with equal zIndex keep their child-index order.
		 */
		public int zIndex = DEFAULT_Z_INDEX;

		@Retention(RetentionPolicy.SOURCE)
		public @interface HorizontalAlignment {

		}

		public int alignment;

		@Retention(RetentionPolicy.SOURCE)
		public @interface VerticalAlignment {

		}

		public int position;

		public LayoutParams(int width, int height) {
			this(width, height, 0, 0);
		}

		/**
		 * Goes through setLeft and setTop, so the child is anchored to the top-left corner with
		 * left and top alignment: position becomes LEFT | TOP = 3 and alignment 0.
		 */
		public LayoutParams(int width, int height, int x, int y) {
			super(width, height);

			setLeft(x);
			setTop(y);
		}

		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
			// TODO read z order, alignment
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}

		public void setWidth(int value) {
			this.width = value;
		}

		public void setHeight(int value) {
			this.height = value;
		}

		/**
		 * Anchors to the left edge and resets horizontal alignment to left, so the child's left
		 * edge lands x from the parent's left; the vertical bits of both fields are kept.
		 */
		public void setLeft(int value) {
			this.x = value;

			position = position & VERTICAL_POSITION_MASK | LEFT;
			alignment = alignment & VERTICAL_ALIGNMENT_MASK;
		}

		/**
		 * Anchors to the right edge with right alignment, so the child's right edge lands x in
		 * from the parent's right: with width 400, x 20 and a child 100 wide, onLayout gives left
		 * 280 and right 380.
		 */
		public void setRight(int value) {
			this.x = value;

			position = position & VERTICAL_POSITION_MASK | RIGHT;
			alignment = alignment & VERTICAL_ALIGNMENT_MASK | HORIZONTAL_ALIGNMENT_RIGHT;
		}

		public void setTop(int value) {
			this.y = value;

			position = position & HORIZONTAL_POSITION_MASK | TOP;
			alignment = alignment & HORIZONTAL_ALIGNMENT_MASK;
		}

		/**
		 * Bottom counterpart of setRight: the child's bottom edge lands y above the parent's
		 * bottom edge.
		 */
		public void setBottom(int value) {
			this.y = value;

			position = position & HORIZONTAL_POSITION_MASK | BOTTOM;
			alignment = alignment & HORIZONTAL_ALIGNMENT_MASK | VERTICAL_ALIGNMENT_BOTTOM;
		}

		/**
		 * The alignment argument is ORed in unmasked, so it should be one of the
		 * HORIZONTAL_ALIGNMENT constants; any other bits it carries change the vertical alignment
		 * as well.
		 */
		public void setLeftWithAlignment(int value, @HorizontalAlignment int alignment) {
			this.x = value;

			position = position & VERTICAL_POSITION_MASK | LEFT;
			this.alignment = this.alignment & VERTICAL_ALIGNMENT_MASK | alignment;
		}

		public void setRightWithAlignment(int value, @HorizontalAlignment int alignment) {
			this.x = value;

			position = position & VERTICAL_POSITION_MASK | RIGHT;
			this.alignment = this.alignment & VERTICAL_ALIGNMENT_MASK | alignment;
		}

		/**
		 * As with the horizontal setters, the argument should be a VERTICAL_ALIGNMENT constant,
		 * since its bits are ORed in without masking.
		 */
		public void setTopWithAlignment(int value, @VerticalAlignment int alignment) {
			this.y = value;

			position = position & HORIZONTAL_POSITION_MASK | TOP;
			this.alignment = this.alignment & HORIZONTAL_ALIGNMENT_MASK | alignment;
		}

		public void setBottomWithAlignment(int value, @VerticalAlignment int alignment) {
			this.y = value;

			position = position & HORIZONTAL_POSITION_MASK | BOTTOM;
			this.alignment = this.alignment & HORIZONTAL_ALIGNMENT_MASK | alignment;
		}

		/**
		 * True only when bit 0 is set; a position of 0 counts as right-anchored.
		 */
		public static boolean isLeft(int position) {
			return (position & HORIZONTAL_POSITION_MASK) != RIGHT;
		}

		public static boolean isTop(int position) {
			return (position & VERTICAL_POSITION_MASK) == TOP;
		}

		public static int getHorizontalAlignmentMasked(int alignment) {
			return alignment & HORIZONTAL_ALIGNMENT_MASK;
		}

		public static int getVerticalAlignmentMasked(int alignment) {
			return alignment & VERTICAL_ALIGNMENT_MASK;
		}
	}

	/**
	 * childOrder maps a drawing slot to a child index; indicesByZIndex holds one reusable list of
	 * child indices per zIndex, emptied after each rebuild.
	 */
	private final IntegerValues childOrder = new IntegerValues();
	private final SparseArray<IntegerValues> indicesByZIndex = new SparseArray<IntegerValues>();

	public CanvasLayout(Context context) {
		super(context);

		// Without this flag, ViewGroup never consults getChildDrawingOrder and children draw in
		// plain index order.
		setChildrenDrawingOrderEnabled(true);
	}

	public CanvasLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		setChildrenDrawingOrderEnabled(true);
	}

	public CanvasLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setChildrenDrawingOrderEnabled(true);
	}

	public CanvasLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		setChildrenDrawingOrderEnabled(true);
	}

	@Override
	protected int getChildDrawingOrder(int childCount, int position) {
		final int size = childOrder.size();

		// childOrder holds only the children laid out as visible, so when a child is GONE, or
		// children changed since the last layout, the sizes differ and natural index order is used
		// instead.
		return size == childCount ? childOrder.get(position) : position;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Each child gets this layout's size but UNSPECIFIED mode, so it may report any size it
		// wants; onLayout uses those measured sizes for children that are not MATCH_PARENT.
		measureChildren(
				MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.UNSPECIFIED));

		// The layout's own size ignores its children: only the suggested minimum is resolved
		// against the specs, so wrap_content yields that minimum and an exact spec yields the
		// given size.
		int height = getSuggestedMinimumHeight();
		int width = getSuggestedMinimumWidth();

		setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0), resolveSizeAndState(height, heightMeasureSpec, 0));
	}

	@SuppressWarnings("WeakerAccess")
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int childCount = getChildCount();

		// Child rectangles are computed in this view's own coordinates, 0..width and 0..height,
		// which is what child.layout expects.
		final int width = r - l;
		final int height = b - t;

		for (int i = 0; i < childCount; i++) {
			final View child = getChildAt(i);

			if (child.getVisibility() != GONE) {
				final LayoutParams lp = (LayoutParams) child.getLayoutParams();

				final int position = lp.position;
				final int alignment = lp.alignment;

				// childWidth and childHeight start as the offsets x and y and end up as the
				// child's left and top coordinates.
				int childWidth = (int) lp.x;
				int childHeight = (int) lp.y;

				// MATCH_PARENT children take the full layout width here, whatever their
				// measurement.
				int childWidthDef = width;
				if (lp.width != LayoutParams.MATCH_PARENT) {
					childWidthDef = child.getMeasuredWidth();
				}

				int horizontalAlignOffset = 0;
				// Left-anchored: the offset marks the alignment point, so centre alignment moves
				// the child left by half its width; with x 200 and a child 100 wide, centre gives
				// left 150 and right 250.
				if (LayoutParams.isLeft(position)) {
					switch (LayoutParams.getHorizontalAlignmentMasked(alignment)) {
						case LayoutParams.HORIZONTAL_ALIGNMENT_CENTER:
							horizontalAlignOffset = childWidthDef / 2;
							childWidth = childWidth - horizontalAlignOffset;
							break;
						case LayoutParams.HORIZONTAL_ALIGNMENT_RIGHT:
							horizontalAlignOffset = childWidthDef;
							childWidth = childWidth - horizontalAlignOffset;
							break;
						case LayoutParams.HORIZONTAL_ALIGNMENT_LEFT:
							// same as default
						default:
							break;
					}
				}
				else {
					switch (LayoutParams.getHorizontalAlignmentMasked(alignment)) {
						case LayoutParams.HORIZONTAL_ALIGNMENT_CENTER:
							horizontalAlignOffset = childWidthDef / 2;
							break;
						case LayoutParams.HORIZONTAL_ALIGNMENT_RIGHT:
							horizontalAlignOffset = childWidthDef;
							break;
						case LayoutParams.HORIZONTAL_ALIGNMENT_LEFT:
							// same as default
						default:
							break;
					}
					// Right-anchored: the offset counts in from the right edge and the alignment
					// offset is subtracted on top; with width 400, x 20 and a 100-wide child,
					// centre gives left 330, putting the child's centre 20 in from the right edge.
					childWidth = width - childWidth - horizontalAlignOffset;
				}

				// The vertical pass mirrors the horizontal one, using the top or bottom anchor and
				// the vertical alignment bits.
				int childHeightDef = height;
				if (lp.height != LayoutParams.MATCH_PARENT) {
					childHeightDef = child.getMeasuredHeight();
				}

				int verticalAlignOffset = 0;
				if (LayoutParams.isTop(position)) {
					switch (LayoutParams.getVerticalAlignmentMasked(alignment)) {
						case LayoutParams.VERTICAL_ALIGNMENT_CENTER:
							verticalAlignOffset = childHeightDef / 2;
							childHeight = childHeight - verticalAlignOffset;
							break;
						case LayoutParams.VERTICAL_ALIGNMENT_BOTTOM:
							verticalAlignOffset = childHeightDef;
							childHeight = childHeight - verticalAlignOffset;
							break;
						case LayoutParams.VERTICAL_ALIGNMENT_TOP:
							// same as default
						default:
							break;
					}
				}
				else {
					switch (LayoutParams.getVerticalAlignmentMasked(alignment)) {
						case LayoutParams.VERTICAL_ALIGNMENT_CENTER:
							verticalAlignOffset = childHeightDef / 2;
							break;
						case LayoutParams.VERTICAL_ALIGNMENT_BOTTOM:
							verticalAlignOffset = childHeightDef;
							break;
						case LayoutParams.VERTICAL_ALIGNMENT_TOP:
							// same as default
						default:
							break;
					}
					childHeight = height - childHeight - verticalAlignOffset;
				}

				// Indices are filed in increasing order, so children sharing a zIndex draw in
				// child order.
				getOrCreateZIndexValues(lp.zIndex).add(i);
				// Right and bottom are the computed left and top plus the measured or full-parent
				// size.
				layoutChildAt(child, childWidth, childHeight, childWidth + childWidthDef, childHeight + childHeightDef);
			}
		}

		rebuildChildOrder();
	}

	/**
	 * Buckets are created on first use and stay in the SparseArray afterwards; rebuildChildOrder
	 * empties them but never removes them.
	 */
	private IntegerValues getOrCreateZIndexValues(int zIndex) {
		IntegerValues values = indicesByZIndex.get(zIndex);

		if (values == null) {
			values = new IntegerValues();
			indicesByZIndex.append(zIndex, values);
		}

		return values;
	}

	/**
	 * Subclasses can override this to adjust or intercept the final placement of each child.
	 */
	@SuppressWarnings("SameParameterValue")
	protected void layoutChildAt(View child, int l, int t, int r, int b) {
		child.layout(l, t, r, b);
	}

	/**
	 * Runs at the end of every onLayout, after all children are filed; clearing each bucket keeps
	 * indices from one pass out of the next. Example: children 0 and 2 at zIndex 1 and child 1 at
	 * zIndex 0 give childOrder [1, 0, 2].
	 */
	private void rebuildChildOrder() {
		childOrder.clear();

		for (int i = 0, size = indicesByZIndex.size(); i < size; i++) {
			final IntegerValues values = indicesByZIndex.valueAt(i);

			childOrder.add(values.getItemsArray(), 0, values.size());

			values.clear();
		}
	}

	// region Legacy ViewGroup Overrides
	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		// Views added without params get this subclass, so the cast in onLayout succeeds for them.
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// Rejecting other params makes ViewGroup convert them through
		// generateLayoutParams(ViewGroup.LayoutParams), which keeps width and height but leaves
		// offsets, alignment and zIndex at their defaults.
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p);
	}

	@Override
	public boolean shouldDelayChildPressedState() {
		// This layout does not scroll, so children show their pressed state without delay.
		return false;
	}
	// endregion
}
