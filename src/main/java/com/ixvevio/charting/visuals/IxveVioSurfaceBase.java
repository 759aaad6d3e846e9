/*
 * Base Android view group for chart surfaces. It owns a service container filled with the surface
 * itself, an event aggregator, a motion event manager and a display metrics transformer. It fans
 * touch and generic motion events out to registered dispatchers and publishes a ResizedMessage on
 * size changes. Redraws are gated by update suspension: invalidateElement marks a redraw as
 * pending and calls invalidateRenderSurface only when not suspended, and resumeUpdates performs
 * any pending redraw. Each instance starts suspended until it is attached to a window, which also
 * attaches the chart modifier collection; leaving the window detaches it.
 */
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.charting.model.ChartModifierCollectionCore;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.utility.DisplayMetricsTransformer;
import com.ixvevio.charting.utility.IDisplayMetricsTransformer;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.layout.LayoutableViewGroup;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.ServiceContainer;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.utility.AttachableHelper;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.core.utility.ViewUtil;
import com.ixvevio.core.utility.messaging.EventAggregator;
import com.ixvevio.core.utility.messaging.IEventAggregator;
import com.ixvevio.core.utility.touch.IMotionEventDispatcher;
import com.ixvevio.core.utility.touch.IMotionEventManager;
import com.ixvevio.core.utility.touch.MotionEventManager;

import java.util.ArrayList;

public abstract class IxveVioSurfaceBase extends LayoutableViewGroup implements IIxveVioSurfaceBase
{
    protected final IServiceContainer services = new ServiceContainer();

    /**
     * Every access synchronizes on this list.
     */
    private final ArrayList<IMotionEventDispatcher> motionEventDispatchers = new ArrayList<>();

    /**
     * Created in initialize and disposed on the first window attach; it stays null after that.
     */
    private IUpdateSuspender startupSuspender;

    private int theme = ThemeManager.DEFAULT_THEME;

    private ChartModifierCollectionCore<?> chartModifierCollection;

    /**
     * Set by invalidateElement and cleared after each render invalidation, even when that throws.
     */
    private volatile boolean invalidatePending = false;

    public IxveVioSurfaceBase(Context context)
    {
        super(context);
        initialize(context);
    }

    public IxveVioSurfaceBase(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize(context);
    }

