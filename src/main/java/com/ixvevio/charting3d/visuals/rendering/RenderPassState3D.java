package com.ixvevio.charting3d.visuals.rendering;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of one frame: the viewport size, the clip planes in use, the engine's abilities and
 * the errors met while updating.
 */
public class RenderPassState3D {
    public float viewportWidth;
    public float viewportHeight;
    public boolean isVertexTexturesSupported;
    /**
     * There is one flag per clip plane. They are not reset by clear, so a flag stays set until
     * something turns it off.
     */
    public final boolean[] clipPlanes = new boolean[6];

    /**
     * Errors build up across one frame and are emptied by clear at the start of the next.
     */
    private final List<String> errors = new ArrayList<>();

    public void addError(String error) {
        errors.add(error);
    }

    /**
     * This returns the live list, not a copy, so it reflects later additions and the next clear.
     */
    public List<String> getErrors() {
        return errors;
    }

    /**
     * Only the errors are reset; the size, capability and clip plane fields keep their values.
     */
    public void clear() {
        errors.clear();
    }
}
