/*
 * Selects series vertices with a single tap and clears all selections with a long press. A
 * confirmed tap is converted to coordinates relative to the modifier surface and turned into a
 * selection id through SelectionPassManager. Each renderable series of the parent surface then
 * hit-tests that id and performs selection on a hit. The selection pass manager is fetched from
 * the services on attach. It is asked to enable the selection pass for this modifier on attach and
 * again after every rendered chart, and to disable it on detach.
 */
package com.ixvevio.charting3d.modifiers;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.ixvevio.charting3d.model.RenderableSeries3DCollection;
import com.ixvevio.charting3d.utility.ISelectionPassManager;
import com.ixvevio.charting3d.utility.SelectionPassManager;
import com.ixvevio.charting3d.visuals.IIxveVioSurface3D;
import com.ixvevio.charting3d.visuals.renderableSeries.IRenderableSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.HitTestInfo3D;
import com.ixvevio.core.IServiceContainer;

public class VertexSelectionModifier3D extends GestureModifierBase3D
{
    /**
     * A single result object reused for all series and taps; each series' hitTest writes into it
     * before isHit is read.
     */
    private final HitTestInfo3D hitTestInfo;
    /**
     * Holds NaN until the first tap and is then overwritten in place on each tap.
     */
    private final PointF selectionPoint;

    /**
     * Set in attachTo and cleared in detach.
     */
    private ISelectionPassManager selectionPassManager;

    public VertexSelectionModifier3D()
    {
        hitTestInfo = new HitTestInfo3D();
        selectionPoint = new PointF(Float.NaN, Float.NaN);
    }

    @Override
    public void attachTo(IServiceContainer services)
    {
        super.attachTo(services);

        selectionPassManager = services.getService(ISelectionPassManager.class);
        selectionPassManager.tryEnableSelectionPassFor(this);
    }

    @Override
    public void detach()
    {
        selectionPassManager.tryDisableSelectionPassFor(this);
        selectionPassManager = null;

        super.detach();
    }

    //region Gesture Detector Callback
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e)
    {
        selectionPoint.set(e.getX(), e.getY());
        // Converts the raw event position in place, so the selection id is looked up from
        // surface-relative coordinates.
        getPointRelativeTo(selectionPoint, getModifierSurface());

        trySelectPoint(selectionPoint);
        // Returns true even when nothing is hit, so every confirmed tap is reported as handled.
        return true;
    }

    @SuppressWarnings("ConstantConditions")
    protected void trySelectPoint(final PointF point)
    {
        final IIxveVioSurface3D parentSurface = getParentSurface();

        if (parentSurface == null)
            return;

        final RenderableSeries3DCollection renderableSeries = parentSurface.getRenderableSeries();

        if (renderableSeries == null)
            return;

        // One id is computed per tap and every series is tested against it, so a single tap can
        // select a vertex in more than one series.
        final long selectionId = SelectionPassManager.getSelectionId(point.x, point.y);

        for (int i = 0; i < renderableSeries.size(); i++)
        {
            final IRenderableSeries3D seriesRend = renderableSeries.get(i);

            seriesRend.hitTest(hitTestInfo, selectionId);

            // performSelection receives only the hit info that the current series just wrote.
            if (hitTestInfo.isHit)
                seriesRend.performSelection(hitTestInfo);
        }
    }

    @Override
    public void onLongPress(MotionEvent e)
    {
        super.onLongPress(e);
        // A long press clears the selection in every series, no matter where it happened.
        tryDeselectAll();
    }

    @SuppressWarnings("ConstantConditions")
    protected void tryDeselectAll()
    {
        final IIxveVioSurface3D parentSurface = getParentSurface();

        if (parentSurface == null)
            return;

        final RenderableSeries3DCollection renderableSeries = parentSurface.getRenderableSeries();

        if (renderableSeries == null)
            return;

        for (int i = 0; i < renderableSeries.size(); i++)
            renderableSeries.get(i).deselectAll();
    }
    //endregion

    @Override
    public void onChartRendered()
    {
        super.onChartRendered();

        // The pass is requested again after each render, not only once at attach.
        selectionPassManager.tryEnableSelectionPassFor(this);
    }
}
