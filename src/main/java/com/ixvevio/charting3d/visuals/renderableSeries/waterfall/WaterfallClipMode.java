package com.ixvevio.charting3d.visuals.renderableSeries.waterfall;

public enum WaterfallClipMode {
    /**
     * Above zero is clipped.
     */
    AboveZero(0),
    /**
     * Below zero is clipped.
     */
    BelowZero(1),
    /**
     * No clipping (Clip Mode is not active).
     */
    None(2);

    /**
     * Integer passed to the native scene entity by WaterfallSceneEntity; it must match the native
     * clip mode codes, so the constant order can change but these numbers must not.
     */
    final int nativeValue;

    WaterfallClipMode(int nativeWaterfallClipMode) {
        this.nativeValue = nativeWaterfallClipMode;
    }
}
