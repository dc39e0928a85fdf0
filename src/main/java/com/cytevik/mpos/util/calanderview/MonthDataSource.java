package com.cytevik.mpos.util.calanderview;

import com.alamkanak.weekview.WeekViewEvent;

import java.util.Calendar;
import java.util.List;

public class MonthDataSource implements WeekViewLoader {

    private MonthProvider provider;

    public MonthDataSource(MonthProvider provider) {
        this.provider = provider;
    }

    @Override
    public double toWeekViewPeriodIndex(Calendar cal) {
        // Calendar.MONTH is zero-based. Year y, MONTH 2, day 16 gives 12y + 2 + 0.5. Day 31 adds
        // 1.0, which is the same value as the next month's first day.
        return 12*cal.get(Calendar.YEAR)+cal.get(Calendar.MONTH)+(cal.get(Calendar.DAY_OF_MONTH)-1)/30.0;
    }

    @Override
    public List<? extends WeekViewEvent> onLoad(int position) {
        // This inverts the month index: position 131 means year 10 and month 12, because the +1
        // turns MONTH back into 1 to 12.
        return provider.getMonths(position/12, position%12+1);
    }

    public MonthProvider getProvider() {
        return provider;
    }

    public interface MonthProvider{
        List<? extends WeekViewEvent> getMonths(int year, int month);
    }
}
