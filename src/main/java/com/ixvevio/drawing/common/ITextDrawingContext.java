/*
 * Draws several strings in one font and colour, chaining calls until end.
 */
package com.ixvevio.drawing.common;

public interface ITextDrawingContext {
    ITextDrawingContext begin(IFont font, int color);

    ITextDrawingContext drawText(float x, float y, String text);

    void end();
}
