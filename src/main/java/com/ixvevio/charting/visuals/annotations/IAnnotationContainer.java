/*
 * Operations an annotation container adds to theming, service lookup, attachment and invalidation:
 * showing or hiding itself and reacting to selection changes.
 */
package com.ixvevio.charting.visuals.annotations;

import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.core.IServiceProvider;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IInvalidatableElement;

/**
 * Defines general interface for annotations.
 */
public interface IAnnotationContainer extends IThemeable, IServiceProvider, IAttachable, IInvalidatableElement {
    void makeVisible();

    void makeInvisible();

    void onAnnotationSelected();

    void onAnnotationUnselected();
}
