package com.cytevik.mpos.ui.custom.materialcalendarview;

/**
 * Called when the user selects or deselects a day.
 */
public interface OnDateChangedListener {

    void onDateChanged(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
