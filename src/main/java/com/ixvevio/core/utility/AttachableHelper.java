/*
 * Guards attach and detach calls so that each one happens only when the state calls for it.
 * tryAttachTo(source, attachable) passes on the source's services only if the source is itself
 * attached, and the tryDetach variants skip null or already-detached targets.
 */
package com.ixvevio.core.utility;

import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.IServiceProvider;
import com.ixvevio.core.framework.IAttachable;

public final class AttachableHelper
{
    public static <T extends IServiceProvider & IAttachable> void tryAttachTo(T source, IAttachable attachable)
    {
        if (source.isAttached() && attachable != null && !attachable.isAttached())
        {
            attachable.attachTo(source.getServices());
        }
    }

    /**
     * Detaches only while the source is still attached; if the source is already detached, the
     * attachable is left as it is.
     */
    public static void tryDetachFrom(IAttachable source, IAttachable attachable)
    {
        if (source.isAttached() && attachable != null && attachable.isAttached())
        {
            attachable.detach();
        }
    }

    public static void tryAttachTo(IServiceContainer source, IAttachable attachable)
    {
        if (attachable != null && !attachable.isAttached())
        {
            attachable.attachTo(source);
        }
    }

    public static void tryDetach(IAttachable source)
    {
        if (source != null && source.isAttached())
        {
            source.detach();
        }
    }
}
