package com.ixvevio.drawing.common;

/**
 * Tells a drawing manager what it draws for each point or segment it iterates (markers, lines,
 * column fills or strokes).
 */
public interface IDrawingContext {
}
