package com.ixvevio.charting3d.visuals.annotations;

import com.ixvevio.charting3d.interop.SCRTFpsEntity;

/**
 * The engine's frames-per-second counter.
 */
public class FpsPresenter extends SCRTFpsEntity {
}
