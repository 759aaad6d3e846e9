/*
 * Measures itself to its default size from the parent's specs, then measures each child to exactly
 * that size. onLayout passes every child, with the group's width and height, to layoutChild, which
 * subclasses can override to place children some other way.
 */
package com.ixvevio.charting.visuals.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * View group whose children are measured to its own size and laid out one by one through
 * layoutChild; by default each child fills the group.
 */
public abstract class LayoutableViewGroup extends ViewGroup {
    public LayoutableViewGroup(Context context) {
        super(context);
    }

    public LayoutableViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutableViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LayoutableViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the spec's size for AT_MOST and EXACTLY, and the suggested minimum
        // for UNSPECIFIED.
        final int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        // With EXACTLY specs, each child is measured to the full size of the group whatever its
        // own layout params say.
        final int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        final int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0, count = getChildCount(); i < count; i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only a size is passed on, not bounds, so children are placed in the group's own
        // coordinates starting at 0,0.
        final int width = right - left;
        final int height = bottom - top;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            layoutChild(getChildAt(i), width, height);
        }
    }

    protected void layoutChild(View child, int width, int height) {
        child.layout(0, 0, width, height);
    }
}
