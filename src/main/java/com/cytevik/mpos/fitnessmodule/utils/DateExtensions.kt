/*
 * Date helpers for the calendar screens. They order weekdays by the device locale, build
 * day-boundary strings, collect the dates of a week, pick a date to select from a list, and make a
 * month title for the visible calendar rows. Week numbering follows the default locale's week
 * fields, so results differ between locales.
 */
package com.cytevik.mpos.fitnessmodule.utils

import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.utils.yearMonth
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.WeekFields

fun daysOfWeekFromLocale(): Array<DayOfWeek> {
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    var daysOfWeek = DayOfWeek.values()
    // Order `daysOfWeek` array so that firstDayOfWeek is at the start.
    if (firstDayOfWeek != DayOfWeek.MONDAY) {
        // With Sunday first, its ordinal is 6, so rhs is [SUNDAY] and lhs is MONDAY to SATURDAY;
        // joining them puts Sunday in front.
        val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
        val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
        daysOfWeek = rhs + lhs
    }
    return daysOfWeek
}

/**
 * Gives the ISO date, a space, then midnight, as text such as yyyy-MM-dd 00:00:00.
 */
fun LocalDate.atBeginningOfDay() = toString() + " $DAY_START_TIME"
/**
 * Only the date comes from the receiver; the time part is the current clock time in the default
 * time zone.
 */
fun LocalDate.atNowDay() =
    toString() + " " + SimpleDateFormat(DATE_FORMAT_HH_MM_SS, Locale.getDefault()).format(Date())

fun LocalDate.atEndOfDay() = toString() + " $DAY_END_TIME"

fun ArrayList<String>.addAllWeekDatesForThisDate(
    selectedDate: LocalDate,
    availableDays: ArrayList<LocalDate>,
    includePast: Boolean = true,
) {
    // The list is cleared first, so it only ever holds the one week that was just built.
    clear()
    WeekFields.of(Locale.getDefault()).run {
        var startDate: LocalDate
        for (i in 1L..7L) {
            // The localized day-of-week field runs from 1 to 7 starting at the locale's first day,
            // so dates are added in that order within the same week as selectedDate.
            startDate = selectedDate.with(dayOfWeek(), i)
            if (includePast)
                add(startDate.toString())
            else
                if (!includePast && !startDate.isBefore(LocalDate.now()))
                    add(startDate.toString())
        }
    }
}

/**
 * Returns today if the list is empty or contains today; otherwise it returns the first date after
 * today, or the last entry when none is later. For [yesterday, tomorrow] that is tomorrow, and for
 * [two days ago, yesterday] it is yesterday.
 */
fun ArrayList<LocalDate>.findValidDate(): LocalDate {
    val date = LocalDate.now()
    return (if (isNotEmpty() && !contains(date))
        find {
            it > date
        } ?: lastOrNull()
    else
        date) ?: date
}


fun CalendarMonth.getCurrentMonthAndYear(calRowCount: Int): String {
    val monthTitleFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern(DATE_FORMAT_MMM_YYYY)
    // Six rows are treated as a full month view and titled by its month; with fewer rows, the
    // first and last visible dates are compared, so a week that spans two months gets a "MMM yyyy
    // - MMM yyyy" range.
    return if (calRowCount == 6) {
        monthTitleFormatter.format(yearMonth.atDay(1))
    } else {
        val firstStartDate = weekDays.first().first().date
        val secondStartDate = weekDays.last().last().date
        if (firstStartDate.yearMonth == secondStartDate.yearMonth) {
            monthTitleFormatter.format(firstStartDate)
        } else {
            "${monthTitleFormatter.format(firstStartDate)} - ${
                monthTitleFormatter.format(
                    secondStartDate
                )
            }"
        }
    }
}
