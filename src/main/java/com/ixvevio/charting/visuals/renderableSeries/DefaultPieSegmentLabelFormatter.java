/*
 * Formats a pie or donut segment label as that segment's share of the whole in percent. Each
 * segment value is converted to degrees using the attached series' render pass data, then degrees
 * to percent. attachTo must run before formatLabel, because renderPassData is only set there.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.PieDonutRenderPassDataBase;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.Guard;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

public class DefaultPieSegmentLabelFormatter extends PieSegmentLabelFormatterBase implements IPieSegmentLabelFormatter {

    private PieDonutRenderPassDataBase renderPassData;

    private final DecimalFormat decimalFormat =new DecimalFormat("#.##");
    private final Locale locale;

    public DefaultPieSegmentLabelFormatter(){
        // With pattern "#.##" and CEILING, values round up to two decimals: 12.341 becomes 12.35.
        this.decimalFormat.setRoundingMode(RoundingMode.CEILING);
        this.locale = Locale.getDefault();
    }

    //region Implementation Api

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);
        renderPassData = Guard.instanceOf(renderableSeries.getCurrentRenderPassData(), PieDonutRenderPassDataBase.class);
    }

    @Override
    public void detach() {
        renderPassData = null;
        super.detach();
    }

    // endregion

    //region IPieSegmentLabelFormatter Implementation

    @Override
    public CharSequence formatLabel(IPieSegment pieSegment) {
        final double value = pieSegment.getValue();
        // A full circle of 360 degrees is 100 percent, so dividing by 3.6 gives percent: 90
        // degrees gives 25, shown as "25 %".
        final double angle = value * renderPassData.degreesPerValue;
        final double percent = angle / 3.6d;
        return String.format(this.locale, "%s %%", decimalFormat.format(percent));
    }

    // endregion
}
