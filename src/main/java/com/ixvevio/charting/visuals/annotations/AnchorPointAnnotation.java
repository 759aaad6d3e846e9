/*
 * Base for annotations placed by a single point (X1, Y1) as their top left corner. The four
 * constructors only pass their arguments through to AnnotationBase, matching the standard Android
 * view constructors.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An annotation placed by one point (X1, Y1), its top left corner.
 */
public abstract class AnchorPointAnnotation extends AnnotationBase {
    protected AnchorPointAnnotation(Context context) {
        super(context);
    }

    protected AnchorPointAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected AnchorPointAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected AnchorPointAnnotation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
