/*
 * Describes a 3D chart modifier: its surface, context and three axes, plus the hooks that
 * ChangeListenerHelpers3D calls when an axis changes or a frame has been rendered.
 */
package com.ixvevio.charting3d.modifiers;

import android.content.Context;
import com.ixvevio.charting.modifiers.IChartModifierCore;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.visuals.IChartModifierSurface;
import com.ixvevio.charting3d.visuals.IIxveVioSurface3D;
import com.ixvevio.charting3d.visuals.axes.IAxis3D;

/**
 * A modifier of a 3D chart.
 */
public interface IChartModifier3D extends IChartModifierCore, IThemeable {
    IIxveVioSurface3D getParentSurface();

    IChartModifierSurface getModifierSurface();

    Context getContext();

    IAxis3D getXAxis();

    IAxis3D getYAxis();

    IAxis3D getZAxis();

    void onXAxisChanged();

    void onYAxisChanged();

    void onZAxisChanged();

    /**
     * Called after the surface has drawn a frame.
     */
    void onChartRendered();
}
