/*
 * Checks render-pass data transformations without a chart. Each test builds render pass data from
 * fixed values through fixed coordinate calculators. It then attaches a transformation through a
 * service container whose fake series hands out that data. Finally it starts, steps and ends the
 * transformation, comparing the pixel columns against traced numbers. Transformations are expected
 * to rewrite coordinates in place, and those run through run must leave the columns as computed
 * once ended.
 */
package com.ixvevio.charting.visuals.animations;

import static com.ixvevio.charting.Fakes.of;
import static org.junit.Assert.assertArrayEquals;

import com.ixvevio.charting.numerics.coordinateCalculators.FlippedDoubleCoordinateCalculator;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.StackedSeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyzRenderPassData;
import com.ixvevio.core.ServiceContainer;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.model.FloatValues;

import org.junit.Test;

import java.util.Arrays;

public class TransformationsTest {
    /**
     * X spans 400 pixels over 0..4, which is 100 pixels a unit, so point i sits at pixel 100 * i.
     * Every builder shares these calculators and the 400 by 100 size.
     */
    private static final ICoordinateCalculator X = new FlippedDoubleCoordinateCalculator(400, 0, 4, true, true, false, 0);
    // 10 pixels per unit, 0 at pixel 0
    private static final ICoordinateCalculator Y = new FlippedDoubleCoordinateCalculator(100, 0, 10, true, true, false, 0);

    /**
     * Through Y these give the coordinates 20, 40, 60 and 80, the end state most tests compare
     * against.
     */
    private static final double[] VALUES = {2, 4, 6, 8};

    private static XyRenderPassData xy(double... y) {
        return xy(new XyRenderPassData(), y);
    }

    /**
     * Fills X with the index and Y with the given values, between the begin and end of a data
     * update. The yCoords asserted later are in place once it returns. The generic form also fills
     * subclasses such as XyzRenderPassData.
     */
    private static <T extends XyRenderPassData> T xy(T data, double... y) {
        data.onBeginDataUpdate(X, Y, new Size(400, 100));
        for (int i = 0; i < y.length; i++) {
            data.xValues.add(i);
            data.yValues.add(y[i]);
        }
        data.onEndDataUpdate(true, true);
        return data;
    }

    private static OhlcRenderPassData ohlc() {
        final OhlcRenderPassData data = new OhlcRenderPassData();
        data.onBeginDataUpdate(X, Y, new Size(400, 100));
        for (int i = 0; i < VALUES.length; i++) {
            data.xValues.add(i);
            data.openValues.add(VALUES[i]);
            data.highValues.add(VALUES[i]);
            data.lowValues.add(VALUES[i]);
            data.closeValues.add(VALUES[i]);
        }
        data.onEndDataUpdate(true, true);
        return data;
    }

    /**
     * The transformation reaches its data through the IRenderableSeries in the container, so the
     * fake answers getCurrentRenderPassData with the given data.
     */
    private static void attach(IRenderPassDataTransformation transformation, ISeriesRenderPassData data) {
        final ServiceContainer services = new ServiceContainer();
        services.registerService(IRenderableSeries.class, of(IRenderableSeries.class, "getCurrentRenderPassData", data));
        transformation.attachTo(services);
    }

    /**
     * The update comes first and the transform second. The value is the absolute fraction of the
     * animation, and it reaches the coordinates only at transform.
     */
    private static void step(IRenderPassDataTransformation transformation, float value) {
        transformation.onAnimationUpdate(value);
        transformation.transform();
    }

    /**
     * Compares only the first size() items of each column's backing array; the failure message
     * prints the whole array.
     */
    private static void assertCoords(float[] expected, FloatValues... columns) {
        for (FloatValues column : columns) {
            assertArrayEquals(Arrays.toString(column.getItemsArray()), expected, Arrays.copyOf(column.getItemsArray(), column.size()), 1e-3f);
        }
    }

