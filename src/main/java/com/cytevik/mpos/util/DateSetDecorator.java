/*
 * Decides each calendar day by a set lookup against dates fixed at construction, and styles each
 * match by adding one dot span in the stored color.
 */
package com.cytevik.mpos.util;

import com.cytevik.mpos.ui.custom.materialcalendarview.CalendarDay;
import com.cytevik.mpos.ui.custom.materialcalendarview.DayViewDecorator;
import com.cytevik.mpos.ui.custom.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

import spans.DotSpan;

/**
 * Marks each of the given dates with a dot in the given color.
 */
public class DateSetDecorator implements DayViewDecorator {

    private final HashSet<CalendarDay> dates;
    private final int color;

    public DateSetDecorator(int color, Collection<CalendarDay> dates) {
        this.color = color;
        // Copying into a HashSet makes each lookup hashed, merges duplicate dates and keeps later
        // edits to the caller's collection from changing which days are marked; a null collection
        // throws here.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(5.0F, color));
    }
}
