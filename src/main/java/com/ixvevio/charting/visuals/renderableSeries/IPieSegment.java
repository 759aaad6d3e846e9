/*
 * Describes one segment of a pie or donut: its value, title, stroke, fill and title styles, and
 * whether it is selected, with a separate style for the selected state. Listeners can be
 * registered either for changes in general or for selection changes alone, and each registration
 * is removed through its own method.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;

/**
 * One segment of a pie or donut: its value, title, styles and selection.
 */
public interface IPieSegment extends IThemeable {
    double getValue();

    void setValue(double value);

    String getTitle();

    void setTitle(String title);

    boolean getIsSelected();

    void setIsSelected(boolean isSelected);

    PenStyle getStrokeStyle();

    void setStrokeStyle(PenStyle strokeStyle);

    BrushStyle getFillStyle();

    void setFillStyle(BrushStyle fillStyle);

    FontStyle getTitleStyle();

    void setTitleStyle(FontStyle titleStyle);

    IStyle getSelectedSegmentStyle();

    void setSelectedSegmentStyle(IStyle selectedSegmentStyle);

    void addChangeListener(PieSegmentChangeListener listener);

    void removeChangeListener(PieSegmentChangeListener listener);

    void addIsSelectedChangeListener(PieSegmentChangeListener listener);

    void removeIsSelectedChangeListener(PieSegmentChangeListener listener);
}
