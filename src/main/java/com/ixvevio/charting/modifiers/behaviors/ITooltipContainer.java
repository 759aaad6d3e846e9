/*
 * Contract for a themeable view container that hosts tooltips and exposes its background colour
 * and Android-style layout calls.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.view.ViewGroup;

import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.core.framework.IViewContainer;

public interface ITooltipContainer extends IThemeable, IViewContainer
{
    int getTooltipContainerBackgroundColor();

    void setLayoutParams(ViewGroup.LayoutParams params);

    void requestLayout();

    void invalidate();
}
