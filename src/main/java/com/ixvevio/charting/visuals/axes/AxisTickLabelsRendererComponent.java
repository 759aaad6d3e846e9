/*
 * Measures, lays out, culls and draws an axis's tick labels through an offscreen canvas texture.
 * The expected order is measure, then arrange, then onDraw. measure builds one AxisTickLabel per
 * formatted label and reports the thickest. arrange has the subclass fill labelRects with four
 * floats per label and fills labelsToDraw with indices, either from native culling or all of them.
 * onDraw paints the chosen labels into a texture reused by id and draws that texture over the
 * viewport. The horizontal and vertical subclasses differ in which label dimension they measure
 * and along which direction they spread the rectangles.
 */
package com.ixvevio.charting.visuals.axes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.text.TextPaint;
import android.view.Gravity;

import com.ixvevio.core.common.Action1;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.ICanvasTexture2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.ResourceId;
import com.ixvevio.drawing.utility.AssetManagerUtil;

import java.util.ArrayList;
import java.util.List;

abstract class AxisTickLabelsRendererComponent extends AxisRendererComponentBase{

    /**
     * Reused across measure calls and filled from the axis's tick label style each time.
     */
    private final TextPaint textPaint = new TextPaint();
    private final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Key under which the text texture is stored in the asset manager so later frames can reuse
     * it.
     */
    private final ResourceId textureId = new ResourceId();
    /**
     * Label i's rectangle lives in labelRects at indices 4i to 4i+3 (left, top, right, bottom),
     * and labelsToDraw holds label indices.
     */
    protected final ArrayList<AxisTickLabel> tickLabels = new ArrayList<>();
    protected final IntegerValues labelsToDraw = new IntegerValues();
    protected final FloatValues labelRects = new FloatValues();

    public void measure(IAxis axis) {
        // Releases the labels from the previous measure before new ones are created.
        AxisTickLabel.releaseAll(tickLabels);

        if(axis.getDrawLabels()) {
            final List<CharSequence> formattedTickLabels = axis.getLabelProvider().getFormattedTickLabels();
            final AxisTickLabelStyle axisTickLabelStyle = axis.getAxisTickLabelStyle();
            int count = formattedTickLabels.size();
            if(count > 0) {
                axis.getTickLabelStyle().initPaint(this.textPaint);
                this.textPaint.getFontMetricsInt(fontMetrics);
                measureTickLabels(formattedTickLabels, textPaint, fontMetrics, axisTickLabelStyle);
                return;
            }
        }
        // Reached when labels are turned off or the provider returns no labels.
        this.setMeasuredDimensions(0, 0);
    }

    public void arrange(int width, int height, IAxis axis) {
        // Cleared first so a pass with no labels leaves nothing drawable from the previous pass.
        labelsToDraw.clear();

        final int count = tickLabels.size();

        if(count > 0){
            placeTickLabels(width, height, axis);

            if(axis.getIsLabelCullingEnabled()){
                final IntegerValues priorities = axis.getTickProvider().getTicks().getCullingPriorities();

                // Uses the label rectangles and per-tick priorities, and writes the surviving
                // label indices into labelsToDraw.
                AxisNativeHelpers.performCulling(this.labelsToDraw, this.labelRects.getItemsArray(), priorities.getItemsArray(), count);
            }
            else{
                // Without culling every label is drawn; for example, 3 labels give indices [0, 1,
                // 2].
                this.labelsToDraw.setSize(count);
                final int[] labelsToDrawArray = this.labelsToDraw.getItemsArray();
                for(int i = 0; i < count; i++){
                    labelsToDrawArray[i] = i;
                }
            }
        }
    }

    @Override
    public void onDraw(final IRenderContext2D renderContext, final IAssetManager2D assetManager) {
        if(this.labelsToDraw.size() > 0) {
            final int width = renderContext.getViewportWidth();
            final int height = renderContext.getViewportHeight();

            // A stored texture is reused only when its size matches the viewport. Otherwise a new
            // texture is created and stored under the same id.
            ICanvasTexture2D textTexture = AssetManagerUtil.tryGetTextureWithSize(assetManager, textureId, width, height, ICanvasTexture2D.class);

            if(textTexture == null) {
                textTexture = assetManager.createCanvasTexture(width, height);
                assetManager.storeResource(textureId, textTexture);
            }

            // Paints into the texture through tickLabelDrawer, then draws the whole texture at 0,0
            // across the viewport.
            renderContext.drawCanvasTexture(textTexture, tickLabelDrawer);
            renderContext.drawTexture(textTexture, 0, 0, width, height);
        }
    }

