/*
 * Draws a selection highlight onto a canvas along a given path.
 */
package com.ixvevio.charting.visuals.annotations;

import android.graphics.Canvas;
import android.graphics.Path;

public interface IAnnotationSelectionDrawable {
    void onDraw(Canvas canvas, Path selectionPath);
}
