/*
 * Date picker callback: gives the maximum year, receives each chosen day.
 */
package com.cytevik.mpos.ui.custom.calendarListView;

public interface DatePickerController {

    int getMaxYear();

    void onDayOfMonthSelected(int year, int month, int day);
}
