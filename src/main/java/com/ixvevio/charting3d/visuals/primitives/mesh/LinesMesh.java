/*
 * Natively backed line mesh created by BaseSceneEntity.beginLines. It passes the thickness, the
 * strips-versus-segments choice and the antialiasing flag to the native base, and close only calls
 * dispose, which does nothing here.
 */
package com.ixvevio.charting3d.visuals.primitives.mesh;

import com.ixvevio.charting3d.interop.SCRTLinesMesh;
import com.ixvevio.core.utility.NativeLibraryHelper;

public class LinesMesh extends SCRTLinesMesh implements ILinesMesh {
    static {
        NativeLibraryHelper.tryLoadCharting3DLibrary();
    }

    public LinesMesh(float lineThickness, boolean isStrips, boolean isAntialias) {
        super(lineThickness, isStrips, isAntialias);
    }

    @Override
    public final void close() throws Exception {
        dispose();
    }

    @Override
    public void dispose() {
    }
}
