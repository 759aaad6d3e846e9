package com.selmeto.uartapplication.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView turned 90 degrees counter-clockwise, so its text reads from bottom to top, as beside
 * a chart's y axis.
 */
public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Measures the text lying down, then swaps width and height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The two specs are passed swapped, so the text is laid out against the space it will have
        // once turned.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The measured size is swapped back: the lying text's width becomes this view's height.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            return;
        }
        TextPaint paint = getPaint();
        // super.onDraw is never called, so the current text colour and drawable state must be put
        // on the paint here.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        canvas.save();
        // The bottom-left corner becomes the text's origin.
        canvas.translate(0, getHeight());
        // Turning by -90 makes the text run upwards from that corner.
        canvas.rotate(-90);
        // After the turn, x runs up the view and y runs right, so the left padding is measured
        // along the height.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        layout.draw(canvas);
        canvas.restore();
    }
}
