package com.cytevik.mpos.ui.custom.calendarListView;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The names of the twelve months, January first, as Calendar.MONTH indexes them.
 */
public class MonthNames {

    public static List<String> getNames() {
        return Arrays.asList(DateFormatSymbols.getInstance(Locale.getDefault()).getMonths()).subList(0, 12);
    }
}
