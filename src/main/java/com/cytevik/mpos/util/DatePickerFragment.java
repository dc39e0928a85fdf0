/*
 * Shows a date picker dialog seeded from the year, month and day arguments. Unless
 * InvoiceUtils.isBookingWizardEnabled allows it for the given date string and calendar, the dialog
 * blocks dates before now. Set the arguments and the listener before the dialog is created,
 * because onCreateDialog reads them only once.
 */
package com.cytevik.mpos.util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Calendar;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public class DatePickerFragment extends DialogFragment implements TraceFieldInterface {

    @Override
    public void _nr_setTrace(Trace trace) {
        // The New Relic agent's build step fills this in; no trace is kept here.
    }

    private int year;
    private int month;
    private int day;
    private DatePickerDialog datePicker;
    private String dateString;
    private Calendar calendar;
    /**
     * This listener is handed to the DatePickerDialog only when it is constructed, so changing it
     * later has no effect on a dialog that already exists.
     */
    DatePickerDialog.OnDateSetListener dateSetListener;

    public DatePickerFragment() {

    }

    private void updateMinDate() {
        if (!InvoiceUtils.isBookingWizardEnabled(dateString, calendar)) {
            // Sets the floor one second before the current time, which disables the earlier days.
            datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        }
    }

    public void setDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Create a new instance of DatePickerDialog and return it
        datePicker = new DatePickerDialog(getActivity(), dateSetListener, year, month, day);
        updateMinDate();
        return datePicker;
    }

    /**
     * args must be non-null. A missing key reads as 0 through Bundle.getInt.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        year = args.getInt("year");
        month = args.getInt("month");
        day = args.getInt("day");
    }

    public DatePickerFragment(String dateString, Calendar calendar) {
        this.dateString = dateString;
        this.calendar = calendar;
    }

}