    /**
     * Raw Action1, so execute receives an Object and casts it to Canvas. The texture is cleared to
     * transparent first because it is reused between frames.
     */
    private final Action1<Canvas> tickLabelDrawer = new Action1() {
        @Override
        public void execute(Object parameter) {
            clearAndDraw((Canvas) parameter);
        }

        public void clearAndDraw(Canvas canvas){
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            drawTickLabels(canvas);
        }
    };

    private void drawTickLabels(Canvas canvas) {
        final int count = labelsToDraw.size();
        final int[] indexes = labelsToDraw.getItemsArray();
        final float[] rects = labelRects.getItemsArray();

        for(int i = 0; i < count; i++){
            final int labelIndex = indexes[i];

            final AxisTickLabel label = tickLabels.get(labelIndex);

            // For example, label index 2 reads its rectangle from rects[8] to rects[11].
            final int rectOffset = labelIndex * 4;

            final float rectLeft = rects[rectOffset];
            final float rectTop = rects[rectOffset + 1];
            final float rectRight = rects[rectOffset + 2];
            final float rectBottom = rects[rectOffset + 3];

            final int gravity = label.getGravity();

            final float labelContourWidth = label.getContentWidth();
            final float labelX;
            final float labelY;

            // Vertical gravity picks y inside the rectangle. For example, a rectangle from 0 to 40
            // and content height 16 give y = (0+40-16)/2 = 12 when centred. TOP and BOTTOM apply
            // the label's own offsets.
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP:
                    labelY = rectTop + label.getTopOffset();
                    break;

                case Gravity.BOTTOM:
                    labelY = rectBottom - label.getContentHeight() - label.getBottomOffset();
                    break;

                default:
                    labelY = (rectTop + rectBottom - label.getContentHeight())/2;
                    break;
            }

            // Same scheme for x, using the content width and the left and right offsets.
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    labelX = rectLeft + label.getLeftOffset();
                    break;

                case Gravity.RIGHT:
                    labelX = rectRight - labelContourWidth - label.getRightOffset();
                    break;

                default:
                    labelX = (rectLeft + rectRight - labelContourWidth)/2;
                    break;
            }

