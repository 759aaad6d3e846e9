/*
 * Checks pie segments apart from a full chart. The default label formatter finds the series
 * through a service container holding a faked IPieRenderableSeries and works its percentage text
 * from degreesPerValue in that series' render pass data. Because of that, the test can change
 * degreesPerValue between labels without any layout. A second test checks which change and
 * selection events a segment raises, and the style calls it makes.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import static com.ixvevio.charting.Fakes.fake;
import static com.ixvevio.charting.Fakes.of;
import static org.junit.Assert.assertEquals;

import com.ixvevio.charting.visuals.renderableSeries.data.PieRenderPassData;
import com.ixvevio.core.ServiceContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PieSegmentsTest {
    @Test
    public void segmentLabelsGiveTheirShareOfTheCircle() {
        // values 1, 1 and 2 make 90 degrees a value, as the series lays them out
        final PieRenderPassData renderPassData = new PieRenderPassData();
        // Values 1, 1 and 2 total 4, and 360 / 4 = 90 degrees a value.
        renderPassData.degreesPerValue = 90;
        final ServiceContainer services = new ServiceContainer();
        services.registerService(IPieRenderableSeries.class, of(IPieRenderableSeries.class, "getCurrentRenderPassData", renderPassData));

        final Locale locale = Locale.getDefault();
        // The US locale is set only while the formatter is created and then restored, and the "."
        // in the expected labels shows the formatter keeps the number format it got then.
        Locale.setDefault(Locale.US);
        final DefaultPieSegmentLabelFormatter formatter = new DefaultPieSegmentLabelFormatter();
        Locale.setDefault(locale);
        formatter.attachTo(services);

        final PieSegment segment = new PieSegment();
        segment.setValue(2);
        // 2 × 90 = 180 of 360 degrees, which is 50 %.
        assertEquals("50 %", formatter.formatLabel(segment).toString());
        renderPassData.degreesPerValue = 120;
        segment.setValue(1);
        // 1 × 120 = 120 of 360 degrees is 33.333… %, shown with two decimals as 33.34.
        assertEquals("a third rounds up", "33.34 %", formatter.formatLabel(segment).toString());
    }

    @Test
    public void segmentsTellValueAndSelectionChangesApart() {
        final PieSegment segment = new PieSegment();
        final List<String> changes = new ArrayList<>();
        segment.addChangeListener(s -> changes.add("changed"));
        segment.addIsSelectedChangeListener(s -> changes.add("selected " + s.getIsSelected()));
        final IStyle selectedStyle = of(IStyle.class);
        // Setting the selected style is itself a change, the first entry in the list.
        segment.setSelectedSegmentStyle(selectedStyle);

        segment.setValue(3);
        // Setting the same value again raises no second change.
        segment.setValue(3);
        segment.setTitle("PM2.5");
        // Selection changes go only to the selection listener, never to the plain change listener.
        segment.setIsSelected(true);
        segment.setIsSelected(false);
        assertEquals("the style, the value once, the title, then the selection",
                "[changed, changed, changed, selected true, selected false]", changes.toString());
        assertEquals("[tryApplyStyle[PieSegment], tryDiscardStyle[PieSegment]]",
                fake(selectedStyle).calls.toString().replaceAll("[\\w.]*PieSegment@\\w+", "PieSegment"));
    }
}
