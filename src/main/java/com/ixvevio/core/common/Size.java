package com.ixvevio.core.common;

/**
 * A width and height in pixels.
 */
public final class Size {
    public int width;
    public int height;

    public Size() {
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * True when either side is zero or less, so there is no area.
     */
    public boolean isEmpty() {
        return width <= 0 || height <= 0;
    }

    public boolean isOnePixelSize() {
        return width == 1 && height == 1;
    }
}