    public IxveVioSurfaceBase(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public IxveVioSurfaceBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    private void initialize(Context context)
    {
        // kept suspended until the view is attached to a window
        startupSuspender = suspendUpdates();

        // registerServices is overridable and runs from the constructor, so an override runs
        // before the subclass's own field initializers.
        registerServices(services, context);
    }

    protected void registerServices(IServiceContainer services, Context context)
    {
        services.registerService(IIxveVioSurfaceBase.class, this);
        services.registerService(IEventAggregator.class, new EventAggregator());
        services.registerService(IMotionEventManager.class, new MotionEventManager());
        services.registerService(IDisplayMetricsTransformer.class, new DisplayMetricsTransformer(context));
    }

    public final void setTheme(int theme)
    {
        if(this.theme == theme)
        {
            return;
        }
        // Theme changes run while suspended, so any invalidateElement calls they cause only mark a
        // redraw as pending.
        try(IUpdateSuspender ignored = suspendUpdates())
        {
            ThemeManager.applyTheme(this, theme, getContext());
        }
        catch(Exception e)
        {
            IxveVioDebugLogger.instance().handleException(e);
        }
    }

    @Override
    public final int getTheme()
    {
        return theme;
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider)
    {
        // The theme field is updated here by the provider callback, which is what lets setTheme
        // detect repeats.
        theme = themeProvider.getThemeId();
        setBackgroundResource(themeProvider.getIxveVioSurfaceBackground());
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        IUpdateSuspender startupSuspender = this.startupSuspender;
        if(startupSuspender != null)
        {
            // Lifts the startup suspension; clearing the field keeps a later re-attach from
            // disposing it again.
            startupSuspender.dispose();
            this.startupSuspender = null;
        }

        // A collection that is already attached is not attached a second time.
        if(chartModifierCollection != null && !chartModifierCollection.isAttached())
        {
            chartModifierCollection.attachTo(services);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        AttachableHelper.tryDetach(chartModifierCollection);
    }

    /**
     * The modifiers are attached, and take the surface's touches, while the surface is in a
     * window.
     */
    protected final void setChartModifierCollection(ChartModifierCollectionCore<?> chartModifiers)
    {
        // The old collection is detached before it is replaced; if the view is not in a window
        // yet, onAttachedToWindow attaches the new one later.
        AttachableHelper.tryDetach(chartModifierCollection);
        chartModifierCollection = chartModifiers;
        if(isAttachedToWindow())
        {
            chartModifiers.attachTo(services);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Subscribers to the aggregator learn about resizes through this message.
        services.getService(IEventAggregator.class).publish(new ResizedMessage(this));
    }

    @Override
    public final boolean getIsSuspended()
    {
        return UpdateSuspender.getIsSuspended(this);
    }

    @Override
    public final IUpdateSuspender suspendUpdates()
    {
        return new UpdateSuspender(this);
    }

    @Override
    public void resumeUpdates(IUpdateSuspender suspender)
    {
        // Only a redraw requested while suspended is replayed; if none was requested, resuming
        // does nothing.
        if(invalidatePending)
        {
            performInvalidate();
        }
    }

    @Override
    public void decrementSuspend()
    {
        return;
    }

    @Override
    public void invalidateElement()
    {
        // The flag is set before the suspension check, so a call made while suspended is
        // remembered for resumeUpdates.
        invalidatePending = true;
        if(getIsSuspended())
        {
            IxveVioDebugLogger.instance().writeLine("IxveVioSurfaceBase", "IsSuspended=true. Ignoring InvalidateElement() call");
            return;
        }
        performInvalidate();
    }

    private void performInvalidate()
    {
        try
        {
            invalidateRenderSurface();
        }
        finally
        {
            invalidatePending = false;
        }
    }

    @Override
    public final IServiceContainer getServices()
    {
        return services;
    }

    @Override
    public final void addMotionEventDispatcher(IMotionEventDispatcher dispatcher)
    {
        Guard.notNull(dispatcher, "dispatcher");

        synchronized(motionEventDispatchers)
        {
            motionEventDispatchers.add(dispatcher);
        }
    }

    @Override
    public final void removeMotionEventDispatcher(IMotionEventDispatcher dispatcher)
    {
        synchronized(motionEventDispatchers)
        {
            motionEventDispatchers.remove(dispatcher);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Results are combined with |=, so every dispatcher still receives the event after an
        // earlier one has handled it.
        boolean isHandled = super.onTouchEvent(event);
        synchronized(motionEventDispatchers)
        {
            int length = motionEventDispatchers.size();
            for(int i = 0; i < length; i++)
            {
                isHandled |= motionEventDispatchers.get(i).onTouchEvent(event);
            }
        }
        return isHandled;
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event)
    {
        boolean isHandled = super.onGenericMotionEvent(event);
        synchronized(motionEventDispatchers)
        {
            int length = motionEventDispatchers.size();
            for(int i = 0; i < length; i++)
            {
                isHandled |= motionEventDispatchers.get(i).onGenericMotionEvent(event);
            }
        }
        return isHandled;
    }

    @Override
    public final boolean isPointWithinBounds(final float x, final float y, final IHitTestable hitTestable)
    {
        // The hit-test, bounds and point helpers all delegate to ViewUtil with this view as the
        // reference.
        return ViewUtil.isPointWithinBounds(this, x, y, hitTestable);
    }

    @Override
    public final boolean isPointWithinBounds(final float x, final float y)
    {
        return ViewUtil.isPointWithinBounds(this, x, y);
    }

    @Override
    public final boolean getBoundsRelativeTo(Rect rectangle, IHitTestable hitTestable)
    {
        return ViewUtil.getBoundsRelativeTo(this, hitTestable, rectangle);
    }

    @Override
    public final boolean getBoundsRelativeTo(RectF rectangle, IHitTestable hitTestable)
    {
        return ViewUtil.getBoundsRelativeTo(this, hitTestable, rectangle);
    }

    @Override
    public final boolean translatePoint(PointF point, IHitTestable hitTestable)
    {
        return ViewUtil.translatePoint(this, point, hitTestable);
    }

    @Override
    public final View getView()
    {
        return this;
    }

    /**
     * Called by invalidateElement when not suspended, and by resumeUpdates when a redraw is
     * pending.
     */
    protected abstract void invalidateRenderSurface();
}
