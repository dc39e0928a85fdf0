/*
 * Static helpers for "HH:mm" time strings and error toasts; parsing and formatting both use UTC,
 * so a parsed time equals its offset from midnight in milliseconds.
 */
package app.albemex;

import android.content.Context;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Example: 135 minutes gives hours 2 and mins 15, so "02:15" is returned and "2:15" is also
     * printed to standard output.
     */
    public static String formatMinutes(int minutes) {
        int hours = minutes / 60;
        int mins = minutes % 60;
        String formattedString = String.format("%02d:%02d", hours, mins);
        System.out.printf("%d:%02d", hours, mins);
        return formattedString;
    }

    public static void showToast(int what, String error, Context context){
        // A null error shows no toast.
        if (error != null) {
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
        }
    }

    // Returns endTime minus startTime as "HH:mm", or null if either cannot be parsed
    public static String subtractTimes(String startTime, String endTime){
        DateFormat df = new SimpleDateFormat("HH:mm");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));

        String duration = null;
        try {
            // Example: "09:00" and "10:30" parse to 32400000 and 37800000 ms, and the difference
            // of 5400000 ms formats as "01:30"; when end is earlier the negative difference wraps,
            // so start "10:00" and end "09:00" give "23:00".
            Date startTimeDate = df.parse(startTime);
            Date endTimeDate = df.parse(endTime);

            //milliseconds
            long different = endTimeDate.getTime() - startTimeDate.getTime();
            Date date = new Date(different);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            duration = sdf.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return duration;
    }

    // Returns the sum of both times as "HH:mm", or null if either cannot be parsed
    public static String addTimes(String startTime, String endTime){
        DateFormat df = new SimpleDateFormat("HH:mm");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));

        String duration = null;
        try {
            // Example: "01:30" plus "02:15" is 5400000 + 8100000 = 13500000 ms, formatted as
            // "03:45"; sums past a day wrap, so "23:00" plus "02:00" gives "01:00".
            Date startTimeDate = df.parse(startTime);
            Date endTimeDate = df.parse(endTime);

            //milliseconds
            long different = startTimeDate.getTime() + endTimeDate.getTime();
            Date date = new Date(different);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            duration = sdf.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return duration;
    }
}
