/*
 * Rotates every visible child about its own centre by one shared angle and sizes itself to fit the
 * rotated result. setRotationAngle stores the angle and requests a new layout through Dispatcher.
 * onMeasure measures the children and applies the angle to them; if the angle is nonzero, it grows
 * its resolved size to the axis-aligned box of that size turned by the same angle. onLayout then
 * centres each child at its measured size inside that box, or, at angle 0, stretches each child
 * over the padded area.
 */
package com.ixvevio.charting.visuals.layout;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.core.utility.Dispatcher;

public class RotationLayout extends ViewGroup {
    private float rotationAngle = 0;

    public RotationLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RotationLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RotationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationLayout(Context context) {
        super(context);
    }

    public final void setRotationAngle(float value) {
        // An unchanged value returns early, so repeated calls with the same angle cause no extra
        // layout pass.
        if (rotationAngle == value) {
            return;
        }

        rotationAngle = value;

        // The angle only reaches the children in onMeasure, so a new measure and layout pass is
        // needed for it to take effect.
        Dispatcher.runOnUiThread(requestLayoutRunnable);
    }

    public final float getRotationAngle() {
        return rotationAngle;
    }

    /**
     * Field initializers run during construction, so this is set before any setRotationAngle call
     * can use it, even though it is declared below.
     */
    private final Runnable requestLayoutRunnable = new Dispatcher.RequestLayoutRunnable(this);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int count = getChildCount();

        int maxHeight = 0;
        int maxWidth = 0;
        int childState = 0;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // measureChild works from this layout's specs minus its padding; the unrotated
                // child sizes drive the container size below.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();

                maxWidth = Math.max(maxWidth, childWidth);
                maxHeight = Math.max(maxHeight, childHeight);
                childState = combineMeasuredStates(childState, child.getMeasuredState());

                // Placing the pivot at the child's centre makes setRotation spin it in place;
                // integer division drops half a pixel for odd sizes.
                child.setPivotX(childWidth / 2);
                child.setPivotY(childHeight / 2);
                child.setRotation(rotationAngle);
            }
        }

        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());

        int resolvedWidth = resolveSizeAndState(maxWidth, widthMeasureSpec, childState);
        // The children's height state bits are shifted to where resolveSizeAndState expects them
        // for the height.
        int resolvedHeight = resolveSizeAndState(maxHeight, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT);

        // The resolved box is rotated about its own centre and replaced by the bounding box of the
        // result: 200 x 100 at 90 degrees becomes 100 x 200, and at 45 degrees each side is (200 +
        // 100) x 0.7071 ≈ 212.1, which rounds to 212 x 212.
        if (isRotated()) {
            rotationMatrix.setRotate(rotationAngle, resolvedWidth / 2f, resolvedHeight / 2f);
            rotatedBounds.set(0, 0, resolvedWidth, resolvedHeight);
            rotationMatrix.mapRect(rotatedBounds);

            resolvedWidth = Math.round(rotatedBounds.width());
            resolvedHeight = Math.round(rotatedBounds.height());
        }

        setMeasuredDimension(resolvedWidth, resolvedHeight);
    }

    /**
     * Only exactly zero counts as unrotated; 360 and other multiples still take the rotated path.
     */
    private boolean isRotated() {
        return rotationAngle != 0;
    }

    /**
     * Reused on every measure pass instead of being allocated per call.
     */
    private final RectF rotatedBounds = new RectF();
    private final Matrix rotationMatrix = new Matrix();

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();

        // l, t, r and b are in the parent's coordinates, so childWidth and childHeight come out as
        // this view's inner size: width minus horizontal padding and height minus vertical
        // padding.
        final int childLeft = l + paddingLeft;
        final int childWidth = r - paddingRight - childLeft;

        final int childTop = t + paddingTop;
        final int childHeight = b - paddingBottom - childTop;

        if (isRotated()) {
            // Rotated children are centred in the inner area at their measured size: a 200 x 100
            // child in an unpadded 212 x 212 layout is laid out at (6, 56, 206, 156).
            int centerX = childWidth / 2 + paddingLeft;
            int centerY = childHeight / 2 + paddingTop;

            final int count = getChildCount();
            for (int i = 0; i < count; i++) {
                final View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    final int halfWidth = child.getMeasuredWidth() / 2;
                    final int halfHeight = child.getMeasuredHeight() / 2;

                    child.layout(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
                }
            }
        } else {
            final int count = getChildCount();
            for (int i = 0; i < count; i++) {
                final View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    // Unrotated children fill the whole inner area, whatever their measured size.
                    child.layout(paddingLeft, paddingTop, paddingLeft + childWidth, paddingTop + childHeight);
                }
            }
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params match the parent in both dimensions.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
