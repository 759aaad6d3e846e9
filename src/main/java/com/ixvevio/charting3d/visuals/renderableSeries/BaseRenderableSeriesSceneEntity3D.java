/*
 * A scene-graph entity that draws one 3D series from its render pass data. On attach it binds to
 * the series found in the service container and gets an entity id from the surface viewport. Each
 * frame it updates the native entity, rebuilds native meshes only when marked dirty, and refreshes
 * its material from the series' lighting values. Update and render both do nothing unless the
 * render pass data is valid, the 3D license feature was found and the series is visible. Hit tests
 * split a selection id into entity and vertex ids and compare the entity id with its own.
 */
package com.ixvevio.charting3d.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesCore;
import com.ixvevio.charting.visuals.renderableSeries.RenderableSeriesChangeListener;
import com.ixvevio.charting3d.interop.TSRColor4;
import com.ixvevio.charting3d.interop.TSRMaterial;
import com.ixvevio.charting3d.utility.SelectionPassManager;
import com.ixvevio.charting3d.visuals.primitives.BaseSceneEntity;
import com.ixvevio.charting3d.visuals.primitives.IEntityIdProvider;
import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.HitTestInfo3D;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.core.licensing.ILicenseProvider;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.drawing.utility.ColorUtil;

public abstract class BaseRenderableSeriesSceneEntity3D<T extends ISeriesRenderPassData3D>
        extends BaseSceneEntity
        implements RenderableSeriesChangeListener, IAttachable {

    private final TSRMaterial material = new TSRMaterial();

    /**
     * Passed to Guard.instanceOf in attachTo with the series' render pass data, so updateScene
     * receives data of type T.
     */
    private final Class<T> renderPassDataType;

    protected T currentRenderPassData;

    protected IRenderableSeries3D renderableSeries;

    private IEntityIdProvider entityIdProvider;

    /**
     * Set by LicenseValidator in the constructor and again on each attachTo.
     */
    private boolean licensed;

    private boolean attached;

    /**
     * Starts true so the first renderable update builds meshes.
     */
    private volatile boolean meshesDirty = true;

    protected BaseRenderableSeriesSceneEntity3D(final Class<T> seriesRenderPassDataType) {
        renderPassDataType = seriesRenderPassDataType;
        new LicenseValidator().validate(this);
    }

    @Override
    public void attachTo(final IServiceContainer services) {
        // Rechecks the license on each attach.
        new LicenseValidator().validate(this);

        this.renderableSeries = services.getService(IRenderableSeries3D.class);
        this.currentRenderPassData = (T) Guard.instanceOf(
                this.renderableSeries.getCurrentRenderPassData(),
                renderPassDataType
        );

        this.attached = true;
        this.renderableSeries.addIsVisibleChangeListener(this);

        // Uses the series' parent surface, so the series must set its surface before attaching
        // this entity.
        entityIdProvider = this.renderableSeries.getParentSurface().getViewport3D().getIdProvider();

        setEntityId(entityIdProvider.getEntityId());
    }

    @Override
    public void detach() {
        // Returns the id to the provider before the references are dropped.
        entityIdProvider.releaseEntityId(getEntityId());
        entityIdProvider = null;

        this.renderableSeries.removeIsVisibleChangeListener(this);
        this.renderableSeries = null;

        this.currentRenderPassData = null;
        this.attached = false;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }

    @Override
    public final void update(final float _fDeltaTime) {
        if (isRenderable()) {
            updateScene(currentRenderPassData);
            super.update(_fDeltaTime);
        }
    }

    /**
     * Gates both update and render; any one failing condition skips the whole frame's work for
     * this entity.
     */
    private boolean isRenderable() {
        return this.currentRenderPassData.isValid()
                && licensed
                && renderableSeries.getIsVisible();
    }

    protected void updateScene(final T currentRenderPassData) {
        updateNativeEntity(currentRenderPassData);

        // The flag clears in finally, so a mesh rebuild that throws is not retried every frame
        // until another update is requested.
        if (meshesDirty) {
            try {
                updateNativeMeshes(currentRenderPassData);
            } finally {
                meshesDirty = false;
            }
        }

        updateMaterial();
    }

    private void updateMaterial() {
        applySpecularColor(
                material.getM_vSpecularColor(),
                renderableSeries.getSpecularColor(),
                renderableSeries.getSpecularStrength()
        );

        applyDiffuseColor(
                material.getM_vDiffuseColor(),
                renderableSeries.getDiffuseColor(),
                renderableSeries.getOpacity()
        );

        material.getM_vSpecularPowerBumpiness().setX(
                renderableSeries.getShininess()
        );

        setMaterial(material);
    }

    private static void applySpecularColor(
            final TSRColor4 color,
            final int rgba,
            final float specularStrength
    ) {
        // Example: red 200 at strength 0.5 gives 200 × 0.5 / 255 ≈ 0.39. Alpha is fixed at 1.
        final float strengthDiv255 = specularStrength / 255.0f;
        color.assign(
                ColorUtil.red(rgba) * strengthDiv255,
                ColorUtil.green(rgba) * strengthDiv255,
                ColorUtil.blue(rgba) * strengthDiv255,
                1.0f
        );
    }

    private static void applyDiffuseColor(
            final TSRColor4 color,
            final int rgba,
            final float alpha
    ) {
        // Channels scale to 0..1, so 128 gives about 0.50. Alpha comes from series opacity, not
        // from rgba.
        color.assign(
                ColorUtil.red(rgba) / 255.f,
                ColorUtil.green(rgba) / 255.f,
                ColorUtil.blue(rgba) / 255.f,
                alpha
        );
    }

    protected abstract void updateNativeEntity(final T currentRenderPassData);

    protected abstract void updateNativeMeshes(final T currentRenderPassData);

    @Override
    public final void render() {
        if (isRenderable()) {
            renderScene(currentRenderPassData);
            super.render();
        }
    }

    protected void renderScene(final T currentRenderPassData) {

    }

    public void requestNativeMeshesUpdate() {
        meshesDirty = true;
    }

    public void hitTest(final HitTestInfo3D hitTestResult, final long selectionId) {
        final int entityId = SelectionPassManager.getEntityId(selectionId);
        final int vertexId = SelectionPassManager.getVertexId(selectionId);

        hitTestResult.isHit = isHit(entityId, vertexId);
        hitTestResult.entityId = entityId;
        hitTestResult.vertexId = vertexId;
    }

    protected boolean isHit(final int selectedEntityId, final int selectedVertexId) {
        // A negative vertex id such as -1 means no vertex was picked, so there is no hit even when
        // the entity ids match.
        return selectedVertexId >= 0
                && getEntityId() == selectedEntityId;
    }

    @Override
    public void onRenderableSeriesChanged(final IRenderableSeriesCore renderableSeries) {
        // Registered in attachTo as the series' visibility listener; it mirrors the series'
        // visibility onto the entity.
        onVisibilityChanged(renderableSeries.getIsVisible());
    }

    protected void onVisibilityChanged(final boolean isVisible) {
        setVisible(isVisible);
    }

    private static final class LicenseValidator extends Credentials implements ILicenseProvider {

        @Override
        public void validate(final Object parameter) {
            // Other parameter types are ignored, leaving their state untouched.
            if (parameter instanceof BaseRenderableSeriesSceneEntity3D) {
                final BaseRenderableSeriesSceneEntity3D instance = (BaseRenderableSeriesSceneEntity3D) parameter;
                instance.licensed = isLicenseValid() && hasFeature(FEATURE_3D);
            }
        }
    }
}
