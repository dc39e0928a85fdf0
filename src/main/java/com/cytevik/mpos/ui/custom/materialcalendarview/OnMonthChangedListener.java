package com.cytevik.mpos.ui.custom.materialcalendarview;

/**
 * Told when the shown month changes; date is the first day of that month.
 */
public interface OnMonthChangedListener {

    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
