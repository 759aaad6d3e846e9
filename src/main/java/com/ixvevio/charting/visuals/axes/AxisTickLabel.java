/*
 * Lays out a tick label's text as a StaticLayout exactly as wide as the text wants, and pairs it
 * with the style that gives its gravity and margins. Instances come from a shared static pool
 * through create and go back through releaseAll; clear then drops the layout and style. Full sizes
 * add the style margins to the layout's content size.
 */
package com.ixvevio.charting.visuals.axes;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.ixvevio.core.common.Factory;
import com.ixvevio.core.framework.ICleanable;
import com.ixvevio.core.utility.objectPooling.ObjectPool;

import java.util.ArrayList;

/**
 * One laid out tick label text with the margins of its style. Labels are pooled, as every measure
 * pass makes a new set.
 */
final class AxisTickLabel implements ICleanable {
    private static final ObjectPool<AxisTickLabel> POOL = new ObjectPool<>(new Factory<AxisTickLabel>() {
        @Override
        public AxisTickLabel create() {
            return new AxisTickLabel();
        }
    });

    private Layout layout;
    private AxisTickLabelStyle style;

    static AxisTickLabel create(CharSequence text, TextPaint paint, AxisTickLabelStyle style) {
        final AxisTickLabel label = POOL.get();
        // Rounded up so the layout is never narrower than the text; a desired width of 41.2 px
        // gives 42.
        final int textWidth = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        label.layout = new StaticLayout(text, paint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        label.style = style;
        return label;
    }

    /**
     * Every label goes back to the pool and the list is emptied, so pooled labels can't be reached
     * through the list afterwards.
     */
    static void releaseAll(ArrayList<AxisTickLabel> labels) {
        for (AxisTickLabel label : labels) {
            POOL.put(label);
        }
        labels.clear();
    }

    @Override
    public void clear() {
        // After this the getters fail until create sets a new layout and style.
        layout = null;
        style = null;
    }

    Layout getLayout() {
        return layout;
    }

    int getGravity() {
        return style.gravity;
    }

    float getContentWidth() {
        return layout.getWidth();
    }

    float getContentHeight() {
        return layout.getHeight();
    }

    float getLeftOffset() {
        return style.leftMargin;
    }

    float getTopOffset() {
        return style.topMargin;
    }

    float getRightOffset() {
        return style.rightMargin;
    }

    float getBottomOffset() {
        return style.bottomMargin;
    }

    /**
     * Content 42 wide with left margin 4 and right margin 6 gives 52.
     */
    float getWidth() {
        return getContentWidth() + style.leftMargin + style.rightMargin;
    }

    float getHeight() {
        return getContentHeight() + style.topMargin + style.bottomMargin;
    }
}
