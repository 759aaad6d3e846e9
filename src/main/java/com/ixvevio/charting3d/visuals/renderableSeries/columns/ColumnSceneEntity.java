/*
 * Connects column render pass data to a native columns scene entity. updateScene makes sure the
 * native entity exists before the base update runs. updateNativeMeshes passes per-point X/Y/Z
 * positions, instance scales and colours as raw arrays together with the point count.
 * updateNativeEntity sets the instance mesh from the series' column shape and the instance size
 * from the pass data's columnSize. setMaterial and onVisibilityChanged also create the entity if
 * needed and forward their values to it after the base handling.
 */
package com.ixvevio.charting3d.visuals.renderableSeries.columns;

import com.ixvevio.charting3d.interop.SCRTColumnsSceneEntity;
import com.ixvevio.charting3d.interop.TSRMaterial;
import com.ixvevio.charting3d.visuals.renderableSeries.BaseRenderableSeriesSceneEntity3D;
import com.ixvevio.charting3d.visuals.rendering.AssetManager;
import com.ixvevio.charting3d.visuals.rendering.IxveVioMeshTemplate;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * Wraps a native columns entity, created on the first updateScene or on the first override that
 * needs it.
 */
public class ColumnSceneEntity extends BaseRenderableSeriesSceneEntity3D<ColumnRenderPassData3D> {

	private SCRTColumnsSceneEntity nativeEntity = null;

	public ColumnSceneEntity() {
		super(ColumnRenderPassData3D.class);
	}

	@Override
	protected void updateScene(final ColumnRenderPassData3D currentRenderPassData) {
		// Runs before the base update so that the native overrides below, which use nativeEntity
		// without a null check, find it set.
		createNativeEntityIfNeeded();
		super.updateScene(currentRenderPassData);
	}

	// Lazily creates the native columns entity and attaches it as a child
	private void createNativeEntityIfNeeded() {
		if (nativeEntity == null) {
			nativeEntity = new SCRTColumnsSceneEntity(false);
			addChildEntityInternal(nativeEntity);
			// The entity id is copied once, when the native entity is created.
			nativeEntity.setEntityId(getEntityId());
		}
	}

	@Override
	protected void updateNativeMeshes(ColumnRenderPassData3D currentRenderPassData) {
		final int count = currentRenderPassData.getPointsCount();
		final FloatValues xCoords = currentRenderPassData.xCoords;
		final FloatValues yCoords = currentRenderPassData.yCoords;
		final FloatValues zCoords = currentRenderPassData.zCoords;
		final FloatValues instanceScales = currentRenderPassData.instanceScales;
		final IntegerValues colors = currentRenderPassData.colors;

		// The count tells the native side how many entries of each backing array to use.
		nativeEntity.updateMeshes(xCoords.getItemsArray(), yCoords.getItemsArray(), zCoords.getItemsArray(),
				instanceScales.getItemsArray(), colors.getItemsArray(), count);
	}

	@Override
	protected void updateNativeEntity(
			ColumnRenderPassData3D currentRenderPassData) {

		// The cast assumes the owning series is a ColumnRenderableSeries3D.
		final IxveVioMeshTemplate columnShape = ((ColumnRenderableSeries3D) renderableSeries).getColumnShape();
		nativeEntity.setInstanceMesh(AssetManager.getMesh(columnShape));
		nativeEntity.setInstanceSize(currentRenderPassData.columnSize);
	}

	@Override
	public void setMaterial(TSRMaterial material) {
		// nativeEntity may still be null before the first scene update, so it is created here if
		// needed.
		createNativeEntityIfNeeded();
		super.setMaterial(material);
		nativeEntity.setMaterial(material);
	}

	@Override
	protected void onVisibilityChanged(final boolean isVisible) {
		createNativeEntityIfNeeded();
		super.onVisibilityChanged(isVisible);
		nativeEntity.setVisible(isVisible);
	}
}
