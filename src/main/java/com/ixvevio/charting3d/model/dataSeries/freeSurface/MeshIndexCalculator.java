/*
 * Maps mesh indices to evenly spaced parameter values so that index 0 gives the minimum and the
 * last index gives the maximum; for example uSize 5 over 0..2π gives a step of π/2, and getU(4) =
 * 2π.
 */
package com.ixvevio.charting3d.model.dataSeries.freeSurface;

import com.ixvevio.charting3d.model.dataSeries.IndexCalculator;

public class MeshIndexCalculator extends IndexCalculator {

    private final double minV, minU;
    private final double stepV;
    private final double stepU;

    public MeshIndexCalculator(int uSize, int vSize, double minU, double maxU, double minV, double maxV) {
        super(uSize, vSize);

        this.minV = minV;
        this.minU = minU;

        // A size of 1 makes the divisor zero, giving an infinite or NaN step.
        this.stepV = (maxV - minV) / (vSize - 1);
        this.stepU = (maxU - minU) / (uSize - 1);
    }

    public final double getU(int uIndex) {
        return minU + stepU * uIndex;
    }

    public final double getV(int vIndex) {
        return minV + stepV * vIndex;
    }
}
