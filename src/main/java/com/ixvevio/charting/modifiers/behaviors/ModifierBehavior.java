/*
 * Base for the pluggable parts of a chart modifier. On attach it joins the modifier's service
 * container, resolves the modifier (checked against modifierType) and the parent surface, and
 * resets the tracked point. Begin, update and end callbacks copy the touch point into
 * lastUpdatePoint; NaN coordinates mean no point is known. The static attachTo attaches the
 * behavior, applies the surface theme and sets the enabled state, in that order.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.IChartModifierCore;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.visuals.IIxveVioSurfaceBase;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.utility.Guard;

public abstract class ModifierBehavior<T extends IChartModifierCore> implements IThemeable, IAttachable
{
    private boolean isEnabled;

    protected T modifier;
    protected IIxveVioSurfaceBase parentSurface;

    protected final AttachableServiceContainer services = new AttachableServiceContainer();
    protected final Class<T> modifierType;
    /**
     * Both coordinates are NaN until an update arrives; isLastPointValid checks for that.
     */
    protected PointF lastUpdatePoint = new PointF(Float.NaN, Float.NaN);

    protected ModifierBehavior(final Class<T> modifierType)
    {
        this.modifierType = modifierType;
    }

    public final boolean getIsEnabled()
    {
        return isEnabled;
    }

    public final void setIsEnabled(final boolean isEnabled)
    {
        // An unchanged value returns early, so onIsEnabledChanged runs only on a real change.
        if (this.isEnabled == isEnabled)
        {
            return;
        }

        this.isEnabled = isEnabled;
        lastUpdatePoint = new PointF(Float.NaN, Float.NaN);
        onIsEnabledChanged(isEnabled);
    }

    /**
     * On enabling with a recorded point, the update restarts at that point as master. Every other
     * case clears the behavior.
     */
    protected void onIsEnabledChanged(final boolean isEnabled)
    {
        if (isEnabled && isLastPointValid())
        {
            onBeginUpdate(lastUpdatePoint, true);
        }
        else
        {
            clear();
        }
    }

    protected boolean isLastPointValid()
    {
        return !Float.isNaN(lastUpdatePoint.x) && !Float.isNaN(lastUpdatePoint.y);
    }

    @Override
    public void attachTo(final IServiceContainer services)
    {
        this.services.attachTo(services);
        // Guard.instanceOf checks the registered modifier against modifierType before the
        // unchecked cast to T.
        modifier = (T) Guard.instanceOf(services.getService(IChartModifierCore.class), modifierType);
        parentSurface = services.getService(IIxveVioSurfaceBase.class);

        // Starting with no point keeps a point from an earlier attachment from being reused.
        resetLastUpdatePoint();
    }

    protected final void resetLastUpdatePoint()
    {
        lastUpdatePoint.set(Float.NaN, Float.NaN);
    }

    @Override
    public void detach()
    {
        // clear runs first, while modifier and parentSurface are still set, because subclass
        // overrides of clear may still use them.
        clear();
        modifier = null;
        parentSurface = null;
        services.detach();
    }

    @Override
    public void applyThemeProvider(final IThemeProvider themeProvider)
    {
    }

    @Override
    public final boolean isAttached()
    {
        return services.isAttached();
    }

    public void onBeginUpdate(final PointF updatePoint, final boolean isMaster)
    {
        // set copies the coordinates, so later changes to the caller's PointF do not affect the
        // recorded point.
        lastUpdatePoint.set(updatePoint);
    }

    public void onUpdate(final PointF updatePoint, final boolean isMaster)
    {
        lastUpdatePoint.set(updatePoint);
    }

    public void onEndUpdate(final PointF updatePoint, final boolean isMaster)
    {
        lastUpdatePoint.set(updatePoint);
    }

    public void clear()
    {
        resetLastUpdatePoint();
    }

    public static void attachTo(final ModifierBehavior behavior, final IChartModifierCore chartModifier, final boolean isEnabled)
    {
        // Does nothing for a modifier that is not attached, so the behavior stays detached and its
        // enabled state is left unchanged.
        if (!chartModifier.isAttached())
        {
            return;
        }

        final IServiceContainer serviceContainer = chartModifier.getServices();
        behavior.attachTo(serviceContainer);

        final IIxveVioSurfaceBase surface = serviceContainer.getService(IIxveVioSurfaceBase.class);
        final IThemeProvider themeProvider = ThemeManager.getThemeProvider(surface.getTheme());
        behavior.applyThemeProvider(themeProvider);

        // Enabled is set last, so any onIsEnabledChanged work runs on an attached, themed
        // behavior.
        behavior.setIsEnabled(isEnabled);
    }
}
