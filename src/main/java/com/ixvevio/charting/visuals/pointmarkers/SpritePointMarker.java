/*
 * Renders every marker by stamping a prerendered texture. For each combination of stroke and fill,
 * the drawer paints the shape into a width x height bitmap, which is turned into a texture. A
 * SpriteCache keeps these textures and is stored in the asset manager under this marker's own
 * resourceId. When the marker's size no longer matches, the cache is replaced. onDraw then draws
 * all points with a single drawSprites call.
 */
package com.ixvevio.charting.visuals.pointmarkers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseArray;

import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.ITexture2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.ResourceId;
import com.ixvevio.drawing.utility.AssetManagerUtil;

public class SpritePointMarker extends BasePointMarker {

  private final ISpritePointMarkerDrawer drawer;
  /**
   * A new id per instance, so each marker keeps its own cache entry in the asset manager.
   */
  private final ResourceId resourceId;

  public SpritePointMarker(final ISpritePointMarkerDrawer drawer) {
    this.resourceId = new ResourceId();
    Guard.notNull(drawer, "callback");
    this.drawer = drawer;
  }

  @Override
  public void onDraw(final IRenderContext2D renderContext, final IAssetManager2D assetManager, final PenStyle strokeStyle, final BrushStyle fillStyle,
                     final float opacity, final float[] points, final int offset, final int length) {
    final int width = getWidth();
    final int height = getHeight();

    final ITexture2D texture = getOrCreateCache(assetManager, resourceId, width, height).getTexture(assetManager, strokeStyle, fillStyle);
    renderContext.save();
    // Shifts by minus half the size on each axis; a 10x8 marker, for example, shifts by (-5, -4).
    // This centres the sprite on each point when drawSprites anchors it by its top-left corner.
    renderContext.translate(-width * 0.5f, -height * 0.5f);

    renderContext.drawSprites(texture, points, offset, length, opacity);
    // Restoring undoes the translation, so drawing done after this call is not offset.
    renderContext.restore();
  }

  private SpriteCache getOrCreateCache(final IAssetManager2D assetManager, final ResourceId resourceId, final int width, final int height) {
    SpriteCache cache = AssetManagerUtil.tryGetResource(assetManager, resourceId, SpriteCache.class);
    // A size change disposes the old cache and every texture it holds. For example, resizing from
    // 10x10 to 12x12 causes all textures to be re-rendered at 12x12 the next time they are needed.
    if (cache == null || cache.width != width || cache.height != height) {
      assetManager.disposeResource(resourceId);
      cache = new SpriteCache(width, height, drawer);
      assetManager.storeResource(resourceId, cache);
    }
    return cache;
  }

  public interface ISpritePointMarkerDrawer {

    void onDraw(Canvas canvas, Paint strokePaint, Paint fillPaint);
  }

  /**
   * Bound to one width and height; it keeps one texture per stroke/fill pair, each created on
   * first request.
   */
  private static class SpriteCache extends DisposableBase {
    private final Paint strokePaint, fillPaint;
    private final SparseArray<ITexture2D> textureCache;
    private final int width, height;
    private final ISpritePointMarkerDrawer drawer;

    SpriteCache(final int width, final int height, final ISpritePointMarkerDrawer drawer) {
      this.strokePaint = new Paint();
      this.fillPaint = new Paint();
      this.textureCache = new SparseArray<ITexture2D>();
      this.width = width;
      this.height = height;
      this.drawer = drawer;
    }

    ITexture2D getTexture(final IAssetManager2D assetManager, final PenStyle strokeStyle, final BrushStyle fillStyle) {
      final int key = computeKey(strokeStyle, fillStyle);
      ITexture2D texture = textureCache.get(key);
      if (texture == null) {
        texture = createTexture(assetManager, strokeStyle, fillStyle);
        textureCache.put(key, texture);
      }
      return texture;
    }

    /**
     * The key combines the two hash codes with multiplier 31, so two style pairs with the same key
     * reuse the same texture. A null style throws here.
     */
    private static int computeKey(final PenStyle strokeStyle, final BrushStyle fillStyle) {
      int result = strokeStyle.hashCode();
      result = 31 * result + fillStyle.hashCode();
      return result;
    }

    private ITexture2D createTexture(final IAssetManager2D assetManager, final PenStyle strokeStyle, final BrushStyle fillStyle) {
      // The bitmap serves only as a drawing surface. The finally block recycles it once
      // createTexture returns, and also if drawing throws.
      final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      try {
        // Both paints are reused across textures and are reinitialised from the styles each time.
        // The fill is given the full bitmap bounds.
        strokeStyle.initPaint(strokePaint);
        fillStyle.initPaint(fillPaint, 0, 0, width, height);
        final Canvas canvas = new Canvas(bitmap);

        drawer.onDraw(canvas, strokePaint, fillPaint);
        return assetManager.createTexture(bitmap);
      } finally {
        bitmap.recycle();
      }
    }

    @Override
    public void dispose() {
      // Releases the textures held in this cache.
      tryDispose(textureCache);
    }
  }
}
