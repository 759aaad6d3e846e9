package com.ixvevio.charting.modifiers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixvevio.charting.TestChart;
import com.ixvevio.charting.visuals.annotations.BoxAnnotation;
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.drawing.canvas.RenderSurfaceLicenceTest;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/**
 * A drag draws a box annotation from the data values under the finger where it went down to
 * those where it came up; the annotation joins the surface's annotations. Annotations resize by
 * moving a corner to a point.
 */
@RunWith(RenderSurfaceLicenceTest.SharedNativeLibraryRunner.class)
public class AnnotationCreationModifierTest {
    @Test
    public void dragDrawsABoxBetweenItsEnds() {
        final AnnotationCreationModifier modifier = new AnnotationCreationModifier();
        final List<IAnnotation> created = new ArrayList<>();
        modifier.setAnnotationCreationListener(created::add);
        final TestChart chart = new TestChart(modifier);
        // The X axis shows 0..10 across its layout width, so pixel p stands for p * xPerPixel.
        final double xPerPixel = 10d / chart.xAxis.getLayoutWidth();
        // Y grows upwards over 0..100, so pixel y from the top stands for 100 * (height - y) /
        // height. For example, y = 50 on a height of 259 gives 80.69.
        final int height = chart.yAxis.getLayoutHeight();

        chart.drag(100, 50, 200, 150);

        assertEquals(1, created.size());
        final IAnnotation box = created.get(0);
        assertTrue(box instanceof BoxAnnotation);
        // The surface held no annotations before the drag, so the new box is the first one.
        assertSame(box, chart.surface.getAnnotations().get(0));
        assertTrue(box.isAttached());
        assertEquals(100 * xPerPixel, ComparableUtil.toDouble(box.getX1()), 1e-6);
        assertEquals(100d * (height - 50) / height, ComparableUtil.toDouble(box.getY1()), 1e-6);
        assertEquals(200 * xPerPixel, ComparableUtil.toDouble(box.getX2()), 1e-6);
        assertEquals(100d * (height - 150) / height, ComparableUtil.toDouble(box.getY2()), 1e-6);

        // An editable annotation's corner moves to the data values under a new point: corner 2
        // is (X2, Y2), a line's second point is its end.
        box.setIsEditable(true);
        box.moveBasePointTo(300, 200, 2);
        assertEquals(300 * xPerPixel, ComparableUtil.toDouble(box.getX2()), 1e-6);
        assertEquals(100d * (height - 200) / height, ComparableUtil.toDouble(box.getY2()), 1e-6);
        // The other corner stays at the point where the drag began.
        assertEquals(100 * xPerPixel, ComparableUtil.toDouble(box.getX1()), 1e-6);

        final HorizontalLineAnnotation line = new HorizontalLineAnnotation(chart.activity);
        line.setIsEditable(true);
        // The line joins the surface before its point is moved, just as the box did.
        chart.surface.getAnnotations().add(line);
        line.moveBasePointTo(50, 100, 3);
        assertEquals(50 * xPerPixel, ComparableUtil.toDouble(line.getX2()), 1e-6);
        assertEquals(100d * (height - 100) / height, ComparableUtil.toDouble(line.getY2()), 1e-6);
    }
}
