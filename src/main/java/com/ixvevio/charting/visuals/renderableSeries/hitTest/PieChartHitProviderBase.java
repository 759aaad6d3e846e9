/*
 * Holds the attached pie series and its render pass data between attachTo and detach. Subclasses
 * get helpers that turn a touch offset from the pie centre into a distance and a clockwise angle.
 * Outside that window both references are null and isAttached is false.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.IPieDonutRenderPassData;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.Guard;

/**
 * A hit test provider for {@link com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries}
 */
public abstract class PieChartHitProviderBase<T extends IPieDonutRenderPassData> implements IPieChartHitProvider {
    protected T currentRenderPassData;
    protected IPieRenderableSeries renderableSeries;
    private boolean attached;
    /**
     * The class given by the subclass constructor; attachTo checks the series' render pass data
     * against it.
     */
    private final Class<T> renderPassDataType;

    protected PieChartHitProviderBase(Class<T> seriesRenderPassDataType) {
        this.renderPassDataType = seriesRenderPassDataType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attachTo(IServiceContainer services) {
        final IPieRenderableSeries series = services.getService(IPieRenderableSeries.class);

        renderableSeries = series;

        // The generic cast is unchecked at compile time; Guard.instanceOf performs the runtime
        // check against renderPassDataType.
        currentRenderPassData = (T) Guard.instanceOf(series.getCurrentRenderPassData(), renderPassDataType);

        // Set only after both fields are assigned, so if either step above throws, isAttached
        // stays false.
        attached = true;
    }

    @Override
    public void detach() {
        renderableSeries = null;
        currentRenderPassData = null;
        attached = false;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }

    /**
     * Euclidean length of the offset, e.g. (3,4) gives 5.
     */
    float magnitude(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Result lies in (0, 360]: an offset along +x gives 360 rather than 0, and (0,1) gives 270.
     */
    float angleDegrees(float x, float y) {
        final double angleRadians = Math.atan2(y, x);
        // atan2 returns (-π, π]; adding 2π to negatives maps, e.g., -π/2 to 3π/2.
        final double angleRadiansAbsolute = angleRadians < 0 ? angleRadians + 2 * Math.PI : angleRadians;
        // Converts the counter-clockwise angle in [0, 360) into a clockwise angle measured from the positive x axis
        return 360f - (float) Math.toDegrees(angleRadiansAbsolute);
    }
}
