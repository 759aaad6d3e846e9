/*
 * Keeps a list of axes in which at most one is flagged primary after each collection change, and
 * finds axes by id. Both constructors call ensurePrimaryAxis, which registers a change observer
 * and flags the first axis primary when none is. On each change the observer picks one axis to
 * stay primary and clears the flag on all others. Lookup by id expects unique ids and rethrows
 * with a descriptive message when duplicates are found. On request it also throws when no axis has
 * the id.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.utility.Predicates;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.common.Predicate;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.ListUtil;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class AxisCollection extends ObservableCollection<IAxis> {
    /**
     * Picks the axis to keep primary. The first newly added axis already flagged primary wins;
     * failing that, the first primary already in the list; failing that, the first axis is
     * promoted. Example: [A primary, B] plus an added C flagged primary leaves C primary and A
     * cleared, while adding a plain D to [A primary] keeps A.
     */
    private final ICollectionObserver<IAxis> observer = new ICollectionObserver<IAxis>() {
        @Override
        public void onCollectionChanged(ObservableCollection<IAxis> sender, CollectionChangedEventArgs<IAxis> args) throws Exception {
            final IAxis newAxis;

            final List<IAxis> newItems = args.getNewItems();
            final IAxis currentPrimary = newItems != null ? ListUtil.firstOrDefault(newItems, Predicates.PRIMARY_AXIS_PREDICATE) : null;
            if(currentPrimary != null){
                newAxis = currentPrimary;
            } else {
                final IAxis oldPrimaryAxis = getPrimaryAxis();
                if(oldPrimaryAxis != null){
                    newAxis = oldPrimaryAxis;
                } else {
                    newAxis = ListUtil.firstOrDefault(sender);
                    if(newAxis != null){
                        newAxis.setIsPrimaryAxis(true);
                    }
                }
            }

            // Clearing the flag on every other axis leaves newAxis as the single primary.
            for (IAxis axis : sender) {
                if (axis != newAxis) {
                    axis.setIsPrimaryAxis(false);
                }
            }
        }
    };

    public AxisCollection() {
        ensurePrimaryAxis();
    }

    public AxisCollection(Collection<? extends IAxis> items) {
        super(items);
        ensurePrimaryAxis();
    }

    protected final IAxis getPrimaryAxis(){
        return ListUtil.firstOrDefault(this, Predicates.PRIMARY_AXIS_PREDICATE);
    }

    protected final boolean hasPrimaryAxis() {
        return ListUtil.any(this, Predicates.PRIMARY_AXIS_PREDICATE);
    }

    public final IAxis getDefault(){
        // An empty list returns null without searching. Otherwise the axis with id DefaultAxisId
        // is returned, or null when it is absent, since throwIfNull is false.
        return size() > 0 ? getAxisById("DefaultAxisId", false) : null;
    }

    public IAxis getAxisById(final String axisId){
        try {
            return ListUtil.singleOrDefault(this, new Predicate() {
                @Override
                public boolean select(Object item) {
                    final IAxis axis = (IAxis)item;
                    return Objects.equals(axis.getAxisId(), axisId);
                }
            });
        } catch (UnsupportedOperationException ex) {
            final String stringAxisId = Objects.toString(axisId);
            final String exceptionMsg = String.format("AxisCollection.getAxisById('%s') returned more than one axis with the ID=%s. Please check you have assigned correct axis Ids when you have multiple axes in IxveVio", stringAxisId, stringAxisId);
            throw new UnsupportedOperationException(exceptionMsg);
        }
    }

    public IAxis getAxisById(final String axisId, boolean throwIfNull) {
        final IAxis axis = getAxisById(axisId);
        // With throwIfNull false the plain lookup result is returned and may be null.
        if (throwIfNull && axis == null){
            final String stringAxisId = Objects.toString(axisId);
            final String exceptionMsg = String.format("AxisCollection.getAxisById('%s') returned no axis with ID=%s. Please check you have added an axis with this Id to the AxisCollection", stringAxisId, stringAxisId);
            throw new UnsupportedOperationException(exceptionMsg);
        }
        return axis;
    }

    private void ensurePrimaryAxis(){
        // Removing before adding keeps the observer registered only once, even if this runs more
        // than once.
        removeObserver(observer);
        addObserver(observer);

        IAxis axis = ListUtil.firstOrDefault(this);
        // Flags the first axis only when no axis in the list is primary yet, so a primary passed
        // in through the constructor is kept.
        if(!hasPrimaryAxis() && axis != null){
            axis.setIsPrimaryAxis(true);
        }
    }
}
