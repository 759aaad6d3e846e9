/*
 * Implemented by parts that take their styles from an IThemeProvider.
 */
package com.ixvevio.charting.themes;

public interface IThemeable {
    void applyThemeProvider(IThemeProvider themeProvider);
}
