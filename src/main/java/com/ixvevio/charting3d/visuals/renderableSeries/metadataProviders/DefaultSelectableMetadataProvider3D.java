/*
 * Colours points by selection state. Each update method sizes its output list to the number of
 * selection flags, then writes the series' selected vertex colour at selected indices and a
 * default colour everywhere else. Fill, stroke and point colours use the default the caller
 * passes, while mesh cell colours use the series colour. The selection flags come from
 * SelectableMetadataProvider3DBase, which keeps them sized to the data series.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders;

import com.ixvevio.charting3d.visuals.renderableSeries.BaseRenderableSeries3D;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

public class DefaultSelectableMetadataProvider3D extends SelectableMetadataProvider3DBase<BaseRenderableSeries3D>
        implements IFillMetadataProvider3D, IPointMetadataProvider3D, IStrokeMetadataProvider3D, ISurfaceMeshMetadataProvider3D {

    public DefaultSelectableMetadataProvider3D() {
        super(BaseRenderableSeries3D.class);
    }

    @Override
    public void updateFillColors(IntegerValues fillColors, int defaultFill) {
        final int selectedColor = renderableSeries.getSelectedVertexColor();

        final int valuesCount = isSelectedValues.size();
        // The output length follows the flag count, not a point count from the caller; for
        // example, flags [false, true, false] with default D and selected colour S give [D, S, D].
        fillColors.setSize(valuesCount);

        final boolean[] isSelectedItems = isSelectedValues.getItemsArray();
        final int[] colorsItems = fillColors.getItemsArray();

        for (int i = 0; i < valuesCount; i++) {
            colorsItems[i] = isSelectedItems[i] ? selectedColor : defaultFill;
        }
    }

    @Override
    public void updatePointMetadata(IntegerValues pointColors, FloatValues pointScales, int defaultColor, float defaultScale) {
        final int selectedColor = renderableSeries.getSelectedVertexColor();

        final int valuesCount = isSelectedValues.size();
        pointColors.setSize(valuesCount);
        pointScales.setSize(valuesCount);

        final boolean[] isSelectedItems = isSelectedValues.getItemsArray();
        final int[] colorsItems = pointColors.getItemsArray();
        final float[] scalesItems = pointScales.getItemsArray();

        // Selection changes only the colour here; selected and unselected points both get
        // defaultScale.
        for (int i = 0; i < valuesCount; i++) {
            if (isSelectedItems[i]) {
                colorsItems[i] = selectedColor;
                scalesItems[i] = defaultScale;
            } else {
                colorsItems[i] = defaultColor;
                scalesItems[i] = defaultScale;
            }
        }
    }

    @Override
    public void updateStrokeColors(IntegerValues strokeColors, int defaultStroke) {
        final int selectedColor = renderableSeries.getSelectedVertexColor();

        final int valuesCount = isSelectedValues.size();
        strokeColors.setSize(valuesCount);

        final boolean[] isSelectedItems = isSelectedValues.getItemsArray();
        final int[] colorsItems = strokeColors.getItemsArray();

        for (int i = 0; i < valuesCount; i++) {
            colorsItems[i] = isSelectedItems[i] ? selectedColor : defaultStroke;
        }
    }

    @Override
    public void updateMeshColors(IntegerValues cellColors) {
        final int selectedColor = renderableSeries.getSelectedVertexColor();
        // This method has no default parameter, so unselected cells take getSeriesColor(), which
        // for an impulse series is its stroke.
        final int seriesColor = renderableSeries.getSeriesColor();

        final int valuesCount = isSelectedValues.size();
        cellColors.setSize(valuesCount);

        final boolean[] isSelectedItems = isSelectedValues.getItemsArray();
        final int[] colorsItems = cellColors.getItemsArray();

        for (int i = 0; i < valuesCount; i++) {
            colorsItems[i] = isSelectedItems[i] ? selectedColor : seriesColor;
        }
    }
}
