package com.ixvevio.drawing.common;

/**
 * Base of pen and brush styles: a style has a main colour and may be invisible.
 */
public abstract class Style {
    public abstract boolean isVisible();

    public abstract int getColor();
}
