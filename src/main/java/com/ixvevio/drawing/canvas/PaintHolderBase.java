/*
 * Gives each pen and brush instance its own Paint, created with the object.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Paint;

import com.ixvevio.core.framework.DisposableBase;

abstract class PaintHolderBase extends DisposableBase {
    protected Paint paint = new android.graphics.Paint();
}
