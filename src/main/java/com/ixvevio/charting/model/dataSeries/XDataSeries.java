/*
 * Base for series whose X values sit in one column list, with overridable column hooks for
 * subclasses. The column is a growable list, or a fixed-capacity FIFO buffer once a capacity is
 * set. Changing the capacity, or clearing without retaining values, replaces the column; clearing
 * with retained values empties the current one. The distribution calculator decides whether X
 * ranges and visible indices come from the first and last entries plus a search, or from the whole
 * column. Visible-index results are clamped to the column and logged.
 */
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.charting.model.datadistributioncalculator.IDataDistributionCalculator;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.NumberUtil;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.data.model.FifoBufferFactory;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.ISmartList;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.model.RangeFactory;
import com.ixvevio.data.model.SciListFactory;
import com.ixvevio.data.numerics.SearchMode;

public abstract class XDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends DataSeries<TX, TY> implements
      IXDataSeriesValues<TX, TY>
{
   /**
    * null means not FIFO. Setting any value rebuilds the column at once, dropping the existing X
    * values.
    */
   private Integer fifoCapacity = null;

   protected final IDataDistributionCalculator<TX> dataDistributionCalculator;

   protected ISmartList<TX> xColumn;

   protected XDataSeries(Class<TX> xType, Class<TY> yType, IDataDistributionCalculator<TX> dataDistributionCalculator)
   {
      super(xType, yType);
      this.dataDistributionCalculator = dataDistributionCalculator;
      this.xColumn = SciListFactory.<TX>createSmart(xType, DEFAULT_SIZE);
   }

   @Override
   public final boolean isDataEvenlySpaced()
   {
      return dataDistributionCalculator.isDataEvenlySpaced();
   }

   @Override
   public final boolean isDataSortedAscending()
   {
      return dataDistributionCalculator.isDataSortedAscending();
   }

   @Override
   public final void setFifoCapacity(Integer value)
   {
      fifoCapacity = value;
      resetColumns();
   }

   @Override
   public final Integer getFifoCapacity()
   {
      return fifoCapacity;
   }

   @Override
   public final boolean isFifo()
   {
      return fifoCapacity != null;
   }

   @Override
   public ISmartList<TX> getXValues()
   {
      return xColumn;
   }

   @Override
   public int getCount()
   {
      return xColumn.size();
   }

   @Override
   protected void updateXRange(IRange<TX> range)
   {
      // Sorted data takes min and max from the first and last entries. An empty column gives an
      // inverted range, with the type's max value as min and its min value as max.
      if (isDataSortedAscending())
      {
         if (!xColumn.isEmpty())
            range.setMinMax(xColumn.get(0), xColumn.get(xColumn.size() - 1));
         else
            range.setMinMax(xMath.getMaxValue(), xMath.getMinValue());
      }
      else
      {
         // Unsorted data needs the column's own min/max pass over all values.
         xColumn.getMinMax(range);
      }
   }

   @Override
   public final void clear(boolean retainValues)
   {
      lock.writeLock();
      try
      {
         if (retainValues)
         {
            clearColumns();
         }
         else
         {
            resetColumns();
         }

         // Observers receive action 2 before the distribution calculator is reset, and both happen
         // under the write lock.
         onDataSeriesChanged(2);
         dataDistributionCalculator.clear();
      }
      finally
      {
         lock.writeUnlock();
      }
   }

   protected void clearColumns()
   {
      xColumn.clear();
   }

   /**
    * Picks the FIFO or growable column from fifoCapacity. Both paths go through overridable hooks
    * so a subclass can rebuild its own columns at the same time.
    */
   private void resetColumns()
   {
      Integer fifoCapacity = this.fifoCapacity;
      if (fifoCapacity != null)
      {
         initColumnsAsFifo(fifoCapacity);
      }
      else
      {
         initColumns();
      }
   }

   protected void initColumns()
   {
      xColumn = SciListFactory.<TX>createSmart(xType, DEFAULT_SIZE);
   }

   protected void initColumnsAsFifo(int capacity)
   {
      xColumn = FifoBufferFactory.<TX>createSmart(xType, capacity);
   }

   @Override
   public final void getIndicesYRange(IndexRange yIndicesRange, ICoordinateCalculator yCoordinateCalculator)
   {
      // Y indices always span the whole column, 0 to count-1; an empty series gives 0 to -1.
      yIndicesRange.setMinMax(0, getCount() - 1);
   }

   @Override
   public final IRange<TY> getWindowedYRange(ICoordinateCalculator xCoordCalc, boolean getPositiveRange)
   {
      Guard.notNull(xCoordCalc, "xCoordCalc");

      // The calculator's visible X min and max are first mapped to column indices, and the Y range
      // is then taken over just those indices.
      IndexRange indicesRange = new IndexRange();
      getIndicesXRange(indicesRange, xCoordCalc.getMinAsDouble(), xCoordCalc.getMaxAsDouble(),
            xCoordCalc.isCategoryAxisCalculator());

      if (indicesRange.getIsDefined())
      {
         return getWindowedYRange(indicesRange, getPositiveRange);
      }
      else
      {
         // With no visible indices, returns an undefined (inverted) Y range for the type.
         return RangeFactory.newRange(yType, yMath.getMaxValue(), yMath.getMinValue());
      }
   }

   @Override
   public final void getIndicesXRange(IndexRange xIndicesRange, ICoordinateCalculator xCoordinateCalculator)
   {
      getIndicesXRange(xIndicesRange, xCoordinateCalculator.getMinAsDouble(), xCoordinateCalculator.getMaxAsDouble(),
            xCoordinateCalculator.isCategoryAxisCalculator());
   }

   @SuppressWarnings("WeakerAccess")
   protected void getIndicesXRange(IndexRange indicesRange, double xMinAsDouble, double xMaxAsDouble, boolean isCategoryAxis)
   {
      if (!this.xColumn.isEmpty())
      {
         if (isCategoryAxis)
         {
            // On a category axis the X coordinates are treated as indices, so a view of 2.3 to 7.6
            // gives 2 to 8, capped at 0 and size-1.
            indicesRange.setMinMaxDouble(Math.max(Math.floor(xMinAsDouble), 0), Math.min(Math.ceil(xMaxAsDouble), xColumn.size() - 1));
         }
         else
         {
            setIndicesFromSearch(indicesRange, xMinAsDouble, xMaxAsDouble, SearchMode.RoundDown, SearchMode.RoundUp);
         }

         clampIndexRange(indicesRange);
      }
      else
      {
         // 0 to -1 marks an empty index span.
         indicesRange.setMinMax(0, -1);
      }
   }

   private void setIndicesFromSearch(IndexRange indicesRange, double xMinAsDouble, double xMaxAsDouble, SearchMode minSearchMode,
         SearchMode maxSearchMode)
   {
      // Starts at -1,-1 so that an early return, when the view misses the data, leaves this value.
      indicesRange.setMinMax(-1, -1);
      int index = xColumn.size();
      if (!isDataSortedAscending())
      {
         // Unsorted data is not searched, so the whole column, 0 to size-1, counts as visible.
         indicesRange.setMinMaxDouble(0, --index);
      }
      else
      {
         if (NumberUtil.isIntegerType(xType))
         {
            // For integer X types the view is widened to whole numbers before conversion, so 2.3
            // to 7.6 becomes 2 to 8.
            xMinAsDouble = Math.floor(xMinAsDouble);
            xMaxAsDouble = Math.ceil(xMaxAsDouble);
         }

         final TX xMin = xMath.fromDouble(xMinAsDouble);
         final TX xMax = xMath.fromDouble(xMaxAsDouble);

         lock.readLock();
         try
         {
            final TX minDataValue = xColumn.get(0);
            final TX maxDataValue = xColumn.get(--index);

            // There is no overlap when the data ends below the view or starts above it, and the
            // range then stays -1,-1.
            if (maxDataValue.compareTo(xMin) < 0 || minDataValue.compareTo(xMax) > 0)
            {
               return;
            }

            // Each end is searched with its own mode; getIndicesXRange passes RoundDown for the
            // minimum and RoundUp for the maximum.
            indicesRange.setMinMaxDouble(xColumn.findIndex(xMin, minSearchMode), xColumn.findIndex(xMax, maxSearchMode));
         }
         finally
         {
            lock.readUnlock();
         }
      }
   }

   private void clampIndexRange(IndexRange indicesRange)
   {
      if (indicesRange.getIsDefined())
      {
         // Only a defined range is clamped into 0..size-1.
         indicesRange.setMin(Math.max(indicesRange.getMin(), 0));
         indicesRange.setMax(Math.min(indicesRange.getMax(), xColumn.size() - 1));
      }

      // A min still above max gets reset to 0. With 10 points and a category view of 20 to 25,
      // floor and ceil give 20 and 9, and this step turns that into 0 to 9.
      if (indicesRange.getMin().compareTo(indicesRange.getMax()) > 0)
      {
         indicesRange.setMin(0);
      }

      IxveVioDebugLogger.instance().writeLine(TAG, "IndexRange: Min=%d, Max=%d", indicesRange.getMin(), indicesRange.getMax());
   }
}
