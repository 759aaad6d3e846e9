/*
 * The contract each chart surface relies on for its modifiers. Touch input, attach and detach,
 * service lookup and theming come from the extended interfaces. It adds an enable switch, an
 * events group tag, the modifier surface and the context, and callbacks for surface resizes and
 * for changes to the series and selected series collections.
 */
package com.ixvevio.charting.modifiers;

import android.content.Context;

import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.IChartModifierSurface;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesCore;
import com.ixvevio.core.IServiceProvider;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.touch.IReceiveMotionEvents;

/**
 * A modifier of any chart surface: takes the surface's touches and hears of its series.
 */
public interface IChartModifierCore extends IReceiveMotionEvents, IAttachable, IServiceProvider, IThemeable {
    void setIsEnabled(boolean isEnabled);

    String getEventsGroupTag();

    IChartModifierSurface getModifierSurface();

    Context getContext();

    void onParentSurfaceResized(ResizedMessage message);

    void onRenderableSeriesDrasticallyChanged();

    void onRenderableSeriesCollectionChanged(CollectionChangedEventArgs<? extends IRenderableSeriesCore> args);

    void onSelectedSeriesCollectionChanged(CollectionChangedEventArgs<? extends IRenderableSeriesCore> args);
}
