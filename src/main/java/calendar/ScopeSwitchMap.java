package calendar;

import com.kizitonwose.calendarview.model.InDateStyle;

// Ordinal lookup tables used by switches over InDateStyle.
public final class ScopeSwitchMap {
    public static final int[] $SwitchMap$calendar$MonthScope = new int[InDateStyle.values().length];
    /**
     * The second table gives different case numbers to the same constants, so each table works
     * only with the switch it was built for.
     */
    public static final int[] $SwitchMap$calendar$MonthScope$;

    static {
        InDateStyle allMonths = InDateStyle.ALL_MONTHS;
        $SwitchMap$calendar$MonthScope[allMonths.ordinal()] = 1;
        InDateStyle firstMonth = InDateStyle.FIRST_MONTH;
        $SwitchMap$calendar$MonthScope[firstMonth.ordinal()] = 2;
        InDateStyle none = InDateStyle.NONE;
        $SwitchMap$calendar$MonthScope[none.ordinal()] = 3;
        // It is sized from InDateStyle.values() like the first, so every ordinal has a slot and
        // unlisted constants read as 0.
        $SwitchMap$calendar$MonthScope$ = new int[InDateStyle.values().length];
        $SwitchMap$calendar$MonthScope$[firstMonth.ordinal()] = 1;
        $SwitchMap$calendar$MonthScope$[allMonths.ordinal()] = 2;
        $SwitchMap$calendar$MonthScope$[none.ordinal()] = 3;
    }
}
