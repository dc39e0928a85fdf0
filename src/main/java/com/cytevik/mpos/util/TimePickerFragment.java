/*
 * Shows a TimePickerDialog preset to the hour and minute passed in its arguments, in 12- or
 * 24-hour form as CommonUtils decides for the activity. It reports the chosen time to the
 * TimeCallback along with the TextView given at construction. Arguments must be set before the
 * dialog is created, or the dialog opens at 00:00. Callbacks must be set before the user confirms,
 * or the chosen time is dropped.
 */
package com.cytevik.mpos.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

@SuppressLint("ValidFragment")
public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private TimePickerDialog dialog;
    private int hour;
    private int minute;
    TextView timeView;
    private Context context;
    TimePickerDialog.OnTimeSetListener externalListener;

    public void setCallbacks(TimePickerDialog.OnTimeSetListener listener, TimeCallback callback) {
        this.externalListener = listener;
        this.callback = callback;
    }

    private TimeCallback callback;

    @SuppressLint("ValidFragment")
    public TimePickerFragment(TextView timeView, Context context) {
        this.timeView = timeView;
        this.context = context;
    }

    public TimePickerFragment() {
    }

    public interface TimeCallback {
        void applyTime(TextView tv, int hour, int minute);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // hour and minute come from the arguments
        boolean is24HourFormat = CommonUtils.is24HourFormat(getActivity());
        dialog = new TimePickerDialog(getActivity(), this, hour, minute, is24HourFormat);
        return dialog;
    }

    /**
     * Only the TimeCallback is told; timeView is null here when the no-argument constructor was
     * used.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        //notify the callback
        if (callback != null) callback.applyTime(timeView, hourOfDay, minute);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Values are read as soon as arguments are set; a missing key gives 0 and null args throw.
        hour = args.getInt("hour");
        minute = args.getInt("minute");
    }
}
