package com.ixvevio.charting.modifiers.behaviors;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.layout.LinearViewContainer;

/**
 * The default tooltip container of the tooltip modifiers: a vertical list of the series' tooltips
 * on a plain background.
 */
public class TooltipContainer extends LinearViewContainer implements ITooltipContainer {
    /**
     * A fixed colour, so the getter below always reports the background actually set.
     */
    private final int backgroundColor = Color.WHITE;

    public TooltipContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(backgroundColor);
    }

    @Override
    public int getTooltipContainerBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Themes name no colour for the container; it keeps its own.
     */
    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
    }
}
