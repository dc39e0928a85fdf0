/*
 * Parses and formats date-time strings in the "yyyy-MM-dd'T'HH:mm:ss" shape these helpers share,
 * using the device time zone unless UTC is stated. Strings built by getCurrentDateTime and
 * getDateTimeAfterMinutes have the shape the parsing helpers read, so they can be fed back in.
 * Most helpers throw on unparseable text, while formatTimeOfDay returns an empty string instead.
 */
package app.helpers

import android.annotation.SuppressLint
import com.cytevik.mpos.util.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun parseToCalendar(strDateTime: String): Calendar? {
    val calendar = Calendar.getInstance()
    val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(strDateTime) ?: return null
    calendar.time = date
    return calendar
}

fun formatDateHeader(startDate: String): String {
    // LocalDate.parse reads ISO dates only and throws otherwise; day and month names follow the
    // default locale.
    val date = LocalDate.parse(startDate)
    val formatter = DateTimeFormatter.ofPattern("EEEE / MMM d")
    return date.format(formatter)
}

/**
 * Minutes become the fraction digits, so 14:30 gives 14.3 and 9:05 gives 9.05.
 */
@SuppressLint("SimpleDateFormat")
fun getDecimalStartTime(startTime: String) =
    SimpleDateFormat("H.mm", Locale.ENGLISH).format(
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(startTime) ?: Date()
    ).toDouble()


@SuppressLint("SimpleDateFormat")
@Throws(ParseException::class)
fun getDurationInMinutes(startTime: String, endTime: String): Long {
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
    val start = sdf.parse(startTime) ?: Date()
    val end = sdf.parse(endTime) ?: Date()

    // Negative when end precedes start; toMinutes truncates, so 90 seconds gives 1.
    val durationInMillis = end.time - start.time
    return TimeUnit.MILLISECONDS.toMinutes(durationInMillis)
}

@SuppressLint("SimpleDateFormat")
fun formatTimeOfDay(s: String?) = try {
    if (s?.nonBlankOrNull() != null) {
        val date =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(s)
        // Lowercased, so 14:05 becomes "2:05pm". Null input, blank input and
        // parse failures all give "".
        val format = SimpleDateFormat("h:mma")
        date?.let { format.format(it).lowercase(Locale.ROOT) } ?: ""
    } else ""
} catch (exception: ParseException) {
    exception.printStackTrace()
    ""
}

@SuppressLint("SimpleDateFormat")
@Throws(ParseException::class)
fun getCurrentDateTime(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
    return sdf.format(Date())
}

fun getDateTimeAfterMinutes(minutes: Int): String {
    val calendar = Calendar.getInstance()
    // Calendar.add carries over hour and day boundaries, and a negative count moves back in time.
    calendar.add(Calendar.MINUTE, minutes)
    return DateUtils.formatCalendar(calendar, "yyyy-MM-dd'T'HH:mm:ss")
}

fun getUtcTime(): String {
    return DateUtils.getUtcNowString()
}

/**
 * Checks if currrentTime and given time is within given time threshold.
 * @param timeStr as UTC time zone in "yyyy-MM-dd'T'HH:mm:ss" format
 */
fun isWithinMinutes(
    timeStr: String?,
    thresholdMinutes: Int?,
): Boolean {
    if (timeStr == null || thresholdMinutes == null) return false
    // Parse the input UTC time string
    val storedTimeUtc = LocalDateTime.parse(timeStr)
        .atOffset(ZoneOffset.UTC).toLocalDateTime()

    // Get current time in UTC
    val nowUtc = LocalDateTime.now(ZoneOffset.UTC)

    // Calculate difference
    val diff = Duration.between(nowUtc, storedTimeUtc).abs().toMinutes()

    // Strictly less, so with a threshold of 5 a 5-minute gap gives false. An unparseable string
    // throws rather than returning false.
    return diff < thresholdMinutes
}
