/*
 * Fetches typed resources from an IAssetManager2D. For textures it keeps only one whose size
 * matches the request and disposes any other entry under that id so the caller can rebuild it.
 */
package com.ixvevio.drawing.utility;

import com.ixvevio.core.framework.IDisposable;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.ITexture2D;
import com.ixvevio.drawing.common.ResourceId;

public final class AssetManagerUtil {
    public static <TResource extends IDisposable> TResource tryGetResource(
            final IAssetManager2D assetManager,
            final ResourceId resourceId,
            final Class<TResource> resourceType) {

        // The result is whatever Guard.as yields for the stored resource and type;
        // tryGetTextureWithSize treats null as no usable texture.
        return Guard.as(assetManager.getResource(resourceId), resourceType);
    }

    public static <T extends ITexture2D> T tryGetTextureWithSize(
            final IAssetManager2D assetManager,
            final ResourceId resourceId,
            final int width,
            final int height,
            final Class<T> textureType) {

        final T texture = AssetManagerUtil.tryGetResource(assetManager, resourceId, textureType);

        // Example: a cached 256x256 texture requested at 512x256 is disposed under its id and null
        // is returned. A null lookup also leads to the dispose call before returning null.
        if (texture == null || texture.getWidth() != width || texture.getHeight() != height) {
            assetManager.disposeResource(resourceId);
            return null;
        }

        return texture;
    }
}
