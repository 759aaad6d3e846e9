/*
 * Hosts a child view as a rectangular annotation whose box spans the two annotation points.
 * Content is set either as a view or by inflating a layout id, and either way it replaces any
 * existing children. The Cartesian placement strategy created in initPlacementStrategy turns the
 * two computed points into the child layout's left, top, width and height, and accepts the corners
 * in either order.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvevio.charting.strategyManager.CoordinateSystem;
import com.ixvevio.charting.visuals.layout.CanvasLayout;

/**
 * Presents annotation represented by a view.
 * The content of the annotation view could be customized by setting <see cref="ContentView"/> property.
 */
public class BoxAnnotation extends AnnotationBase {
    public BoxAnnotation(Context context) {
        super(context);
    }

    public BoxAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoxAnnotation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public BoxAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the view content.
     */
    public void setContentView(View contentView) {
        // Clearing first keeps at most one content child, so a second call swaps the content
        // instead of stacking views.
        removeAllViews();
        addView(contentView);
    }

    /**
     * Sets the identifier of the layout, bound to content.
     */
    public void setContentId(int contentLayoutId) {
        // Inflates with no parent and without attaching, then goes through setContentView so the
        // same single-child replacement applies.
        setContentView(LayoutInflater.from(getContext()).inflate(contentLayoutId, null, false));
    }

    @Override
    protected IAnnotationPlacementStrategy initPlacementStrategy(CoordinateSystem newCoordinateSystem) {
        // The coordinate system argument is not consulted; a Cartesian strategy with clipping
        // enabled is returned every time.
        return new CartesianAnnotationPlacementStrategy(this, true);
    }

    protected static class CartesianAnnotationPlacementStrategy extends CartesianAnnotationPlacementStrategyBase<BoxAnnotation> {
        public CartesianAnnotationPlacementStrategy(BoxAnnotation annotation, boolean clipAdornerToAnnotationSurface) {
            super(annotation, clipAdornerToAnnotationSurface);
        }

        @Override
        public void placeAnnotation(AnnotationCoordinates annotationCoordinates, final CanvasLayout.LayoutParams params) {
            float x1 = annotationCoordinates.pt1.x;
            float x2 = annotationCoordinates.pt2.x;
            float y1 = annotationCoordinates.pt1.y;
            float y2 = annotationCoordinates.pt2.y;

            // Swapping lets the points arrive in any order. Example: pt1 (110, 50) and pt2 (10,
            // 20) give x1 10, x2 110, y1 20, y2 50.
            if (x2 < x1) {
                float tmp = x1;
                x1 = x2;
                x2 = tmp;
            }

            if (y2 < y1) {
                float tmp = y1;
                y1 = y2;
                y2 = tmp;
            }

            // The +1 counts both edge pixels, so the example above yields width 101 and height 31;
            // the int casts below drop any fraction.
            float width = (x2 - x1 + 1);
            float height = (y2 - y1 + 1);

            // Canvas Y down
            params.setTop((int) y1);
            params.setLeft((int) x1);
            params.setWidth((int) width);
            params.setHeight((int) height);
        }
    }
}
