/*
 * Checks service lookup by type: registering a type again replaces its service, and an attachable
 * child answers from its own services first and from its parent's only while attached. Attaching
 * to null throws IllegalArgumentException.
 */
package com.ixvevio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixvevio.core.utility.AttachableHelper;

import org.junit.Test;

public class AttachableServiceContainerTest {

    @Test
    public void attachedContainerFallsBackToItsParent() {
        final ServiceContainer parent = new ServiceContainer();
        parent.registerService(String.class, "parent");
        parent.registerService(Integer.class, 1);

        final AttachableServiceContainer child = new AttachableServiceContainer();
        child.registerService(String.class, "child");
        // Integer is only in the parent, and the child is not attached yet.
        assertNull(child.getService(Integer.class));

        AttachableHelper.tryAttachTo(parent, child);
        assertTrue(child.isAttached());
        assertEquals("child", child.getService(String.class));
        assertEquals(Integer.valueOf(1), child.getService(Integer.class));
        assertTrue(child.hasService(Integer.class));

        child.deregisterService(String.class);
        // With its own String gone, the child falls through to the parent's.
        assertEquals("parent", child.getService(String.class));

        AttachableHelper.tryDetach(child);
        // After detaching, the parent's Integer is out of reach, and the child's own String was
        // deregistered earlier, so both lookups come back empty.
        assertFalse(child.hasService(Integer.class));
        assertNull(child.getService(String.class));
    }

    @Test
    public void registeringATypeAgainReplacesTheService() {
        final ServiceContainer services = new ServiceContainer();
        final Object first = new Object();
        final Object second = new Object();
        services.registerService(Object.class, first);
        services.registerService(Object.class, second);
        assertSame(second, services.getService(Object.class));
    }

    @Test(expected = IllegalArgumentException.class)
    public void attachingToNothingIsRejected() {
        new AttachableServiceContainer().attachTo(null);
    }
}
