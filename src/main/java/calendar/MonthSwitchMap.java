package calendar;

// Ordinal lookup table used by switches over MonthType.
public final class MonthSwitchMap {
    /**
     * Indexed by MonthType ordinal. Constants not set below keep 0, which matches no case.
     */
    public static final int[] $SwitchMap$calendar$MonthType = new int[MonthType.values().length];

    static {
        $SwitchMap$calendar$MonthType[MonthType.THIS_MONTH.ordinal()] = 1;
        $SwitchMap$calendar$MonthType[MonthType.PREVIOUS_MONTH.ordinal()] = 2;
        $SwitchMap$calendar$MonthType[MonthType.NEXT_MONTH.ordinal()] = 3;
    }
}
