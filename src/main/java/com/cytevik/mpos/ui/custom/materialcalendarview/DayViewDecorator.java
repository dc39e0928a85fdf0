package com.cytevik.mpos.ui.custom.materialcalendarview;

/**
 * Decorates the days for which shouldDecorate answers true.
 */
public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
