/*
 * Supplies ticks for the date delta logic by converting each comparable to a Date and taking its
 * epoch milliseconds.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

import com.ixvevio.core.utility.ComparableUtil;

public class DateDeltaCalculator extends DateDeltaCalculatorBase
{
	@Override
    protected long getTicks(Comparable d)
    {
        return ComparableUtil.toDate(d).getTime();
    }
}
