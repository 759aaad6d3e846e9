/*
 * Checks how an axis is measured and placed, using a fake axis built by axis() with three fixed
 * ticks, their pixel positions and their labels. The fake is registered in a ServiceContainer, and
 * the default layout manager, axis renderer and title renderer are attached to it. A test first
 * calls measure, which writes the axis size into the shared AxisLayoutState. It then calls
 * onLayout and draws into a recording fake render context. draw() pairs each drawing call with the
 * translate call made before it, which shows where each part was placed. axis() must run before
 * measure, because it is what attaches the three parts.
 */
package com.ixvevio.charting.visuals.axes;

import static com.ixvevio.charting.Fakes.fake;
import static com.ixvevio.charting.Fakes.of;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;

import com.ixvevio.charting.numerics.labelProviders.ILabelProvider;
import com.ixvevio.charting.numerics.tickCoordinatesProviders.ITickCoordinatesProvider;
import com.ixvevio.charting.numerics.tickCoordinatesProviders.TickCoordinates;
import com.ixvevio.charting.numerics.tickProviders.AxisTicks;
import com.ixvevio.charting.numerics.tickProviders.ITickProvider;
import com.ixvevio.core.ServiceContainer;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IDrawable;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;
import com.ixvevio.charting.visuals.rendering.RenderOperationLayers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An axis measured and laid out by its default layout manager, renderer and title renderer:
 * ticks next to the chart, labels beyond them, the title on the far side.
 */
@RunWith(RobolectricTestRunner.class)
public class AxisLayoutTest {
    /**
     * Used for the fake axis's tick labels and title, and by the size helpers below, so expected
     * sizes come from the same paint settings.
     */
    private static final FontStyle FONT = new FontStyle(Typeface.DEFAULT, 16, 0xff000000, true);

    /**
     * JUnit builds a new test instance for each test, so every test starts with fresh renderers
     * and a fresh layout state.
     */
    private final DefaultAxisLayoutManager layoutManager = new DefaultAxisLayoutManager();
    private final DefaultAxisRenderer renderer = new DefaultAxisRenderer();
    private final DefaultAxisTitleRenderer titleRenderer = new DefaultAxisTitleRenderer();
    /**
     * measure writes its result into axisSize, which the tests then compare with the sizes they
     * add up themselves.
     */
    private final AxisLayoutState state = new AxisLayoutState();

    /**
     * Builds major ticks 0, 50 and 100 at pixels 0, 100 and 200, with culling priorities 5, 0 and
     * 1 and matching labels. The requested orientation, alignment and layout size are returned as
     * fixed values.
     */
    private IAxis axis(boolean horizontal, AxisAlignment alignment, int width, int height) {
        final AxisTicks ticks = new AxisTicks();
        ticks.getMajorTicks().add(new double[]{0, 50, 100});
        ticks.getCullingPriorities().add(new int[]{5, 0, 1});
        final TickCoordinates coordinates = new TickCoordinates();
        coordinates.getMajorTickCoordinates().add(new float[]{0, 100, 200});
        final List<CharSequence> labels = new ArrayList<>(Arrays.asList("0", "50", "100"));

        // Each name is paired with the value the fake returns for it. The tick label margins add
        // 10 to a label's width in leftAxis and nothing to its height in bottomAxis. The title
        // margins 3 and 5 are added to the title height.
        final IAxis axis = of(IAxis.class, "isHorizontalAxis", horizontal, "getAxisAlignment", alignment,
                "getLayoutWidth", width, "getLayoutHeight", height,
                "getTickProvider", of(ITickProvider.class, "getTicks", ticks),
                "getTickCoordinatesProvider", of(ITickCoordinatesProvider.class, "getTickCoordinates", coordinates),
                "getLabelProvider", of(ILabelProvider.class, "getFormattedTickLabels", labels),
                "getDrawLabels", true, "getDrawMajorTicks", true, "getMajorTickLineLength", 8f,
                "getMajorTickLineStyle", new SolidPenStyle(0xff000000, true, 1f, null),
                "getAxisTickLabelStyle", new AxisTickLabelStyle(Gravity.CENTER, 5, 0, 5, 0), "getTickLabelStyle", FONT,
                "getAxisTitle", "Title", "getTitleStyle", FONT, "getAxisTitleOrientation", AxisTitleOrientation.Auto,
                "getAxisTitleGravity", Gravity.CENTER, "getAxisTitleMarginTop", 3, "getAxisTitleMarginBottom", 5,
                "getDrawMajorGridLines", true, "getMajorGridLineStyle", new SolidPenStyle(0xff000000, true, 1f, null),
                "getDrawMajorBands", true, "getAxisBandsStyle", new SolidBrushStyle(0xff00ff00));
        // A new container is made on every call, and attachTo links each part to the axis
        // registered in it. The fake is returned so other tests can register it with further
        // parts.
        final ServiceContainer services = new ServiceContainer();
        services.registerService(IAxis.class, axis);
        layoutManager.attachTo(services);
        renderer.attachTo(services);
        titleRenderer.attachTo(services);
        return axis;
    }