            // restore runs in finally so one label's translation never carries over to the next,
            // even if drawing throws.
            canvas.save();
            try {
                canvas.translate(labelX, labelY);
                label.getLayout().draw(canvas);
            }
            finally {
                canvas.restore();
            }
        }
    }

    @Override
    public void dispose() {
        AxisTickLabel.releaseAll(tickLabels);
        labelsToDraw.disposeItems();
        labelRects.disposeItems();
    }

    protected abstract void measureTickLabels(List<CharSequence> formattedTickLabels, TextPaint paint, Paint.FontMetricsInt fontMetrics, AxisTickLabelStyle labelStyle);
    protected abstract void placeTickLabels(int width, int height, IAxis axis);

    public static class HorizontalAxisTickLabelsRendererComponent extends AxisTickLabelsRendererComponent {

        @Override
        protected void measureTickLabels(List<CharSequence> formattedTickLabels, TextPaint paint, Paint.FontMetricsInt fontMetrics, AxisTickLabelStyle labelStyle) {

            final int labelsCount = formattedTickLabels.size();
            tickLabels.ensureCapacity(labelsCount);
            float maxLabelSize = 0;

            for (int i = 0; i < labelsCount; i++) {
                final CharSequence text = formattedTickLabels.get(i);

                final AxisTickLabel tickLabel = AxisTickLabel.create(text, paint, labelStyle);

                // A horizontal axis's thickness is the tallest label, so only the height is
                // reported and the width stays 0.
                final float s = tickLabel.getHeight();
                if(s > maxLabelSize) {
                    maxLabelSize = s;
                }

                tickLabels.add(tickLabel);
            }

            this.setMeasuredDimensions(0, (int) maxLabelSize);
        }

        @Override
        protected void placeTickLabels(int width, int height, IAxis axis) {
            float[] tickCoordinates = axis.getTickCoordinatesProvider().getTickCoordinates().getMajorTickCoordinates().getItemsArray();
            final int count = tickLabels.size();

            // Expects at least as many major tick coordinates as labels, with tick i matching
            // label i.
            labelRects.setSize(count * 4);
            float[] pRect = labelRects.getItemsArray();

            final boolean autoFitMarginalLabels = axis.getAutoFitMarginalLabels();

            final float axisOffset = axis.getAxisOffset();

            for(int i = 0, j = 0; i < count; i++) {
                // For example, tick 105 with axis offset 5 and label width 30 gives a rectangle
                // from 85 to 115.
                final int labelCoord = (int) (tickCoordinates[i] - axisOffset);
                final float labelXOffset = tickLabels.get(i).getWidth()/2;
                float labelLeft = labelCoord - labelXOffset;
                float labelRight = labelCoord + labelXOffset;

                // A label crossing an edge is shifted back inside. For example, -10..30 becomes
                // 0..40, and with width 500, 480..520 becomes 460..500. A label wider than the
                // area can end with its left edge below 0 after the second shift.
                if(autoFitMarginalLabels) {
                    if (labelLeft < 0) {
                        labelRight -= labelLeft;
                        labelLeft = 0;
                    }

                    if (labelRight > width) {
                        final float offset = labelRight - width;
                        labelLeft -= offset;
                        labelRight -= offset;
                    }
                }

                // Each rectangle spans the full height of the area given to arrange.
                pRect[j++] = labelLeft;
                pRect[j++] = 0;
                pRect[j++] = labelRight;
                pRect[j++] = height;
            }
        }
    }

    public static class VerticalAxisTickLabelsRendererComponent extends AxisTickLabelsRendererComponent {

        @Override
        protected void measureTickLabels(List<CharSequence> formattedTickLabels, TextPaint paint, Paint.FontMetricsInt fontMetrics, AxisTickLabelStyle labelStyle) {
            final int labelsCount = formattedTickLabels.size();
            tickLabels.ensureCapacity(labelsCount);
            float maxLabelSize = 0;

            for (int i = 0; i < labelsCount; i++) {
                final CharSequence text = formattedTickLabels.get(i);

                final AxisTickLabel tickLabel = AxisTickLabel.create(text, paint, labelStyle);

                // A vertical axis's thickness is the widest label, so only the width is reported.
                final float s = tickLabel.getWidth();
                if(s > maxLabelSize) {
                    maxLabelSize = s;
                }

                tickLabels.add(tickLabel);
            }

            this.setMeasuredDimensions((int) maxLabelSize, 0);
        }

        @Override
        protected void placeTickLabels(int width, int height, IAxis axis) {
            float[] tickCoordinates = axis.getTickCoordinatesProvider().getTickCoordinates().getMajorTickCoordinates().getItemsArray();
            final int count = tickLabels.size();

            labelRects.setSize(count * 4);
            float[] pRect = labelRects.getItemsArray();

            final boolean autoFitMarginalLabels = axis.getAutoFitMarginalLabels();

            final float axisOffset = axis.getAxisOffset();

            for(int i = 0, j = 0; i < count; i++) {
                final int labelCoord = (int) (tickCoordinates[i] - axisOffset);
                // Half of the label's height centres it on the tick along y. For example, tick 200
                // with offset 0 and height 20 gives top 190 and bottom 210.
                final float labelXOffset = tickLabels.get(i).getHeight()/2;
                float labelTop = labelCoord - labelXOffset;
                float labelBottom = labelCoord + labelXOffset;

                // Mirrors the horizontal fitting against 0 and height. For example, with height
                // 300, 290..310 becomes 280..300.
                if(autoFitMarginalLabels) {

                    if (labelTop < 0) {
                        labelBottom -= labelTop;
                        labelTop = 0;
                    }

                    if (labelBottom > height) {
                        final float offset = labelBottom - height;
                        labelTop -= offset;
                        labelBottom -= offset;
                    }
                }

                // Each rectangle spans the full width of the area, so horizontal gravity positions
                // the text within it.
                pRect[j++] = 0;
                pRect[j++] = labelTop;
                pRect[j++] = width;
                pRect[j++] = labelBottom;
            }
        }
    }
}
