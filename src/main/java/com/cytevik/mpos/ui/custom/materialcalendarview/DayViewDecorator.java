package com.cytevik.mpos.ui.custom.materialcalendarview;

/**
 * Decides which days to decorate and how.
 */
public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
