/*
 * Fixed-size grid of Z values over evenly spaced X and Y axes, where each cell's coordinate is
 * start plus index times step. The Z values live in one flat buffer of xSize*ySize entries stored
 * row by row, and getZIndex, getXIndex and getYIndex convert between (x, y) cells and flat
 * positions. Update methods write into that buffer under the write lock and notify observers with
 * action 1; the start and step setters notify the same way. Ranges and visible indices are
 * computed from start, step and size alone, and clearing and FIFO capacity are not supported.
 */
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.core.model.IValues;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.data.model.FifoBufferFactory;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.ISciList;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.model.RangeFactory;
import com.ixvevio.data.numerics.math.GenericMathFactory;
import com.ixvevio.data.numerics.math.IMath;

import java.util.List;

public class UniformHeatmapDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends DataSeries<TX, TY>
        implements IUniformHeatmapDataSeries<TX, TY, TZ>
{
   /**
    * Start defaults to the type's zero and step to xMath.inc of that zero. These initializers run
    * after the DataSeries constructor has set xMath and yMath, which they depend on.
    */
   private TX startX = xMath.getZeroValue();
   private TX stepX = xMath.inc(startX);
   private TY startY = yMath.getZeroValue();
   private TY stepY = yMath.inc(startY);

   protected final Class<TZ> zType;
   protected final IMath<TZ> zMath;
   protected final int xSize;
   protected final int ySize;
   /**
    * Fixed at construction; getCount returns this whether or not any cell has been written.
    */
   protected final int count;

   private final ISciList<TZ> zValues;

   public UniformHeatmapDataSeries(Class<TX> xType, Class<TY> yType, Class<TZ> zType, int xSize, int ySize)
   {
      super(xType, yType);
      this.zType = zType;
      this.zMath = GenericMathFactory.create(zType);
      this.xSize = xSize;
      this.ySize = ySize;
      // An int product, for example 100 by 50 gives 5000 cells.
      this.count = xSize * ySize;
      this.zValues = FifoBufferFactory.create(zType, count);
      // Sizing the buffer up front makes every cell position valid for set and get before any
      // update runs.
      this.zValues.setSize(count);
   }

   @Override
   public final boolean isDataSortedAscending()
   {
      return true;
   }

   @Override
   public final boolean isDataEvenlySpaced()
   {
      return true;
   }

   @Override
   public final int getXSize()
   {
      return xSize;
   }

   @Override
   public final int getYSize()
   {
      return ySize;
   }

   @Override
   public final DataSeriesType getDataSeriesType()
   {
      return DataSeriesType.Heatmap;
   }

   @Override
   public final int getCount()
   {
      return count;
   }

   @Override
   public final boolean isFifo()
   {
      return false;
   }

   @Override
   public final Integer getFifoCapacity()
   {
      throw new UnsupportedOperationException("This operation isn't supported by this type of data series");
   }

   @Override
   public final void setFifoCapacity(Integer value)
   {
      throw new UnsupportedOperationException("This operation isn't supported by this type of data series");
   }

   @Override
   public final ISciList<TZ> getZValues()
   {
      return zValues;
   }

   @Override
   public final void setStartX(TX value)
   {
      if (xMath.compare(this.startX, value) == 0)
         return;
      this.startX = value;
      onDataSeriesChanged(1);
   }

   @Override
   public final TX getStartX()
   {
      return startX;
   }

   @Override
   public final void setStepX(TX value)
   {
      if (xMath.compare(this.stepX, value) == 0)
         return;

      // The equality check runs before the guard, so passing the current step just returns. A new
      // step must be above zero or Guard.isTrue rejects it before the field changes.
      Guard.isTrue(xMath.compare(value, xMath.getZeroValue()) > 0, "StepX should be greater than 0");
      this.stepX = value;

      onDataSeriesChanged(1);
   }

   @Override
   public final TX getStepX()
   {
      return stepX;
   }

   @Override
   public final void setStartY(TY value)
   {
      if (yMath.compare(this.startY, value) == 0)
         return;
      this.startY = value;
      onDataSeriesChanged(1);
   }

   @Override
   public final TY getStartY()
   {
      return startY;
   }

   @Override
   public final void setStepY(TY value)
   {
      if (yMath.compare(this.stepY, value) == 0)
         return;

      // Same rule as setStepX: the Y step must be above zero.
      Guard.isTrue(yMath.compare(value, yMath.getZeroValue()) > 0, "StepY should be greater than 0");

      this.stepY = value;

      onDataSeriesChanged(1);
   }

   @Override
   public TY getStepY()
   {
      return stepY;
   }

   @Override
   protected void updateXRange(IRange<TX> range)
   {
      // Max is the coordinate one step past the last cell, start + step*xSize. With start 0, step
      // 2 and xSize 10 this gives [0, 20], while the last cell sits at 18.
      range.setMinMax(startX, getXValueAt(xSize));
   }

   @Override
   protected void updateYRange(IRange<TY> range)
   {
      range.setMinMax(startY, getYValueAt(ySize));
   }

   @SuppressWarnings({"unchecked"})
   @Override
   public IRange<TY> getWindowedYRange(IndexRange indexRange, boolean getPositiveRange)
   {
      // Both overloads ignore their arguments and return a new range with the full Y extent, so
      // the result is not the cached range object.
      final IRange dRange = getYRange();
      return RangeFactory.newRange(yType, dRange.getMin(), dRange.getMax());
   }

   @SuppressWarnings({"unchecked"})
   @Override
   public IRange<TY> getWindowedYRange(ICoordinateCalculator xCoordCalc, boolean getPositiveRange)
   {
      final IRange dRange = getYRange();
      return RangeFactory.newRange(yType, dRange.getMin(), dRange.getMax());
   }

   @Override
   public void getIndicesXRange(IndexRange xIndicesRange, ICoordinateCalculator xCoordinateCalculator)
   {
      final double xStart = xMath.toDouble(startX);
      final double xStep = xMath.toDouble(stepX);

      final double minX = xCoordinateCalculator.getMinAsDouble();
      final double maxX = xCoordinateCalculator.getMaxAsDouble();

      // Floor and ceil widen the visible span to whole cells. With start 0 and step 2, a view of 3
      // to 9 gives slices 1 to 5, since 4.5 rounds up. Clamping to 0..xSize-1 keeps indices in the
      // grid, and a view wholly left of the grid, say -10 to -4, ends as 0 to -2.
      final int minSliceX = (int) Math.floor((minX - xStart) / xStep);
      final int maxSliceX = (int) Math.ceil((maxX - xStart) / xStep);

      final int sliceX1 = Math.max(0, minSliceX);
      final int sliceX2 = Math.min(xSize - 1, maxSliceX);

      xIndicesRange.setMinMax(sliceX1, sliceX2);
   }

   @Override
   public void getIndicesYRange(IndexRange yIndicesRange, ICoordinateCalculator yCoordinateCalculator)
   {
      final double yStart = yMath.toDouble(startY);
      final double yStep = yMath.toDouble(stepY);

      final double minY = yCoordinateCalculator.getMinAsDouble();
      final double maxY = yCoordinateCalculator.getMaxAsDouble();

      // Same slice calculation as for X, using the Y start, step and ySize.
      final int minSliceY = (int) Math.floor((minY - yStart) / yStep);
      final int maxSliceY = (int) Math.ceil((maxY - yStart) / yStep);

      final int sliceY1 = Math.max(0, minSliceY);
      final int sliceY2 = Math.min(ySize - 1, maxSliceY);

      yIndicesRange.setMinMax(sliceY1, sliceY2);
   }

   @Override
   public void clear(boolean retainValues)
   {
      throw new UnsupportedOperationException("This operation isn't supported by this type of data series");
   }

   @Override
   public void updateZAt(int xIndex, int yIndex, TZ value)
   {
      lock.writeLock();
      try
      {
         // Flat position is row-major, so (x=2, y=3) with xSize 10 maps to 32.
         int zIndex = getZIndex(xIndex, yIndex);
         this.zValues.set(zIndex, value);

         onDataSeriesChanged(1);
      }
      finally
      {
         lock.writeUnlock();
      }
   }

   @Override
   public void updateZValues(IValues<TZ> zValues)
   {
      lock.writeLock();
      try
      {
         // Copies the given values into the buffer from cell 0 on, in row-major order; observers
         // are notified while the write lock is still held.
         this.zValues.setRange(0, zValues);

         onDataSeriesChanged(1);
      }
      finally
      {
         lock.writeUnlock();
      }
   }

   @Override
   public void updateZValues(List<TZ> zValues)
   {
      lock.writeLock();
      try
      {
         this.zValues.setRange(0, zValues);

         onDataSeriesChanged(1);
      }
      finally
      {
         lock.writeUnlock();
      }
   }

   @Override
   public void updateZValues(TZ[] zValues)
   {
      lock.writeLock();
      try
      {
         this.zValues.setRange(0, zValues);

         onDataSeriesChanged(1);
      }
      finally
      {
         lock.writeUnlock();
      }
   }

   @Override
   public void updateRangeZAt(int xIndex, int yIndex, IValues<TZ> newZValues)
   {
      lock.writeLock();
      try
      {
         // The run starts at cell (xIndex, yIndex) and continues along the flat buffer, so values
         // past the end of a row carry on into the next y row.
         int zIndex = getZIndex(xIndex, yIndex);
         this.zValues.setRange(zIndex, newZValues);

         onDataSeriesChanged(1);
      }
      finally
      {
         lock.writeUnlock();
      }
   }

   @Override
   public void updateRangeZAt(int xIndex, int yIndex, List<TZ> newZValues)
   {
      lock.writeLock();
      try
      {
         int zIndex = getZIndex(xIndex, yIndex);
         this.zValues.setRange(zIndex, newZValues);

         onDataSeriesChanged(1);
      }
      finally
      {
         lock.writeUnlock();
      }
   }

   @Override
   public void updateRangeZAt(int xIndex, int yIndex, TZ[] values)
   {
      lock.writeLock();
      try
      {
         int zIndex = getZIndex(xIndex, yIndex);
         this.zValues.setRange(zIndex, values);

         onDataSeriesChanged(1);
      }
      finally
      {
         lock.writeUnlock();
      }
   }

   @Override
   public TX getXValueAt(int sliceX)
   {
      // Coordinate = start + step*slice through the type's math helper; a slice equal to the size
      // gives the far edge used by the range methods.
      final TX offset = xMath.mult(stepX, sliceX);
      return xMath.add(startX, offset);
   }

   @Override
   public TY getYValueAt(int sliceY)
   {
      final TY offset = yMath.mult(stepY, sliceY);
      return yMath.add(startY, offset);
   }

   @Override
   public TZ getZValueAt(int sliceX, int sliceY)
   {
      int zIndex = getZIndex(sliceX, sliceY);
      return this.zValues.get(zIndex);
   }

   @Override
   public final int getXIndex(int zIndex)
   {
      // Inverse of getZIndex: zIndex 32 with xSize 10 gives x 2 and y 3.
      return zIndex % xSize;
   }

   @Override
   public final int getYIndex(int zIndex)
   {
      return zIndex / xSize;
   }

   @Override
   public final int getZIndex(int sliceX, int sliceY)
   {
      return xSize*sliceY + sliceX;
   }
}
