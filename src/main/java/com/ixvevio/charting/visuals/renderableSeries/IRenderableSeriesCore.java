package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.utility.propertyHelpers.IPropertyHolder;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.ISuspendable;

/**
 * What every renderable series has: opacity, visibility and selection (with the style applied while
 * selected), update suspension and its services.
 */
public interface IRenderableSeriesCore extends IAttachable, IPropertyHolder, ISuspendable {
    float getOpacity();

    void setOpacity(float opacity);

    boolean getIsVisible();

    void setIsVisible(boolean isVisible);

    boolean getIsSelected();

    void setIsSelected(boolean isSelected);

    /**
     * The style applied to the series while it is selected.
     */
    IStyle getSelectedSeriesStyle();

    void setSelectedSeriesStyle(IStyle selectedSeriesStyle);

    /**
     * Visibility listeners and selection listeners are kept apart; a listener is removed through
     * the remove that matches its add.
     */
    void addIsVisibleChangeListener(RenderableSeriesChangeListener listener);

    void removeIsVisibleChangeListener(RenderableSeriesChangeListener listener);

    void addIsSelectedChangeListener(RenderableSeriesChangeListener listener);

    void removeIsSelectedChangeListener(RenderableSeriesChangeListener listener);
}
