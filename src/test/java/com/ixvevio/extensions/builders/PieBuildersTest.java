/*
 * Builds a donut series from two segments with values 75 and 25 using the builder classes, and
 * adds it to a pie chart shown at 300 by 300 pixels in a real activity. The chart is drawn once
 * before any hit test. A point near the bottom centre must hit the first segment, and a point in
 * the top-left corner must hit nothing. The test uses the shared native-library runner from
 * RenderSurfaceLicenceTest.
 */
package com.ixvevio.extensions.builders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.ixvevio.charting.visuals.SciPieChartSurface;
import com.ixvevio.charting.visuals.renderableSeries.DonutRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.PieSegment;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieHitTestInfo;
import com.ixvevio.drawing.canvas.RenderSurfaceLicenceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * A donut built by the series and segment builders, shown on a pie chart: it is hit on its
 * segments, not outside its circle.
 */
@RunWith(RenderSurfaceLicenceTest.SharedNativeLibraryRunner.class)
public class PieBuildersTest {
    @Test
    public void aBuiltDonutIsHitOnItsSegmentsAndNotOutside() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        final PieSegment big = new PieSegmentsBuilderBase.PieSegmentsBuilder(metrics).withValue(75).withTitle("big").withFillColor(Color.RED).build();
        final PieSegment small = new PieSegmentsBuilderBase.PieSegmentsBuilder(metrics).withValue(25).withTitle("small").withFillColor(Color.BLUE).build();
        final DonutRenderableSeries donut = new PieRenderableSeriesBuilderBase.DonutRenderableSeriesBuilder(metrics)
                .withSeriesName("share").withSegments(big, small).build();

        final SciPieChartSurface pieChart = new SciPieChartSurface(activity);
        pieChart.getRenderableSeries().add(donut);
        activity.setContentView(pieChart, new ViewGroup.LayoutParams(300, 300));
        // Runs pending main-looper work, so the content view is measured and laid out at 300x300
        // before the draw.
        shadowOf(Looper.getMainLooper()).idle();
        // Draws into an offscreen 300x300 bitmap; the hit tests below all come after this draw.
        pieChart.draw(new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));

        final PieHitTestInfo hit = new PieHitTestInfo();
        // (150, 290) lies on the vertical centre line, 10 pixels above the bottom edge, and must
        // fall on the 75-value segment at index 0.
        donut.hitTest(hit, 150, 290);
        assertTrue(hit.isHit);
        assertEquals(0, hit.segmentIndex);
        // The same info object is reused, so this check also needs hitTest to clear isHit: the
        // miss at (5, 5) must undo the hit from the call above.
        donut.hitTest(hit, 5, 5);
        assertFalse(hit.isHit);
    }
}
