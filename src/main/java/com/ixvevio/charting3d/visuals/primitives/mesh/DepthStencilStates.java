/*
 * Wraps a native depth-stencil state for Java callers. The private constructor means instances
 * come only from the static factory.
 */
package com.ixvevio.charting3d.visuals.primitives.mesh;

import com.ixvevio.charting3d.interop.SCRTDepthStencilStates;
import com.ixvevio.charting3d.interop.TSRDepthStencilState;

/**
 * The engine's shared depth-stencil states.
 */
public final class DepthStencilStates {
    public final TSRDepthStencilState tsrDepthStencilState;

    private DepthStencilStates(TSRDepthStencilState tsrDepthStencilState) {
        this.tsrDepthStencilState = tsrDepthStencilState;
    }

    /**
     * Builds a new wrapper on every call around the state the interop layer returns.
     */
    public static DepthStencilStates getDepthTestDisabledState() {
        return new DepthStencilStates(SCRTDepthStencilStates.getDepthTestDisabledState());
    }
}
