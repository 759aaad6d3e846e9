/*
 * Shows a single child view anchored at one point, with content set from a view or from an
 * inflated layout id. Its Cartesian placement strategy builds on the anchor-point base and
 * overrides only the visibility check, which looks at the first annotation point alone.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvevio.charting.strategyManager.CoordinateSystem;

/**
 * Base class for annotation, presented by view.
 */
public class CustomAnnotation extends AnchorPointAnnotation {
    public CustomAnnotation(Context context) {
        super(context);
    }

    public CustomAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomAnnotation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected IAnnotationPlacementStrategy initPlacementStrategy(CoordinateSystem newCoordinateSystem) {
        return new CartesianAnnotationPlacementStrategy(this, true);
    }

    public void setContentView(View view) {
        // Removing all children first keeps only the newest content view.
        removeAllViews();
        addView(view);
    }

    /**
     * Sets the identifier of the layout, bound to content.
     */
    public void setContentId(int contentLayoutId) {
        // Inflated without a parent and unattached, then passed to setContentView.
        setContentView(LayoutInflater.from(getContext()).inflate(contentLayoutId, null, false));
    }

    protected static class CartesianAnnotationPlacementStrategy extends CartesianAnchorPointAnnotationPlacementStrategyBase<CustomAnnotation> {
        protected CartesianAnnotationPlacementStrategy(CustomAnnotation annotation, boolean clipAdornerToAnnotationSurface) {
            super(annotation, clipAdornerToAnnotationSurface);
        }

        @Override
        public boolean isInBounds(AnnotationCoordinates annotationCoordinates, IAnnotationSurface annotationsSurface) {
            // Only pt1 is tested, and pt2 plays no part. Both ranges are inclusive: with a layout
            // width of 400, x = 400 is in bounds, while x = 401 or x = -0.5 is not.
            float x = annotationCoordinates.pt1.x;
            float y = annotationCoordinates.pt1.y;

            if (x < 0 || x > annotationsSurface.getLayoutWidth()) {
                return false;
            }

            if (y < 0 || y > annotationsSurface.getLayoutHeight()) {
                return false;
            }

            return true;
        }
    }
}
