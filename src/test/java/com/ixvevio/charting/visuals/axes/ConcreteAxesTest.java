package com.ixvevio.charting.visuals.axes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ixvevio.charting.TestChart;
import com.ixvevio.charting.model.dataSeries.DataSeriesTest.XySeries;
import com.ixvevio.charting.numerics.labelProviders.TradeChartAxisLabelFormatter;
import com.ixvevio.charting.numerics.labelProviders.TradeChartAxisLabelProvider;
import com.ixvevio.charting.visuals.renderableSeries.StackedColumnRenderableSeries;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.utility.DateIntervalUtil;
import com.ixvevio.data.model.DateRange;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.drawing.canvas.RenderSurfaceLicenceTest;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The concrete axes on a laid-out surface: values turned into coordinates and back, and the ticks
 * they give for a visible range; the trade chart labels of a category date axis.
 */
@RunWith(RenderSurfaceLicenceTest.SharedNativeLibraryRunner.class)
public class ConcreteAxesTest {
    /**
     * DAY is in milliseconds, the unit Date takes, so day offsets can be added to JAN_1 directly.
     */
    private static final long DAY = DateIntervalUtil.fromDays(1);
    /** 2024-01-01T00:00Z, a Monday. */
    private static final long JAN_1 = 19723 * DAY;

    /** The test chart with its X and/or Y axis replaced, laid out and drawn once. */
    private static TestChart chart(IAxis xAxis, IAxis yAxis, TestChart chart) {
        // The default axis is removed before the new one is added, so only the given axis is on
        // the surface.
        if (xAxis != null) {
            chart.surface.getXAxes().remove(chart.xAxis);
            chart.surface.getXAxes().add(xAxis);
        }
        if (yAxis != null) {
            chart.surface.getYAxes().remove(chart.yAxis);
            chart.surface.getYAxes().add(yAxis);
        }
        chart.wait(10);
        chart.draw();
        return chart;
    }

    /**
     * Only the first size items are ticks; the copy drops anything past them before the array
     * comparison.
     */
    private static double[] majors(IAxis axis) {
        final DoubleValues ticks = axis.getTickProvider().getTicks().getMajorTicks();
        return Arrays.copyOf(ticks.getItemsArray(), ticks.size());
    }

    @Test
    public void numericAxis() {
        final IAxis y = chart(null, null, new TestChart()).yAxis;
        final int h = y.getAxisViewportDimension();

        assertArrayEquals(new double[]{0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100}, majors(y), 1e-9);
        // 25 is a quarter of the default 0..100 range. Y coordinates run down from the top, so 25
        // sits three quarters of the way down.
        assertEquals(h * 0.75f, y.getCoordinate(25d), 1e-3f);
        assertEquals(25, (Double) y.getDataValue(h * 0.75f), 1e-6);
    }

    @Test
    public void logarithmicAxis() {
        final TestChart chart = new TestChart();
        final LogarithmicNumericAxis y = new LogarithmicNumericAxis(chart.activity);
        y.setVisibleRange(new DoubleRange(1d, 1000d));
        // With at most 4 ticks over 1..1000, the majors fall one per decade.
        y.setMaxAutoTicks(4);
        chart(null, y, chart);
        final int h = y.getAxisViewportDimension();

        assertArrayEquals(new double[]{1, 10, 100, 1000}, majors(y), 1e-9);
        // 10 is one of three decades up from 1, so on a Y axis it sits two thirds of the way down.
        assertEquals(h * 2 / 3f, y.getCoordinate(10d), 1e-3f);
        // A third of the way down is two decades up, which reads 10^2 = 100.
        assertEquals(100, (Double) y.getDataValue(h / 3f), 1e-3);
    }

