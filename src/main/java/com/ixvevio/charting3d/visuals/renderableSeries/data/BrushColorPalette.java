/*
 * Makes a palette texture by drawing a brush style into a bitmap of the requested size and
 * converting it to a Texture2D. A null style yields a null texture.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.data;

import android.graphics.Bitmap;

import com.ixvevio.charting3d.visuals.rendering.Texture2D;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.utility.BitmapUtil;

public class BrushColorPalette extends MeshColorPalette {

	private final BrushStyle brushStyle;

	public BrushColorPalette(BrushStyle brushStyle) {
		this.brushStyle = brushStyle;
	}

	@Override
	public Texture2D getTexture(final int width, final int height) {
		return BrushColorPalette.createTexture(width, height, brushStyle);
	}

	private static Texture2D createTexture(final int width, final int height, final BrushStyle style) {
		if (style == null)
			return null;

		final Bitmap bitmap = BitmapUtil.createFrom(style, width, height);
		// The finally block recycles the bitmap whether or not Texture2D.fromBitmap throws.
		try {
			return Texture2D.fromBitmap(bitmap);
		} finally {
			bitmap.recycle();
		}
	}
}
