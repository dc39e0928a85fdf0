package com.cytevik.mpos.ui.custom.materialcalendarview;

/**
 * Called when the user taps a weekday heading. dayOfWeek and rawDayOfWeek are Calendar.DAY_OF_WEEK
 * values; firstDayOfWeek is the one the calendar starts its weeks with.
 */
public interface OnWeekSelectedListener {

    void onWeekSelected(int dayOfWeek, int rawDayOfWeek, int firstDayOfWeek);
}
