/*
 * Maps a touch to a pie segment. It converts the touch into an offset from the centre, then into a
 * distance and a clockwise angle. If the touch is inside the outer radius, it reports the first
 * segment whose angle range contains that angle.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.PieRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.PieSegmentRenderPassData;

import java.util.ArrayList;

public class PieHitProvider extends PieChartHitProviderBase<PieRenderPassData> {
    public PieHitProvider() {
        super(PieRenderPassData.class);
    }

    @Override
    public void update(PieHitTestInfo result, float touchX, float touchY) {
        final float dx = touchX - currentRenderPassData.center.x;
        // Screen y grows downward, so centre minus touch makes upward offsets positive before the
        // angle is taken.
        final float dy = currentRenderPassData.center.y - touchY;
        final float touchDistance = magnitude(dx, dy);
        final float touchAngle = angleDegrees(dx, dy);

        // When the touch is outside the radius or no segment matches, result is left unchanged.
        final ArrayList<PieSegmentRenderPassData> segments = currentRenderPassData.segments;

        // Check if our touch event is within our radius
        if (touchDistance < currentRenderPassData.outerRadius) {
            // Find the segment whose angle range matches the touched angle
            final int segmentsCount = currentRenderPassData.segmentsCount();

            for (int i = 0; i < segmentsCount; i++) {
                final PieSegmentRenderPassData segment = segments.get(i);
                final float segmentStart = segment.startAngle;
                final float segmentEnd = segmentStart + segment.segmentAngle;

                // Both ends are inclusive, so a touch exactly on a shared boundary goes to the
                // lower-index segment because the loop returns at the first match.
                if (segmentStart <= touchAngle && touchAngle <= segmentEnd) {
                    // The segment index i is stored as the hit index before the hit flag is
                    // raised.
                    result.set(touchX, touchY, i);
                    result.isHit = true;
                    return;
                }
            }
        }
    }
}
