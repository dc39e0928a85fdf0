/*
 * Block-out state lives in three fields: day, startTime and duration as HH:mm text, with the end
 * always derived from start plus duration. onCreate reads the arguments and makes the presenter;
 * onCreateView wires the pickers and spinner, shows the entry or defaults, and asks the presenter
 * for the type list and, when editing, the full entry. Both answers arrive later, so selectType
 * runs after each of them and picks the edited type once types and entry are both known. save
 * turns the state into a BlockOutTimeRequest, and the add or update answer goes through onSaved
 * either back to the book or to a toast.
 */
package com.cytevik.mpos.screens.blockout;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.BusinessHours;
import com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.PreferenceUtil;

import app.albemex.BlockOutTimeType;
import app.session.AppSession;
import resources2.Localizer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Adds a block-out time for the signed-in employee, or edits the one passed in
 * block_out_details_response: type, start time, duration or end time, and notes. The block-out
 * falls on block_out_start_date (dd/MM/yyyy) or on the edited entry's day. A recurring entry shows
 * its rule, and an edit changes only the current instance. After a save the appointment book opens
 * again in the display_type it came from.
 */
public class BlockOutTimeFragment extends BaseFragment implements BlockOutTimeContract.View {

    /**
     * Pattern of the entry's start and end times as the server sends them.
     */
    private static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    @BindView(R.id.close_view)
    ImageView closeView;
    @BindView(R.id.title_view)
    CustomTextView titleView;
    @BindView(R.id.action_view)
    CustomTextView actionView;
    @BindView(R.id.progressbar)
    ProgressBar horizontalProgressBar;
    @BindView(R.id.block_out_type_spinner)
    Spinner blockOutTypeSpinner;
    @BindView(R.id.start_time_view)
    CustomTextView startTimeView;
    @BindView(R.id.duration_view)
    CustomTextView durationView;
    @BindView(R.id.end_time_view)
    CustomTextView endTimeView;
    @BindView(R.id.repeat_toggle)
    SwitchCompat repeatToggle;
    @BindView(R.id.repeat_frequency_parent_layout)
    LinearLayout repeatFrequencyParentLayout;
    @BindView(R.id.notes_action_view)
    CustomTextView notesActionView;
    @BindView(R.id.notes_editor)
    EditText notesEditor;
    @BindView(R.id.repeat_frequency_select_view)
    CustomTextView repeatFrequencySelectionView;
    @BindView(R.id.start_date_selection_view)
    CustomTextView startDateSelectionView;
    @BindView(R.id.end_date_selection_view)
    CustomTextView endDateSelectionView;
    @BindView(R.id.end_after_radio_button)
    RadioButton endAfterRadioButton;
    @BindView(R.id.end_on_date_radio_button)
    RadioButton endsOnDateRadioButton;
    @BindView(R.id.end_occurence_view)
    CustomTextView endOccurrenceView;
    @BindView(R.id.block_out_info)
    CustomTextView blockOutInfoView;

