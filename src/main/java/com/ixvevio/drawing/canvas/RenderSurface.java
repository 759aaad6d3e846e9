/*
 * An Android View that hands its drawing to a pluggable renderer. onDraw attaches the view's
 * Canvas to a reusable render context and passes it, with a Canvas asset manager, to a drawable,
 * and that drawable calls the renderer. Nothing is drawn unless a renderer is set and the license
 * check run in each constructor has granted 2D access. Renderer changes and size changes are
 * reported to the renderer, and detaching the view from its window disposes the context and asset
 * manager.
 */
package com.ixvevio.drawing.canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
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
import com.ixvevio.drawing.common.RegionRenderContextWrapper;

public class RenderSurface extends View implements IRenderSurface {

    private final CanvasRenderContext2D canvasBuffer;
    private final CanvasAssetManager assetManager;
    private final IDrawable drawable;

    private IRenderSurfaceRenderer renderer;
    private boolean licensed;

    /**
     * Every constructor builds the same members and runs the license check, so licensed is set
     * before any draw.
     */
    public RenderSurface(final Context context) {
        super(context);

        this.canvasBuffer = new CanvasRenderContext2D();
        this.assetManager = new CanvasAssetManager();
        // In the layout editor, drawing goes through a region wrapper bounded by the view's
        // rectangle; at run time the renderer draws on the context directly.
        this.drawable = this.isInEditMode() ? new BufferedSurfaceDrawable(this) : new SurfaceDrawable(this);

        validateLicense();
    }

    public RenderSurface(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        this.canvasBuffer = new CanvasRenderContext2D();
        this.assetManager = new CanvasAssetManager();
        this.drawable = this.isInEditMode() ? new BufferedSurfaceDrawable(this) : new SurfaceDrawable(this);

        validateLicense();
    }

    public RenderSurface(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        this.canvasBuffer = new CanvasRenderContext2D();
        this.assetManager = new CanvasAssetManager();
        this.drawable = this.isInEditMode() ? new BufferedSurfaceDrawable(this) : new SurfaceDrawable(this);

        validateLicense();
    }

    public RenderSurface(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        this.canvasBuffer = new CanvasRenderContext2D();
        this.assetManager = new CanvasAssetManager();
        this.drawable = this.isInEditMode() ? new BufferedSurfaceDrawable(this) : new SurfaceDrawable(this);

        validateLicense();
    }

    private void validateLicense() {
        new LicenseValidator().validate(this);
    }

    @Override
    public void invalidateElement() {
        // postInvalidate queues a redraw through the UI thread's message loop, so this may be
        // called from other threads.
        postInvalidate();
    }

    @Override
    final protected void onDraw(final Canvas canvas) {
        // An exception from the renderer is logged and swallowed, so one failed frame does not
        // escape onDraw; finally always detaches the canvas, so the context never holds a Canvas
        // past this call.
        if (null != this.renderer && this.licensed) {
            try {
                this.canvasBuffer.attachCanvas(canvas);
                this.drawable.onDraw(this.canvasBuffer, this.assetManager);
            } catch (Exception e) {
                IxveVioDebugLogger.instance().handleException(e);
            } finally {
                this.canvasBuffer.detachCanvas();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Both are disposed before the superclass call; the renderer is not detached here, because
        // only setRenderer reports detachment.
        this.canvasBuffer.dispose();
        this.assetManager.dispose();

        super.onDetachedFromWindow();
    }

    @Override
    public void setRenderer(final IRenderSurfaceRenderer renderer) {
        // Setting the same renderer again does nothing, so a renderer never gets a detach followed
        // by an attach for itself; the old renderer is detached before the new one is stored and
        // attached.
        if (this.renderer == renderer) {
            return;
        }

        if (null != this.renderer) {
            this.renderer.onSurfaceDetached(this);
        }

        this.renderer = renderer;

        if (null != this.renderer) {
            this.renderer.onSurfaceAttached(this);
        }
    }

    @Override
    public final boolean supportsTransparency() {
        return true;
    }

    @Override
    public void exportToBitmap(final Bitmap bitmap) {
        // Runs the View's full draw pass, including onDraw, into the bitmap, so the same renderer
        // and license conditions apply.
        this.draw(new Canvas(bitmap));
    }

    @Override
    public final boolean isPointWithinBounds(float x, float y) {
        return ViewUtil.isPointWithinBounds(this, x, y);
    }

    @Override
    public final boolean isPointWithinBounds(float x, float y, IHitTestable entity) {
        return ViewUtil.isPointWithinBounds(this, x, y, entity);
    }

    @Override
    public final boolean getBoundsRelativeTo(final Rect result, final IHitTestable ancestor) {
        return ViewUtil.getBoundsRelativeTo(this, ancestor, result);
    }

    @Override
    public final boolean getBoundsRelativeTo(final RectF result, final IHitTestable ancestor) {
        return ViewUtil.getBoundsRelativeTo(this, ancestor, result);
    }

    @Override
    public final boolean translatePoint(final PointF pointF, final IHitTestable ancestor) {
        return ViewUtil.translatePoint(this, pointF, ancestor);
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only the renderer set at the time of the change is notified.
        if (null != this.renderer) {
            this.renderer.onSurfaceSizeChanged(w, h, oldw, oldh);
        }
    }

    private static class SurfaceDrawable implements IDrawable {
        private final RenderSurface surface;

        SurfaceDrawable(final RenderSurface surface) {
            this.surface = surface;
        }

        @Override
        public void onDraw(final IRenderContext2D context, final IAssetManager2D assetManager) {
            // Reads renderer without a null check; RenderSurface.onDraw calls this only after
            // checking that a renderer is set.
            this.surface.renderer.onDraw(context, assetManager);
        }
    }

    private static class BufferedSurfaceDrawable implements IDrawable {
        private final RenderSurface surface;
        private final RegionRenderContextWrapper regionContext;
        private final Rect bounds;

        BufferedSurfaceDrawable(final RenderSurface surface) {
            this.regionContext = new RegionRenderContextWrapper();
            this.bounds = new Rect();
            this.surface = surface;
        }

        @Override
        public void onDraw(final IRenderContext2D context, final IAssetManager2D assetManager) {
            // getLeft and the other getters give positions within the parent, so the region is the
            // view's rectangle in parent coordinates.
            this.bounds.set(surface.getLeft(), surface.getTop(), surface.getRight(), surface.getBottom());
            // onBeginDrawing and onEndDrawing bracket the renderer call on every frame.
            this.regionContext.onBeginDrawing(context, this.bounds, false);

            this.surface.renderer.onDraw(this.regionContext, assetManager);

            this.regionContext.onEndDrawing();
        }
    }

    private static final class LicenseValidator extends Credentials implements ILicenseProvider {
        @Override
        public void validate(final Object o) {
            if (o instanceof RenderSurface) {
                final RenderSurface s = (RenderSurface) o;
                // Both a valid license and the 2D feature are needed; objects other than a
                // RenderSurface are ignored.
                s.licensed = isLicenseValid() && hasFeature(FEATURE_2D);
            }
        }
    }
}