    @Test
    public void dateAxis() {
        final TestChart chart = new TestChart();
        final DateAxis x = new DateAxis(chart.activity);
        x.setVisibleRange(new DateRange(new Date(JAN_1), new Date(JAN_1 + 10 * DAY)));
        chart(x, null, chart);
        final int w = x.getAxisViewportDimension();

        // Every second day from 2 January.
        final double[] days = new double[5];
        // The majors land on odd day offsets 1, 3, 5, 7 and 9, so the first is 2 January.
        for (int i = 0; i < days.length; i++) days[i] = JAN_1 + (1 + 2 * i) * DAY;
        assertArrayEquals(days, majors(x), 1);
        // 5 of 10 days is half the width. An X axis is not flipped, so this is w / 2 from the
        // left.
        assertEquals(w / 2f, x.getCoordinate(new Date(JAN_1 + 5 * DAY)), 1e-3f);
        // A quarter of ten days is 2.5 days. The tolerance of 60_000 ms allows one minute.
        assertEquals(JAN_1 + 2.5 * DAY, ((Date) x.getDataValue(w / 4f)).getTime(), 60_000);
    }

    /** A chart whose X axis is a category date axis over ten weekly bars from 1 January 2024. */
    private static CategoryDateAxis weeklyBars(double maxIndex) {
        final TestChart chart = new TestChart();
        final CategoryDateAxis x = new CategoryDateAxis(chart.activity);
        // A fixed locale and UTC pin the expected label strings regardless of the machine's
        // settings.
        x.setLabelProvider(new TradeChartAxisLabelProvider(new TradeChartAxisLabelFormatter(Locale.US, TimeZone.getTimeZone("UTC"))));
        x.setVisibleRange(new DoubleRange(0d, maxIndex));
        final XySeries data = new XySeries();
        // Bar i is dated JAN_1 plus 7 * i days.
        for (int i = 0; i < 10; i++) data.append(JAN_1 + i * 7 * DAY, i);
        final StackedColumnRenderableSeries series = new StackedColumnRenderableSeries();
        series.setDataSeries(data);
        chart.surface.getRenderableSeries().add(series);
        chart(x, null, chart);
        return x;
    }

    @Test
    public void categoryDateAxis() {
        final CategoryDateAxis x = weeklyBars(9);
        final int w = x.getAxisViewportDimension();

        // A category axis gives one major per bar index, 0 through 9.
        assertArrayEquals(new double[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, majors(x), 1e-9);
        assertEquals(w / 2f, x.getCoordinate(4.5), 1e-3f);
        // A quarter of the width over indices 0..9 reads 9 / 4 = 2.25.
        assertEquals(2.25, (Double) x.getDataValue(w / 4f), 1e-6);
    }

    @Test
    public void tradeChartLabels() {
        // Over 14 days: the day, or the month alone on its first day; the cursor shows the date.
        CategoryDateAxis x = weeklyBars(9);
        // Index 0 is 1 January, the first of its month, so the month stands alone.
        assertEquals("Jan", x.getLabelProvider().formatLabel(0).toString());
        assertEquals("08 Jan", x.getLabelProvider().formatLabel(1).toString());
        // Index 5 is 35 days on, which is 5 February.
        assertEquals("05 Feb", x.getLabelProvider().formatLabel(5).toString());
        assertEquals("08 Jan 2024", x.getLabelProvider().formatCursorLabel(1).toString());
        // Past the data the bars go on a week each, so 200 bars span over two years: years.
        x = weeklyBars(200);
        assertEquals("2024", x.getLabelProvider().formatLabel(0).toString());
        // 200 weeks is 1400 days; 1096 of them reach 1 January 2027, so index 200 falls in 2027.
        assertEquals("2027", x.getLabelProvider().formatLabel(200).toString());
        // A fortnight of bars set to an hour each: times.
        x = weeklyBars(2);
        x.setBarTimeFrame(3600);
        // The provider is updated after the time frame changes, so the formats chosen below use
        // the hourly bars.
        x.getLabelProvider().update();
        // Index 1 is 8 January at midnight UTC, which shows as 00:00.
        assertEquals("00:00", x.getLabelProvider().formatLabel(1).toString());
    }
}
