package com.ixvevio.charting.themes;

import android.util.SparseArray;

/**
 * Keeps the theme provider of each theme id; a theme is known once its provider is registered.
 */
public final class ThemeManager {
    private static final SparseArray<IThemeProvider> themeProviders = new SparseArray<>();

    private ThemeManager() {
    }

    public static void addTheme(int themeId, IThemeProvider themeProvider) {
        synchronized (themeProviders) {
            themeProviders.put(themeId, themeProvider);
        }
    }

    /**
     * Returns null for a theme that was never registered.
     */
    public static IThemeProvider getThemeProvider(int themeId) {
        synchronized (themeProviders) {
            return themeProviders.get(themeId);
        }
    }
}
