/*
 * Raises the error reported when data added to a series breaks ascending X order. The message
 * tells the user how to allow unsorted data instead.
 */
package com.ixvevio.charting.model.datadistributioncalculator;

final class UnsortedDataGuard {
    /**
     * Always throws, so a call to it never returns normally.
     */
    static void throwUnsortedDataError() {
        throw new UnsupportedOperationException(
                "Data has been changed to a DataSeries which is unsorted in the X-Direction. Unsorted data can have " +
                "severe performance implications in IxveVio.\r\nFor maximum performance, please double-check that you are " +
                "only inserting sorted data to IxveVio. Alternatively, to disable this warning and allow unsorted data," +
                " please call dataSeries.setAcceptsUnsortedData(true).");
    }
}