    /**
     * The expected height of one tick label line: a StaticLayout 100 wide, line spacing multiplier
     * 1, no extra spacing and no font padding.
     */
    private static int labelHeight(String text) {
        final TextPaint paint = new TextPaint();
        FONT.initPaint(paint);
        return new StaticLayout(text, paint, 100, Layout.Alignment.ALIGN_NORMAL, 1, 0, false).getHeight();
    }

    /**
     * The expected title height, without margins: the font's descent minus its ascent.
     */
    private static int titleHeight() {
        final Paint paint = new Paint();
        FONT.initPaint(paint);
        final Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        return metrics.descent - metrics.ascent;
    }

    /** The translations made before each drawing call, as "dx,dy call". */
    private static List<String> draw(IDrawable... parts) {
        // Every call on the fake is recorded as a name followed by its arguments in brackets. The
        // loop keeps the arguments of the latest translate, so "translate[0.0, 8.0]" followed by
        // "drawTexture[...]" becomes "[0.0, 8.0] drawTexture". Only calls named exactly drawText
        // are kept, not other names that begin with it.
        final IRenderContext2D renderContext = of(IRenderContext2D.class);
        for (IDrawable part : parts) {
            part.onDraw(renderContext, of(IAssetManager2D.class));
        }
        final List<String> placed = new ArrayList<>();
        String translation = "";
        for (String call : fake(renderContext).calls) {
            if (call.startsWith("translate")) translation = call.substring("translate".length());
            if (call.startsWith("drawLines") || call.startsWith("drawTexture") || call.startsWith("drawText[")) {
                placed.add(translation + " " + call.substring(0, call.indexOf('[')));
            }
        }
        return placed;
    }

    @Test
    public void bottomAxis() {
        // Tick length 8 plus one label line, with no vertical label margin. The title adds its
        // font height and its margins 3 and 5.
        final int rendererHeight = 8 + labelHeight("0");
        final int titleHeight = titleHeight() + 3 + 5;
        axis(true, AxisAlignment.Bottom, 200, rendererHeight + titleHeight);

        layoutManager.measure(renderer, titleRenderer, state);
        assertEquals(rendererHeight + titleHeight, state.axisSize);

        // Layout must come after measure, because it places the parts within the size measured.
        layoutManager.onLayout(null, renderer, titleRenderer);
        final List<String> placed = draw(renderer, titleRenderer);
        // Ticks at the top edge, labels under them, the title centred below.
        assertEquals("[0.0, 0.0] drawLines", placed.get(0));
        // The label texture sits one tick length, 8, below the ticks.
        assertEquals("[0.0, 8.0] drawTexture", placed.get(1));
        assertTrue(placed.get(2).endsWith(" drawText"));
        // Splitting "[x, y] drawText" on brackets and commas gives "", "x", " y" and " drawText",
        // so index 2 is the title's y. That y is the renderer height plus the top margin 3.
        assertEquals(rendererHeight + 3, Float.parseFloat(placed.get(2).split("[\\[\\],]")[2].trim()), 0);
    }

