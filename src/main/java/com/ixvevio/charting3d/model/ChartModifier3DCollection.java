/*
 * Holds the chart's 3D modifiers and routes the surface's change events through shared helpers.
 * Property changes and collection changes arrive with a numeric id, and a switch sends each one to
 * a static helper in ChangeListenerHelpers or ChangeListenerHelpers3D, passing this collection as
 * the target. A finished render is forwarded the same way through onChartRendered.
 */
package com.ixvevio.charting3d.model;

import com.ixvevio.charting.model.ChartModifierCollectionBase;
import com.ixvevio.charting.utility.ChangeListenerHelpers;
import com.ixvevio.charting3d.modifiers.IChartModifier3D;
import com.ixvevio.charting3d.utility.ChangeListenerHelpers3D;
import com.ixvevio.charting3d.visuals.IIxveVioSurface3DRenderedListener;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.observable.CollectionChangedEventArgs;

import java.util.Collection;

public class ChartModifier3DCollection extends ChartModifierCollectionBase<IChartModifier3D> implements IIxveVioSurface3DRenderedListener
{
    public ChartModifier3DCollection()
    {
    }

    public ChartModifier3DCollection(Collection<IChartModifier3D> values)
    {
        super(values);
    }

    @Override
    public void attachTo(IServiceContainer services, boolean attach)
    {
        // Delegates entirely to the base class with the same services and attach flag.
        super.attachTo(services, attach);
    }

    @Override
    public void onPropertyChanged(int propertyId)
    {
        // Ids 0 to 3 each go to one helper. Any other id, including 4, is ignored here, so a new
        // id needs its own case.
        switch (propertyId)
        {
            // renderable series
            case 0:
                ChangeListenerHelpers.onRenderableSeriesDrasticallyChanged(this);
                break;
            // x axis
            case 1:
                ChangeListenerHelpers3D.onXAxisChanged(this);
                break;
            // y axis
            case 2:
                ChangeListenerHelpers3D.onYAxisChanged(this);
                break;
            // z axis
            case 3:
                ChangeListenerHelpers3D.onZAxisChanged(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCollectionChanged(int propertyId, CollectionChangedEventArgs<?> args)
    {
        // Only ids 0 and 4 are handled for collection changes. Id 0 reaches a different helper
        // here than it does in onPropertyChanged.
        switch (propertyId)
        {
            // renderable series
            case 0:
                // The wildcard args are cast to the raw type so they fit the helper's parameter,
                // which makes the cast unchecked.
                ChangeListenerHelpers.onRenderableSeriesCollectionChanged(this, (CollectionChangedEventArgs) args);
                break;
            // selected series
            case 4:
                ChangeListenerHelpers.onSelectedSeriesCollectionChanged(this, (CollectionChangedEventArgs) args);
                break;
            default:
                break;
        }
    }

    /**
     * Declared final, so subclasses cannot change how render completion reaches
     * ChangeListenerHelpers3D.
     */
    @Override
    public final void onChartRendered()
    {
        ChangeListenerHelpers3D.onChartRendered(this);
    }
}
