/*
 * Tracks the set of objects that need the native selection pass. The pass is turned on when the
 * first target registers, or whenever the native flag is off, and turned off once the set is
 * empty. Static helpers read the selection id at a screen point and split its 64 bits into an
 * entity id (high half) and a vertex id (low half).
 */
package com.ixvevio.charting3d.utility;

import com.ixvevio.charting3d.interop.IxveVio3DNative;
import com.ixvevio.charting3d.visuals.IIxveVioSurface3D;
import com.ixvevio.core.utility.NativeLibraryHelper;

import java.util.HashSet;
import java.util.Set;

public class SelectionPassManager implements ISelectionPassManager {
    static {
        // The native library is loaded when the class initialises, before any native call below.
        NativeLibraryHelper.tryLoadCharting3DLibrary();
    }

    private final IIxveVioSurface3D parentSurface;

    /**
     * As a HashSet, it counts a target registered twice only once, so a single disable call
     * releases it.
     */
    private final Set<Object> targets;

    public SelectionPassManager(IIxveVioSurface3D parentSurface) {
        this.targets = new HashSet<Object>();
        this.parentSurface = parentSurface;
    }

    @Override
    public final void tryEnableSelectionPassFor(Object target) {
        boolean shouldFireUpdate;

        synchronized (targets) {
            // Emptiness is sampled before the add, so only the first registration triggers the
            // update.
            shouldFireUpdate = targets.isEmpty();

            targets.add(target);
        }

        if (shouldFireUpdate || !IxveVio3DNative.getIsEnabledSelectionPass()) {
            IxveVio3DNative.setIsEnabledSelectionPass(true);

            // The surface is invalidated so the next frame renders with the pass on. Disabling
            // does not invalidate.
            parentSurface.invalidateElement();
        }
    }

    @Override
    public final synchronized void tryDisableSelectionPassFor(Object target) {
        boolean shouldDisablePass;

        synchronized (targets) {
            targets.remove(target);

            shouldDisablePass = targets.isEmpty();
        }

        // only turn the pass off once no target needs it any more
        if (shouldDisablePass && IxveVio3DNative.getIsEnabledSelectionPass()) {
            IxveVio3DNative.setIsEnabledSelectionPass(false);
        }
    }

    public static long getSelectionId(float screenX, float screenY) {
        // Coordinates are rounded to the nearest pixel, so 10.5 becomes 11.
        return IxveVio3DNative.getSelectionID(Math.round(screenX), Math.round(screenY));
    }

    public static int getEntityId(long selectionId) {
        // Example: 0x0000000500000007 gives entity 5 here. The int cast in getVertexId keeps the
        // low half, 7.
        return (int) (selectionId >> 32);
    }

    public static int getVertexId(long selectionId) {
        return (int) selectionId;
    }
}
