/*
 * Shared base for series tooltip views. It holds the series info, owns a GradientDrawable
 * background with 3dp padding and a 2dp stroke, and tracks attachment with a flag. It turns one
 * series colour into a background, border and text colour, and ignores theme providers. Subclasses
 * fill in the text and then call setSeriesColor.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.visuals.TooltipBase;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfoCore;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.ICleanable;
import com.ixvevio.drawing.utility.ColorUtil;

public abstract class SeriesTooltipCore<T extends SeriesInfoCore> extends TooltipBase implements IThemeable, ISeriesTooltipCore, IAttachable, ICleanable {

    /**
     * Protected, so subclasses read and update it directly.
     */
    protected final T seriesInfo;
    private final GradientDrawable background;
    private final int strokeWidth;
    private boolean attached;

    protected SeriesTooltipCore(final Context context, final T seriesInfo) {
        super(context);

        this.background = new GradientDrawable();
        this.seriesInfo = seriesInfo;

        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        final int sidePadding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, displayMetrics));
        setPadding(sidePadding, sidePadding, sidePadding, sidePadding);
        this.strokeWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics));
        // The drawable kept in background becomes the view's background, so later colour and
        // stroke changes show on screen.
        this.setBackground(background);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    // Lifecycle

    @Override
    public void attachTo(final IServiceContainer services) {
        attached = true;
    }

    @Override
    public void detach() {
        attached = false;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }

    @Override
    public void applyThemeProvider(final IThemeProvider themeProvider) {
        // no-op
    }

    @Override
    public void clear() {
        // Only the info is reset; the text and colours shown stay as they are until the next
        // update.
        seriesInfo.clear();
    }

    protected final void setSeriesColor(final int color) {
        // The background is the colour passed through ColorUtil.argb with 0.7f, and the border is
        // the full colour. The text colour comes from seriesInfo.seriesColor, not from the
        // argument.
        setTooltipBackgroundColor(ColorUtil.argb(color, .7f));
        setTooltipStroke(color);
        setTooltipTextColor(ColorUtil.getInvertedColor(seriesInfo.seriesColor));
    }

    @Override
    public final void setTooltipBackgroundColor(final int color) {
        background.setColor(color);
    }

    @Override
    public final void setTooltipStroke(final int color) {
        // The stroke width is fixed at construction.
        background.setStroke(strokeWidth, color);
    }

    @Override
    public final void setTooltipTextColor(final int color) {
        setTextColor(color);
    }
}
