package com.ixvevio.charting.visuals.animations;

import com.ixvevio.core.framework.IAttachable;

/**
 * Changes a series' render pass data while an animation runs: the animator reports the animated
 * value (0 at the start, 1 at the end), the series has the change applied before it draws.
 */
public interface IRenderPassDataTransformation extends IAttachable {
    /**
     * Gets the first animated value; it is called after the series has been given the
     * transformation.
     */
    void onAnimationStart(float initialValue);

    /**
     * May come several times between draws; the changes add up until transform() runs.
     */
    void onAnimationUpdate(float transformationValue);

    /**
     * Puts the render pass data back as it was built.
     */
    void onAnimationEnd();

    /**
     * Applies what changed since the last call; the series calls it before drawing.
     */
    void transform();

    /**
     * The series rebuilt its render pass data; the new data is brought to the current value.
     */
    void onRenderPassDataChanged();
}
