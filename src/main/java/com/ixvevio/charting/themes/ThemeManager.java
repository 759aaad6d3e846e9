package com.ixvevio.charting.themes;

import android.content.Context;
import android.util.SparseArray;

/**
 * Keeps the theme provider of each theme id; a theme is known once its provider is registered.
 * The default theme is always known.
 */
public final class ThemeManager {
    public static final int DEFAULT_THEME = 0;

    /**
     * Shared by every caller, so every read and write synchronizes on this array.
     */
    private static final SparseArray<IThemeProvider> themeProviders = new SparseArray<>();

    static {
        // Registered in the static block, so the default theme exists before any lookup.
        themeProviders.put(DEFAULT_THEME, new ThemeProvider(DEFAULT_THEME));
    }

    private ThemeManager() {
    }

    public static void addTheme(int themeId, IThemeProvider themeProvider) {
        synchronized (themeProviders) {
            // Registering an id again replaces its provider, and this includes the default theme.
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

    /**
     * Gives the themeable the provider of the theme; an unknown theme leaves it as it is.
     */
    public static void applyTheme(IThemeable themeable, int themeId, Context context) {
        final IThemeProvider themeProvider = getThemeProvider(themeId);
        if (themeProvider != null) {
            themeable.applyThemeProvider(themeProvider);
        }
    }

    public static void applyDefaultTheme(IThemeable themeable, Context context) {
        // The default theme is always registered, so this always applies a provider.
        applyTheme(themeable, DEFAULT_THEME, context);
    }
}
