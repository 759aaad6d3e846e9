/*
 * Callback that attempts selecting an annotation container, returning a boolean result.
 */
package com.ixvevio.charting.visuals.annotations;

public interface IAnnotationInteractionService {
    boolean onTrySelectAnnotationContainer();
}
