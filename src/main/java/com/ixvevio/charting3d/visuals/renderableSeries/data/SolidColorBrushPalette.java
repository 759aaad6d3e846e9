/*
 * Makes a texture of the requested size filled entirely with one ARGB colour, through a temporary
 * ARGB_8888 bitmap.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.data;

import android.graphics.Bitmap;

import com.ixvevio.charting3d.visuals.rendering.Texture2D;

public class SolidColorBrushPalette extends MeshColorPalette {

	private final int color;

	public SolidColorBrushPalette(int color) {
		this.color = color;
	}

	@Override
	public Texture2D getTexture(final int width, final int height) {
	    final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// The finally block recycles the temporary bitmap even when texture creation throws.
		try {
		    bitmap.eraseColor(color);
		    
		    return Texture2D.fromBitmap(bitmap);
		} finally {
		    bitmap.recycle();
		}
	}

}
