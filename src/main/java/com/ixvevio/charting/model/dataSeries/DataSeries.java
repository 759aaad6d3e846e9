/*
 * Base for two-axis series. It fixes the X and Y value types at construction, builds a math helper
 * and one reusable range object per axis, and exposes a shared read-write lock. The range getters
 * take the read lock and let a subclass refill the cached range through updateXRange or
 * updateYRange. They return that same object, so each caller gets one instance that is overwritten
 * on every call. The min and max getters go through the range getters, so each of them recomputes
 * the whole range.
 */
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.utility.ReadWriteLock;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.RangeFactory;
import com.ixvevio.data.numerics.math.GenericMathFactory;
import com.ixvevio.data.numerics.math.IMath;

public abstract class DataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends DataSeriesCore implements
      IDataSeries<TX, TY>
{
   protected static final String TAG = "DataSeries";

   /**
    * Only stored and reported here; nothing in this class reads it.
    */
   private boolean acceptsUnsortedData = false;
   protected final IReadWriteLock lock = new ReadWriteLock();

   protected final Class<TX> xType;
   protected final Class<TY> yType;

   protected final IMath<TX> xMath;
   protected final IMath<TY> yMath;

   /**
    * Created once, refilled in place on every range query, and handed to callers as the same
    * instance each time.
    */
   private final IRange<TX> xRange;
   private final IRange<TY> yRange;

   protected DataSeries(Class<TX> xType, Class<TY> yType)
   {
      this.xType = xType;
      this.yType = yType;

      xMath = GenericMathFactory.create(xType);
      yMath = GenericMathFactory.create(yType);

      xRange = RangeFactory.newRange(xType);
      yRange = RangeFactory.newRange(yType);
   }

   @Override
   public final IReadWriteLock getLock()
   {
      return lock;
   }

   @Override
   public final boolean getAcceptsUnsortedData()
   {
      return acceptsUnsortedData;
   }

   @Override
   public final void setAcceptsUnsortedData(boolean acceptsUnsortedData)
   {
      this.acceptsUnsortedData = acceptsUnsortedData;
   }

   @Override
   public final IRange<TX> getXRange()
   {
      lock.readLock();
      try
      {
         // The refill runs under the read lock so a writer cannot change the data halfway through.
         // The range is returned after unlocking, so a later call can overwrite it while the
         // caller still holds it.
         updateXRange(xRange);
      }
      finally
      {
         lock.readUnlock();
      }
      return xRange;
   }

   @Override
   public final IRange<TY> getYRange()
   {
      lock.readLock();
      try
      {
         updateYRange(yRange);
      }
      finally
      {
         lock.readUnlock();
      }
      return yRange;
   }

   @Override
   public TX getXMin()
   {
      return getXRange().getMin();
   }

   @Override
   public TX getXMax()
   {
      return getXRange().getMax();
   }

   @Override
   public TY getYMin()
   {
      return getYRange().getMin();
   }

   @Override
   public TY getYMax()
   {
      return getYRange().getMax();
   }

   @Override
   public final Class<TX> getXType()
   {
      return xType;
   }

   @Override
   public final Class<TY> getYType()
   {
      return yType;
   }

   @Override
   public final IMath<TX> getXMath()
   {
      return xMath;
   }

   @Override
   public final IMath<TY> getYMath()
   {
      return yMath;
   }

   /**
    * Subclasses must set the range's min and max from their current data; it is called with the
    * read lock held.
    */
   protected abstract void updateXRange(IRange<TX> range);

   protected abstract void updateYRange(IRange<TY> range);
}
