package com.ixvevio.charting.numerics.labelProviders;

import java.text.SimpleDateFormat;

/**
 * The date label format that DateFormatFactory makes for a locale and time zone.
 */
class DateFormatWrapper extends DateLabelFormat {
    /**
     * The format object is held by the base class, which changes its pattern in place.
     */
    DateFormatWrapper(SimpleDateFormat format) {
        super(format);
    }
}
