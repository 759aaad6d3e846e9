/*
 * Lists mesh drawing modes, each packing its wireframe, solid and contour flags into the
 * drawingFeatures bit mask.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.data;

public enum DrawMeshAs {
	SolidWireframe(true, true, false),
	Wireframe(true, false, false),
	SolidMesh(false, true, false),
	Contours(false, false, true),
	SolidWithContours(false, true, true),
	SolidWireframeWithContours(true, true, true);

	public final int drawingFeatures;

	private DrawMeshAs(boolean isWireframe, boolean isSolid, boolean isContour) {
		int features = 0;

		// Bits are solid 1, wireframe 2 and contour 4; for example, SolidWithContours is 1 | 4 =
		// 5.
		if (isWireframe)
			features |= 2;
		if (isSolid)
			features |= 1;
		if (isContour)
			features |= 4;

		drawingFeatures = features;

	}
}
