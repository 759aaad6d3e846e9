/*
 * Base for annotations drawn as a line between the two computed annotation points. The view is
 * placed at the surface origin and turns on its own drawing. On each onDraw it copies pt1 and pt2
 * into scratch points that it hands to the subclass's internalDraw. Stroke changes reach the
 * subclass through onStrokeChanged and trigger a redraw. Hit testing counts any point within 14
 * units of the segment. The nested strategy draws and hit-tests one resizing grip per end.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.ixvevio.charting.strategyManager.CoordinateSystem;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.ViewUtil;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.utility.PointUtil;

/**
 * Provides base implementation for line annotation.
 */
public abstract class LineAnnotationBase extends AnnotationBase {
    /**
     * Reused scratch copies of the endpoints. internalDraw may move them, as
     * HorizontalLineAnnotation does when trimming for labels, without touching
     * annotationCoordinates, and no PointF is allocated per frame.
     */
    private final PointF startPoint = new PointF();
    private final PointF endPoint = new PointF();

    protected LineAnnotationBase(Context context) {
        super(context);
        initialize();
    }

    protected LineAnnotationBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    protected LineAnnotationBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    protected LineAnnotationBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    private void initialize() {
        // View groups skip onDraw by default; clearing this flag lets the line drawing in onDraw
        // run.
        setWillNotDraw(false);
    }

    /**
     * Starts null. Each change casts the new value to PenStyle with Guard.as, forwards it to
     * onStrokeChanged, and posts an invalidate so the line redraws.
     */
    protected final SmartProperty<PenStyle> strokeProperty = new SmartProperty<>(
            new SmartProperty.IPropertyChangeListener() {
                @Override
                public void onPropertyChanged(Object oldValue, Object newValue) {
                    onStrokeChanged(Guard.as(newValue, PenStyle.class));
                    postInvalidate();
                }
            }, null);

    /**
     * Gets or sets a <see cref="PenStyle"/> used to draw the line.
     */
    public final PenStyle getStroke() {
        return strokeProperty.getValue();
    }

    public final void setStroke(PenStyle stroke) {
        strokeProperty.setStrongValue(stroke);
    }

    /**
     * Ignored, because the view is placed at the surface origin to draw the line rather than sized
     * to it, so a background would not follow the line.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        // disabled
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        startPoint.set(annotationCoordinates.pt1);
        endPoint.set(annotationCoordinates.pt2);

        internalDraw(canvas, startPoint, endPoint);
    }

    @Override
    public boolean isPointWithinBounds(float x, float y, IHitTestable hitTestable) {
        PointF point = new PointF(x, y);
        // Moves the point from the hit-testable's view coordinates into this view's before the
        // distance is measured.
        ViewUtil.translatePoint(hitTestable.getView(), point, this);

        return isPointWithinBounds(point.x, point.y);
    }

    @Override
    public boolean isPointWithinBounds(float pointX, float pointY) {
        // A hit is any point closer than 14 units to the segment from pt1 to pt2. Example: for a
        // segment from (0,0) to (100,0), (50,13.9) hits, while (50,14) does not because the test
        // is strict.
        float distToSegment = PointUtil.distanceFromLineSegment(pointX, pointY,
                annotationCoordinates.pt1.x, annotationCoordinates.pt1.y, annotationCoordinates.pt2.x, annotationCoordinates.pt2.y);

        return distToSegment < 14.0F;
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);
        strokeProperty.setWeakValue(themeProvider.getDefaultLineAnnotationStyle());
    }

    @Override
    protected void setXYPropertiesFromIndex(final Comparable x, final Comparable y, final int index) {
        // Index 0 fills X1 and Y1; every other index, not just 1, fills X2 and Y2.
        if (index == 0) {
            setX1(x);
            setY1(y);
        } else {
            setX2(x);
            setY2(y);
        }
    }

    @Override
    protected IAnnotationPlacementStrategy initPlacementStrategy(CoordinateSystem newCoordinateSystem) {
        // Ignores the coordinate system argument; a Cartesian strategy with clipping on is
        // returned every time.
        return new CartesianAnnotationPlacementStrategy<>(this, true);
    }

    protected abstract void internalDraw(Canvas canvas, PointF startPoint, PointF endPoint);
    protected abstract void onStrokeChanged(PenStyle stroke);

    protected static class CartesianAnnotationPlacementStrategy<T extends LineAnnotationBase>
            extends CartesianAnnotationPlacementStrategyBase<T> {
        protected CartesianAnnotationPlacementStrategy(T annotation, boolean clipAdornerToAnnotationSurface) {
            super(annotation, clipAdornerToAnnotationSurface);
        }

        @Override
        public void placeAnnotation(AnnotationCoordinates annotationCoordinates, final CanvasLayout.LayoutParams params) {
            // Puts the view at the surface origin rather than around the segment, so onDraw can
            // use the surface-relative points as they are.
            params.setLeft(0);
            params.setTop(0);
            params.setWidth(-1);
            params.setHeight(-1);
        }

        @Override
        protected void updateSelectionOverlay(Path path, AnnotationCoordinates annotationCoordinates) {
            // Adds the surface bounds' left and top to move surface-relative points into the space
            // where the selection overlay is drawn.
            float x1 = annotationCoordinates.pt1.x + annotationCoordinates.annotationsSurfaceBounds.left;
            float y1 = annotationCoordinates.pt1.y + annotationCoordinates.annotationsSurfaceBounds.top;
            float x2 = annotationCoordinates.pt2.x + annotationCoordinates.annotationsSurfaceBounds.left;
            float y2 = annotationCoordinates.pt2.y + annotationCoordinates.annotationsSurfaceBounds.top;

            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
        }

        @Override
        protected void drawResizingGrips(Canvas canvas, AnnotationCoordinates annotationCoordinates) {
            // Grips are drawn with the same bounds offset as the overlay, one at each endpoint.
            Rect bounds = annotationCoordinates.annotationsSurfaceBounds;
            float x1 = annotationCoordinates.pt1.x + bounds.left;
            float y1 = annotationCoordinates.pt1.y + bounds.top;
            float x2 = annotationCoordinates.pt2.x + bounds.left;
            float y2 = annotationCoordinates.pt2.y + bounds.top;

            IResizingGrip grip = annotation.getResizingGrip();

            grip.onDraw(canvas, x1, y1);
            grip.onDraw(canvas, x2, y2);
        }

        @Override
        protected int getResizingGripHitIndex(final float hitPointX, final float hitPointY, AnnotationCoordinates annotationCoordinates) {
            float x1 = annotationCoordinates.pt1.x;
            float x2 = annotationCoordinates.pt2.x;
            float y1 = annotationCoordinates.pt1.y;
            float y2 = annotationCoordinates.pt2.y;

            IResizingGrip grip = annotation.getResizingGrip();

            // Hit tests use the unshifted points. pt1 is checked first, so where the two grips
            // overlap, index 0 wins; no hit returns -1.
            if (grip.isHit(hitPointX, hitPointY, x1, y1)) {
                return 0;
            }
            if (grip.isHit(hitPointX, hitPointY, x2, y2)) {
                return 1;
            }

            return -1;
        }
    }
}
