package com.cytevik.mpos.ui.custom.materialcalendarview;

/**
 * Told when the user taps a weekday heading. dayOfWeek is a Calendar.DAY_OF_WEEK value; rawDayOfWeek
 * is the heading's column.
 */
public interface OnWeekSelectedListener {

    void onWeekSelected(int dayOfWeek, int rawDayOfWeek, int firstDayOfWeek);
}
