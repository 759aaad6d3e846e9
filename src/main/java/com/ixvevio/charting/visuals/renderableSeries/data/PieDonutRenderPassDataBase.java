package com.ixvevio.charting.visuals.renderableSeries.data;

import android.graphics.PointF;

import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.utility.ReadWriteLock;
import com.ixvevio.core.framework.DisposableBase;

import java.util.ArrayList;

/**
 * The centre, radius, start angle and segments of a pie or donut for one pass; valid once it holds
 * segments.
 */
public abstract class PieDonutRenderPassDataBase extends DisposableBase implements IPieDonutRenderPassData {
    /**
     * Created once and kept for the life of the object, disposal included.
     */
    private final IReadWriteLock lock = new ReadWriteLock();
    private boolean valid;

    public final PointF center = new PointF();
    public final ArrayList<PieSegmentRenderPassData> segments = new ArrayList<>();
    public float outerRadius;
    public float startAngle;
    public float segmentSpacing;
    /**
     * Degrees of sweep for one unit of segment value.
     */
    public float degreesPerValue;

    @Override
    public final IReadWriteLock getLock() {
        return lock;
    }

    @Override
    public final boolean isValid() {
        return valid;
    }

    public final int segmentsCount() {
        return segments.size();
    }

    @Override
    public void onBeginDataUpdate() {
        // Invalid while the segments are being refilled, so a half-built pie is not reported as
        // valid.
        valid = false;
    }

    @Override
    public void onEndDataUpdate() {
        // An update that leaves no segments leaves the data invalid.
        valid = !segments.isEmpty();
    }

    @Override
    public void clear() {
        // Center, radii and angles are kept; only the segments are dropped.
        valid = false;
        segments.clear();
    }

    @Override
    public void dispose() {
        // Only clears. The lock and the segment list stay and can be reused.
        clear();
    }
}
