/*
 * Checks how an axis formats tick labels and cursor text for linear and logarithmic numeric axes
 * under different text formats, scientific-notation modes and logarithmic bases. Each test builds
 * a TestAxis through the axis helper, which pairs the tick and label providers that match the
 * kind. It then changes formatting settings and calls layout again, so the providers update before
 * formatText or formatCursorText is read. Exponents come back under a superscript span, and text
 * flattens that span into brackets, so one string comparison checks both the digits and where the
 * span sits.
 */
package com.ixvevio.charting.visuals.axes;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.SuperscriptSpan;

import com.ixvevio.charting.numerics.labelProviders.LogarithmicNumericLabelProvider;
import com.ixvevio.charting.numerics.labelProviders.NumericLabelProvider;
import com.ixvevio.charting.numerics.tickProviders.LogarithmicNumericTickProvider;
import com.ixvevio.charting.numerics.tickProviders.NumericTickProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Numeric, scientific and logarithmic labels as the axis settings choose them.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelFormattingTest {

    /** The label text with the superscript part in brackets. */
    private static String text(CharSequence label) {
        // A label that is not Spanned carries no exponent and is compared as it is, such as
        // "1.235".
        if (!(label instanceof Spanned)) return label.toString();
        final Spanned spanned = (Spanned) label;
        final SuperscriptSpan[] spans = spanned.getSpans(0, label.length(), SuperscriptSpan.class);
        // Exactly one superscript span is required, so a label with no span or with two spans
        // fails here instead of producing a misleading string.
        assertEquals(1, spans.length);
        final int start = spanned.getSpanStart(spans[0]);
        final int end = spanned.getSpanEnd(spans[0]);
        // Example: "1.5x103" with its span over "3" (start 6, end 7) becomes "1.5x10[3]".
        return label.subSequence(0, start) + "[" + label.subSequence(start, end) + "]" + label.subSequence(end, label.length());
    }

    private static TestAxis<Double> axis(TestAxis.Kind kind, double min, double max) {
        final TestAxis<Double> axis = TestAxis.numeric(kind, min, max);
        // Only Logarithmic gets the logarithmic tick and label providers; Linear and Category both
        // get the plain numeric ones.
        if (kind == TestAxis.Kind.Logarithmic) {
            axis.setTickProvider(new LogarithmicNumericTickProvider());
            axis.setLabelProvider(new LogarithmicNumericLabelProvider());
        } else {
            axis.setTickProvider(new NumericTickProvider());
            axis.setLabelProvider(new NumericLabelProvider());
        }
        return axis;
    }

    @Test
    public void numericAndScientificLabels() {
        // The axis is laid out as an X axis 100 pixels long, so the providers have been updated
        // before any label is formatted.
        final TestAxis<Double> axis = axis(TestAxis.Kind.Linear, 0, 10).layout(true, 100);
        // Without a format the labels take up to three decimals; the cursor takes the same.
        assertEquals("1.235", axis.formatText(1.23456).toString());
        assertEquals("1.235", axis.formatCursorText(1.23456).toString());

        // The cursor format is kept apart from the label format: below, the same 1500 gives
        // "1500.0" for the cursor and "1.5E[3]" for the label.
        axis.setCursorTextFormatting("0.0");
        axis.setTextFormatting("0.0E0");
        axis.scientificNotation = ScientificNotation.E;
        // The axis is laid out again after the notation changes, so the label provider's update
        // runs with the new setting.
        axis.layout(true, 100);
        assertEquals("1.5E[3]", text(axis.formatText(1500d)));
        assertEquals("1500.0", axis.formatCursorText(1500d).toString());

        axis.scientificNotation = ScientificNotation.Normalized;
        axis.layout(true, 100);
        assertEquals("1.5x10[3]", text(axis.formatText(1500d)));
        // A value below one gives a negative exponent: 0.002 is 2.0 times 10 to the -3.
        assertEquals("2.0x10[-3]", text(axis.formatText(0.002)));
    }

    @Test
    public void logarithmicLabels() {
        final TestAxis<Double> axis = axis(TestAxis.Kind.Logarithmic, 1, 1000);
        axis.setTextFormatting("0.#E+0");
        axis.setCursorTextFormatting("0.#E+0");
        // With LogarithmicBase notation the base is written out and the exponent keeps the sign
        // given by the "E+0" format.
        axis.scientificNotation = ScientificNotation.LogarithmicBase;
        axis.layout(true, 300);
        assertEquals("1x10[+3]", text(axis.formatText(1000d)));
        // The sign stays on the mantissa: -100 is written as -1 times 10 to the +2.
        assertEquals("-1x10[+2]", text(axis.formatText(-100d)));

        // The natural base is written as E, other bases as whole numbers.
        axis.logarithmicBase = Math.E;
        axis.layout(true, 300);
        assertEquals("1xE[+2]", text(axis.formatText(Math.exp(2))));
        // 32 is 2 to the 5th, so the base-2 label reads 1x2[+5].
        axis.logarithmicBase = 2;
        axis.layout(true, 300);
        assertEquals("1x2[+5]", text(axis.formatText(32d)));
    }
}
