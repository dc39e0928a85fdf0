package com.cytevik.mpos.util.calanderview;

import java.util.Calendar;

/**
 * An interpreter which is responsible for converting the date and time of each grid cell in the
 * week view to a string. This can be used to show short or long week days, different hours
 * format, etc.
 */
public interface DateTimeInterpreter {

    /**
     * Interprets the date of the given calendar and returns the text which should be displayed on the
     * top of the day column.
     *
     * @param date the date.
     * @return the formatted string of the date.
     */
    public String interpretDate(Calendar date);

    /**
     * Interprets the time and returns the text which should be displayed on the left of the time column.
     *
     * @param hour the hour, in 24-hour format.
     * @return the formatted time string of the time column value.
     */
    public String interpretTime(int hour);

}
