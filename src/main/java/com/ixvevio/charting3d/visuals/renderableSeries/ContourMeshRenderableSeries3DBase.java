/*
 * Holds the shared setup for contour mesh 3D series: it stores the stroke, mesh, palette, lighting
 * and contour settings as observable properties whose changes redraw the series. The palette and
 * palette size properties report to a private texture cache instead, which marks the color-map
 * texture stale and rebuilds it lazily the next time getColorMapTexture is called on an attached
 * series. Render-pass updates are refused on devices without vertex texture support. Vertex
 * selection is handed to the metadata provider when it supports selection, and only a warning is
 * logged otherwise.
 */
package com.ixvevio.charting3d.visuals.renderableSeries;

import com.ixvevio.charting3d.visuals.renderableSeries.data.DrawMeshAs;
import com.ixvevio.charting3d.visuals.renderableSeries.data.MeshColorPalette;
import com.ixvevio.charting3d.visuals.renderableSeries.data.MeshPaletteMode;
import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.DefaultMeshSeriesInfo3DProvider;
import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.HitTestInfo3D;
import com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders.ISelectableMetadataProvider3D;
import com.ixvevio.charting3d.visuals.rendering.RenderPassState3D;
import com.ixvevio.charting3d.visuals.rendering.Texture2D;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyFloat;
import com.ixvevio.core.framework.SmartPropertyInteger;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.IxveVioDebugLogger;

public abstract class ContourMeshRenderableSeries3DBase extends BaseRenderableSeries3D {

    /**
     * Lazily builds the color-map texture. It listens to the palette and palette size properties
     * and marks the texture stale whenever either changes, so a rebuild happens at most once per
     * change rather than on every read.
     */
    private static final class ColorMapTextureCache implements SmartProperty.IPropertyChangeListener {
        private final ContourMeshRenderableSeries3DBase owner;
        /**
         * Volatile, so a flag set by a property change on one thread is seen by the thread that
         * resolves the texture. It starts true so the first resolve builds a texture.
         */
        private volatile boolean textureDirty = true;
        /**
         * Stays null until the first successful build, so callers of getColorMapTexture can
         * receive null before that.
         */
        private Texture2D cachedTexture = null;

        private ColorMapTextureCache(ContourMeshRenderableSeries3DBase owner) {
            this.owner = owner;
        }

        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            // The dirty flag is set before the redraw request, so the redraw that follows sees the
            // stale texture and rebuilds it.
            textureDirty = true;
            owner.invalidateElement();
        }

