/*
 * Offers one static helper that shifts a millisecond time by whole days and formats the result.
 */
package com.evritor.community.datepicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date helpers of the date pickers.
 */
public class DateUtils {

    /**
     * Formats the time moved by the given number of days with the pattern.
     */
    public static String getDateString(long time, int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar.add rolls over month and year ends, so the 30th of a 31-day month plus 2 days
        // gives the 1st of the next month; negative days move back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }
}
