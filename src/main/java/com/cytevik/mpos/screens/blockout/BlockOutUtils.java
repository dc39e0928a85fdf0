/*
 * Gathers constants and static helpers for the block-out screens: string keys, integer codes, the
 * 15-minute picker step, and conversions between "HH:mm" strings and minute counts. The time
 * helpers parse and format in UTC, so each parsed time equals its offset from midnight in
 * milliseconds and can be added or subtracted as a plain number.
 */
package com.cytevik.mpos.screens.blockout;

import android.content.Context;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class BlockOutUtils {

    public static final String BLOCK_OUT_ACTION = "block_out_action";
    public static final String BLOCK_OUT_DETAILS_RESPONSE = "block_out_details_response";
    public static final int TYPE_BLOCKOUT_TIME_TYPES = 0;
    public static final int TYPE_WORKING_HOURS = 1;
    public static final int TYPE_ADD_BLOCK_OUT = 2;
    public static final int TYPE_DELETE_BLOCK_OUT = 3;
    public static final int TYPE_UPDATE_BLOCK_OUT = 4;
    public static final int TYPE_BLOCK_OUT_TIME_DETAILS = 5;
    public static final int MODIFY_CURRENT_INSTANCE = 0;
    public static final int MODIFY_CURRENT_AND_FOLLOWING_INSTANCES = 1;
    public static final int RECURRENCE_END_DATE = 7;
    public static final int OCCURRENCE = 6;
    public static final String START_DATE = "start_date";
    public static final String END_DATE = "end_date";
    public static final int TIME_PICKER_INTERVAL = 15;
    /**
     * Uses the HH:mm form the time helpers parse, and equals TIME_PICKER_INTERVAL minutes.
     */
    public static final String DEFAULT_DURATION = "00:15";
    public static final String INTENT_BLOCK_OUT_START_DATE = "block_out_start_date";
    public static final String ALL_ZEROS = "0000000";

    public static final int NO_MODIFICATIONS = -1;

    public static void showToast(int requestCode, String errorMessage, Context context) {
        if (errorMessage != null) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    public static String getEndTimeBasedOnStartAndDurationTime(String startTime, String duration) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // Parsing and formatting both use UTC; in a local zone each parsed value would include the
        // zone offset, and the sum would count it twice.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String endTime = null;
        try {
            Date startDate = sdf.parse(startTime);
            Date durationDate = sdf.parse(duration);
            // Example: "09:30" parses to 34,200,000 ms and "00:15" to 900,000 ms, and their sum of
            // 35,100,000 formats as "09:45". Only the time of day is formatted, so "23:00" plus
            // "02:00" gives "01:00". A string that fails to parse leaves the result null.
            long finalDateInMillies = (startDate.getTime() + durationDate.getTime());
            Date finalDate = new Date(finalDateInMillies);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            endTime = simpleDateFormat.format(finalDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return endTime;
    }

    public static String getDurationFromStartAndEndTime(String startTime, String endTimeInCenter) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String duration = null;
        try {
            Date startDate = sdf.parse(startTime);
            Date endDate = sdf.parse(endTimeInCenter);
            // Example: "09:00" to "10:30" gives 5,400,000 ms, which formats as "01:30".
            long difference = endDate.getTime() - startDate.getTime();
            Date finalDate = new Date(difference);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            duration = simpleDateFormat.format(finalDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return duration;
    }

    /**
     * Example: 135 gives hrs 2 and mins 15, returned as "02:15".
     */
    public static String getMinutesInHoursMinutesFormat(int minutes) {
        int hrs = minutes / 60;
        int mins = minutes % 60;
        String time = String.format("%02d:%02d", hrs, mins);
        // The console copy drops the hour's leading zero, so 135 prints "2:15"; the returned
        // string is unaffected.
        System.out.printf("%d:%02d", hrs, mins);
        return time;
    }
}