        final Texture2D resolveTexture() {
            // A detached series leaves the flag set and returns the old texture, and the rebuild
            // happens on the first resolve after attachment.
            if (textureDirty && owner.isAttached()) {
                try {
                    MeshColorPalette meshColorPalette = owner.getMeshColorPalette();
                    Size meshColorPaletteSize = owner.getMeshColorPaletteSize();
                    // Uses the current palette and size together, so changing either one produces
                    // a texture with the new width and height. With the default size the palette
                    // is asked for a 1024 by 1 texture.
                    cachedTexture = meshColorPalette.getTexture(meshColorPaletteSize.width, meshColorPaletteSize.height);
                } finally {
                    // In finally, so a getTexture call that throws still clears the flag. The old
                    // cachedTexture is kept, and no retry happens until the palette or its size
                    // changes again.
                    textureDirty = false;
                }
            }
            return cachedTexture;
        }
    }

    /**
     * Must be created before the two palette properties below, because they take it as their
     * change listener and field initializers run in declaration order.
     */
    private final ColorMapTextureCache textureCache = new ColorMapTextureCache(this);

    /**
     * Every property built with invalidateElementCallback triggers a redraw when it changes. It
     * does not touch the color-map texture.
     */
    protected final SmartProperty<DrawMeshAs> drawMeshAsProperty = new SmartProperty<>(invalidateElementCallback, DrawMeshAs.SolidWireframe);
    protected final SmartPropertyInteger strokeProperty = new SmartPropertyInteger(invalidateElementCallback, 0xFFFFFFFF);
    protected final SmartPropertyFloat strokeThicknessProperty = new SmartPropertyFloat(invalidateElementCallback, 1f);

    /**
     * Starts with no palette. Setting one through setMeshColorPalette marks the texture stale by
     * way of textureCache.
     */
    protected final SmartProperty<MeshColorPalette> meshColorPaletteProperty = new SmartProperty<>(textureCache, null);
    /**
     * A Size of 1024 by 1 is the default texture resolution requested from the palette. Replacing
     * it marks the texture stale and triggers a redraw.
     */
    protected final SmartProperty<Size> meshColorPaletteSize = new SmartProperty<>(textureCache, new Size(1024, 1));
    protected final SmartProperty<MeshPaletteMode> meshPaletteModeProperty = new SmartProperty<>(invalidateElementCallback, MeshPaletteMode.HeightMapInterpolated);

    protected final SmartPropertyFloat highlightProperty = new SmartPropertyFloat(invalidateElementCallback, 0.05f);
    protected final SmartPropertyFloat lightingFactorProperty = new SmartPropertyFloat(invalidateElementCallback, 0.8f);

    protected final SmartPropertyInteger contourStrokeProperty = new SmartPropertyInteger(invalidateElementCallback, 0xFFFFFFFF);
    protected final SmartPropertyFloat contourOffsetProperty = new SmartPropertyFloat(invalidateElementCallback, 0.1f);
    protected final SmartPropertyFloat contourIntervalProperty = new SmartPropertyFloat(invalidateElementCallback, 10.f);
    protected final SmartPropertyFloat contourStrokeThicknessProperty = new SmartPropertyFloat(invalidateElementCallback, 2.f);

    protected ContourMeshRenderableSeries3DBase(GridXyzRenderPassData3D currentRenderPassData, BaseRenderableSeriesSceneEntity3D sceneEntity) {
        super(currentRenderPassData, sceneEntity);
        // Installs the mesh-specific series info provider used for hit-test and tooltip
        // information.
        setSeriesInfoProvider(new DefaultMeshSeriesInfo3DProvider());
    }

    public final void setStroke(int stroke) {
        this.strokeProperty.setStrongValue(stroke);
    }

    public final int getStroke() {
        return this.strokeProperty.getValue();
    }

    public final void setStrokeThickness(float strokeThickness) {
        this.strokeThicknessProperty.setStrongValue(strokeThickness);
    }

    public final float getStrokeThickness() {
        return this.strokeThicknessProperty.getValue();
    }

    public final void setDrawMeshAs(DrawMeshAs drawMeshAs) {
        this.drawMeshAsProperty.setStrongValue(drawMeshAs);
    }

    public final DrawMeshAs getDrawMeshAs() {
        return this.drawMeshAsProperty.getValue();
    }

    public final void setContourStroke(int contourStroke) {
        this.contourStrokeProperty.setStrongValue(contourStroke);
    }

    public final int getContourStroke() {
        return this.contourStrokeProperty.getValue();
    }

    public final void setContourOffset(float contourOffset) {
        this.contourOffsetProperty.setStrongValue(contourOffset);
    }

    public final float getContourOffset() {
        return this.contourOffsetProperty.getValue();
    }

    public final void setContourInterval(float contourInterval) {
        this.contourIntervalProperty.setStrongValue(contourInterval);
    }

    public final float getContourInterval() {
        return this.contourIntervalProperty.getValue();
    }

    public final void setContourStrokeThickness(float contourStrokeThickness) {
        this.contourStrokeThicknessProperty.setStrongValue(contourStrokeThickness);
    }

    public final float getContourStrokeThickness() {
        return this.contourStrokeThicknessProperty.getValue();
    }

    public final void setMeshColorPalette(MeshColorPalette meshColorPalette) {
        this.meshColorPaletteProperty.setStrongValue(meshColorPalette);
    }

    public final MeshColorPalette getMeshColorPalette() {
        return this.meshColorPaletteProperty.getValue();
    }

    public final void setMeshColorPaletteSize(Size meshColorPaletteSize) {
        this.meshColorPaletteSize.setStrongValue(meshColorPaletteSize);
    }

    public final Size getMeshColorPaletteSize() {
        return this.meshColorPaletteSize.getValue();
    }

    public final void setMeshPaletteMode(MeshPaletteMode meshPaletteMode) {
        this.meshPaletteModeProperty.setStrongValue(meshPaletteMode);
    }

    public final MeshPaletteMode getMeshPaletteMode() {
        return this.meshPaletteModeProperty.getValue();
    }

    public final void setLightingFactor(float lightingFactor) {
        this.lightingFactorProperty.setStrongValue(lightingFactor);
    }

    public final float getLightingFactor() {
        return this.lightingFactorProperty.getValue();
    }

    public final void setHighlight(float highlight) {
        this.highlightProperty.setStrongValue(highlight);
    }

    public final float getHighlight() {
        return this.highlightProperty.getValue();
    }

    /**
     * The texture is built on demand. Repeated calls with no palette or size change return the
     * same cached instance.
     */
    public Texture2D getColorMapTexture() {
        return textureCache.resolveTexture();
    }

    @Override
    public int getSeriesColor() {
        // The series color reported to the chart is the wireframe stroke color, not a palette
        // color.
        return getStroke();
    }

    @Override
    protected boolean canUpdateRenderPassData(RenderPassState3D renderPassState) {
        // The check runs before the base checks, so an unsupported device records this error and
        // skips the base validation entirely.
        if (!renderPassState.isVertexTexturesSupported) {
            renderPassState.addError("Device does not support vertex textures.");
            return false;
        }
        return super.canUpdateRenderPassData(renderPassState);
    }

    @Override
    public void performSelection(boolean isSelected, HitTestInfo3D hitTestInfo3D) {
        // Selection is delegated only when the metadata provider resolves to an
        // ISelectableMetadataProvider3D. Otherwise a warning is logged and nothing is selected.
        // The other two selection methods use the same pattern.
        ISelectableMetadataProvider3D selectableProvider = Guard.as(getMetadataProvider(), ISelectableMetadataProvider3D.class);
        if (selectableProvider != null) {
            // The hit vertex id is passed on as is. The entity hit test is what splits it into
            // grid x and z indices.
            selectableProvider.performSelection(isSelected, hitTestInfo3D.vertexId);
        } else {
            IxveVioDebugLogger.instance().logWarning("RenderableSeries3D", "To use vertex selection please ensure that you set metadata provider for RenderableSeries which implements ISelectableMetadataProvider3D");
        }
    }

    @Override
    public void performSelection(HitTestInfo3D hitTestInfo3D) {
        // Same delegation as the overload above, but the isSelected flag is left to the provider
        // to decide.
        ISelectableMetadataProvider3D selectableProvider = Guard.as(getMetadataProvider(), ISelectableMetadataProvider3D.class);
        if (selectableProvider != null) {
            selectableProvider.performSelection(hitTestInfo3D.vertexId);
        } else {
            IxveVioDebugLogger.instance().logWarning("RenderableSeries3D", "To use vertex selection please ensure that you set metadata provider for RenderableSeries which implements ISelectableMetadataProvider3D");
        }
    }

    @Override
    public void deselectAll() {
        // Clears every vertex selection through the provider. Without a selectable provider, only
        // a warning is logged.
        ISelectableMetadataProvider3D selectableProvider = Guard.as(getMetadataProvider(), ISelectableMetadataProvider3D.class);
        if (selectableProvider != null) {
            selectableProvider.deselectAll();
        } else {
            IxveVioDebugLogger.instance().logWarning("RenderableSeries3D", "To use vertex selection please ensure that you set metadata provider for RenderableSeries which implements ISelectableMetadataProvider3D");
        }
    }
}
