/*
 * Shared base for layout managers that keeps the services and chart surface obtained on attach and
 * clears them on detach. Subclasses call its two helpers while attached. One tells annotations
 * bound to an axis that the axis changed alignment. The other gives the chart's central layers one
 * rectangle.
 */
package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.model.AnnotationCollection;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.IServiceContainer;

import java.util.Objects;

public abstract class LayoutManagerBase implements ILayoutManager {
    protected IIxveVioSurface parentSurface;
    protected IServiceContainer services;

    private boolean attached;

    @Override
    public final boolean isAttached() {
        return attached;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        this.services = services;
        // The surface is looked up once here; both helpers below read it, so they need the manager
        // to be attached, because detach sets it to null.
        this.parentSurface = services.getService(IIxveVioSurface.class);
        this.attached = true;
    }

    @Override
    public void detach() {
        this.parentSurface = null;
        this.services = null;
        this.attached = false;
    }

    /**
     * Walks every annotation on the surface and forwards the change only to those whose X or Y
     * axis id equals this axis's id.
     */
    protected final void notifyOnAxisAlignmentChanged(IAxis axis, AxisAlignment oldAlignment, AxisAlignment newAlignment) {
        final AnnotationCollection annotations = parentSurface.getAnnotations();
        for(int i = 0; i < annotations.size(); i++) {
            final IAnnotation item = annotations.get(i);
            final String axisId = axis.getAxisId();
            // Objects.equals lets null ids compare without throwing, and a null axis id matches
            // annotations whose id is also null.
            if(Objects.equals(axisId, item.getXAxisId()) || Objects.equals(axisId, item.getYAxisId())) {
                item.onAxisAlignmentChanged(axis, oldAlignment, newAlignment);
            }
        }
    }

    /**
     * The series area, both annotation layers and the modifier layer get identical bounds, so
     * drawing and touch handling share one rectangle.
     */
    protected final void layoutChartCenter(int left, int top, int right, int bottom) {
        parentSurface.getRenderableSeriesArea().layoutArea(left, top, right, bottom);
        parentSurface.getAnnotationUnderlaySurface().layoutArea(left, top, right, bottom);
        parentSurface.getAnnotationOverlaySurface().layoutArea(left, top, right, bottom);
        parentSurface.getModifierSurface().layoutArea(left, top, right, bottom);
    }
}
