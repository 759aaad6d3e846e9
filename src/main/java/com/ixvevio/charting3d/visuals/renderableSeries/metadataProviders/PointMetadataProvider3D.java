/*
 * Supplies per-point colours and scales from a list the caller fills, one PointMetadata3D per
 * point in index order. Each update reads the point count from the series' current render pass
 * data, resizes the output and copies values from the list. Stroke and fill both use vertexColor,
 * and every default argument is ignored.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders;

import com.ixvevio.charting3d.visuals.renderableSeries.IRenderableSeries3D;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.ArrayList;

public class PointMetadataProvider3D extends MetadataProvider3DBase<IRenderableSeries3D> implements IFillMetadataProvider3D, IPointMetadataProvider3D, IStrokeMetadataProvider3D {

    public static class PointMetadata3D {
        public final int vertexColor;
        public final float scale;

        public PointMetadata3D(int vertexColor) {
            // Scale defaults to 1 when only a colour is given.
            this(vertexColor, 1f);
        }

        public PointMetadata3D(int vertexColor, float scale) {
            this.vertexColor = vertexColor;
            this.scale = scale;
        }
    }

    /**
     * Must hold at least as many entries as the current render pass has points, or ArrayList.get
     * throws IndexOutOfBoundsException during an update; entries beyond that count are ignored.
     */
    public final ArrayList<PointMetadata3D> metadata;

    public PointMetadataProvider3D() {
        super(IRenderableSeries3D.class);
        metadata = new ArrayList<>();
    }

    @Override
    public void updatePointMetadata(IntegerValues pointColors, FloatValues pointScales, int defaultColor, float defaultScale) {
        final int valuesCount = renderableSeries.getCurrentRenderPassData().getPointsCount();
        pointColors.setSize(valuesCount);
        pointScales.setSize(valuesCount);

        final int[] colorsItems = pointColors.getItemsArray();
        final float[] scalesItems = pointScales.getItemsArray();

        for (int i = 0; i < valuesCount; i++) {
            final PointMetadata3D pointMetadata = metadata.get(i);
            colorsItems[i] = pointMetadata.vertexColor;
            scalesItems[i] = pointMetadata.scale;
        }
    }

    @Override
    public void updateStrokeColors(IntegerValues strokeColors, int defaultStroke) {
        fillVertexColors(strokeColors);
    }

    @Override
    public void updateFillColors(IntegerValues fillColors, int defaultFill) {
        fillVertexColors(fillColors);
    }

    private void fillVertexColors(IntegerValues values) {
        // Stroke and fill share this path, so both lists end up with identical colours.
        final int valuesCount = renderableSeries.getCurrentRenderPassData().getPointsCount();
        values.setSize(valuesCount);

        final int[] colorsItems = values.getItemsArray();

        for (int i = 0; i < valuesCount; i++) {
            colorsItems[i] = metadata.get(i).vertexColor;
        }
    }
}
