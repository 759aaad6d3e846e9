/*
 * A grid series whose X and Z positions are not stored but derived as start + step × index, so
 * only Y is held in the base grid. Each start and step is kept twice: as the typed value used by
 * getXValueAt, getZValueAt and the range updates, and as a double offset or scale inside the
 * UniformXValues or UniformZValues provider that feeds getXValues, getZValues and
 * toXyzDoubleValues. The setters keep both copies in step and then notify; defaults are start 0
 * and step 1.
 */
package com.ixvevio.charting3d.model.dataSeries.grid;

import com.ixvevio.charting3d.model.dataSeries.xyz.IXyzDataSeries3DValues;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.data.model.IDoubleValuesProvider;
import com.ixvevio.data.model.IRange;

public class UniformGridDataSeries3D<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>>
        extends BaseGridDataSeries3D<TX, TY, TZ> implements IUniformGridDataSeries3DValues<TX, TY, TZ>, IXyzDataSeries3DValues<TX, TY, TZ> {

    private final UniformXValues xValues;
    private final UniformZValues zValues;

    private TX startX;
    private TX stepX;

    private TZ startZ;
    private TZ stepZ;

    public UniformGridDataSeries3D(Class<TX> xClass, Class<TY> yClass, Class<TZ> zClass,
                                   final int xSize, final int zSize) {
        super(xClass, yClass, zClass, xSize, zSize);

        this.startX = xMath.getZeroValue();
        this.stepX = xMath.fromDouble(1.0);

        this.startZ = zMath.getZeroValue();
        this.stepZ = zMath.fromDouble(1.0);

        this.xValues = new UniformXValues(xSize, xMath.toDouble(startX), xMath.toDouble(stepX));
        this.zValues = new UniformZValues(xSize, zMath.toDouble(startZ), zMath.toDouble(stepZ));
    }

    @Override
    public final IDoubleValuesProvider getXValues() {
        return xValues;
    }

    @Override
    public final IDoubleValuesProvider getZValues() {
        return zValues;
    }

    public final void setStartX(TX startX) {
        if (xMath.compare(this.startX, startX) == 0)
            return;

        this.startX = startX;
        // The provider's offset is updated as well, otherwise getXValues and toXyzDoubleValues
        // would keep reporting the old start.
        this.xValues.offset = xMath.toDouble(startX);

        onDataSeriesChanged(1);
    }

    @Override
    public final TX getStartX() {
        return startX;
    }

    public final void setStepX(TX stepX) {
        if (xMath.compare(this.stepX, stepX) == 0)
            return;

        // The guard runs only after the equality check, so re-setting the current step returns
        // early, and a zero or negative new step is rejected before any field changes.
        Guard.isTrue(xMath.compare(stepX, xMath.getZeroValue()) > 0, "StepX should be greater than 0");

        this.stepX = stepX;
        this.xValues.scale = xMath.toDouble(stepX);

        onDataSeriesChanged(1);
    }

    @Override
    public final TX getStepX() {
        return stepX;
    }

    public final void setStartZ(TZ startZ) {
        if (zMath.compare(this.startZ, startZ) == 0)
            return;

        this.startZ = startZ;
        this.zValues.offset = zMath.toDouble(startZ);

        onDataSeriesChanged(4);
    }

    @Override
    public final TZ getStartZ() {
        return startZ;
    }

    public final void setStepZ(TZ stepZ) {
        if (zMath.compare(this.stepZ, stepZ) == 0)
            return;

        Guard.isTrue(zMath.compare(stepZ, zMath.getZeroValue()) > 0, "StepZ should be greater than 0");

        this.stepZ = stepZ;
        this.zValues.scale = zMath.toDouble(stepZ);

        onDataSeriesChanged(4);
    }

    @Override
    public final TZ getStepZ() {
        return stepZ;
    }

    @Override
    protected void updateXRange(IRange<TX> xRange) {
        // The upper bound is the position of the last point: start 0, step 1, xSize 10 gives 0..9.
        xRange.setMinMax(startX, getXValueAt(xSize - 1));
    }

    @Override
    protected void updateZRange(IRange<TZ> zRange) {
        // With start 2, step 0.5 and zSize 5 the range is 2..4.
        zRange.setMinMax(startZ, getZValueAt(zSize - 1));
    }

    @Override
    public final TX getXValueAt(int xIndex) {
        // The arithmetic is done in the axis type through xMath; start 10, step 2 and index 3 give
        // 16.
        return xMath.add(startX, xMath.mult(stepX, xIndex));
    }

    @Override
    public final TZ getZValueAt(int zIndex) {
        return zMath.add(startZ, zMath.mult(stepZ, zIndex));
    }

    @Override
    public void toXyzDoubleValues(DoubleValues xValues, DoubleValues yValues, DoubleValues zValues) {
        // Writes count = xSize × zSize entries to each output; this.xValues and this.zValues are
        // the uniform providers, and the parameters are the destinations.
        int count = getCount();

        this.xValues.getDoubleValues(xValues, 0, count);
        this.yValues.getDoubleValues(yValues, 0, count);
        this.zValues.getDoubleValues(zValues, 0, count);
    }
}
