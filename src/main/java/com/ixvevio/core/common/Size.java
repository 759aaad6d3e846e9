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
        // A 0 x 100 size is empty.
        return width <= 0 || height <= 0;
    }

    public boolean isOnePixelSize() {
        // This is true only for exactly 1 x 1.
        return width == 1 && height == 1;
    }

    /**
     * Sizes are equal when both sides are, so a render pass can tell that the viewport changed.
     */
    @Override
    public boolean equals(Object o) {
        // Two distinct objects with the same sides are equal.
        return o instanceof Size && ((Size) o).width == width && ((Size) o).height == height;
    }

    @Override
    public int hashCode() {
        // A 2 x 3 size hashes to 31 * 2 + 3 = 65. The fields are mutable, so a Size used as a hash
        // key must not be changed.
        return 31 * width + height;
    }
}
