/*
 * Provides a non-opaque TextureView-backed surface that draws through a pluggable
 * IRenderSurfaceRenderer. Each constructor builds the chain ViewDrawable, then MyGLRenderer, then
 * TextureListener. initialize then registers the listener and records the license check in
 * licensed. invalidateElement asks the listener for a frame. When a frame is drawn, ViewDrawable
 * forwards to the current renderer only if one is set and licensed is true, so frames and bitmap
 * exports are otherwise left empty. Hit-testing and bounds queries are handed to ViewUtil with
 * this view.
 */
package com.ixvevio.drawing.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.core.licensing.ILicenseProvider;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.core.utility.ViewUtil;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IDrawable;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.IRenderSurface;
import com.ixvevio.drawing.common.IRenderSurfaceRenderer;

public class GLTextureView extends TextureView implements IRenderSurface {
    private final IDrawable drawable;
    private final MyGLRenderer glRenderer;
    private final TextureListener textureListener;

    /**
     * Written only by LicenseValidator during construction; while false, ViewDrawable skips every
     * draw.
     */
    private boolean licensed;
    private IRenderSurfaceRenderer renderer;

    public GLTextureView(Context context){
        super(context);

        this.drawable = new ViewDrawable(this);
        this.glRenderer = new MyGLRenderer(drawable);
        this.textureListener = new TextureListener(glRenderer);

        // Must run after the three fields are set, because it registers textureListener and the
        // validator writes licensed.
        this.initialize();
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.drawable = new ViewDrawable(this);
        this.glRenderer = new MyGLRenderer(drawable);
        this.textureListener = new TextureListener(glRenderer);

        this.initialize();
    }

    public GLTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.drawable = new ViewDrawable(this);
        this.glRenderer = new MyGLRenderer(drawable);
        this.textureListener = new TextureListener(glRenderer);

        this.initialize();
    }

    public GLTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.drawable = new ViewDrawable(this);
        this.glRenderer = new MyGLRenderer(drawable);
        this.textureListener = new TextureListener(glRenderer);

        this.initialize();
    }

    private void initialize() {
        // Non-opaque so that content under the view shows through, matching supportsTransparency
        // returning true.
        setOpaque(false);
        setSurfaceTextureListener(textureListener);

        final LicenseValidator licenseValidator = new LicenseValidator();
        licenseValidator.validate(this);
    }

    @Override
    public void invalidateElement() {
        textureListener.requestRender();
    }

    @Override
    public final boolean isPointWithinBounds(float x, float y) {
        return ViewUtil.isPointWithinBounds(this, x, y);
    }

    @Override
    public final boolean isPointWithinBounds(float x, float y, IHitTestable hitTestableAncestor) {
        return ViewUtil.isPointWithinBounds(this, x, y, hitTestableAncestor);
    }

    @Override
    public final boolean getBoundsRelativeTo(Rect outBounds, IHitTestable hitTestableAncestor) {
        return ViewUtil.getBoundsRelativeTo(this, hitTestableAncestor, outBounds);
    }

    @Override
    public final boolean getBoundsRelativeTo(RectF outBounds, IHitTestable hitTestableAncestor) {
        return ViewUtil.getBoundsRelativeTo(this, hitTestableAncestor, outBounds);
    }

    @Override
    public final boolean translatePoint(PointF pointToTranslate, IHitTestable hitTestableAncestor) {
        return ViewUtil.translatePoint(this, pointToTranslate, hitTestableAncestor);
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reads the field once so the null check and the call see the same renderer.
        final IRenderSurfaceRenderer renderer = this.renderer;

        if (renderer != null) {
            renderer.onSurfaceSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    public void setRenderer(IRenderSurfaceRenderer renderer) {
        // Setting the current renderer again is a no-op, which avoids a needless detach and
        // reattach.
        if (this.renderer == renderer) {
            return;
        }

        // The old renderer is detached before the new one is stored and attached; passing null
        // only detaches.
        if (this.renderer != null) {
            this.renderer.onSurfaceDetached(this);
        }

        this.renderer = renderer;

        if (renderer != null) {
            renderer.onSurfaceAttached(this);
        }
    }

    @Override
    public final boolean supportsTransparency() {
        return true;
    }

    @Override
    public void exportToBitmap(Bitmap bitmap) {
        // Exports through the same drawable as on-screen frames, so the renderer and license gate
        // apply to the bitmap too.
        SurfaceExporter.export(bitmap, drawable);
    }

    private static final class ViewDrawable implements IDrawable {
        private final GLTextureView view;

        @Override
        public final void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
            final IRenderSurfaceRenderer renderer = view.renderer;

            // Renderer exceptions are logged rather than rethrown, so a failing frame does not
            // propagate out of onDraw.
            if (renderer != null && view.licensed) {
                try {
                    renderer.onDraw(renderContext, assetManager);
                } catch (Exception e) {
                    IxveVioDebugLogger.instance().handleException(e);
                }
            }
        }

        private ViewDrawable(GLTextureView view) {
            this.view = view;
        }
    }

    private static final class LicenseValidator extends Credentials implements ILicenseProvider {
        @Override
        public void validate(Object validationTarget) {
            // Any other target is ignored; the flag needs both a valid license and the 2D feature.
            if (validationTarget instanceof GLTextureView) {
                GLTextureView target = (GLTextureView) validationTarget;
                target.licensed = isLicenseValid() && hasFeature(FEATURE_2D);
            }
        }
    }
}
