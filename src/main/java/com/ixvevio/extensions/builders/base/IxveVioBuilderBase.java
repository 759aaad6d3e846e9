package com.ixvevio.extensions.builders.base;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Base of the chart builder factories: keeps the context, and its display metrics, that the
 * builders it hands out are made with.
 */
public abstract class IxveVioBuilderBase {
    protected final Context context;
    protected final DisplayMetrics displayMetrics;

    protected IxveVioBuilderBase(Context context) {
        this.context = context;
        // Read once here and shared by every builder that this factory hands out.
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }
}
