package com.cytevik.mpos.util.calanderview;

import com.cytevik.mpos.util.DateUtils;

import java.util.Calendar;

/**
 * Helper methods.
 */
public class WeekViewUtil {

    /**
     * Returns a boolean whether two calendar are on the same day of the same year.
     */
    public static boolean isSameDay(Calendar one, Calendar two) {
        // Time of day is ignored. Each calendar's fields are read in its own time zone.
        return one.get(Calendar.YEAR) == two.get(Calendar.YEAR) && one.get(Calendar.DAY_OF_YEAR) == two.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Returns today's date with the time set to 00:00:00.000
     */
    public static Calendar today() {
        // Only the time fields are zeroed. The date and time zone come from DateUtils.
        Calendar today = DateUtils.getNowCalendar();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

}
