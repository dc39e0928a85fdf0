package calendar;

import com.kizitonwose.calendarview.model.DayOwner;

// Ordinal lookup table used by switches over DayOwner.
public final class MonthSwitchMap {
    /**
     * Indexed by DayOwner ordinal. Constants not set below keep 0, which matches no case.
     */
    public static final int[] $SwitchMap$calendar$MonthType = new int[DayOwner.values().length];

    static {
        $SwitchMap$calendar$MonthType[DayOwner.THIS_MONTH.ordinal()] = 1;
        $SwitchMap$calendar$MonthType[DayOwner.PREVIOUS_MONTH.ordinal()] = 2;
        $SwitchMap$calendar$MonthType[DayOwner.NEXT_MONTH.ordinal()] = 3;
    }
}
