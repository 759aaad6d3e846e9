package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.utility.Guard;

/**
 * Keeps the render pass data of the series it is attached to and the animated value; subclasses
 * save the original coordinates, move them for each change of value and put them back.
 */
public abstract class BaseRenderPassDataTransformation<T extends ISeriesRenderPassData> implements IRenderPassDataTransformation {
    private final Class<T> renderPassDataType;
    protected T renderPassData;
    private boolean attached;

    private float currentTransformationValue;
    private float currentDelta;
    private boolean transformationRequired;

    protected BaseRenderPassDataTransformation(Class<T> renderPassDataType) {
        this.renderPassDataType = renderPassDataType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attachTo(IServiceContainer services) {
        final IRenderableSeries renderableSeries = services.getService(IRenderableSeries.class);
        // The render pass data must be of the type given to the constructor.
        renderPassData = (T) Guard.instanceOf(renderableSeries.getCurrentRenderPassData(), renderPassDataType);
        attached = true;
    }

    @Override
    public void detach() {
        // The methods below use renderPassData, so they are only called while attached.
        renderPassData = null;
        attached = false;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }

    /**
     * The animated value last reported.
     */
    public final float getCurrentTransformationValue() {
        return currentTransformationValue;
    }

    /**
     * How far the value moved since the transformation was last applied.
     */
    public final float getCurrentDelta() {
        return currentDelta;
    }

    @Override
    public void onAnimationStart(float initialValue) {
        currentTransformationValue = initialValue;
        currentDelta = 0;
        transformationRequired = false;
        // Invalid data has nothing to save or restore.
        if (renderPassData.isValid())
            saveOriginalData();
    }

    @Override
    public final void onAnimationUpdate(float transformationValue) {
        // Updates add up until the next transform: from 0, updates to 0.2 and then 0.5 leave a
        // delta of 0.5, applied once.
        currentDelta += transformationValue - currentTransformationValue;
        currentTransformationValue = transformationValue;
        transformationRequired = true;
    }

    @Override
    public void onAnimationEnd() {
        transformationRequired = false;
        if (renderPassData.isValid())
            discardTransformation();
    }

    @Override
    public final void transform() {
        // Repeated draws without a new update do not move the coordinates again.
        if (!transformationRequired)
            return;
        transformationRequired = false;
        applyTransformation();
        // The coordinates now match the current value.
        currentDelta = 0;
    }

    @Override
    public final void onRenderPassDataChanged() {
        // The new data holds the real coordinates: they are saved and brought to the current value.
        transformationRequired = false;
        // The fresh data is not moved by a delta; onInternalRenderPassDataChanged brings it to the
        // current value instead.
        currentDelta = 0;
        if (!renderPassData.isValid())
            return;
        saveOriginalData();
        onInternalRenderPassDataChanged();
    }

    /**
     * Copies the coordinates that the transformation changes.
     */
    protected abstract void saveOriginalData();

    /**
     * Moves freshly built coordinates to where the current value puts them.
     */
    protected abstract void onInternalRenderPassDataChanged();

    /**
     * Moves the coordinates by the current delta.
     */
    protected abstract void applyTransformation();

    /**
     * Restores the saved coordinates.
     */
    protected abstract void discardTransformation();

    /**
     * Copies the first count values of each column into its saved copy (made as needed); returns
     * the saved copies.
     */
    protected static FloatValues[] saveColumns(FloatValues[] columns, FloatValues[] saved, int count) {
        // Saved copies are reused between calls; an array passed in needs a slot for each column.
        if (saved == null) saved = new FloatValues[columns.length];
        for (int i = 0; i < columns.length; i++) {
            if (saved[i] == null) saved[i] = new FloatValues();
            saved[i].clear();
            // Only the first count items are kept; anything after them is not saved.
            saved[i].add(columns[i].getItemsArray(), 0, count);
        }
        return saved;
    }

    /**
     * Puts each saved copy back into its column.
     */
    protected static void restoreColumns(FloatValues[] columns, FloatValues[] saved) {
        for (int i = 0; i < columns.length; i++) {
            columns[i].clear();
            // Each column needs a saved copy, so saveColumns must have run with the same columns
            // first.
            columns[i].add(saved[i].getItemsArray(), 0, saved[i].size());
        }
    }
}
