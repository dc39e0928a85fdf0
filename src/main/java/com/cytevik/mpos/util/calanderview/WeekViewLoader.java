package com.cytevik.mpos.util.calanderview;

import com.alamkanak.weekview.WeekViewEvent;

import java.util.Calendar;
import java.util.List;

/**
 * Callers convert a date to a period index and then load that period's events.
 */
public interface WeekViewLoader {

    /**
     * Loads the events of the period specified by periodIndex.
     *
     * @param periodIndex  the index of the period to load.
     * @return a list with the events of the period.
     */
    public List<? extends WeekViewEvent> onLoad(int periodIndex);

    /**
     * Converts a calendar date to a period index.
     *
     * @param date the date.
     * @return the period index representing that date.
     */
    public double toWeekViewPeriodIndex(Calendar date);
}
