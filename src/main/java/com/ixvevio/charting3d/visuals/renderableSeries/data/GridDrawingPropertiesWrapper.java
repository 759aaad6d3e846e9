/*
 * Copies a contour-mesh series' drawing settings into a native SCRTGridDrawingProperties for the
 * renderer. The constructor fetches the wireframe-stroke and contour-colour vectors once. initFrom
 * writes the series' stroke and contour colours into those vectors and sets every other field with
 * setters. The skirt flag and the contour interval and offset come from the caller rather than the
 * series.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.data;

import com.ixvevio.charting3d.common.utils.ColorUtil;
import com.ixvevio.charting3d.interop.SCRTGridDrawingProperties;
import com.ixvevio.charting3d.interop.TSRVector4;
import com.ixvevio.charting3d.visuals.renderableSeries.ContourMeshRenderableSeries3DBase;

public final class GridDrawingPropertiesWrapper {
	public final SCRTGridDrawingProperties nativeProperties;
	protected final TSRVector4 wireframeStroke;
	protected final TSRVector4 contourColor;

	public GridDrawingPropertiesWrapper() {
		nativeProperties = new SCRTGridDrawingProperties();
		// Held so that initFrom can fill these colours in place through ColorUtil.initTsrVector4
		// rather than through setters.
		wireframeStroke = nativeProperties.getM_vWireframeStroke();
		contourColor = nativeProperties.getM_vContourColor();
	}

	public final void initFrom(final ContourMeshRenderableSeries3DBase rs,
			float contourInterval, float contourOffset,
			boolean drawSkirt) {
		final MeshPaletteMode paletteMode = rs.getMeshPaletteMode();
		// HeightMapSolidCells counts as both gradient and solid cells, while TexturedSolidCells
		// sets only solidCells.
		final boolean gradient = paletteMode == MeshPaletteMode.HeightMapInterpolated
				|| paletteMode == MeshPaletteMode.HeightMapSolidCells;
		final boolean solidCells = paletteMode == MeshPaletteMode.HeightMapSolidCells
				|| paletteMode == MeshPaletteMode.TexturedSolidCells;

		// The skirt adds bit 8 above the DrawMeshAs bits; for example, SolidWireframe (3) with a
		// skirt gives 11.
		final int drawMeshAs = rs.getDrawMeshAs().drawingFeatures
				| (drawSkirt ? 8 : 0);

		nativeProperties.setM_eDrawMeshAs(drawMeshAs);
		nativeProperties.setM_bUseGradient(gradient);
		nativeProperties.setM_bUseSolidCells(solidCells);
		nativeProperties.setM_fStrokeThickness(rs.getStrokeThickness());
		nativeProperties.setM_fContourThickness(rs.getContourStrokeThickness());
		nativeProperties.setM_fContourInterval(contourInterval);
		nativeProperties.setM_fContourOffset(contourOffset);
		ColorUtil.initTsrVector4(rs.getStroke(), wireframeStroke);
		ColorUtil.initTsrVector4(rs.getContourStroke(), contourColor);
		nativeProperties.setM_fHighlight(rs.getHighlight());
		nativeProperties.setM_fShininess(rs.getShininess());
		nativeProperties.setM_fLightingAmount(rs.getLightingFactor());
	}
}
