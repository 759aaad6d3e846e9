package com.ixvevio.core.framework;

import android.view.View;
import android.view.ViewGroup;

/**
 * A view group whose children are added and removed through these methods only.
 */
public interface IViewContainer extends IHitTestable {
    /**
     * All children are removed through the container, not by direct ViewGroup calls.
     */
    void clear();

    void safeAdd(View view);

    void safeAdd(View view, ViewGroup.LayoutParams layoutParams);

    void safeRemove(View view);
}
