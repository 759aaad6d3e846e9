package com.ixvevio.drawing.common;

/**
 * A pen or brush that a path drawing context draws with.
 */
public interface IPathColor {
}
