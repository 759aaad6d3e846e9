/*
 * Provides an OpenGL ES 2.0 GLSurfaceView that draws on demand through a pluggable
 * IRenderSurfaceRenderer. Each constructor wraps SurfaceDrawable in MyGLRenderer. initialize then
 * configures EGL, installs that renderer and records the license check in licensed.
 * invalidateElement requests a frame, and SurfaceDrawable forwards it to the current renderer only
 * when one is set and licensed is true. Window attach and detach resume and pause the GL thread,
 * and surface destruction queues releaseResources onto that thread.
 */
package com.ixvevio.drawing.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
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

public class RenderSurfaceGL extends GLSurfaceView implements IRenderSurface {
    private final IDrawable drawable;
    private final MyGLRenderer glRenderer;

    /**
     * Set once by LicenseValidator in initialize; when false no frame reaches the renderer.
     */
    private boolean licensed;
    private IRenderSurfaceRenderer renderer;

    public RenderSurfaceGL(Context context) {
        super(context);

        this.drawable = new SurfaceDrawable(this);
        this.glRenderer = new MyGLRenderer(drawable);

        // Runs after both fields exist because it installs glRenderer.
        this.initialize();
    }

    public RenderSurfaceGL(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.drawable = new SurfaceDrawable(this);
        this.glRenderer = new MyGLRenderer(drawable);

        this.initialize();
    }

    private void initialize() {
        // GLSurfaceView expects the client version and EGL config to be set before its renderer is
        // installed, and the render mode only after.
        setEGLContextClientVersion(2);
        // Requests 8 bits per RGBA channel, a 16-bit depth buffer and no stencil; the holder
        // format matches that 8-bit RGBA layout.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.RGBA_8888);

        setRenderer(glRenderer);
        // Frames are drawn only on request, which invalidateElement makes through requestRender.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        final LicenseValidator licenseValidator = new LicenseValidator();
        licenseValidator.validate(this);
    }

    @Override
    public void invalidateElement() {
        requestRender();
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
    public void setRenderer(IRenderSurfaceRenderer renderer) {
        // Reassigning the same renderer does nothing, so it is not detached and reattached.
        if (this.renderer == renderer) {
            return;
        }

        // Detach of the previous renderer happens before the new one is stored; null simply leaves
        // none attached.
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
        // Reports that this surface does not support transparency.
        return false;
    }

    @Override
    public void exportToBitmap(Bitmap bitmap) {
        SurfaceExporter.export(bitmap, drawable);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Copies the field to a local so the null check and callback use one reference.
        final IRenderSurfaceRenderer renderer = this.renderer;

        if (renderer != null) {
            renderer.onSurfaceSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the GL thread whenever the view joins a window, so callers need not forward
        // lifecycle events.
        this.onResume();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Paused before the superclass detaches, mirroring the resume that follows attach.
        this.onPause();
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Queued so releaseResources runs on the GL rendering thread, where the GL context is
        // current, instead of the thread delivering this callback.
        this.queueEvent(new Runnable() {
            @Override
            public void run() {
                glRenderer.releaseResources();
            }
        });

        super.surfaceDestroyed(holder);
    }

    private static final class SurfaceDrawable implements IDrawable {
        private final RenderSurfaceGL surface;

        @Override
        public final void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
            final IRenderSurfaceRenderer renderer = surface.renderer;

            // Draws nothing without a renderer or a license; renderer exceptions are logged and
            // swallowed.
            if (renderer != null && surface.licensed) {
                try {
                    renderer.onDraw(renderContext, assetManager);
                } catch (Exception e) {
                    IxveVioDebugLogger.instance().handleException(e);
                }
            }
        }

        private SurfaceDrawable(RenderSurfaceGL surface) {
            this.surface = surface;
        }
    }

    private static final class LicenseValidator extends Credentials implements ILicenseProvider {
        @Override
        public void validate(Object validationTarget) {
            // Ignores other targets; licensed needs both a valid license and the 2D feature.
            if (validationTarget instanceof RenderSurfaceGL) {
                RenderSurfaceGL target = (RenderSurfaceGL) validationTarget;
                target.licensed = isLicenseValid() && hasFeature(FEATURE_2D);
            }
        }
    }
}
