package com.ixvevio.charting.visuals.annotations;

import android.content.Context;

import com.ixvevio.charting.visuals.layout.LayoutAreaViewContainer;

/**
 * The layer, over or under the series area, that holds the annotation views.
 */
public class AnnotationSurface extends LayoutAreaViewContainer implements IAnnotationSurface {
    /**
     * Annotation views are added to this container and laid out in its area.
     */
    public AnnotationSurface(Context context) {
        super(context);
    }
}
