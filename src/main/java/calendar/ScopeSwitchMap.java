package calendar;

// Ordinal lookup tables used by switches over MonthScope.
public final class ScopeSwitchMap {
    public static final int[] $SwitchMap$calendar$MonthScope = new int[MonthScope.values().length];
    /**
     * The second table gives different case numbers to the same constants, so each table works
     * only with the switch it was built for.
     */
    public static final int[] $SwitchMap$calendar$MonthScope$;

    static {
        MonthScope allMonths = MonthScope.ALL_MONTHS;
        $SwitchMap$calendar$MonthScope[allMonths.ordinal()] = 1;
        MonthScope firstMonth = MonthScope.FIRST_MONTH;
        $SwitchMap$calendar$MonthScope[firstMonth.ordinal()] = 2;
        MonthScope none = MonthScope.NONE;
        $SwitchMap$calendar$MonthScope[none.ordinal()] = 3;
        // It is sized from MonthScope.values() like the first, so every ordinal has a slot and
        // unlisted constants read as 0.
        $SwitchMap$calendar$MonthScope$ = new int[MonthScope.values().length];
        $SwitchMap$calendar$MonthScope$[firstMonth.ordinal()] = 1;
        $SwitchMap$calendar$MonthScope$[allMonths.ordinal()] = 2;
        $SwitchMap$calendar$MonthScope$[none.ordinal()] = 3;
    }
}
