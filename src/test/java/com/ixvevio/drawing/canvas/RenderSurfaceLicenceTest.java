/*
 * Checks that a canvas-backed RenderSurface and a GLTextureView, without a licence, each attach a
 * renderer but export a fully transparent bitmap and never call its draw method. The test runs
 * under a Robolectric runner that keeps NativeLibraryHelper out of the sandbox class loader. It
 * uses native graphics mode, so the bitmap pixels are real. A shared helper lays out the surface's
 * view and sets the same recording renderer twice. It then exports, checks the recorded calls and
 * every pixel, and clears the renderer to see the detach.
 */
package com.ixvevio.drawing.canvas;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.ixvevio.core.utility.NativeLibraryHelper;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.IRenderSurface;
import com.ixvevio.drawing.common.IRenderSurfaceRenderer;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;
import com.ixvevio.drawing.opengl.GLTextureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.util.ArrayList;
import java.util.List;

@RunWith(RenderSurfaceLicenceTest.SharedNativeLibraryRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenderSurfaceLicenceTest {

    /**
     * A JVM lets only one class loader load libcore.so. The sandbox therefore shares the test
     * JVM's NativeLibraryHelper, so tests in and out of the sandbox load it once between them.
     */
    public static final class SharedNativeLibraryRunner extends RobolectricTestRunner {
        public SharedNativeLibraryRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Starts from the default configuration for this method and only adds
            // NativeLibraryHelper to the classes the sandbox must not load itself, so that class
            // comes from the JVM's own loader. PieBuildersTest uses this runner for the same
            // reason.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquireClass(NativeLibraryHelper.class)
                    .build();
        }
    }

    /**
     * Records each callback as a string in calls, so a test can compare the whole sequence with
     * one toString, for example "[attached, detached]". If it drew, it would fill the viewport
     * red, and the export would then show non-transparent pixels.
     */
    private static final class FillingRenderer implements IRenderSurfaceRenderer {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
            calls.add("draw");
            renderContext.fillRect(0, 0, renderContext.getViewportWidth(), renderContext.getViewportHeight(),
                    assetManager.createBrush(new SolidBrushStyle(Color.RED), TextureMappingMode.PerPrimitive, 1f));
        }

        @Override
        public void onSurfaceAttached(IRenderSurface surface) {
            calls.add("attached");
        }

        @Override
        public void onSurfaceDetached(IRenderSurface surface) {
            calls.add("detached");
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            // A size change would be logged as, for example, "size 30x20". The expected logs hold
            // no such entry, so a size callback reaching this renderer would also fail the test.
            calls.add("size " + width + "x" + height);
        }
    }

    private static void assertBlankExport(IRenderSurface surface, FillingRenderer renderer) {
        final View view = surface.getView();
        // Lays out the view at 30x20 before the renderer is set, matching the bitmap created below
        // so every pixel of the export can be checked.
        view.layout(0, 0, 30, 20);
        surface.setRenderer(renderer);
        // Setting the same renderer a second time must not attach it again: the log expected below
        // holds a single "attached".
        surface.setRenderer(renderer);

        final Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        surface.exportToBitmap(bitmap);

        // Without a licence the renderer is attached but never asked to draw.
        assertEquals("[attached]", renderer.calls.toString());
        // Checks all 600 pixels (30 by 20). Any pixel the export wrote red, or in any colour other
        // than transparent, fails here.
        for (int x = 0; x < 30; x++) {
            for (int y = 0; y < 20; y++) {
                assertEquals(Color.TRANSPARENT, bitmap.getPixel(x, y));
            }
        }

        // Setting null removes the renderer, which must log exactly one detach after the single
        // attach.
        surface.setRenderer(null);
        assertEquals("[attached, detached]", renderer.calls.toString());
    }

    @Test
    public void unlicensedSurfacesDrawNothing() {
        final Context context = RuntimeEnvironment.getApplication();
        // Each surface gets a new renderer, so the call logs of the two runs don't mix.
        assertBlankExport(new RenderSurface(context), new FillingRenderer());
        assertBlankExport(new GLTextureView(context), new FillingRenderer());
    }
}