    @Test
    public void waveGrowsEachPointFromTheZeroLineInTurn() {
        // four points start at 0, 0.125, 0.25 and 0.375 and each takes half the animation
        final float[] start = {10, 10, 10, 10}, middle = {20, 32.5f, 35, 27.5f}, end = {20, 40, 60, 80};

        final XyRenderPassData xy = xy(VALUES);
        // 1 is the zero-line value (pixel 10) where the points start, and 0.5 is each point's
        // share of the animation. At 0.5 the second point is (0.5 - 0.125) / 0.5 = 0.75 of its
        // way, so 10 + 0.75 * 30 = 32.5.
        final WaveXyTransformation<XyRenderPassData> waveXy = new WaveXyTransformation<>(XyRenderPassData.class, 1, 0.5f);
        attach(waveXy, xy);
        waveXy.onAnimationStart(0);
        assertCoords(start, xy.yCoords);
        step(waveXy, 0.25f);
        // The middle values follow from the fraction 0.5 alone, so the 0.25 step before them
        // leaves no trace.
        step(waveXy, 0.5f);
        assertCoords(middle, xy.yCoords);
        step(waveXy, 1f);
        assertCoords(end, xy.yCoords);

        final OhlcRenderPassData ohlc = ohlc();
        final WaveOhlcTransformation<OhlcRenderPassData> waveOhlc = new WaveOhlcTransformation<>(OhlcRenderPassData.class, 1, 0.5f);
        attach(waveOhlc, ohlc);
        waveOhlc.onAnimationStart(0);
        assertCoords(start, ohlc.openCoords, ohlc.highCoords, ohlc.lowCoords, ohlc.closeCoords);
        step(waveOhlc, 0.5f);
        assertCoords(middle, ohlc.openCoords, ohlc.highCoords, ohlc.lowCoords, ohlc.closeCoords);
        step(waveOhlc, 1f);
        assertCoords(end, ohlc.openCoords, ohlc.highCoords, ohlc.lowCoords, ohlc.closeCoords);

        final OhlcRenderPassData hl = ohlc();
        // Only high and low wave here; open sits at its final place half way through.
        final WaveHlTransformation<OhlcRenderPassData> waveHl = new WaveHlTransformation<>(OhlcRenderPassData.class, 1, 0.5f);
        attach(waveHl, hl);
        waveHl.onAnimationStart(0);
        step(waveHl, 0.5f);
        assertCoords(middle, hl.highCoords, hl.lowCoords);
        assertCoords(end, hl.openCoords);
        step(waveHl, 1f);
        assertCoords(end, hl.highCoords, hl.lowCoords);
    }

    @Test
    public void translateMovesAllPointsByTheOffsetToTheirPlace() {
        final XyRenderPassData xy = xy(VALUES);
        // 30 is a pixel offset. Points start 30 short of their place (20 - 30 = -10), and half way
        // through they are 15 short: 5, 25, 45, 65.
        final TranslateXyTransformation<XyRenderPassData> translateXy = new TranslateXyTransformation<>(XyRenderPassData.class, 30);
        attach(translateXy, xy);
        translateXy.onAnimationStart(0);
        assertCoords(new float[]{-10, 10, 30, 50}, xy.yCoords);
        step(translateXy, 0.5f);
        assertCoords(new float[]{5, 25, 45, 65}, xy.yCoords);
        step(translateXy, 1f);
        assertCoords(new float[]{20, 40, 60, 80}, xy.yCoords);

        final OhlcRenderPassData ohlc = ohlc();
        final TranslateOhlcTransformation<OhlcRenderPassData> translateOhlc = new TranslateOhlcTransformation<>(OhlcRenderPassData.class, 30);
        attach(translateOhlc, ohlc);
        translateOhlc.onAnimationStart(0);
        step(translateOhlc, 0.5f);
        assertCoords(new float[]{5, 25, 45, 65}, ohlc.openCoords, ohlc.highCoords, ohlc.lowCoords, ohlc.closeCoords);
        step(translateOhlc, 1f);
        assertCoords(new float[]{20, 40, 60, 80}, ohlc.openCoords, ohlc.highCoords, ohlc.lowCoords, ohlc.closeCoords);
    }

