/*
 * Label provider for category axes that converts between bar indices and dates and reports the
 * time span of a bar.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.data.numerics.SearchMode;

import java.util.Date;

public interface ICategoryLabelProvider extends ILabelProvider {
	Date transformIndexToData(int index);

	int transformDataToIndex(Date value);

	int transformDataToIndex(Date date, SearchMode searchMode);

    double getBarTimeFrame();
}
