/*
 * Holds the x and z value and coordinate arrays on top of the y arrays from the parent class. It
 * converts all three axes to coordinates in one updateCoords pass.
 */
package com.ixvevio.charting3d.visuals.renderableSeries;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public class XyzRenderPassData3D extends YSeriesRenderPassData3D {
    public final DoubleValues xValues = new DoubleValues();
    public final DoubleValues zValues = new DoubleValues();
    public final FloatValues xCoords = new FloatValues();
    public final FloatValues zCoords = new FloatValues();

    @Override
    public void clear() {
        super.clear();
        xValues.clear();
        zValues.clear();
        xCoords.clear();
        zCoords.clear();
    }

    @Override
    public void dispose() {
        super.dispose();
        xValues.disposeItems();
        zValues.disposeItems();
        xCoords.disposeItems();
        zCoords.disposeItems();
    }

    @Override
    protected void updateCoords(int pointsCount) {
        // The y coordinates are computed first by the parent, then x and z. The point count comes
        // from yValues, so xValues and zValues must hold at least that many items.
        super.updateCoords(pointsCount);
        // The coordinate arrays are resized before their backing arrays are read, so each one can
        // hold pointsCount floats.
        xCoords.setSize(pointsCount);
        zCoords.setSize(pointsCount);
        xCoordCalc.getCoordinates(xValues.getItemsArray(), xCoords.getItemsArray(), pointsCount);
        zCoordCalc.getCoordinates(zValues.getItemsArray(), zCoords.getItemsArray(), pointsCount);
    }
}