    @Test
    public void leftAxis() {
        final TextPaint paint = new TextPaint();
        FONT.initPaint(paint);
        // The tick length 8, the widest label "100" rounded up to whole pixels, and the two
        // horizontal label margins that add to 10.
        final int rendererWidth = 8 + (int) Math.ceil(Layout.getDesiredWidth("100", paint)) + 10;
        axis(false, AxisAlignment.Left, 100, 300);

        layoutManager.measure(renderer, titleRenderer, state);
        // The title reads upwards, so its height counts across the axis.
        assertEquals(rendererWidth + titleHeight(), state.axisSize);

        layoutManager.onLayout(null, renderer, titleRenderer);
        final List<String> placed = draw(renderer);
        // Labels first from the left, ticks at the right edge next to the chart.
        assertEquals("[" + (100f - 8) + ", 0.0] drawLines", placed.get(0));
        // The ticks start at 92, which is the width 100 minus the tick length. The labels start at
        // the width minus the whole measured renderer width.
        assertEquals("[" + (100f - rendererWidth) + ", 0.0] drawTexture", placed.get(1));
    }

    @Test
    public void gridLinesAndBandsCrossTheSeriesArea() {
        // The grid renderer is attached to its own container holding the same fake axis. onLayout
        // gives it a 200 by 150 area.
        final DefaultGridLinesRenderer gridLines = new DefaultGridLinesRenderer();
        final IAxis axis = axis(true, AxisAlignment.Bottom, 200, 40);
        final ServiceContainer services = new ServiceContainer();
        services.registerService(IAxis.class, axis);
        gridLines.attachTo(services);
        gridLines.onLayout(null, 200, 150);

        final IRenderContext2D renderContext = of(IRenderContext2D.class);
        // Every layer is drawn, so the check that only 2 calls were made covers all layers
        // together.
        for (RenderOperationLayers layer : RenderOperationLayers.values()) {
            gridLines.onDraw(renderContext, of(IAssetManager2D.class), layer);
        }
        final List<String> calls = fake(renderContext).calls;
        final List<Object[]> arguments = fake(renderContext).arguments;
        // The first major tick is odd, so the band starts at the second; then a line at each tick.
        assertEquals("fillRects", calls.get(0).substring(0, 9));
        // Each band is left, top, right, bottom: from tick 50 at x 100 to tick 100 at x 200,
        // across the full height of 150.
        assertEquals("[100.0, 0.0, 200.0, 150.0]", Arrays.toString(Arrays.copyOf((float[]) arguments.get(0)[0], 4)));
        // Argument 2 is the number of floats used, which is 4 for one rectangle.
        assertEquals(4, arguments.get(0)[2]);
        assertEquals("drawLines", calls.get(1).substring(0, 9));
        // Each line is x1, y1, x2, y2 at a tick's x and spans the area's height. Three ticks give
        // 12 floats.
        assertEquals("[0.0, 0.0, 0.0, 150.0, 100.0, 0.0, 100.0, 150.0, 200.0, 0.0, 200.0, 150.0]",
                Arrays.toString(Arrays.copyOf((float[]) arguments.get(1)[0], 12)));
        assertEquals(12, arguments.get(1)[2]);
        assertEquals(2, calls.size());
    }

    @Test
    public void culledLabelsDoNotOverlap() {
        // Three labels 30 wide, 20 apart: the middle one, of lowest priority, gives way.
        final IntegerValues kept = new IntegerValues();
        // The boxes are left, top, right, bottom: 0–30, 20–50 and 40–70. Box 0 overlaps box 1 (20
        // < 30), and box 1 overlaps box 2 (40 < 50). Box 1 has priority 0, the lowest, so it is
        // dropped. Boxes 0 and 2 do not touch (30 < 40), so both stay.
        AxisNativeHelpers.performCulling(kept, new float[]{0, 0, 30, 10, 20, 0, 50, 10, 40, 0, 70, 10}, new int[]{5, 0, 1}, 3);
        assertEquals("[0, 2]", Arrays.toString(Arrays.copyOf(kept.getItemsArray(), kept.size())));

        // Boxes 0–10 and 20–30 do not overlap, so both stay whatever their priorities. The size is
        // 2, not 4, so `kept` is refilled rather than added to.
        AxisNativeHelpers.performCulling(kept, new float[]{0, 0, 10, 10, 20, 0, 30, 10}, new int[]{0, 5}, 2);
        assertEquals(2, kept.size());
    }
}
