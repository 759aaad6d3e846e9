/*
 * Rollover tooltip modifier that reuses the axis-label tooltip base with a rollover behavior and
 * an axis tooltips behavior. It adds settings for a vertical line, whose paint is styled from the
 * theme's rollover line style. Subclasses can pass other behaviors through the protected
 * constructor.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.Paint;

import com.ixvevio.charting.modifiers.behaviors.AxisTooltipsBehavior;
import com.ixvevio.charting.modifiers.behaviors.AxisTooltipsBehaviorBase;
import com.ixvevio.charting.modifiers.behaviors.RolloverBehavior;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.observable.ObservableCollection;

public class RolloverModifier extends TooltipModifierWithAxisLabelsBase {
    /**
     * One paint object kept for the modifier's whole life; callers and the theme change it in
     * place.
     */
    private final Paint verticalLinePaint = new Paint();
    private boolean drawVerticalLine = true;

    protected RolloverModifier(RolloverBehavior<?> behavior, AxisTooltipsBehaviorBase<?> axisTooltipsBehavior) {
        super(behavior, axisTooltipsBehavior);
    }

    public RolloverModifier() {
        // Both default behaviors are created with this class.
        this(new RolloverBehavior(RolloverModifier.class), new AxisTooltipsBehavior(RolloverModifier.class));
    }

    public final Paint getVerticalLinePaint() {
        return verticalLinePaint;
    }

    public final boolean getDrawVerticalLine() {
        return drawVerticalLine;
    }

    public final void setDrawVerticalLine(boolean drawVerticalLine) {
        if (this.drawVerticalLine == drawVerticalLine) {
            return;
        }

        this.drawVerticalLine = drawVerticalLine;
    }

    @Override
    public void applyThemeProvider(final IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);

        // The theme's rollover line style is applied to the same paint instance that
        // getVerticalLinePaint returns, after the base has applied its own theme settings.
        themeProvider.getRolloverLineStyle().initPaint(verticalLinePaint);
    }

    @Override
    protected ObservableCollection<IAxis> getYAxesWithOverlays() {
        // This modifier returns null here.
        return null;
    }
}
