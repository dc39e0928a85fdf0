/*
 * Converters between the module's yyyy-MM-dd'T'HH:mm:ss strings and display text, minute
 * differences, current-time strings and decimal hour values. Most methods build a new
 * SimpleDateFormat on each call.
 */
package com.cytevik.mpos.fitnessmodule.utils

import com.cytevik.mpos.util.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Returns an empty string when the input is null or fails to parse; otherwise it returns a
 * lowercase time such as 9:05am.
 */
fun getTimeIn12HrFormat(dateStr: String?): String {
    var time = ""
    try {
        val sdf = SimpleDateFormat(DATE_FORMAT_YYYY_MM_T_DD_HH_MM_SS, Locale.ENGLISH)
        val date = sdf.parse(dateStr ?: return time)
        time = SimpleDateFormat(DATE_FORMAT_HH_MM_A).format(date).toLowerCase(Locale.ROOT)
    } catch (ex: ParseException) {
        ex.printStackTrace()
    }
    return time
}

@Throws(ParseException::class)
fun getTimeDifferenceInMinutes(startTime: String, endTime: String): Long {
    val sdf = SimpleDateFormat(DATE_FORMAT_YYYY_MM_T_DD_HH_MM_SS, Locale.ENGLISH)
    val startDate: Date = sdf.parse(startTime)
    val endDate: Date = sdf.parse(endTime)

    val diff: Long = endDate.time - startDate.time
    return TimeUnit.MILLISECONDS.toMinutes(diff)
}

@Throws(ParseException::class)
fun getTimeNow(): String {
    val sdf = SimpleDateFormat(DATE_FORMAT_YYYY_MM_T_DD_HH_MM_SS, Locale.ENGLISH)
    return sdf.format(Date())
}

fun getTimeNowUTC(): String {
    return DateUtils.getUtcNowString()
}

/**
 * Formats the time as H.mm and reads it as a double, so 9:05 becomes 9.05 and 17:30 becomes 17.3.
 * A parse failure is not caught here.
 */
fun getDoubleValueFromTime(startTime: String): Double {
    val sdf = SimpleDateFormat(DATE_FORMAT_YYYY_MM_T_DD_HH_MM_SS, Locale.ENGLISH)
    val date: Date = sdf.parse(startTime)
    return SimpleDateFormat("H.mm", Locale.ENGLISH).format(date).toDouble()
}

/**
 * Expects an ISO yyyy-MM-dd date and formats it as a weekday / month-day header.
 */
fun getDateHeader(startDate: String): String {
    return LocalDate.parse(startDate).format(DateTimeFormatter.ofPattern(DATE_FORMAT_HEADER_SECTION))
}