    private Unbinder unbinder;
    private BlockOutTimeContract.Presenter presenter;
    /**
     * Add unless the arguments ask for an update.
     */
    private int action;
    /**
     * Passed back unchanged when the book is opened again.
     */
    private int displayType;
    private BlockOutTime blockOutTime;
    /**
     * The block-out's day: today unless the start date argument or the edited entry's start
     * replaces it.
     */
    private Calendar day = Calendar.getInstance();
    /**
     * Clock time as HH:mm; duration is a length in the same form, not a time of day.
     */
    private String startTime = "09:00";
    private String duration = BlockOutUtils.DEFAULT_DURATION;
    /**
     * Kept in spinner order, so a spinner position is an index into this list.
     */
    private final List<BlockOutTimeType> types = new ArrayList<>();
    /**
     * Null until the spinner reports a type; save refuses to send without one.
     */
    private BlockOutTimeType selectedType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments fall back to an empty Bundle, so every value takes its default.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        action = args.getInt(BlockOutUtils.BLOCK_OUT_ACTION, BlockOutUtils.TYPE_ADD_BLOCK_OUT);
        displayType = args.getInt("display_type", 0);
        blockOutTime = args.getParcelable(BlockOutUtils.BLOCK_OUT_DETAILS_RESPONSE);
        String startDate = args.getString(BlockOutUtils.INTENT_BLOCK_OUT_START_DATE);
        if (startDate != null) {
            // An unparseable start date leaves day at today.
            Date date = parse(startDate, "dd/MM/yyyy");
            if (date != null) {
                day.setTime(date);
            }
        }
        presenter = new PresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_block_out_time, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Edit mode needs both the update action and an entry to edit.
        boolean editing = action == BlockOutUtils.TYPE_UPDATE_BLOCK_OUT && blockOutTime != null;
        titleView.setText(Localizer.getInstance().getString(editing ? R.string.edit_block_out_time : R.string.add_block_out_time));
        actionView.setText(Localizer.getInstance().getString(R.string.save));
        closeView.setOnClickListener(v -> requireActivity().finish());
        actionView.setOnClickListener(v -> save());
        // Each picker writes its result as zero-padded HH:mm, hour 9 and minute 5 giving 09:05,
        // then redraws all three times.
        startTimeView.setOnClickListener(v -> pickTime(startTime, (hour, minute) -> {
            startTime = String.format(Locale.US, "%02d:%02d", hour, minute);
            showTimes();
        }));
        durationView.setOnClickListener(v -> pickTime(duration, (hour, minute) -> {
            duration = String.format(Locale.US, "%02d:%02d", hour, minute);
            showTimes();
        }));
        // A chosen end time is turned back into a duration, so the end stays derived from start
        // plus duration.
        endTimeView.setOnClickListener(v -> pickTime(endTime(), (hour, minute) -> {
            String end = String.format(Locale.US, "%02d:%02d", hour, minute);
            duration = BlockOutUtils.getDurationFromStartAndEndTime(startTime, end);
            showTimes();
        }));
        notesActionView.setOnClickListener(v -> notesEditor.setVisibility(
                notesEditor.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // The repeat switch cannot be changed by the user; it only shows whether the entry has a
        // rule.
        repeatToggle.setEnabled(false);
        repeatToggle.setOnCheckedChangeListener((button, checked) ->
                repeatFrequencyParentLayout.setVisibility(checked ? View.VISIBLE : View.GONE));
        blockOutTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // types.get(position) relies on the spinner adapter being built from the same list
                // in the same order.
                selectedType = types.get(position);
                // A new block-out takes the type's own length; an edited one keeps its times.
                if (!editing && selectedType.getDuration() > 0) {
                    duration = BlockOutUtils.getMinutesInHoursMinutesFormat(selectedType.getDuration());
                    showTimes();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedType = null;
            }
        });
        // The passed entry is shown at once; the full details from the server replace it through
        // onSuccessfulReturnBlockOutTimeDetails.
        if (editing) {
            showBlockOutTime(blockOutTime);
            presenter.getBlockOutTimeDetails(blockOutTime.getBlockOutTimeId());
        } else {
            showBlockOutTime(null);
        }
        presenter.getBlockOutTimeTypes(1, 100);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound views; the progress bar callback checks for null
        // afterwards.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private interface TimeListener {
        void onTime(int hour, int minute);
    }

    private void pickTime(String current, TimeListener listener) {
        // Expects HH:mm text, with 00:15 used when none is given: 09:30 gives hour 9 and minute
        // 30.
        String[] parts = (current != null ? current : "00:15").split(":");
        int hour = Integer.parseInt(parts[0]);
        int minute = Integer.parseInt(parts[1]);
        // The minute is passed as a step index, minute divided by TIME_PICKER_INTERVAL; with an
        // interval of 15, minute 30 would become index 2.
        new CustomTimePickerDialog(requireContext(), new CustomTimePickerDialog.CustomTimeSetListener() {
            @Override
            public void updateTime(TimePicker view, int hourOfDay, int minuteOfHour) {
                // updateTime gets the real hour and minute, which go to the caller's listener.
                listener.onTime(hourOfDay, minuteOfHour);
            }

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minuteIndex) {
                // The picker steps in TIME_PICKER_INTERVAL minutes; updateTime gets the real value.
            }
        }, hour, minute / BlockOutUtils.TIME_PICKER_INTERVAL, true).show();
    }

    private String endTime() {
        // Derived on every call, so a change to start or duration moves the end too.
        return BlockOutUtils.getEndTimeBasedOnStartAndDurationTime(startTime, duration);
    }

    private void showTimes() {
        startTimeView.setText(startTime);
        durationView.setText(duration);
        endTimeView.setText(endTime());
    }

    private void showBlockOutTime(BlockOutTime entry) {
        if (entry != null) {
            // A time that fails to parse gives null and leaves the current day and times as they
            // were.
            Date start = parse(entry.getStartTimeInCenter(), SERVER_FORMAT);
            Date end = parse(entry.getEndTimeInCenter(), SERVER_FORMAT);
            if (start != null) {
                day.setTime(start);
                startTime = new SimpleDateFormat("HH:mm", Locale.US).format(start);
                if (end != null) {
                    // The duration is taken from the entry only when both start and end parse.
                    duration = BlockOutUtils.getDurationFromStartAndEndTime(startTime,
                            new SimpleDateFormat("HH:mm", Locale.US).format(end));
                }
            }
            // Notes are shown only when the entry has them; otherwise the editor keeps its current
            // state.
            if (entry.getNotes() != null) {
                notesEditor.setText(entry.getNotes());
                notesEditor.setVisibility(View.VISIBLE);
            }
            RecurringBlockOutTime rule = entry.getRecurringBlockOutTime();
            // The switch mirrors whether the entry has a rule; its listener shows or hides the
            // rule layout.
            repeatToggle.setChecked(rule != null);
            if (rule != null) {
                // Interval and period are joined with a space; a null period leaves just the
                // interval.
                repeatFrequencySelectionView.setText(rule.getInterval() + " " + (rule.getTimePeriod() != null ? rule.getTimePeriod() : ""));
                startDateSelectionView.setText(rule.getRecStartDate());
                endDateSelectionView.setText(rule.getRecEndDate());
                // A rule with an occurrence count is shown as ending after that many; one without
                // ends on its end date.
                boolean byCount = rule.getOccurences() != null;
                endAfterRadioButton.setChecked(byCount);
                endsOnDateRadioButton.setChecked(!byCount);
                endOccurrenceView.setText(byCount ? String.valueOf(rule.getOccurences()) : "");
            }
        } else {
            // A new block-out starts with no repeat.
            repeatToggle.setChecked(false);
        }
        // The header shows the day in the device's locale, while the server times use Locale.US.
        blockOutInfoView.setText(new SimpleDateFormat("EEEE, MMM dd, yyyy", Locale.getDefault()).format(day.getTime()));
        showTimes();
        selectType();
    }

    private void selectType() {
        // A new block-out has no type to match, so the spinner keeps its own selection.
        if (blockOutTime == null || blockOutTime.getBlockOutTimeType() == null) {
            return;
        }
        for (int i = 0; i < types.size(); i++) {
            // Types are matched by id; setSelection leads the spinner to report the item through
            // onItemSelected, which sets selectedType.
            if (types.get(i).getId() == blockOutTime.getBlockOutTimeType().getId()) {
                blockOutTypeSpinner.setSelection(i);
                return;
            }
        }
    }

    private void save() {
        // Without a type a toast is shown and no request is sent.
        if (selectedType == null) {
            BlockOutUtils.showToast(BlockOutUtils.TYPE_ADD_BLOCK_OUT,
                    Localizer.getInstance().getString(R.string.select_block_out_type), requireContext());
            return;
        }
        // The day is sent as yyyy-MM-dd and each time gets seconds appended: a start of 09:30
        // becomes that date plus T09:30:00.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        BlockOutTimeRequest request = new BlockOutTimeRequest();
        // The stored CenterId preference wins, with the session's center id as fallback.
        request.setCenterId(PreferenceUtil.getString("CenterId", AppSession.getInstance().getCenterId()));
        request.setBlockOutTimeTypeId(selectedType.getId());
        request.setStartTime(date + "T" + startTime + ":00");
        request.setEndTime(date + "T" + endTime() + ":00");
        request.setNotes(notesEditor.getText().toString());
        // The employee id is null when the session has no employee.
        String employeeId = AppSession.getInstance().getEmployee() != null
                ? AppSession.getInstance().getEmployee().getId() : null;
        if (action == BlockOutUtils.TYPE_UPDATE_BLOCK_OUT && blockOutTime != null) {
            // An edit changes only the current instance and sends the entry's rule back with it.
            request.setMode(BlockOutUtils.MODIFY_CURRENT_INSTANCE);
            request.setRecurringBlockOutTime(blockOutTime.getRecurringBlockOutTime());
            presenter.updateBlockOutTime(requireContext(), employeeId, blockOutTime.getBlockOutTimeId(), request);
        } else {
            presenter.addBlockOutTime(requireContext(), employeeId, request);
        }
    }

    private void backToBook() {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), AppointmentListNewActivity.class);
        intent.putExtra("display_type", displayType);
        // CLEAR_TOP with SINGLE_TOP brings back a book already in the task and clears the screens
        // above it, then this screen finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    private void onSaved(BlockOutTimeResponse response, int requestCode) {
        // A response carrying an error shows its message as a toast; a null response or one with
        // no error returns to the book.
        if (response != null && response.getError() != null) {
            onFailedGettingResponse(requestCode, response.getError().getMessage());
        } else {
            backToBook();
        }
    }

    /**
     * A null or unparseable value gives null, and callers then keep what they had.
     */
    private static Date parse(String value, String pattern) {
        if (value == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public void onSuccessfulReturnBlockOutTimeTypes(BlockOutTimeTypesResponse response) {
        // A detached screen or a response without types changes nothing.
        if (getActivity() == null || response.getBlockOutTimeTypes() == null) {
            return;
        }
        // The list is replaced, not appended to, so spinner positions keep matching its indexes.
        types.clear();
        types.addAll(response.getBlockOutTimeTypes());
        List<String> names = new ArrayList<>();
        for (BlockOutTimeType type : types) {
            names.add(type.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        blockOutTypeSpinner.setAdapter(adapter);
        // The edited type can only be selected once the types have arrived.
        selectType();
    }

    @Override
    public void onSuccessfulReturnBlockOutTimeDetails(BlockOutTime details) {
        // The fresh details replace the passed entry, so save uses their id and rule.
        if (getActivity() == null || details == null) {
            return;
        }
        blockOutTime = details;
        showBlockOutTime(details);
    }

    @Override
    public void onSuccessfulReturnWorkingHoursTime(BusinessHours centerWorkingHourModel) {
        // This screen asks for no working hours.
    }

    @Override
    public void onSuccessfulBlockOutTimeAddition(BlockOutTimeResponse response) {
        onSaved(response, BlockOutUtils.TYPE_ADD_BLOCK_OUT);
    }

    @Override
    public void onSuccessfulBlockOutUpdation(BlockOutTimeResponse blockOutTimeResponse) {
        onSaved(blockOutTimeResponse, BlockOutUtils.TYPE_UPDATE_BLOCK_OUT);
    }

    @Override
    public void onSuccessfulBlockOutDeletion(BlockOutTimeDeleteResponse response) {
        // A deletion also returns to the book.
        backToBook();
    }

    @Override
    public void onFailedGettingResponse(int requestCode, String message) {
        // With no context the message is dropped.
        if (getContext() != null) {
            BlockOutUtils.showToast(requestCode, message, getContext());
        }
    }

    @Override
    public void showHorizontalProgressBar(boolean showProgress) {
        // The bar may already be unbound when a late answer arrives after the view is gone.
        if (horizontalProgressBar != null) {
            horizontalProgressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        }
    }
}
