/*
 * Base of a render context's asset manager. New pens, brushes and fonts pass through share, which
 * looks each one up in a map keyed by the object itself, so the created objects' equals and
 * hashCode decide what gets shared. Resources live in a separate map under their ResourceId.
 * Subclasses supply the three factory methods and the texture methods, and dispose hands every map
 * to tryDispose.
 */
package com.ixvevio.drawing.common;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.core.framework.IDisposable;

import java.util.HashMap;

/**
 * Shares equal pens, brushes and fonts: a new one is made from the style, and if an equal one is
 * already kept, that one is returned and the new one disposed.
 */
public abstract class AssetManagerBase extends DisposableBase implements IAssetManager2D {
    /**
     * Size at which a map is emptied before the next insert; each of the three maps is counted on
     * its own.
     */
    private static final int MAX_SHARED = 512;

    /**
     * Each map stores an object as its own value, so a lookup with an equal new object returns the
     * instance already kept.
     */
    private final HashMap<IPen2D, IPen2D> pens = new HashMap<>();
    private final HashMap<IBrush2D, IBrush2D> brushes = new HashMap<>();
    private final HashMap<IFont, IFont> fonts = new HashMap<>();
    private final HashMap<ResourceId, IDisposable> resources = new HashMap<>();

    protected abstract IPen2D createNewPenFrom(PenStyle penStyle, float opacity);

    protected abstract IBrush2D createNewBrushFrom(BrushStyle brushStyle, TextureMappingMode textureMappingMode, float opacity);

    protected abstract IFont createNewFontFrom(FontStyle fontStyle);

    @Override
    public final IPen2D createPen(PenStyle penStyle) {
        // Without an opacity argument, the pen gets full opacity of 1.
        return createPen(penStyle, 1f);
    }

    @Override
    public final IPen2D createPen(PenStyle penStyle, float opacity) {
        return share(pens, createNewPenFrom(penStyle, opacity));
    }

    @Override
    public final IBrush2D createBrush(BrushStyle brushStyle, TextureMappingMode textureMappingMode, float opacity) {
        return share(brushes, createNewBrushFrom(brushStyle, textureMappingMode, opacity));
    }

    @Override
    public final IFont createFont(FontStyle fontStyle) {
        return share(fonts, createNewFontFrom(fontStyle));
    }

    private static <T extends IDisposable> T share(HashMap<T, T> cache, T created) {
        // Sharing depends on the created object's equals and hashCode; objects that never compare
        // equal are never shared.
        final T kept = cache.get(created);
        if (kept != null) {
            // The fresh duplicate is disposed here, so callers must use only the returned object.
            created.dispose();
            return kept;
        }
        if (cache.size() >= MAX_SHARED) {
            // Styles made per data point could grow the cache without end. The dropped ones are
            // not disposed, as callers may still be drawing with them.
            cache.clear();
        }
        cache.put(created, created);
        return created;
    }

    @Override
    public IPixelTexture2D createTexture(Bitmap bitmap) {
        // The region covers the whole bitmap, for example 0, 0, 200, 100 for a 200 by 100 bitmap.
        return createTexture(bitmap, new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
    }

    @Override
    public final void storeResource(ResourceId resourceId, IDisposable resource) {
        // Storing under an id already in use replaces the old resource and disposes it. Storing
        // the same object again skips the dispose, which would otherwise destroy the resource
        // being kept.
        final IDisposable old = resources.put(resourceId, resource);
        if (old != null && old != resource) {
            old.dispose();
        }
    }

    @Override
    public final IDisposable getResource(ResourceId resourceId) {
        return resources.get(resourceId);
    }

    @Override
    public final void disposeResource(ResourceId resourceId) {
        // The entry is taken out of the map first, so getResource no longer returns it.
        tryDispose(resources.remove(resourceId));
    }

    @Override
    public void dispose() {
        tryDispose(pens);
        tryDispose(brushes);
        tryDispose(fonts);
        tryDispose(resources);
    }
}
