/*
 * A text-view tooltip that shows an axis's formatted cursor value. update passes the data value to
 * the shared AxisInfo, then updateInternal sets the text and reports whether to relayout.
 * Subclasses can override updateInternal to change this. The background comes from a smart
 * property: the theme sets a weak value, setTooltipBackground sets a strong one, and each change
 * is forwarded to setBackgroundResource.
 */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.TooltipBase;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.framework.SmartPropertyInteger;

public class AxisTooltip extends TooltipBase implements IAxisTooltip {
    // Themable properties
    protected final SmartPropertyInteger tooltipBackgroundProperty = new SmartPropertyInteger(
            new SmartPropertyInteger.IPropertyChangeListener() {
                @Override
                public void onPropertyChanged(int oldValue, int newValue) {
                    // The property value is used as a background resource id.
                    AxisTooltip.this.setBackgroundResource(newValue);
                }
            });

    private final AxisInfo axisInfo;

    public AxisTooltip(Context context, AxisInfo axisInfo) {
        super(context);

        this.axisInfo = axisInfo;

        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Padding is 3 dp left and right and 1 dp top and bottom, each converted to pixels for the
        // display and rounded; at density 2 this gives 6 px and 2 px.
        int px_5_padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, metrics));
        int px_1_padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics));
        setPadding(px_5_padding, px_1_padding, px_5_padding, px_1_padding);
    }

    public final void setTooltipBackground(final int tooltipBackground) {
        // Stored as a strong value, whereas applyThemeProvider stores the theme's background as a
        // weak one.
        tooltipBackgroundProperty.setStrongValue(tooltipBackground);
    }

    @Override
    public final AxisInfo getAxisInfo() {
        return axisInfo;
    }

    @Override
    public void update(Comparable dataValue) {
        axisInfo.update(dataValue);

        // The base updateInternal always returns true, so each update relayouts and redraws; an
        // override can return false to skip both.
        final boolean changed = updateInternal(axisInfo);
        if (changed) {
            requestLayout();
            invalidate();
        }
    }

    protected boolean updateInternal(AxisInfo axisInfo) {
        setText(axisInfo.cursorFormattedDataValue);
        return true;
    }

    @Override
    public final IAxis getAxis() {
        return axisInfo.getAxis();
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        // The theme's text style is applied directly to this view.
        themeProvider.getAxisTooltipTextStyle().initTextView(this);
        tooltipBackgroundProperty.setWeakValue(themeProvider.getAxisTooltipBackground());
    }

    @Override
    public void clear() {
        // Only the AxisInfo is reset; the text already shown stays until the next update.
        axisInfo.clear();
    }

    @Override
    public void updateTooltip(Action1<View> updateAction) {
        updateAction.execute(this);
    }
}
