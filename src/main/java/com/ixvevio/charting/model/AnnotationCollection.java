/*
 * Observable list of annotations that adds single-selection helpers: selecting one annotation
 * first clears the selection flag on every annotation in the list.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.core.observable.ObservableCollection;

import java.util.Collection;

public class AnnotationCollection extends ObservableCollection<IAnnotation> {

    public AnnotationCollection() {
    }

    public AnnotationCollection(Collection<? extends IAnnotation> items) {
        super(items);
    }

    public final boolean trySelectAnnotation(IAnnotation annotation) {
        // Only an editable, attached and not yet selected annotation qualifies. Otherwise nothing
        // changes and false is returned.
        if (annotation.getIsEditable() && !annotation.isSelected() && annotation.isAttached()) {
            deselectAll();
            annotation.setSelected(true);
            return true;
        }
        return false;
    }

    public final void deselectAll() {
        for (int i = 0; i < size(); i++) {
            final IAnnotation annotation = get(i);
            // Sets every item to unselected, including ones that are already unselected.
            annotation.setSelected(false);
        }
    }

}
