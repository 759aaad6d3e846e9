/*
 * Builds the text of one band tooltip view and colours it through a pluggable selector. The text
 * is an optional series-name line, then the two formatted values, with the one that compares
 * higher written first. Two shared selector instances pick either the Y colour or the Y1 colour,
 * so the same info can drive two differently coloured views.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.content.Context;

import com.ixvevio.charting.visuals.renderableSeries.hitTest.BandSeriesInfo;
import com.ixvevio.core.utility.ComparableUtil;

public class BandSeriesTooltip extends SeriesTooltipBase<BandSeriesInfo> {

    /**
     * Stateless, so one instance is shared by every tooltip that uses it.
     */
    public static final BandSeriesColorSelector Y_SERIES_COLOR_SELECTOR = new BandSeriesColorSelector() {
        @Override
        public int selectColorFrom(final BandSeriesInfo seriesInfo) {
            return seriesInfo.seriesColor;
        }
    };

    public static final BandSeriesColorSelector Y1_SERIES_COLOR_SELECTOR = new BandSeriesColorSelector() {
        @Override
        public int selectColorFrom(final BandSeriesInfo seriesInfo) {
            return seriesInfo.y1SeriesColor;
        }
    };

    private final BandSeriesColorSelector colorSelector;

    /**
     * With no selector given, the view takes the Y line's colour.
     */
    public BandSeriesTooltip(final Context context, final BandSeriesInfo seriesInfo) {
        this(context, seriesInfo, Y_SERIES_COLOR_SELECTOR);
    }

    public BandSeriesTooltip(final Context context, final BandSeriesInfo seriesInfo, final BandSeriesColorSelector colorSelector) {
        super(context, seriesInfo);
        this.colorSelector = colorSelector;
    }

    @Override
    protected void internalUpdate(final BandSeriesInfo seriesInfo) {
        final CharSequence yValue, y1Value;
        final StringBuilder builder = new StringBuilder();

        if (seriesInfo.seriesName != null) {
            builder.append(seriesInfo.seriesName).append("\n");
        }

        // When the comparison is negative the formatted values swap places, so the value that
        // compares higher always comes first; on a tie Y stays first.
        if (ComparableUtil.compare(seriesInfo.yValue, seriesInfo.y1Value) >= 0) {
            yValue = seriesInfo.getFormattedYValue();
            y1Value = seriesInfo.getFormattedY1Value();
        } else {
            yValue = seriesInfo.getFormattedY1Value();
            y1Value = seriesInfo.getFormattedYValue();
        }

        builder.append(yValue).append("\n").append(y1Value);

        setText(builder.toString());
        // The colour is applied after the text and chosen per view by the selector, even though
        // the text is the same in both views.
        setSeriesColor(colorSelector.selectColorFrom(seriesInfo));
    }

    /**
     * Maps the band info to the single colour used for this view's background and border.
     */
    public interface BandSeriesColorSelector {

        int selectColorFrom(BandSeriesInfo seriesInfo);
    }

}
