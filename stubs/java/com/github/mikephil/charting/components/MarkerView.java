// Stand-in for MPAndroidChart's MarkerView (com.github.mikephil.charting.components): a layout drawn above the highlighted value.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout implements IMarker {

    private final Rect mClipBounds = new Rect();

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Subclasses set their views' content here. */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
    }

    /** Centred above the point; kept inside the canvas' clip, and put below the point if there is no room above. */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // Unlike MPAndroidChart, which draws at the point plus an offset that is zero by default,
        // this stub centres and clips the marker.
        float left = posX - getWidth() / 2f;
        float top = posY - getHeight();
        if (canvas.getClipBounds(mClipBounds)) {
            left = Math.max(mClipBounds.left, Math.min(left, mClipBounds.right - getWidth()));
            if (top < mClipBounds.top) {
                top = posY;
            }
        }
        int save = canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
