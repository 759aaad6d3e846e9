/*
 * Builds a horizontal linear-gradient brush from matching arrays of colours and stop positions. It
 * can optionally turn the gradient into hard colour steps, then hands the brush to
 * BrushColorPalette for texture creation.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.data;

import com.ixvevio.drawing.common.LinearGradientBrushStyle;

public class GradientColorPalette extends BrushColorPalette {

	public GradientColorPalette(int[] gradientStopsArray,
			float[] gradientStops) {
		this(gradientStopsArray, gradientStops, false);
	}

	public GradientColorPalette(int[] gradientStopsArray,
			float[] gradientStops, boolean isStepped) {
		super(createGradientBrushStyle(gradientStopsArray, gradientStops, isStepped));
	}

	private static LinearGradientBrushStyle createGradientBrushStyle(
			int[] gradientStopsArray, float[] gradientStops, boolean isStepped) {
		int[] brushStopsArray = gradientStopsArray;
		float[] stops = gradientStops;

		if (isStepped) {
			int lastIndex = gradientStopsArray.length - 1;

			stops = new float[lastIndex * 2 + 1];
			brushStopsArray = new int[lastIndex * 2 + 1];

			// Reads element 0, so both arrays must be non-empty and of equal length.
			int lastColor = gradientStopsArray[0];
			brushStopsArray[0] = lastColor;
			stops[0] = gradientStops[0];

			for (int i = 0, j = 1; i < lastIndex; ++i, j++) {
				int nextColor = gradientStopsArray[i + 1];
				float nextStop = gradientStops[i + 1];

				brushStopsArray[j] = lastColor;
				stops[j] = nextStop - 1e-5f;
				j++;

				brushStopsArray[j] = nextColor;
				stops[j] = nextStop;

				lastColor = nextColor;
			}

		}

		// The gradient runs from (0,0) to (1,0), so colour varies along x only.
		LinearGradientBrushStyle style = new LinearGradientBrushStyle(0, 0, 1F, 0, brushStopsArray, stops);

		return style;
	}

}
