package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.IAxisCore;

/**
 * Formats axis values as label text; update reads the axis settings before a formatting pass.
 */
public interface ILabelFormatter<T extends IAxisCore> {
    /**
     * Call this before formatting, so the labels follow the axis's current settings.
     */
    void update(T axis);

    CharSequence formatLabel(double dataValue);

    /**
     * Text for the cursor tooltip; it may use a different format from the tick labels.
     */
    CharSequence formatCursorLabel(double dataValue);
}
