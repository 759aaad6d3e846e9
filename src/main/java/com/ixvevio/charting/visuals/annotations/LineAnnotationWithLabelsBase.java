/*
 * Draws a line annotation as one anti-aliased segment, with paint settings taken from the stroke,
 * and keeps a list of labels for subclasses to fill and place. Subclasses name the axis the line
 * marks. When a label asks for Auto placement, subclasses also choose where it goes, and
 * resolvePlacement passes every other placement through unchanged.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.drawing.common.PenStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * A line annotation drawn with its stroke, with labels placed beside the line.
 */
public abstract class LineAnnotationWithLabelsBase extends LineAnnotationBase {
    /**
     * Filled and read by subclasses; this class never touches it.
     */
    protected final List<AnnotationLabel> annotationLabels = new ArrayList<>();
    /**
     * Reused for every draw and set up only in onStrokeChanged, so until a non-null stroke arrives
     * it draws with Paint defaults.
     */
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected LineAnnotationWithLabelsBase(Context context) {
        super(context);
    }

    protected LineAnnotationWithLabelsBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected LineAnnotationWithLabelsBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected LineAnnotationWithLabelsBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The axis whose values the line marks; Axis labels are placed against it.
     */
    protected abstract IAxis getUsedAxis();

    protected abstract LabelPlacement resolveAutoPlacement();

    protected final LabelPlacement resolvePlacement(LabelPlacement labelPlacement) {
        return labelPlacement == LabelPlacement.Auto ? resolveAutoPlacement() : labelPlacement;
    }

    @Override
    protected void internalDraw(Canvas canvas, PointF startPoint, PointF endPoint) {
        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, linePaint);
    }

    @Override
    protected void onStrokeChanged(PenStyle stroke) {
        // A null stroke leaves the paint with the settings of the previous stroke.
        if (stroke != null) {
            stroke.initPaint(linePaint);
        }
    }
}
