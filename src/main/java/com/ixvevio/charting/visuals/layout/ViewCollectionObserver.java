/*
 * Mirrors changes in an observable collection of views onto a ViewGroup's children: views are
 * added at the reported indices and removed by identity.
 */
package com.ixvevio.charting.visuals.layout;

import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;

import java.util.List;

/**
 * Keeps a view group's children in step with a collection of views.
 */
class ViewCollectionObserver implements ICollectionObserver<View> {
    private final ViewGroup viewGroup;

    ViewCollectionObserver(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public void onCollectionChanged(ObservableCollection<View> collection, CollectionChangedEventArgs<View> args) {
        switch (args.action) {
            case Add:
                final List<View> newItems = args.getNewItems();
                for (int i = 0; i < newItems.size(); i++) {
                    // Each new view goes one place after the one before; for example, new index 2
                    // with three items inserts them at 2, 3 and 4.
                    viewGroup.addView(newItems.get(i), args.getNewIndex() + i);
                }
                break;
            case Remove:
                removeViews(args.getOldItems());
                break;
            case Replace:
                removeViews(args.getOldItems());
                // Only the first new item is inserted, at the old index where the removed view
                // was.
                viewGroup.addView(args.getNewItems().get(0), args.getOldIndex());
                break;
            case Reset:
                viewGroup.removeAllViews();
                break;
        }
    }

    /**
     * Views are removed by identity, so the indices in the change are not used.
     */
    private void removeViews(List<View> views) {
        for (View view : views) {
            viewGroup.removeView(view);
        }
    }
}
