package com.ixvevio.charting.visuals.layout;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A child turned a quarter by the layout: the layout fits the turned box, and a touch reaches the
 * child at the point drawn under the finger.
 */
@RunWith(RobolectricTestRunner.class)
public class RotationLayoutTest {
    @Test
    public void aTouchReachesTheTurnedChildWhereItIsDrawn() {
        final Context context = RuntimeEnvironment.getApplication();
        final float[] touched = {-1, -1};
        final View child = new View(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                touched[0] = event.getX();
                touched[1] = event.getY();
                return true;
            }
        };
        final RotationLayout layout = new RotationLayout(context);
        layout.addView(child, new ViewGroup.LayoutParams(100, 50));
        layout.setRotationAngle(90);
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        assertEquals(50, layout.getWidth());
        assertEquals(100, layout.getHeight());

        // Turned clockwise, the child's left end is drawn at the top of the layout.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 25, 10, 0));
        assertEquals(10, touched[0], 0.01f);
        assertEquals(25, touched[1], 0.01f);
    }
}