    @Test
    public void rebuiltDataJoinsAtTheCurrentValueAndTheEndRestoresIt() {
        final XyRenderPassData xy = xy(VALUES);
        final TranslateXyTransformation<XyRenderPassData> translate = new TranslateXyTransformation<>(XyRenderPassData.class, 30);
        attach(translate, xy);
        translate.onAnimationStart(0);
        step(translate, 0.5f);

        // the series rebuilds its data half way: the new coordinates start at the same state
        xy.clear();
        xy.onBeginDataUpdate(X, Y, new Size(400, 100));
        for (int i = 0; i < 4; i++) {
            xy.xValues.add(i);
            xy.yValues.add(1);
        }
        xy.onEndDataUpdate(true, true);
        // The new data puts every point at Y 1, which is pixel 10. The change applies the current
        // half-way offset of -15, giving -5, and a further transform at the same fraction leaves
        // them there.
        translate.onRenderPassDataChanged();
        assertCoords(new float[]{-5, -5, -5, -5}, xy.yCoords);
        translate.transform();
        assertCoords(new float[]{-5, -5, -5, -5}, xy.yCoords);
        // At 0.75 the offset is -30 * 0.25 = -7.5, so each point sits at 10 - 7.5 = 2.5.
        step(translate, 0.75f);
        assertCoords(new float[]{2.5f, 2.5f, 2.5f, 2.5f}, xy.yCoords);

        // Ending restores the rebuilt points to pixel 10, not to the old 20..80.
        translate.onAnimationEnd();
        assertCoords(new float[]{10, 10, 10, 10}, xy.yCoords);

        // with no valid data nothing is moved
        final XyRenderPassData empty = xy();
        final WaveXyTransformation<XyRenderPassData> wave = new WaveXyTransformation<>(XyRenderPassData.class, 0, 0.5f);
        attach(wave, empty);
        wave.onAnimationStart(0);
        step(wave, 0.5f);
        wave.onAnimationEnd();
        assertCoords(new float[0], empty.yCoords);
    }

    /** Runs the animation and checks the columns at its start, middle and end, then after it. */
    private static void run(IRenderPassDataTransformation transformation, ISeriesRenderPassData data, float[] start, float[] middle,
                            FloatValues... columns) {
        // The copies are taken before the start, because starting rewrites the columns in place.
        final float[][] original = new float[columns.length][];
        for (int c = 0; c < columns.length; c++) original[c] = Arrays.copyOf(columns[c].getItemsArray(), columns[c].size());
        attach(transformation, data);
        transformation.onAnimationStart(0);
        // The start values are checked after one transform with no update.
        transformation.transform();
        assertCoords(start, columns);
        step(transformation, 0.5f);
        assertCoords(middle, columns);
        step(transformation, 1f);
        transformation.onAnimationEnd();
        // After the end, every listed column must equal its copy again.
        for (int c = 0; c < columns.length; c++) assertCoords(original[c], columns[c]);
    }

