package calendarutils

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

object CalendarUtils {
    /** The month a date falls in, as yyyy-MM; two dates share a key only within one month. */
    fun monthKey(date: LocalDate): String = YearMonth.from(date).toString()
}
