/*
 * Shared base for series that holds the series name and a list of observers. The observer list is
 * guarded by its own monitor, separate from any data lock. An observer is added at most once, and
 * onDataSeriesChanged calls each one in insertion order with this series and an update action
 * code.
 */
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.core.utility.Guard;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("WeakerAccess")
public abstract class DataSeriesCore implements IDataSeriesCore
{
   public static final int DEFAULT_SIZE = 128; //default size for column
   private String seriesName;
   private final List<IDataSeriesObserver> observers = new ArrayList<>();
   private final Object observersLock = new Object();

   @Override
   public final String getSeriesName()
   {
      return seriesName;
   }

   @Override
   public final void setSeriesName(final String seriesName)
   {
      if (Objects.equals(this.seriesName, seriesName))
         return;
      this.seriesName = seriesName;
      // Name changes notify observers with Integer.MIN_VALUE as the action code. Setting an equal
      // name, null to null included, returns early with no notification.
      onDataSeriesChanged(Integer.MIN_VALUE);
   }

   @Override
   public final void clear()
   {
      clear(true);
   }

   @Override
   public boolean getHasValues()
   {
      return getCount() > 0;
   }

   @Override
   public final void addObserver(final IDataSeriesObserver observer)
   {
      Guard.notNull(observer, "observer");
      synchronized (observersLock)
      {
         if (!observers.contains(observer))
            observers.add(observer);
      }
   }

   @Override
   public final void removeObserver(final IDataSeriesObserver observer)
   {
      synchronized (observersLock)
      {
         observers.remove(observer);
      }
   }

   @SuppressWarnings("ForLoopReplaceableByForEach")
   protected final void onDataSeriesChanged(final int updateAction)
   {
      // Observers are called while this monitor is held, so addObserver or removeObserver from
      // another thread waits until every observer has run.
      synchronized (observersLock)
      {
         final int count = observers.size();
         if (count > 0)
         {
            for (int i = 0; i < count; i++)
            {
               observers.get(i).onDataSeriesChanged(this, updateAction);
            }
         }
      }
   }
}
