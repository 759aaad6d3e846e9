package com.ixvevio.charting.visuals;

import android.content.Context;

import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.utility.propertyHelpers.IPropertyHolder;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.ISuspendable;
import com.ixvevio.core.utility.touch.IPublishMotionEvents;

/**
 * What every chart surface (2D, pie, 3D) offers its parts: services, theme, suspension, touch
 * events and the layer where modifiers draw.
 */
public interface IIxveVioSurfaceBase extends IPropertyHolder, ISuspendable, IHitTestable, IPublishMotionEvents, IThemeable {
    Context getContext();

    /**
     * The theme id that ThemeManager looks up.
     */
    int getTheme();

    IChartModifierSurface getModifierSurface();
}
