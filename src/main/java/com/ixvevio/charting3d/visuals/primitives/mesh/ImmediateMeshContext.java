/*
 * Wraps one immediate-mode native drawing batch. The constructor begins the batch in the given
 * render mode, and callers then stream per-vertex colour, texture coordinate and position calls.
 * dispose resets the diffuse texture to the white texture, restores the default material and ends
 * the batch with the stored shader.
 */
package com.ixvevio.charting3d.visuals.primitives.mesh;

import com.ixvevio.charting3d.interop.SCRTGlobalShaderConstants;
import com.ixvevio.charting3d.interop.IxveVio3DNative;
import com.ixvevio.charting3d.interop.TSRShaderEffect;
import com.ixvevio.charting3d.interop.TSRTextureManager;
import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.core.utility.NativeLibraryHelper;

public class ImmediateMeshContext extends DisposableBase {
    static {
        NativeLibraryHelper.tryLoadCharting3DLibrary();
    }

    private final TSRShaderEffect shaderEffect;

    public ImmediateMeshContext(TSRRenderMode renderMode) {
        // Uses the native textured, lit, coloured models shader when none is given.
        this(renderMode, IxveVio3DNative.getModelsTexturedLitColorShader());
    }

    public ImmediateMeshContext(TSRRenderMode renderMode, TSRShaderEffect shaderEffect) {
        super();
        this.shaderEffect = shaderEffect;
        // Begin is issued during construction, so each instance needs exactly one dispose to close
        // its batch.
        IxveVio3DNative.begin(renderMode.nativeMode);
    }

    public final void setVertexColor(int aRgb) {
        IxveVio3DNative.colorARGB(aRgb);
    }

    public final void setVertex3(float x, float y, float z) {
        IxveVio3DNative.vertex3f(x, y, z);
    }

    public final void texCoord2(float u, float v) {
        IxveVio3DNative.texCoord2f(u, v);
    }

    @Override
    public void dispose() {
        SCRTGlobalShaderConstants.getDiffuseTexture()
                .setTexture(TSRTextureManager.getInstance().getWhite());
        IxveVio3DNative.setDefaultMaterial();
        IxveVio3DNative.end(shaderEffect);
    }
}
