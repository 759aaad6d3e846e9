package com.ixvevio.charting3d.visuals.renderableSeries.hitTest;

import com.ixvevio.charting3d.visuals.renderableSeries.tooltips.ISeriesTooltip3D;
import com.ixvevio.core.framework.IAttachable;

/**
 * Gives the series info and tooltip of a 3D series.
 */
public interface ISeriesInfo3DProvider extends IAttachable {
    SeriesInfo3D getSeriesInfo();

    ISeriesTooltip3D getSeriesTooltip();

    /**
     * Lets the tooltip differ depending on which touch modifier class asks for it.
     */
    ISeriesTooltip3D getSeriesTooltip(Class<?> touchModifierClassType);
}
