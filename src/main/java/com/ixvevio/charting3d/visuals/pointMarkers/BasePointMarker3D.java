/*
 * Base for 3D point markers, holding a fill colour (default white) and a size (default 1) as smart
 * properties whose change listeners forward invalidation to the attached series. Attaching looks
 * the series up in the service container. While the marker is detached, changes to fill or size
 * request no redraw. Subclasses fix the marker type at construction, and
 * BaseSceneEntity.beginPoints reads it to pick the mesh kind.
 */
package com.ixvevio.charting3d.visuals.pointMarkers;

import android.graphics.Color;

import com.ixvevio.charting3d.visuals.renderableSeries.IRenderableSeries3D;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.core.framework.SmartPropertyFloat;
import com.ixvevio.core.framework.SmartPropertyInteger;

public abstract class BasePointMarker3D extends DisposableBase implements IAttachable, IInvalidatableElement {
    /**
     * The old and new values are ignored; any change only asks the owning series to redraw.
     */
    private final SmartPropertyInteger.IPropertyChangeListener fillChangeListener = new SmartPropertyInteger.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(int oldValue, int newValue) {
            invalidateElement();
        }
    };

    protected final SmartPropertyInteger fillProperty = new SmartPropertyInteger(fillChangeListener, Color.WHITE);

    public final void setFill(int fillColor) {
        fillProperty.setStrongValue(fillColor);
    }

    public final int getFill() {
        return fillProperty.getValue();
    }

    private final SmartPropertyFloat.IPropertyChangeListener sizeChangeListener = new SmartPropertyFloat.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(float oldValue, float newValue) {
            invalidateElement();
        }
    };

    protected final SmartPropertyFloat sizeProperty = new SmartPropertyFloat(sizeChangeListener, 1);

    public final void setSize(float value) {
        sizeProperty.setStrongValue(value);
    }

    public final float getSize() {
        return sizeProperty.getValue();
    }

    /**
     * Public and final so BaseSceneEntity.beginPoints can switch on it to choose a pixel,
     * textured-quad or instanced mesh.
     */
    public final MarkerType markerType;
    private IRenderableSeries3D renderableSeries;

    @Override
    public void dispose() {
    }

    protected BasePointMarker3D(MarkerType markerType) {
        this.markerType = markerType;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        final IRenderableSeries3D rs = services.getService(IRenderableSeries3D.class);
        // Attaching again to the same series returns early and changes nothing.
        if (this.renderableSeries == rs) {
            return;
        }
        this.renderableSeries = rs;
    }

    @Override
    public void detach() {
        renderableSeries = null;
    }

    @Override
    public final boolean isAttached() {
        // Attachment is defined only by holding a series reference, so detach alone makes this
        // false.
        return renderableSeries != null;
    }

    @Override
    public void invalidateElement() {
        // Read into a local once, so a detach between the null check and the call cannot turn the
        // call into a NullPointerException.
        final IRenderableSeries3D series = renderableSeries;
        if (series != null) {
            series.invalidateElement();
        }
    }
}
