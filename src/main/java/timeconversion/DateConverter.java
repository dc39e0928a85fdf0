package timeconversion;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Converts zone-less "yyyy-MM-dd'T'HH:mm:ss" strings between time zones.
 */
public class DateConverter {
    private static DateConverter _instance;

    /**
     * Creates the single instance lazily on the first call.
     */
    static DateConverter getInstance(){
        if(_instance == null)
            _instance = new DateConverter();

        return _instance;
    }

    /**
     * Parses dateStr in the given time zone and writes it in UTC.
     */
    public String convertCenterTimeToUtc(String dateStr, String timeZone) throws ParseException {
        DateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        TimeZone timeZoneFormat = TimeZone.getTimeZone("UTC");
        iso8601Format.setTimeZone(TimeZone.getTimeZone(timeZone));
        format.setTimeZone(timeZoneFormat);
        Date parsedDate = iso8601Format.parse(dateStr);
        return format.format(parsedDate);
    }

    /**
     * Parses dateStr as UTC and writes it as wall time in the given zone. An
     * unknown zone ID is treated as GMT by TimeZone.getTimeZone.
     */
    public String convertUtcToCenterTime(String dateStr, String timeZone) throws ParseException {
        DateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        TimeZone timeZoneFormat = TimeZone.getTimeZone(timeZone);
        iso8601Format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setTimeZone(timeZoneFormat);
        Date parsedDate = iso8601Format.parse(dateStr);
        return format.format(parsedDate);
    }

}
