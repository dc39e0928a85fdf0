package com.cytevik.mpos.ui.custom.materialcalendarview;

/**
 * Told when the user taps a day.
 */
public interface OnDateChangedListener {

    void onDateChanged(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