    @Test
    public void scaleSweepAndTheOtherKindsOfData() {
        // Scaling from pixel 10, half way gives 10 + (20 - 10) / 2 = 15 up to 10 + (80 - 10) / 2 =
        // 45. Moving by 30, half way is 15 short of each end value.
        final float[] atZero = {10, 10, 10, 10}, halfScaled = {15, 25, 35, 45}, halfMoved = {5, 25, 45, 65};

        XyRenderPassData xy = xy(VALUES);
        run(new ScaleXyTransformation<>(XyRenderPassData.class, 1), xy, atZero, halfScaled, xy.yCoords);
        final XyzRenderPassData xyz = xy(new XyzRenderPassData(), VALUES);
        run(new ScaleXyzTransformation<>(XyzRenderPassData.class, 1), xyz, atZero, halfScaled, xyz.yCoords);
        OhlcRenderPassData ohlc = ohlc();
        run(new ScaleHlTransformation<>(OhlcRenderPassData.class, 1), ohlc, atZero, halfScaled, ohlc.highCoords, ohlc.lowCoords);
        // The Hl scale leaves open as it was computed.
        assertCoords(new float[]{20, 40, 60, 80}, ohlc.openCoords);
        ohlc = ohlc();
        run(new ScaleOhlcTransformation<>(OhlcRenderPassData.class, 1), ohlc, atZero, halfScaled,
                ohlc.openCoords, ohlc.highCoords, ohlc.lowCoords, ohlc.closeCoords);
        ohlc = ohlc();
        run(new TranslateHlTransformation<>(OhlcRenderPassData.class, 30), ohlc, new float[]{-10, 10, 30, 50}, halfMoved,
                ohlc.highCoords, ohlc.lowCoords);

        XyyRenderPassData band = band();
        run(new ScaleXyyTransformation<>(XyyRenderPassData.class, 1), band, atZero, halfScaled, band.yCoords);
        band = band();
        run(new TranslateXyyTransformation<>(XyyRenderPassData.class, 30), band, new float[]{-10, 10, 30, 50}, halfMoved, band.yCoords);
        band = band();
        // The wave moves Y1 from pixel 10 toward 90 for every point. At 0.5 the four points are 1,
        // 0.75, 0.5 and 0.25 of their way, giving 90, 70, 50, 30.
        run(new WaveXyyTransformation<>(XyyRenderPassData.class, 1, 0.5f), band, atZero, new float[]{90, 70, 50, 30}, band.y1Coords);
        // Half way, the sweep line is at 200: X coordinates up to it keep their place, and the two
        // beyond it are held at 200.
        band = band();
        // the sweep line runs from the first X coordinate (50) to the last (350)
        run(new SweepXyyTransformation<>(XyyRenderPassData.class), band, new float[]{50, 50, 50, 50}, new float[]{50, 150, 200, 200},
                band.xCoords);
        // X is 100 * i, so starting 30 short gives -30..270, and half way through the points are
        // 15 short.
        xy = xy(VALUES);
        run(new TranslateXTransformation<>(XyRenderPassData.class, 30), xy, new float[]{-30, 70, 170, 270}, new float[]{-15, 85, 185, 285},
                xy.xCoords);

        StackedSeriesRenderPassData stacked = stacked();
        run(new ScaleStackedXyTransformation<>(StackedSeriesRenderPassData.class, 1), stacked, atZero, halfScaled, stacked.yCoords);
        stacked = stacked();
        run(new TranslateStackedXyTransformation<>(StackedSeriesRenderPassData.class, 30), stacked, new float[]{-10, 10, 30, 50}, halfMoved,
                stacked.yCoords);
        stacked = stacked();
        run(new WaveStackedXyTransformation<>(StackedSeriesRenderPassData.class, 0, 0.5f), stacked, new float[4], new float[]{10, 7.5f, 5, 2.5f},
                stacked.prevSeriesYCoords);
    }

    /** Y at 20..80 as for xy, Y1 at 90. */
    private static XyyRenderPassData band() {
        // X values at i + 0.5 put the points at pixels 50, 150, 250 and 350.
        final XyyRenderPassData band = new XyyRenderPassData();
        band.onBeginDataUpdate(X, Y, new Size(400, 100));
        for (int i = 0; i < 4; i++) {
            band.xValues.add(i + 0.5);
            band.yValues.add(VALUES[i]);
            band.y1Values.add(9);
        }
        band.onEndDataUpdate(true, true);
        return band;
    }

    /** Y at 20..80 as for xy, the series below at 10. */
    private static StackedSeriesRenderPassData stacked() {
        final StackedSeriesRenderPassData stacked = new StackedSeriesRenderPassData();
        stacked.onBeginDataUpdate(X, Y, new Size(400, 100));
        for (int i = 0; i < 4; i++) {
            stacked.xValues.add(i);
            stacked.yValues.add(VALUES[i]);
        }
        stacked.onEndDataUpdate(true, true);
        // The series below is given directly as pixel coordinates, not through values, after the
        // update has ended.
        for (int i = 0; i < 4; i++) stacked.prevSeriesYCoords.add(10);
        return stacked;
    }
}
