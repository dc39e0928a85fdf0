/*
 * Date helpers built on the ThreeTen backport, with weeks laid out by the default locale's
 * WeekFields. Week date lists and ordered weekdays both start on the locale's first day, so they
 * line up, and calendar month titles and UTC millisecond parsing sit alongside.
 */
package app.helpers

import android.text.TextUtils

import calendarutils.CalendarUtils
import java.text.SimpleDateFormat
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.WeekFields
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

fun ArrayList<String>.addWeekDates(selectedDate: LocalDate, includePast: Boolean = true) {
    // Replaces earlier contents, so the list holds at most seven entries.
    clear()
    (1L..7L).forEach {
        // Day number `it` of the week containing selectedDate, following the locale's week definition
        val startOfWeek = selectedDate.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), it)
        if (includePast) add(startOfWeek.toString())
        else {
            // Only days before today are dropped; today itself stays.
            if (!startOfWeek.isBefore(LocalDate.now())) add(startOfWeek.toString())
        }
    }
}

fun LocalDate.toStartOfDayString(): String = "$this 00:00:00"

fun LocalDate.toEndOfDayString(): String = "$this 23:59:59"

fun getOrderedWeekDays(): Array<DayOfWeek> {
    val locale = Locale.getDefault()
    val firstDay = WeekFields.of(locale).firstDayOfWeek
    val daysOfWeek = DayOfWeek.values() // Default order: Monday to Sunday

    // Reorder based on locale's start of week
    val orderedDays = if (firstDay != DayOfWeek.MONDAY) {
        // With Sunday first, ordinal 6 gives SUNDAY followed by MONDAY through SATURDAY.
        daysOfWeek.sliceArray(firstDay.ordinal until daysOfWeek.size) +
                daysOfWeek.sliceArray(0 until firstDay.ordinal)
    } else {
        daysOfWeek
    }
    return orderedDays
}

fun ArrayList<LocalDate>.getClosestPastDate(): LocalDate {
    val currentDate = LocalDate.now()
    // Empty lists and lists holding today both give today.
    if (isEmpty() || this.any { it == currentDate }) return currentDate
    // Otherwise the first date after today in list order, else the last element.
    return firstOrNull { it > currentDate } ?: last()
}

fun com.kizitonwose.calendarview.model.CalendarMonth.formatMonthTitle(style: Int): String {
    val formatter = DateTimeFormatter.ofPattern("MMM yyyy")
    // Style 6 titles by the calendar's own month; other styles use the first and last visible
    // days, giving "MMM yyyy - MMM yyyy" when CalendarUtils.monthKey puts them in different
    // months.
    return if (style == 6) {
        formatter.format(this.yearMonth.atDay(1)) // Format for "May 2025"
    } else {
        val start = this.weekDays.first().first().date
        val end = this.weekDays.last().last().date

        val startKey = CalendarUtils.monthKey(start)
        val endKey = CalendarUtils.monthKey(end)

        if (startKey == endKey) {
            formatter.format(start)
        } else {
            formatter.format(start) + " - " + formatter.format(end)
        }
    }
}

fun String.parseToMillis(
    actualFormat: String = "yyyy-MM-dd'T'HH:mm:ss"
): Long? {
    var calender = Calendar.getInstance().time
    if (TextUtils.isEmpty(this)) {
        return null
    }
    val sdf = SimpleDateFormat(actualFormat, Locale.ENGLISH)
    // Input is read as UTC, so the result does not depend on the device zone.
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    try {
        // On a parse exception the trace is printed and the current time, captured above, is
        // returned instead.
        calender = sdf.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return calender?.time
}
