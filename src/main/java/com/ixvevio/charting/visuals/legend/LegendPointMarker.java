package com.ixvevio.charting.visuals.legend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The coloured mark of a legend row.
 */
public class LegendPointMarker extends ImageView {
    /**
     * Only the attribute constructor exists, for inflation from layout XML.
     */
    public LegendPointMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
