/*
 * Static helpers that forward one surface event to each modifier in a list, calling them in list
 * order. An empty list does nothing, and an exception from one modifier stops the loop, so the
 * modifiers after it are skipped.
 */
package com.ixvevio.charting3d.utility;

import com.ixvevio.charting3d.modifiers.IChartModifier3D;

import java.util.List;

/**
 * Tells each 3D modifier of a list about a change of the surface.
 */
public final class ChangeListenerHelpers3D {
    /**
     * Private, so the class is never instantiated.
     */
    private ChangeListenerHelpers3D() {
    }

    /**
     * Uses a wildcard element type so that lists of any IChartModifier3D subtype can be passed.
     */
    public static void onXAxisChanged(List<? extends IChartModifier3D> modifiers) {
        for (IChartModifier3D modifier : modifiers) modifier.onXAxisChanged();
    }

    public static void onYAxisChanged(List<? extends IChartModifier3D> modifiers) {
        for (IChartModifier3D modifier : modifiers) modifier.onYAxisChanged();
    }

    public static void onZAxisChanged(List<? extends IChartModifier3D> modifiers) {
        for (IChartModifier3D modifier : modifiers) modifier.onZAxisChanged();
    }

    public static void onChartRendered(List<? extends IChartModifier3D> modifiers) {
        for (IChartModifier3D modifier : modifiers) modifier.onChartRendered();
    }
}
