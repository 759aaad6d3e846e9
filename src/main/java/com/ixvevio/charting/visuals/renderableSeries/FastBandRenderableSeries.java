/*
 * Draws a band between two lines, Y and Y1, with the area between them filled. The base Xyy class
 * builds the render pass data, and this class then copies its digital-line and gap-closing
 * settings into that data. Drawing first fills the area between the two lines with one triangle
 * strip, then strokes each line with its own pen. Each style property is created with
 * invalidateElementCallback. Finding the nearest point is left to NearestXyyPointProvider; the hit
 * provider only fills in the vertical-slice result.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.BandRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitProviderBase;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestUtil;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestXyyPointProvider;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

/**
 * A band between two lines (Y and Y1), filled between them.
 */
public class FastBandRenderableSeries extends XyyRenderableSeriesBase {
    /**
     * Pen for the Y1 line only; the Y line uses the inherited getStrokeStyle. It starts as
     * SolidPenStyle.DEFAULT_PEN_STYLE.
     */
    protected final SmartProperty<PenStyle> strokeY1StyleProperty = new SmartProperty<>(invalidateElementCallback, SolidPenStyle.DEFAULT_PEN_STYLE);
    /**
     * Brush for the area between the two lines. If it is null or not visible, no fill is drawn and
     * only the lines are stroked.
     */
    protected final SmartProperty<BrushStyle> fillBrushStyleProperty = new SmartProperty<BrushStyle>(invalidateElementCallback,
            new SolidBrushStyle(0x88FFFFFF));
    /**
     * Read on each render pass update and stored as band.isDigitalLine; it starts as false.
     */
    protected final SmartPropertyBoolean isDigitalLineProperty = new SmartPropertyBoolean(invalidateElementCallback, false);

    public FastBandRenderableSeries() {
        super(new BandRenderPassData(), new HitProviderBase<BandRenderPassData>(BandRenderPassData.class) {
            @Override
            public void update2D(HitTestInfo hitInfo) {
                // the nearest point search already told whether either line was hit
            }

            @Override
            public void updateVertical(HitTestInfo hitInfo) {
                // For a vertical slice, the point counts as a hit whenever it lies within the
                // series' data bounds. isHit and isWithinDataBounds always get the same value.
                hitInfo.isHit = hitInfo.isWithinDataBounds = HitTestUtil.isWithinDataBounds(hitInfo.hitTestPoint, renderableSeries, currentRenderPassData);
            }
        }, new NearestXyyPointProvider());
    }

    public final PenStyle getStrokeY1Style() {
        return strokeY1StyleProperty.getValue();
    }

    public final void setStrokeY1Style(PenStyle strokeY1Style) {
        strokeY1StyleProperty.setStrongValue(strokeY1Style);
    }

    public final BrushStyle getFillBrushStyle() {
        return fillBrushStyleProperty.getValue();
    }

    public final void setFillBrushStyle(BrushStyle fillBrushStyle) {
        fillBrushStyleProperty.setStrongValue(fillBrushStyle);
    }

    public final boolean getIsDigitalLine() {
        return isDigitalLineProperty.getValue();
    }

    public final void setIsDigitalLine(boolean isDigitalLine) {
        isDigitalLineProperty.setStrongValue(isDigitalLine);
    }

    @Override
    protected void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData, IDataSeries<?, ?> dataSeries, ResamplingMode resamplingMode,
                                                IPointResamplerFactory pointResamplerFactory) throws Exception {
        // The base class fills the pass data first. The two flags below are written onto that same
        // object afterwards.
        super.internalUpdateRenderPassData(renderPassData, dataSeries, resamplingMode, pointResamplerFactory);
        final BandRenderPassData band = (BandRenderPassData) renderPassData;
        band.isDigitalLine = getIsDigitalLine();
        // closeGaps is true only when NaN values are drawn as LineDrawMode.ClosedLines. Every
        // other mode leaves it false.
        band.closeGaps = getDrawNaNAs() == LineDrawMode.ClosedLines;
    }

    @Override
    protected void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData) {
        final BandRenderPassData band = (BandRenderPassData) renderPassData;
        // xCoords, yCoords and y1Coords are each read at indices 0 to count - 1, so all three must
        // hold at least count values.
        final int count = band.pointsCount();
        final float opacity = getOpacity();
        final BrushStyle fillStyle = getFillBrushStyle();
        if (fillStyle != null && fillStyle.isVisible()) {
            // the strip runs down and up between the two lines at each point
            final float[] strip = new float[count * 4];
            for (int i = 0; i < count; i++) {
                strip[4 * i] = strip[4 * i + 2] = band.xCoords.get(i);
                strip[4 * i + 1] = band.yCoords.get(i);
                strip[4 * i + 3] = band.y1Coords.get(i);
            }
            // The fill is drawn before both lines, so the strokes end up on top of it.
            renderContext.drawTrianglesStrip(strip, 0, strip.length, assetManager.createBrush(fillStyle, TextureMappingMode.PerScreen, opacity));
        }
        // Each line checks its own pen, so either line can be hidden while the other and the fill
        // are still drawn.
        drawLine(renderContext, assetManager, getStrokeStyle(), opacity, band.xCoords, band.yCoords, count);
        drawLine(renderContext, assetManager, getStrokeY1Style(), opacity, band.xCoords, band.y1Coords, count);
    }

    /**
     * Packs the coordinates as x, y pairs into a new array and draws them as one connected line
     * strip. It returns without drawing when the pen is null or not visible.
     */
    private static void drawLine(IRenderContext2D renderContext, IAssetManager2D assetManager, PenStyle penStyle, float opacity,
                                 FloatValues xCoords, FloatValues yCoords, int count) {
        if (penStyle == null || !penStyle.isVisible()) return;
        final float[] points = new float[count * 2];
        for (int i = 0; i < count; i++) {
            points[2 * i] = xCoords.get(i);
            points[2 * i + 1] = yCoords.get(i);
        }
        renderContext.drawLinesStrip(points, 0, points.length, assetManager.createPen(penStyle, opacity));
    }
}
