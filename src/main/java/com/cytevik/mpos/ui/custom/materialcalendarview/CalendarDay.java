/*
 * An immutable year, month and day value that the calendar widget uses to compare, select and look
 * up days. Equality and ordering use those three fields alone, and conversions to and from
 * Calendar use the device's default time zone.
 */
package com.cytevik.mpos.ui.custom.materialcalendarview;

import java.util.Calendar;
import java.util.Date;

/**
 * One day of the calendar: year, month (zero-based, as Calendar.MONTH) and day of the month.
 */
public final class CalendarDay {

    private final int year;
    private final int month;
    private final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay from(Calendar calendar) {
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static CalendarDay from(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return from(calendar);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** A new Calendar at the start of this day. */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so days that are equal give equal Dates.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public Date getDate() {
        return getCalendar().getTime();
    }

    public boolean isBefore(CalendarDay other) {
        // Compares year, then month, then day; a day is never before itself.
        return year != other.year ? year < other.year : month != other.month ? month < other.month : day < other.day;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDay)) return false;
        CalendarDay other = (CalendarDay) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Each field is shifted by a factor of 100, so year 1, month 2, day 3 gives 10203. Equal
        // days always hash alike.
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        // Adds 1 to show the month one-based.
        return "CalendarDay{" + year + "-" + (month + 1) + "-" + day + "}";
    }
}
