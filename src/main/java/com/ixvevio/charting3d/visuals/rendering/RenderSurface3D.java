/*
 * Forwards View callbacks to the renderer given through setRenderer. Until one is set, resizes and
 * draws do nothing beyond the View defaults. The viewport is created with the view and is returned
 * as the same instance every time.
 */
package com.ixvevio.charting3d.visuals.rendering;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * The render surface view of the 3D chart (ixvevio_surface3d_layout): a size change
 * initialises the viewport, each draw runs one frame of the renderer.
 */
public class RenderSurface3D extends View implements IRenderSurface3D {
    private final NativeViewport3D viewport = new NativeViewport3D();
    private IxveVio3DRenderer renderer;

    public RenderSurface3D(Context context) {
        super(context);
    }

    public RenderSurface3D(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public IViewport3D getViewport() {
        return viewport;
    }

    @Override
    public void setRenderer(IxveVio3DRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void invalidateElement() {
        // postInvalidate may be called from any thread; the redraw it schedules reaches onDraw and
        // so runs one renderer frame.
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change that arrives before setRenderer is not replayed later; only a following
        // resize passes the size on to the viewport.
        if (renderer != null) {
            renderer.onSurfaceChanged(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderer != null) {
            renderer.onDrawFrame();
        }
    }
}
