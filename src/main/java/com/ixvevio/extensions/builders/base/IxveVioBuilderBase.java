package com.ixvevio.extensions.builders.base;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Base of the chart builder factories: the context the builders are made with and its display
 * metrics.
 */
public abstract class IxveVioBuilderBase {
    protected final Context context;

    protected final DisplayMetrics displayMetrics;

    protected IxveVioBuilderBase(Context context) {
        this.context = context;
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }
}
