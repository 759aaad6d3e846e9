package com.ixvevio.charting.numerics.coordinateCalculators;

/**
 * Converts between an axis's data values and pixel coordinates for one visible range. Coordinates
 * are measured in the series area, so they include the axis offset.
 */
public interface ICoordinateCalculator {
    /**
     * Returns the pixel for a data value, including the axis offset.
     */
    float getCoordinate(double dataValue);

    /**
     * Converts the first count values into coordinates.
     */
    void getCoordinates(double[] dataValues, float[] coordinates, int count);

    /**
     * The inverse of getCoordinate; a coordinate converted back gives the data value up to float
     * rounding.
     */
    double getDataValue(float pixelCoordinate);

    double getMinAsDouble();

    double getMaxAsDouble();

    int getViewportDimension();

    int getCoordinatesOffset();

    boolean isCategoryAxisCalculator();

    boolean isHorizontalAxisCalculator();
}
