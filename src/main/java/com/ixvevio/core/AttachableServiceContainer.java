/*
 * Adds an optional parent fallback to service lookup. attachTo stores a non-null parent, detach
 * clears it, and both lookups check local registrations first.
 */
package com.ixvevio.core;

import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.utility.Guard;

/**
 * Extended Service Container implementation that delegates invocation to parent service container when attached
 */
public final class AttachableServiceContainer extends ServiceContainer implements IAttachable
{
    private IServiceContainer parentContainer;
    private boolean attached;

    @Override
    public void attachTo(final IServiceContainer parentServiceContainer)
    {
        Guard.notNull(parentServiceContainer, "IServiceContainer should be not null");

        parentContainer = parentServiceContainer;
        attached = true;
    }

    @Override
    public void detach()
    {
        parentContainer = null;
        attached = false;
    }

    @Override
    public boolean isAttached() {
        return attached;
    }

    @Override
    public <T> boolean hasService(Class<T> classType)
    {
        // Local registrations win; the parent is asked only while attached, so after detach only
        // local services are found.
        return super.hasService(classType) || (attached && parentContainer.hasService(classType));
    }

    @Override
    public <T> T getService(Class<T> classType)
    {
        final T service = super.getService(classType);
        // A null local result counts as missing, so in that case the parent's service is returned.
        return service == null && attached ? parentContainer.<T>getService(classType) : service;
    }

}
