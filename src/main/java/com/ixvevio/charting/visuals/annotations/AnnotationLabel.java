package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.widget.TextView;

/**
 * A text shown beside a line annotation, where its label placement says (Auto: where the line's
 * gravity suggests).
 */
public class AnnotationLabel extends TextView {
    private LabelPlacement labelPlacement = LabelPlacement.Auto;

    public AnnotationLabel(Context context) {
        super(context);
    }

    public final LabelPlacement getLabelPlacement() {
        return labelPlacement;
    }

    public final void setLabelPlacement(LabelPlacement labelPlacement) {
        // Requests a layout because the placement is only applied when the label is laid out
        // again.
        this.labelPlacement = labelPlacement;
        requestLayout();
    }
}
