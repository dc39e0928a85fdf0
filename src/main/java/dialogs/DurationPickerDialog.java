/*
 * Builds two NumberPickers in code, one for hours and one for minutes, from the arguments that
 * newInstance stores. The maximum duration bounds the hours picker and, on the last allowed hour,
 * the minutes picker; changing the hour resets the minute bound. OK hands the picked values and
 * the stored position to the listener if one is set, and Cancel does nothing.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.fragment.ModifyAppointment;

/**
 * Picks a service duration as hours and minutes, up to the maximum duration in minutes, and hands
 * it with the row's position to the DurationListener.
 */
public class DurationPickerDialog extends DialogFragment {

    /**
     * A plain field, not an argument, so a recreated dialog has no listener until
     * setDurationListener is called again; OK then does nothing.
     */
    private ModifyAppointment.DurationListener durationListener;

    /**
     * is24Hour is kept as its callers pass it; hours and minutes are counted, not clock times.
     */
    public static DurationPickerDialog newInstance(String title, int hours, int minutes, boolean is24Hour,
                                                   int maxDuration, int position) {
        DurationPickerDialog dialog = new DurationPickerDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("hours", hours);
        args.putInt("minutes", minutes);
        args.putInt("maxDuration", maxDuration);
        args.putInt("position", position);
        dialog.setArguments(args);
        return dialog;
    }

    public void setDurationListener(ModifyAppointment.DurationListener durationListener) {
        this.durationListener = durationListener;
    }

    /**
     * Minutes may only reach maxDuration's remainder on the last allowed hour. For example,
     * maxDuration 150 allows hours 0 to 2; on hour 2 minutes go up to 30, and on hours 0 and 1 up
     * to 59. A maxDuration of 0 or less lifts the cap to 59.
     */
    private static int minutesMax(int maxDuration, int hours) {
        return maxDuration > 0 && hours == maxDuration / 60 ? maxDuration % 60 : 59;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        int maxDuration = args.getInt("maxDuration");
        NumberPicker hoursPicker = new NumberPicker(requireContext());
        // Without a positive maxDuration, hours run from 0 to 23.
        hoursPicker.setMaxValue(maxDuration > 0 ? maxDuration / 60 : 23);
        hoursPicker.setValue(args.getInt("hours"));
        NumberPicker minutesPicker = new NumberPicker(requireContext());
        // The minute bound starts from the initial hour, and the listener below keeps it in step
        // whenever the hour changes.
        minutesPicker.setMaxValue(minutesMax(maxDuration, hoursPicker.getValue()));
        minutesPicker.setValue(args.getInt("minutes"));
        hoursPicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                minutesPicker.setMaxValue(minutesMax(maxDuration, newVal)));
        LinearLayout pickers = new LinearLayout(requireContext());
        pickers.addView(hoursPicker);
        pickers.addView(minutesPicker);
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setView(pickers)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (durationListener != null) {
                        // The pickers are read when OK is pressed, and position goes back
                        // unchanged so the caller can find its row.
                        durationListener.onDurationPicked(hoursPicker.getValue(), minutesPicker.getValue(), args.getInt("position"));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
