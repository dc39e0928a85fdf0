/*
 * Date and time helpers that read "now" from the session's last sync time when one exists, convert
 * strings between patterns, compute day bounds and durations, and build display labels. Most
 * methods create a new SimpleDateFormat on each call, with Locale.ENGLISH and no explicit zone, so
 * they work in the device default time zone. convertToUtcFormat, getUtcNowString and
 * getIsoTimestamp set zones explicitly. Calling applyTimeZoneAndGetNow changes the process default
 * zone, which changes the result of every later call that relies on the default. Parse failures
 * are printed and then turned into "", null, 0, -1, false, the current sync time or the input
 * itself, depending on the method, rather than thrown.
 */
package com.cytevik.mpos.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cytevik.mpos.R;
import app.session.AppSession;
import resources2.Localizer;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

	/**
	 * When the session holds a last sync time, "now" is that instant and not the device clock, so
	 * every method built on this one follows the synced time. Without a sync time it is the
	 * current device time in the default zone.
	 */
	public static Calendar getNowCalendar() {
		Calendar cal = Calendar.getInstance();
		if (AppSession.getInstance().getLastSync() != null) {
			cal.setTime(AppSession.getInstance().getLastSync());
		}
		return cal;
	}

	public static Date getNow() {
		return getNowCalendar().getTime();
	}

	/**
	 * Locale.ENGLISH keeps month, weekday and am/pm text in English whatever the device language
	 * is.
	 */
	public static String formatNow(String formatString) {
		Calendar now = getNowCalendar();
		SimpleDateFormat sdf = new SimpleDateFormat(formatString, Locale.ENGLISH);
		return sdf.format(now.getTime());
	}

	/**
	 * This reads the device clock directly rather than getNowCalendar() and prints it in UTC. A
	 * device at UTC+2 showing 14:00 yields 12:00.
	 */
	public static String getUtcNowString() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date currentDate = new Date();
		return sdf.format(currentDate);
	}

	/**
	 * A non-empty id is never rejected here: TimeZone.getTimeZone falls back to GMT for ids it
	 * does not recognise.
	 */
	public static TimeZone getTimeZoneOrDefault(String tz) {
		if (tz == null || TextUtils.isEmpty(tz)) {
			return TimeZone.getDefault();
		} else {
			return TimeZone.getTimeZone(tz);
		}
	}

	/**
	 * Reads the "timeZone" preference. When it is absent, the device default zone is used.
	 */
	public static TimeZone getAppTimeZone() {
		SharedPreferences prefs = PreferenceUtil.getPreferences();
		final String tz = prefs.getString("timeZone", null);
		return getTimeZoneOrDefault(tz);
	}

	/**
	 * Both bounds are computed in the default zone and printed without milliseconds. An input at
	 * 14:37:05 gives 00:00:00 and 23:59:59 of the same calendar day.
	 */
	public static String[] getDayRangeStrings(Date date) {
		String[] strings = new String[2];
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		Date startOfDay = calendar.getTime();
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		Date endOfDay = calendar.getTime();
		strings[0] = DateUtils.formatDate(startOfDay, "yyyy-MM-dd'T'HH:mm:ss");
		strings[1] = DateUtils.formatDate(endOfDay, "yyyy-MM-dd'T'HH:mm:ss");
		return strings;
	}

	/**
	 * Hands the value to BookingBaseActivity as a formatted string, not as a Date.
	 */
	public static void storeBookingDate(Date date) {
		String formattedDate = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
		BookingBaseActivity.setSelectedDate(formattedDate);
	}

	/**
	 * The string is parsed with fromFormat in the session's zone, which is the id TimeZoneMapper
	 * returns for the preference's time zone; destFormat is the parser here. It is then written
	 * with toFormat in UTC, so with that zone at UTC+2, 10:00 becomes 08:00. Null or empty input,
	 * missing session preferences and parse failures all give "".
	 */
	public static String convertToUtcFormat(String date, String fromFormat, String toFormat) {
		if (date == null || TextUtils.isEmpty(date))
			return "";
		if (AppSession.getInstance().getPreferences() == null)
			return "";
		String tzId = TimeZoneMapper.getTimeZoneId(AppSession.getInstance().getPreferences().getTimeZoneId());
		final SimpleDateFormat destFormat = new SimpleDateFormat(fromFormat, Locale.ENGLISH);
		destFormat.setTimeZone(TimeZone.getTimeZone(tzId));
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(toFormat, Locale.ENGLISH);
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

		try {
			Date convertedDate = destFormat.parse(date);
			return simpleDateFormat.format(convertedDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * The day of the date as the server takes it in a date range: "2026-12-16"; a null date gives "".
	 */
	public static String prepareTimeServer(Date date) {
		return formatDate(date, "yyyy-MM-dd");
	}

	/**
	 * Formats in the default zone. A null date gives "" instead of an exception.
	 */
	public static String formatDate(Date date, String formatString) {
		if (date != null) {
			final SimpleDateFormat destFormat = new SimpleDateFormat(formatString, Locale.ENGLISH);
			return destFormat.format(date.getTime());
		} else {
			return "";
		}
	}

	/**
	 * Both patterns use the default zone, so only the textual layout changes and not the instant.
	 * Null, empty or unparsable input gives "".
	 */
	public static String reformatDate(String dateStr, String fromFormat, String toFormat) {
		if (dateStr == null || TextUtils.isEmpty(dateStr))
			return "";

		final SimpleDateFormat sourceFormat = new SimpleDateFormat(fromFormat, Locale.ENGLISH);
		final SimpleDateFormat destFormat = new SimpleDateFormat(toFormat, Locale.ENGLISH);

		try {
			Date d = sourceFormat.parse(dateStr);

			return destFormat.format(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Never returns null. Null or empty input and unparsable text both fall back to getNow(), so a
	 * caller cannot tell a failure apart from the current sync time.
	 */
	public static Date parseDate(String dateStr, String fromFormat) {
		Date d = getNow();
		if (TextUtils.isEmpty(dateStr))
			return d;

		final SimpleDateFormat sourceFormat = new SimpleDateFormat(fromFormat, Locale.ENGLISH);
		try {
			d = sourceFormat.parse(dateStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return d;
	}

	/**
	 * Follows the same null rule as formatDate: a null calendar gives "".
	 */
	public static String formatCalendar(Calendar calendar, String formatString) {
		if (calendar != null) {
			final SimpleDateFormat destFormat = new SimpleDateFormat(formatString, Locale.ENGLISH);
			return destFormat.format(calendar.getTime());
		} else {
			return "";
		}
	}

	/**
	 * Compares full instants including the time of day, so an earlier hour today counts as past.
	 * Both values are logged only when the result is true.
	 */
	public static boolean isPastDate(Calendar cal) {
		Date now = getNow();
		final boolean isPast = cal.getTime().before(now);
		if (isPast) {
			AppLog.info("isPastDate current" + now);
			AppLog.info("isPastDate cal" + cal.getTime());
		}
		return isPast;
	}

	/**
	 * Because parseDate falls back to now, an empty or unparsable string counts as today and
	 * yields true. The isDateToday check also accepts an earlier time on the current day.
	 */
	public static boolean isTodayOrLater(String dateStr, String fromFormat) {
		Date date = parseDate(dateStr, fromFormat);
		return !date.before(getNow()) || isDateToday(date);
	}

	/**
	 * This parser uses the default locale, not English. When parsing fails, both entries are the
	 * unchanged input string instead of a range.
	 */
	public static String[] getDayBounds(String datePart, String fromFormat) {
		SimpleDateFormat sdf = new SimpleDateFormat(fromFormat);
		Date date = null;
		String[] dates = new String[2];
		try {
			date = sdf.parse(datePart);
			dates = getDayRangeStrings(date);
		} catch (ParseException e) {
			e.printStackTrace();
			dates[0] = datePart;
			dates[1] = datePart;
		}
		return dates;
	}

	/**
	 * Fields are read in each calendar's own zone. Only day of month, month and year are compared,
	 * so the time of day is ignored.
	 */
	public static boolean isToday(Calendar inDate) {
		final Calendar today = getNowCalendar();
		return inDate.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)
			&& inDate.get(Calendar.MONTH) == today.get(Calendar.MONTH)
			&& inDate.get(Calendar.YEAR) == today.get(Calendar.YEAR);
	}
	/**
	 * The input calendar is built from getNowCalendar(), so both sides share one zone before their
	 * fields are compared. A null date gives false.
	 */
	public static boolean isDateToday(Date inDate) {
		if(inDate == null)
			return  false;
		Calendar today = getNowCalendar();
		Calendar input = getNowCalendar();
		input.setTime(inDate);
		return input.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)
				&& input.get(Calendar.MONTH) == today.get(Calendar.MONTH)
				&& input.get(Calendar.YEAR) == today.get(Calendar.YEAR);
	}

	/**
	 * Both strings are read only as yyyy-MM-dd, so any trailing time text is left unparsed and
	 * only the day is compared. A parse failure gives false.
	 */
	public static boolean isSameDate(String date1, String date2) {
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date d1 = formatter.parse(date1);
			Date d2 = formatter.parse( date2 );
			int intRes = d1.compareTo( d2 );
			if (intRes==0) {
				System.out.println( "Date1 is equal to Date2" );
				return true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Unlike isSameDate, the full parsed instants must match. If either pattern includes time
	 * fields, the times must be identical as well.
	 */
	public static boolean isSameDateWithFormats(String date1,String date1format, String date2,String date2format) {
		DateFormat formatter = new SimpleDateFormat(date1format, Locale.ENGLISH);
		DateFormat formatter2 = new SimpleDateFormat(date2format, Locale.ENGLISH);
		try {
			Date d1 = formatter.parse(date1);
			Date d2 = formatter2.parse( date2 );
			int intRes = d1.compareTo( d2 );
			if (intRes==0) {
				System.out.println( "Date1 is equal to Date2" );
				return true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * This mutates the caller's calendar by zeroing its time fields. A time later today still
	 * gives false; only a later calendar day gives true.
	 */
	public static boolean isAfterToday(Calendar checkCalendar) {
		Calendar currentDate = getNowCalendar();
		
		//Set HOUR, MINUTE, SECOND and MILLISECOND to ZERO to remove time and 
		//compare just the dateOfmonth, month and year
		currentDate.set(Calendar.HOUR_OF_DAY, 0);
		currentDate.set(Calendar.MINUTE, 0);
		currentDate.set(Calendar.SECOND, 0);
		currentDate.set(Calendar.MILLISECOND, 0);
		
		checkCalendar.set(Calendar.HOUR_OF_DAY, 0);
		checkCalendar.set(Calendar.MINUTE, 0);
		checkCalendar.set(Calendar.SECOND, 0);
		checkCalendar.set(Calendar.MILLISECOND, 0);

        return checkCalendar.after(currentDate);
	}

	/**
	 * The limit is the sync-based now moved back two days. Year, month and day are compared in
	 * that order, and the limit day itself counts. With now on the 10th, the 8th gives true and
	 * the 9th gives false; Calendar.add handles month and year rollover.
	 */
	public static boolean isOlderThanTwoDays(Calendar checkCal) {
		final Calendar fourDaysOlder = getNowCalendar();
		fourDaysOlder.add(Calendar.DATE, -2);
		final int checkYear = checkCal.get(Calendar.YEAR);
		final int limitYear = fourDaysOlder.get(Calendar.YEAR);
		final int checkMonth = checkCal.get(Calendar.MONTH);
		final int limitMonth = fourDaysOlder.get(Calendar.MONTH);
		return  (checkYear < limitYear
				|| (checkYear == limitYear && checkMonth < limitMonth)
				|| (checkYear == limitYear && checkMonth == limitMonth
					&& checkCal.get(Calendar.DAY_OF_MONTH) <= fourDaysOlder.get(Calendar.DAY_OF_MONTH)));
	}

	/**
	 * Calendar.add crosses month and year edges, so on the first of a month the last day of the
	 * previous month matches.
	 */
	public static boolean isYesterday(Calendar checkCal) {
		final Calendar yesterday = getNowCalendar();
		yesterday.add(Calendar.DATE, -1);
		return checkCal.get(Calendar.DAY_OF_MONTH) == yesterday.get(Calendar.DAY_OF_MONTH)
				&& checkCal.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH)
				&& checkCal.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR);
	}

	/**
	 * Each number is padded to two digits with no range check: (9, 5, 0) appends 09:05:00. A null
	 * date leaves only the space and the time.
	 */
	public static String formatDateWithTime(Date inDate, int hours, int minutes, int seconds) {
		return DateUtils.formatDate(inDate, "yyyy-MM-dd") + " "
				+ String.format("%02d", hours) + ":"
				+ String.format("%02d", minutes) + ":"
				+ String.format("%02d", seconds);
	}

	public static String formatDateAtTime(Date inDate, int hours, int minutes) {
		return DateUtils.formatDateWithTime(inDate, hours, minutes, 0);
	}

	public static String formatDateAtMidnight(Date inDate) {
		return DateUtils.formatDateWithTime(inDate, 0,0,0);
	}

	public static String formatNowWithPattern(String pattern) {
		Calendar now = getNowCalendar();
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
		return sdf.format(now.getTime());
	}

	/**
	 * After setDefault, every default-zone formatter and Calendar in these helpers, including the
	 * one returned here, works in the app zone.
	 */
	public static Date applyTimeZoneAndGetNow() {
		TimeZone tz = TimeZone.getDefault();
		// make the app time zone the process-wide default
		TimeZone.setDefault(DateUtils.getAppTimeZone());
		return getNowCalendar().getTime();
	}

	public static String getIsoTimestamp() {
		final Date now = getNowCalendar().getTime();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		simpleDateFormat.setTimeZone(DateUtils.getAppTimeZone());
		return "";
	}

	/**
	 * Reports only whole hours and minutes, and seconds are dropped: 9,000,000 ms gives 2 h 30
	 * min. Unparsable or missing input (no check-in or check-out yet) returns "".
	 */
	public static String getElapsedTimeString(Context context, String startDate, String endDate, String fromFormat) {
		String localizedString = "";
		if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) return localizedString;
		SimpleDateFormat format = new SimpleDateFormat(fromFormat);
		Date d1;
		Date d2;
		long different = 0;
		try {
			d1 = format.parse(startDate);
			d2 = format.parse(endDate);

			//in milliseconds
			different =  d2.getTime() - d1.getTime();

			System.out.println("startDate : " + startDate);
			System.out.println("endDate : "+ endDate);
			System.out.println("different : " + different);

			long secondsInMilli = 1000;
			long minutesInMilli = secondsInMilli * 60;
			long hoursInMilli = minutesInMilli * 60;

			// Division truncates toward zero, so an end before the start yields negative parts:
			// -90 minutes gives -1 hours and -30 minutes.
			long elapsedHours = different / hoursInMilli;
			different = different % hoursInMilli;

			long elapsedMinutes = different / minutesInMilli;
			different = different % minutesInMilli;


			// The localized elapsed_time resource receives the hours and then the minutes as its
			// two arguments.
			localizedString = String.format( Localizer.getInstance().getString(R.string.elapsed_time), elapsedHours, elapsedMinutes);

			AppLog.info("time_diff >>>>>>>   " + localizedString);
			String.format("%02d", elapsedHours);
			String.format("%02d", elapsedMinutes);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return localizedString;

	}

	/**
	 * Measures from the device clock, not from getNow(). Days are whole 86,400-second blocks,
	 * followed by weeks of 7 days, months of 4 weeks and years of 12 months, each truncated. For
	 * example, 100 days gives 14 weeks and "3 months", and 400 days gives "1 year". A future date
	 * gives a negative day count.
	 */
	public static String getTimeAgo(String dateString, String format) {
		Date date = DateUtils.parseDate(dateString, format);
		int days = (int)((new Date(System.currentTimeMillis()).getTime() - date.getTime())/ 1000 / 86400);
		String timeRemaining = days + (days == 1 ? " day" : " days");
		if (days >= 7) {
			int weeks = days/7;
			timeRemaining = weeks + (weeks == 1 ? " week" : " weeks");
			if (weeks >= 4) {
				int months = weeks/4;
				timeRemaining = months + (months == 1 ? " month" : " months");
				if (months >= 12) {
					int years = months/12;
					timeRemaining = years + (years == 1 ? " year" : " years");
				}
			}
		}
		return timeRemaining;
	}

	/**
	 * Parses an ISO local date-time and prints a lowercase 12-hour time, so 14:05 becomes "02:05
	 * pm". Null or unparsable input gives "".
	 */
	public static String formatTime12Hour(String dateString, Context context) {
		String formattedDate = "";
		if (dateString != null) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
			try {
				Date nextServ = simpleDateFormat.parse(dateString);
				SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
				formattedDate = formatter.format(nextServ).toLowerCase();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return formattedDate;
	}

	/**
	 * Follows the device's 24-hour setting and keeps AM/PM in uppercase. Any Exception is caught
	 * here, not only ParseException, and leads to "".
	 */
	public static String formatTimeOfDay(String dateString, Context context) {
		// if in 24hr mode format as HH:MM , otherwise make sure you append "am" or "pm"
		final SimpleDateFormat timeFormat;
		final SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

		if (android.text.format.DateFormat.is24HourFormat(context))
			timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
		else
			timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
		String formattedDate = "";
		try {
			Date d = source.parse(dateString);
			formattedDate = timeFormat.format(d);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return formattedDate;
	}

	/**
	 * The 24-hour choice comes from AppUtils and the result is lowercased. Only ParseException is
	 * caught.
	 */
	public static String formatIsoTimeOfDay(String dateString, Context context) {
		// if in 24hr mode format as HH:MM , otherwise make sure you append "am" or "pm"
		final SimpleDateFormat timeFormat;
		final SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

		if (AppUtils.is24HourFormat(context))
			timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
		else
			timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
		String formattedDate = "";
		try {
			Date d = source.parse(dateString);
			formattedDate = timeFormat.format(d).toLowerCase();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return formattedDate;
	}

	/**
	 * The source pattern uses the default locale, so month or am/pm text in the input must match
	 * the device language.
	 */
	public static String formatTimeForLocale(String dateString, String inputFormat, Context context) {
		// if in 24hr mode format as HH:MM , otherwise make sure you append "am" or "pm"
		final SimpleDateFormat timeFormat;
		final SimpleDateFormat source = new SimpleDateFormat(inputFormat);

		if (AppUtils.is24HourFormat(context))
			timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
		else
			timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
		String formattedDate = "";
		try {
			Date d = source.parse(dateString);
			formattedDate = timeFormat.format(d).toLowerCase();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return formattedDate;
	}

	/**
	 * Returns 0 to 23 for a parsable ISO date-time, so 07:30:00 gives 7. Any failure gives -1.
	 */
	public static int getHourOfDay(String dateString) {
		int hourOfDay;
		final SimpleDateFormat timeFormat;
		final SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		timeFormat = new SimpleDateFormat("HH");
		String formattedDate = "";
		try {
			Date d = source.parse(dateString);
			formattedDate = timeFormat.format(d).toLowerCase();
			hourOfDay = Integer.parseInt(formattedDate);
		} catch (Exception e) {
			hourOfDay = -1;
			e.printStackTrace();
		}
		return hourOfDay;
	}

	/**
	 * Splits the minutes into hours and a remainder: 135 gives "02 hr 15 min" and 1500 gives "25
	 * hr 00 min". Hours are not capped at 24.
	 */
	public static String formatMinutesAsDuration(int duration) {
		int hour;
		int min;
		hour = duration/60;
		min = duration%60;

		return String.format("%02d", hour) + " hr " + String.format("%02d", min) + " min";
	}

	/**
	 * Both times must match the pattern chosen by the device's 24-hour setting, or the result is
	 * "".
	 */
	public static String getDurationBetweenTimes(Context context, String startTime, String endTime) {
		SimpleDateFormat format;
		if (android.text.format.DateFormat.is24HourFormat(context)) {
			format = new SimpleDateFormat("HH:mm");
		} else {
			format = new SimpleDateFormat("hh:mm a");
		}
		Date d1;
		Date d2;
		long different = 0;
		try {
			d1 = format.parse(startTime);
			d2 = format.parse(endTime);

			//in milliseconds
			different =  d2.getTime() - d1.getTime();

			// an end time before the start time is taken as the next day
			if (different < 0) different += 24 * 60 * 60 * 1000;

			long secondsInMilli = 1000;
			long minutesInMilli = secondsInMilli * 60;
			long hoursInMilli = minutesInMilli * 60;

			// Example: 22:30 to 01:15 is -21h15m, which wraps to 2h45m and gives "02 hr 45 min".
			long elapsedHours = different / hoursInMilli;
			different = different % hoursInMilli;

			long elapsedMinutes = different / minutesInMilli;

			return String.format("%02d", elapsedHours) + " hr " + String.format("%02d", elapsedMinutes) + " min";
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Equal times give 0, and 22:30 to 01:15 gives 165. An unparsable time also gives 0.
	 */
	public static int getMinutesBetweenTimes(Context context, String startTime, String endTime) {
		SimpleDateFormat format;
		if (android.text.format.DateFormat.is24HourFormat(context)) {
			format = new SimpleDateFormat("HH:mm");
		} else {
			format = new SimpleDateFormat("hh:mm a");
		}
		Date d1;
		Date d2;
		long different = 0;
		try {
			d1 = format.parse(startTime);
			d2 = format.parse(endTime);

			//in milliseconds
			different =  d2.getTime() - d1.getTime();

			// an end time before the start time is taken as the next day
			if (different < 0) different += 24 * 60 * 60 * 1000;

			long secondsInMilli = 1000;
			long minutesInMilli = secondsInMilli * 60;

			return (int)(different / minutesInMilli);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;

	}

	/**
	 * The base is 08:00 AM on the current sync-based day, not the current time, so a duration of
	 * 90 gives 09:30:00 of that day. If the base cannot be parsed, the duration is added to the
	 * epoch instead.
	 */
	public static String getEndTimeFromNow(int duration) {
		String startTime = AppUtils.formatDate(DateUtils.getNowCalendar().getTime(), "yyyy-MM-dd") + " 08:00 AM";
		Date date = null;
		try {
			date = new SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.ENGLISH).parse(startTime);
		} catch (ParseException e) {
			e.printStackTrace();
			AppLog.error("PR : Date parce exception for end time in addmore functionality");
		}
		long startTimeInMs = 0;
		if (date != null) {
			startTimeInMs = date.getTime();
		}
		Date endDate = new Date(startTimeInMs + duration * 60 * 1000);
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(endDate);
	}

	/**
	 * The minutes become a Date that far past the epoch, which is written out and read back with
	 * the same pattern in the default zone. That Date's millisecond value is then added to the
	 * start. An unparsable start returns null, not "".
	 */
	public static String addMinutesToTimestamp(int duration, String startDate) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		Date d1;
		String formattedDate = null;
		try {
			d1 = format.parse(startDate);

			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(duration*60*1000);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			String startTime = sdf.format(cal.getTime());

			Date d2;
			d2=sdf.parse(startTime);
			d1.setTime(d1.getTime() + d2.getTime());

			formattedDate = format.format(d1);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return formattedDate;
	}
	
	/**
	 * Returns whole hours truncated toward zero: 150 minutes gives 2 and -90 minutes gives -1.
	 * Unparsable input gives 0.
	 */
	public static int getHoursBetween(String startDate, String endDate, String fromFormat) {
		SimpleDateFormat format = new SimpleDateFormat(fromFormat);
		Date d1;
		Date d2;
		long different = 0;
		try {
			d1 = format.parse(startDate);
			d2 = format.parse(endDate);

			//in milliseconds
			different =  d2.getTime() - d1.getTime();

			long secondsInMilli = 1000;
			long minutesInMilli = secondsInMilli * 60;
			long hoursInMilli = minutesInMilli * 60;

			return (int)(different / hoursInMilli);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}

}
