package com.ixvevio.charting.visuals.annotations;

import com.ixvevio.core.framework.IHitTestable;

/**
 * The layer over the chart where the selected annotations draw their adorners (selection outline,
 * resizing grips) and take the drags that move or resize them.
 */
public interface IAdornerLayer extends IHitTestable {
    /**
     * Adding an annotation that is already in the layer does not add it twice.
     */
    void safeAddAdorner(IAnnotation annotation);

    void safeRemoveAdorner(IAnnotation annotation);

    void postInvalidate();
}
