/*
 * A dialog fragment that lets the user choose a month and a year with two NumberPickers. Both
 * start from a Calendar that defaults to now and can be replaced with setCalendar. OK reports the
 * picked values through a DatePickerDialog.OnDateSetListener, and Cancel cancels the dialog. The
 * calendar is read only when the dialog is created, but the listener is read when OK is pressed.
 */
package app.form;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.cytevik.mpos.R;
import com.cytevik.mpos.util.DateUtils;

import java.util.Calendar;

import resources2.Localizer;

/**
 * A simple {@link DialogFragment} subclass.
 */
@Instrumented
public class MonthYearPickerDialog extends DialogFragment implements TraceFieldInterface {

    private DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Must be replaced through setCalendar before onCreateDialog runs for the new value to seed
     * the pickers.
     */
    private Calendar calendar = DateUtils.getNowCalendar();
    /**
     * Shown in place of the picker values 1 to 12, so value 1 displays "Jan".
     */
    private static final String[] MONTH_NAMES = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};


    public MonthYearPickerDialog() {

    }

    @Override
    public void _nr_setTrace(Trace trace) {
        // No trace is kept for this dialog.
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public void setDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated with no parent because the AlertDialog becomes the view's container through
        // setView.
        View view = inflater.inflate(R.layout.date_picker_dialog, null);
        final NumberPicker monthPicker = (NumberPicker) view.findViewById(R.id.picker_month);
        final NumberPicker yearPicker = (NumberPicker) view.findViewById(R.id.picker_year);

        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Calendar.MONTH counts from 0, so March (2) becomes picker value 3.
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        monthPicker.setDisplayedValues(MONTH_NAMES);

        int year = calendar.get(Calendar.YEAR);
        // For a calendar year y the picker offers y-20 to y+20, which is 41 choices.
        yearPicker.setMinValue(year - 20);
        yearPicker.setMaxValue(year + 20);
        yearPicker.setValue(year);

        builder.setView(view)
                .setTitle(Localizer.getInstance().getString(R.string.pick_month))
                .setPositiveButton(Localizer.getInstance().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (dateSetListener != null) {
                            // The listener receives a null view, the picker's month counted from 1
                            // (March gives 3) and a day of 0. Nothing happens when no listener has
                            // been set.
                            dateSetListener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 0);
                        }
                    }
                })
                .setNegativeButton(Localizer.getInstance().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                       MonthYearPickerDialog.this.getDialog().cancel();
                    }
                });
        return builder.create();
    }

}
