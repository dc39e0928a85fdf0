package com.cytevik.mpos.screens.blockout;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Time dialog whose minute spinner moves in 15-minute steps. The spinner holds indices 0 to 3,
 * shown as "00", "15", "30" and "45". Picker values are therefore indices, not minutes.
 */
public class CustomTimePickerDialog extends TimePickerDialog implements TimePicker.OnTimeChangedListener {

    /**
     * The callback interface used to indicate the user is done filling in
     * the time (they clicked on the 'Set' button).
     *
     */
    public interface CustomTimeSetListener extends TimePickerDialog.OnTimeSetListener {


        /**
         * @param view      The view associated with this listener.
         * @param hourOfDay The hour that was set.
         * @param minute    The minute that was set.
         */
        void updateTime(TimePicker view, int hourOfDay, int minute);
    }

    private TimePicker timePicker;
    private CustomTimeSetListener listener;
    private int hourOfDay, minute;
    private boolean is24HourView;
    private String launchedSource;
    private static final int TIME_PICKER_INTERVAL = 15;

    /**
     * @param context    Parent.
     * @param callBack   How parent is notified.
     * @param hourOfDay  The initial hour.
     * @param minute     The initial minute.
     * @param is24HourView Whether this is a 24 hour view, or AM/PM.
     */
    public CustomTimePickerDialog(Context context, CustomTimeSetListener callBack,
                                  int hourOfDay, int minute, boolean is24HourView) {
        super(context, callBack, hourOfDay, minute, is24HourView);
        this.listener = callBack;
        this.hourOfDay = hourOfDay;
        this.minute = minute;
        this.is24HourView = is24HourView;
        this.launchedSource = launchedSource;
    }

    /**
     * @param context    Parent.
     * @param theme      the theme to apply to this dialog
     * @param listener   How parent is notified.
     * @param hourOfDay  The initial hour.
     * @param minute     The initial minute.
     * @param is24HourView Whether this is a 24 hour view, or AM/PM.
     */
    public CustomTimePickerDialog(Context context, int theme, CustomTimeSetListener listener,
                                  int hourOfDay, int minute, boolean is24HourView) {
        super(context, theme, listener, hourOfDay, minute, is24HourView);
        this.listener = listener;
        this.hourOfDay = hourOfDay;
        this.minute = minute;
        this.is24HourView = is24HourView;
    }

    /**
     * The inner TimePicker and its minute NumberPicker are found by reflection on internal ids.
     * Any failure is caught, and the dialog keeps the stock 0 to 59 minute picker.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            Class<?> classForID = Class.forName("com.android.internal.R$id");
            Field timePickerField = classForID.getField("timePicker");
            timePicker = ((TimePicker) findViewById(timePickerField.getInt(null)));
            // Stops the inner fields from taking focus, so values change only through the
            // spinners.
            timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
            timePicker.setIs24HourView(is24HourView);
            timePicker.setCurrentHour(hourOfDay);
            timePicker.setCurrentMinute(minute);
            timePicker.setOnTimeChangedListener(this);

            Field field = classForID.getField("minute"); // the minute NumberPicker inside the TimePicker
            NumberPicker minutePicker = ((NumberPicker) timePicker.findViewById(field.getInt(null)));
            minutePicker.setMinValue(0); // You do not need to do this if you want 0 to 59 minutes
            // A range of 0 to 3 gives four slots. setDisplayedValues needs exactly max minus min
            // plus one entries, and the loop yields 0, 15, 30 and 45.
            minutePicker.setMaxValue(3);
            List<String> displayedValues = new ArrayList<String>();
            for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                displayedValues.add(String.format("%02d", i));
            }
            minutePicker.setDisplayedValues(displayedValues.toArray(new String[displayedValues.size()]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // super.onClick already passes the raw index to onTimeSet. Only updateTime gets real
        // minutes.
        super.onClick(dialog, which);
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (listener != null && timePicker != null) {
                    timePicker.clearFocus();
                    // clearFocus commits any pending spinner edit before reading. The index is
                    // converted to minutes, so index 2 becomes 30.
                    listener.updateTime(timePicker, timePicker.getCurrentHour(),
                            timePicker.getCurrentMinute() * TIME_PICKER_INTERVAL);
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                cancel();
                break;
        }
    }

    @Override
    public void onTimeChanged(TimePicker view, int hour, int minuteValue) {
        super.onTimeChanged(view, hour, minuteValue);
        // A time of hour 0 at index 0 is bumped to index 1, so 0:00 can never be chosen and
        // becomes 0:15 instead.
        if (hour == 0 && minuteValue == 0 && timePicker != null) {
            timePicker.setCurrentMinute(1);
        }
    }
}
