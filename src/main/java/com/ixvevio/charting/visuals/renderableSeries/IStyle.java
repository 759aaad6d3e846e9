package com.ixvevio.charting.visuals.renderableSeries;

/**
 * A set of style values applied to an object of one type and later taken back off it.
 */
public interface IStyle {
    /**
     * The type an object must have for this style to apply to it.
     */
    Class<?> getStyleableObjectType();

    void tryApplyStyle(Object styleableObject);

    void tryDiscardStyle(Object styleableObject);
}
