/*
 * Passes one change notification of the surface on to every modifier of a list, calling the same
 * method on each in list order with the same arguments; an empty list does nothing. Series and
 * selection changes go to any IChartModifierCore, while axis changes are called on IChartModifier.
 */
package com.ixvevio.charting.utility;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.modifiers.IChartModifierCore;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesCore;
import com.ixvevio.core.observable.CollectionChangedEventArgs;

import java.util.List;

/**
 * Passes a change of the surface's series or axes on to each modifier of a collection.
 */
public final class ChangeListenerHelpers {
    private ChangeListenerHelpers() {
    }

    public static void onRenderableSeriesDrasticallyChanged(List<? extends IChartModifierCore> modifiers) {
        // An indexed loop that reads size() on every pass, so a modifier appended to the list by
        // an earlier modifier's callback is also notified in this call; no iterator is created.
        for (int i = 0; i < modifiers.size(); i++) {
            modifiers.get(i).onRenderableSeriesDrasticallyChanged();
        }
    }

    public static void onRenderableSeriesCollectionChanged(List<? extends IChartModifierCore> modifiers, CollectionChangedEventArgs<? extends IRenderableSeriesCore> args) {
        for (int i = 0; i < modifiers.size(); i++) {
            modifiers.get(i).onRenderableSeriesCollectionChanged(args);
        }
    }

    public static void onSelectedSeriesCollectionChanged(List<? extends IChartModifierCore> modifiers, CollectionChangedEventArgs<? extends IRenderableSeriesCore> args) {
        for (int i = 0; i < modifiers.size(); i++) {
            modifiers.get(i).onSelectedSeriesCollectionChanged(args);
        }
    }

    public static void onXAxesDrasticallyChanged(List<? extends IChartModifier> modifiers) {
        for (int i = 0; i < modifiers.size(); i++) {
            modifiers.get(i).onXAxesDrasticallyChanged();
        }
    }

    public static void onYAxesDrasticallyChanged(List<? extends IChartModifier> modifiers) {
        for (int i = 0; i < modifiers.size(); i++) {
            modifiers.get(i).onYAxesDrasticallyChanged();
        }
    }

    /**
     * X and Y axis changes use separate callbacks, so a modifier can tell which axis collection
     * changed; both take args typed to IAxis.
     */
    public static void onXAxesCollectionChanged(List<? extends IChartModifier> modifiers, CollectionChangedEventArgs<IAxis> args) {
        for (int i = 0; i < modifiers.size(); i++) {
            modifiers.get(i).onXAxesCollectionChanged(args);
        }
    }

    public static void onYAxesCollectionChanged(List<? extends IChartModifier> modifiers, CollectionChangedEventArgs<IAxis> args) {
        for (int i = 0; i < modifiers.size(); i++) {
            modifiers.get(i).onYAxesCollectionChanged(args);
        }
    }
}
