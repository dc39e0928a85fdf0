/*
 * Turns the platform TimePickerDialog into a duration picker whose minute spinner steps in
 * slotTime increments. The minute is held as a slot index: the constructor and updateTime divide
 * minutes by slotTime. On the positive button the index is multiplied back and reported to a
 * ModifyAppointment.DurationListener with the hour and list position. One shared instance is kept
 * until the dialog leaves the window, and the spinner is reconfigured each time it is attached.
 */
package com.cytevik.mpos.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.cytevik.mpos.ui.fragment.ModifyAppointment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DurationPickerDialog extends TimePickerDialog {

    /**
     * Shared dialog, cleared in onDetachedFromWindow so that the next getInstance builds a fresh
     * one with new arguments.
     */
    private static DurationPickerDialog mInstance;
    private static final Object lock = new Object();
    private int slotTime;
    private final ModifyAppointment.DurationListener mTimeSetListener;
    private TimePicker mTimePicker;
    private int position;

    public static DurationPickerDialog getInstance(Context context,
                                                   ModifyAppointment.DurationListener mTimeSetListener,
                                                   int hour,
                                                   int minute,
                                                   boolean is24HourView,
                                                   int slotTime, int position) {
        // Double-checked creation under lock. While an instance exists, the context, listener,
        // time, slot and position passed here are not applied.
        if (mInstance == null) {
            synchronized (lock) {
                if (mInstance == null) {
                    mInstance = new DurationPickerDialog(context, mTimeSetListener, hour, minute, is24HourView, slotTime, position);
                }
            }
        }
        return mInstance;
    }

    private DurationPickerDialog(Context context,
                                ModifyAppointment.DurationListener mTimeSetListener,
                                int hour,
                                int minute,
                                boolean is24HourView,
                                int slotTime, int position) {
        // The base listener is null because button presses are handled by the onClick override.
        // slotTime must be positive or this division throws; for example, minute 45 with slotTime
        // 15 starts at index 3.
        super(context, 3, null, hour, minute / slotTime, is24HourView);
        this.slotTime = slotTime;
        this.mTimeSetListener = mTimeSetListener;
        this.position = position;
    }

    @Override
    public void updateTime(int hour, int minutes) {
        // mTimePicker is set only in onAttachedToWindow, so this works only after the dialog has
        // been shown.
        mTimePicker.setCurrentHour(hour);
        mTimePicker.setCurrentMinute(minutes / slotTime);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case BUTTON_NEGATIVE:
                cancel();
                break;
            case BUTTON_POSITIVE:
                if (mTimeSetListener != null) {
                    // Converts the spinner index back to minutes; for example, hour 1 and index 2
                    // with slotTime 15 report (1, 30, position).
                    mTimeSetListener.onDurationPicked(mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute() * slotTime, position);
                }
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // the minute spinner shows one entry per slot instead of every minute
            Resources systemResources = Resources.getSystem();
            // The picker's inner views have no public ID constants, so their IDs are looked up by
            // name in the android package.
            mTimePicker = findViewById(systemResources.getIdentifier("timePicker", "id", "android"));
            // Blocks focus on the picker's child views, so values are changed by scrolling rather
            // than typed in.
            mTimePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            NumberPicker mMinuteSpinner = mTimePicker.findViewById(
                    systemResources.getIdentifier("minute", "id", "android"));
            mMinuteSpinner.setMinValue(0);
            // Example: slotTime 15 gives indices 0 to 3 labelled 00, 15, 30 and 45.
            mMinuteSpinner.setMaxValue((60 / slotTime) - 1);
            List<String> displayedValues = new ArrayList<>();
            for (int i = 0; i < 60; i += slotTime) {
                displayedValues.add(String.format("%02d", i));
            }
            mMinuteSpinner.setDisplayedValues(
                    displayedValues.toArray(new String[displayedValues.size()]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mInstance = null;
    }
}
