/*
 * Holds one pie slice's value, title, stroke, fill and title font in change-tracked properties,
 * plus a selection flag and an optional style for the selected state. Changes to the value, the
 * title or the three styles go through the shared PieSegmentPropertyChangeListener to
 * notifyChanged, which calls the change listeners. A selection change instead applies or discards
 * the selected style and calls only the selection listeners. Swapping in a different selected
 * style notifies the change listeners. Both listener lists skip duplicates and are locked on
 * themselves while they are read or written.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

import java.util.ArrayList;

public class PieSegment implements IPieSegment {

    /**
     * This one static brush is the default fill for every segment whose fill style has not been
     * set.
     */
    private static final SolidBrushStyle defaultFillStyle = new SolidBrushStyle(-1);
    /**
     * This must be declared before the properties below. Field initializers run in source order,
     * so if it came later each property would be built with a null listener.
     */
    protected final PieSegmentPropertyChangeListener pieSegmentPropertyChangeListener = new PieSegmentPropertyChangeListener(this);
    /**
     * Selection defaults to false. On a change, the selected style is applied when the flag turns
     * true and discarded when it turns false, and only then are selection listeners told, so they
     * see the segment already styled. Selection changes never reach the general change listeners.
     */
    protected final SmartPropertyBoolean isSelectedProperty = new SmartPropertyBoolean(new SmartPropertyBoolean.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(final boolean oldValue, final boolean newValue) {
            IStyle selectedSegmentStyle = getSelectedSegmentStyle();
            if (selectedSegmentStyle != null) {
                if (newValue) {
                    selectedSegmentStyle.tryApplyStyle(PieSegment.this);
                } else {
                    selectedSegmentStyle.tryDiscardStyle(PieSegment.this);
                }
            }
            notifyIsSelectedChanged();
        }
    }, false);
    protected final SmartPropertyDouble valueProperty = new SmartPropertyDouble(pieSegmentPropertyChangeListener);
    protected final SmartProperty<String> titleProperty = new SmartProperty<String>(pieSegmentPropertyChangeListener);
    protected final SmartProperty<PenStyle> strokeStyleProperty = new SmartProperty<PenStyle>(pieSegmentPropertyChangeListener, SolidPenStyle.DEFAULT_PEN_STYLE);
    protected final SmartProperty<BrushStyle> fillStyleProperty = new SmartProperty<BrushStyle>(pieSegmentPropertyChangeListener, defaultFillStyle);
    protected final SmartProperty<FontStyle> titleStyleProperty = new SmartProperty<FontStyle>(pieSegmentPropertyChangeListener, FontStyle.DEFAULT_FONT_STYLE);
    private final ArrayList<PieSegmentChangeListener> isSelectedChangeListeners = new ArrayList<PieSegmentChangeListener>();
    private final ArrayList<PieSegmentChangeListener> changeListeners = new ArrayList<PieSegmentChangeListener>();
    private IStyle selectedSegmentStyle;

    @Override
    public final double getValue() {
        return valueProperty.getValue();
    }

    @Override
    public final void setValue(final double value) {
        valueProperty.setStrongValue(value);
    }

    @Override
    public final boolean getIsSelected() {
        return isSelectedProperty.getValue();
    }

    @Override
    public final void setIsSelected(final boolean isSelected) {
        isSelectedProperty.setStrongValue(isSelected);
    }

    @Override
    public final String getTitle() {
        return titleProperty.getValue();
    }

    @Override
    public final void setTitle(final String title) {
        titleProperty.setStrongValue(title);
    }

    @Override
    public final PenStyle getStrokeStyle() {
        return strokeStyleProperty.getValue();
    }

    @Override
    public final void setStrokeStyle(final PenStyle strokeStyle) {
        strokeStyleProperty.setStrongValue(strokeStyle);
    }

    @Override
    public final BrushStyle getFillStyle() {
        return fillStyleProperty.getValue();
    }

    @Override
    public final void setFillStyle(final BrushStyle fillStyle) {
        fillStyleProperty.setStrongValue(fillStyle);
    }

    @Override
    public final FontStyle getTitleStyle() {
        return titleStyleProperty.getValue();
    }

    @Override
    public final void setTitleStyle(final FontStyle titleStyle) {
        titleStyleProperty.setStrongValue(titleStyle);
    }

    @Override
    public final IStyle getSelectedSegmentStyle() {
        return selectedSegmentStyle;
    }

    @Override
    public void setSelectedSegmentStyle(final IStyle selectedSegmentStyle) {
        // The same reference means there is nothing to swap, so no listener is notified.
        if (this.selectedSegmentStyle == selectedSegmentStyle) {
            return;
        }

        final boolean isSelected = isSelectedProperty.getValue();

        // The old style is discarded before the field changes, so it can undo what it applied
        // while this segment was selected. Example: a selected segment moving from style A to
        // style B calls A.tryDiscardStyle, then B.tryApplyStyle, then notifies. An unselected
        // segment touches neither style and only notifies.
        final IStyle prevSelectedSeriesStyle = this.selectedSegmentStyle;
        if (prevSelectedSeriesStyle != null && isSelected) {
            prevSelectedSeriesStyle.tryDiscardStyle(this);
        }

        this.selectedSegmentStyle = selectedSegmentStyle;

        if (selectedSegmentStyle != null && isSelected) {
            selectedSegmentStyle.tryApplyStyle(this);
        }

        notifyChanged();
    }

    @Override
    public void applyThemeProvider(final IThemeProvider themeProvider) {
        // The theme's title font is written with setWeakValue, whereas setTitleStyle uses
        // setStrongValue. No other property is touched by the theme here.
        titleStyleProperty.setWeakValue(themeProvider.getDefaultPieSegmentTitleStyle());
    }

    @Override
    public final void addIsSelectedChangeListener(final PieSegmentChangeListener listener) {
        // Null is rejected. Adding a listener that is already present does nothing, so each
        // listener is called once per notification.
        Guard.notNull(listener, "listener");
        synchronized (isSelectedChangeListeners) {
            if (!isSelectedChangeListeners.contains(listener)) {
                isSelectedChangeListeners.add(listener);
            }
        }
    }

    @Override
    public final void removeIsSelectedChangeListener(final PieSegmentChangeListener listener) {
        // Removing a listener that is not in the list leaves the list unchanged.
        synchronized (isSelectedChangeListeners) {
            isSelectedChangeListeners.remove(listener);
        }
    }

    @Override
    public final void addChangeListener(final PieSegmentChangeListener listener) {
        Guard.notNull(listener, "listener");
        synchronized (changeListeners) {
            if (!changeListeners.contains(listener)) {
                changeListeners.add(listener);
            }
        }
    }

    @Override
    public final void removeChangeListener(final PieSegmentChangeListener listener) {
        synchronized (changeListeners) {
            changeListeners.remove(listener);
        }
    }

    private void notifyIsSelectedChanged() {
        // The list's lock is held across the callbacks. Java locks are reentrant, so a listener
        // may add or remove listeners on the same thread, while other threads wait until the
        // notifications finish.
        synchronized (isSelectedChangeListeners) {
            notifyListeners(isSelectedChangeListeners, this);
        }
    }

    private void notifyChanged() {
        synchronized (changeListeners) {
            notifyListeners(changeListeners, this);
        }
    }

    private static void notifyListeners(final ArrayList<PieSegmentChangeListener> changeListeners, final IPieSegment pieSegment) {
        // Listeners are called from a copy of the list, so a listener may add or remove listeners
        // on the same thread during the loop.
        for (PieSegmentChangeListener listener : new ArrayList<PieSegmentChangeListener>(changeListeners)) {
            listener.onPieSegmentChanged(pieSegment);
        }
    }

    /**
     * The value, title and style properties share this listener. Both callbacks ignore the old and
     * new values and only forward to notifyChanged on the owning segment.
     */
    protected static class PieSegmentPropertyChangeListener implements SmartProperty.IPropertyChangeListener, SmartPropertyDouble.IPropertyChangeListener {

        private final PieSegment pieSegment;

        public PieSegmentPropertyChangeListener(final PieSegment pieSegment) {
            this.pieSegment = pieSegment;
        }

        @Override
        public void onPropertyChanged(final double oldValue, final double newValue) {
            pieSegment.notifyChanged();
        }

        @Override
        public void onPropertyChanged(final Object oldValue, final Object newValue) {
            pieSegment.notifyChanged();
        }
    }
}
