/*
 * Formats numbers with tick and cursor patterns taken from the axis on each update.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.utility.StringUtil;

public class SimpleNumericLabelFormatter<T extends IAxisCore> implements ILabelFormatter<T> {
    private final NumberFormatWrapper textFormatter = new NumberFormatWrapper();
    private final NumberFormatWrapper cursorTextFormatter = new NumberFormatWrapper();

    @Override
    public void update(T axis) {
        String textFormatting = axis.getTextFormatting();
        String cursorTextFormatting = axis.getCursorTextFormatting();

        if (StringUtil.isNullOrEmpty(textFormatting)) {
            // Used when the axis has no tick pattern.
            textFormatting = "0.###";
        }

        // Falls back to the resolved tick pattern, which may be the default just chosen.
        if (StringUtil.isNullOrEmpty(cursorTextFormatting)) {
            cursorTextFormatting = textFormatting;
        }

        textFormatter.setPattern(textFormatting);
        cursorTextFormatter.setPattern(cursorTextFormatting);
    }

    @Override
    public CharSequence formatLabel(double dataValue) {
        return textFormatter.format(dataValue);
    }

    @Override
    public CharSequence formatCursorLabel(double value) {
        return cursorTextFormatter.format(value);
    }
}
