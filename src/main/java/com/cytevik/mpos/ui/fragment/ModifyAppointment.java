/*
 * Bottom sheet for changing the room, therapist and duration of a booked appointment's services
 * before confirming. setupDialog parses the services from the JSON argument
 * "appointmentServiceList" into appointmentServices, and the row adapter shares and edits that
 * same list. Duration picks come back through DurationListener, and room or therapist picks come
 * back through onActivityResult after a search activity returns. For some picks a dialog lets the
 * user keep the change or undo it, and undoing works by reparsing the original JSON. Save hands
 * the edited list and a changed flag to the host activity's ModifyListener, sometimes after a
 * duration warning, and then dismisses the sheet.
 */
package com.cytevik.mpos.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.enums.ServiceDurationWarning;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.screens.bookingwizard.booking.NewAppointmentBookSearchActivity;
import com.cytevik.mpos.ui.custom.CustomNumberPicker;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.StringUtils;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.Constants;
import com.cytevik.mpos.util.DateUtils;
import app.session.AppSession;
import app.session.FeatureFlags;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.addons2.BaseBottomSheet;

import dialogs.DurationPickerDialog;

import resources2.Localizer;

// Bottom sheet dialog to modify the already booked appointment
@Instrumented
public class ModifyAppointment extends BaseBottomSheet {

    CustomTextView closeButton, saveButton;
    /**
     * durationChanged is set after a new duration is picked, then read and cleared by the next
     * onBindViewHolder. warningShown is set by a room or therapist result and lets the next save
     * skip the duration warning; every save click clears it.
     */
    boolean durationChanged, warningShown;
    /**
     * These hold the hours and minutes parsed from the row's duration text when the picker opens.
     * onDurationPicked ignores a pick equal to them.
     */
    int selectedMinute, selectedHour;
    /**
     * This is the working copy of the services. The adapter keeps this same list object, so edits
     * made here in onServiceResult show up in the rows.
     */
    ArrayList<InvoiceServiceItem> appointmentServices;
    private ModifiedAppointmentAdapter adapter;
    private ModifyListener listener;
    /**
     * Read from the arguments in setupDialog and forwarded to the therapist search.
     */
    private String serviceSegmentId;

    /**
     * Undoes a room pick on the first service by copying the room back from a freshly parsed
     * original list. It returns without change if either list is null or empty.
     */
    private void restoreRoom() {
        ArrayList<InvoiceServiceItem> appointmentServiceItems = loadServiceList();
        if (appointmentServiceItems == null || appointmentServiceItems.isEmpty())
            return;
        if (appointmentServices == null || appointmentServices.isEmpty())
            return;
        InvoiceServiceItem serviceItem = appointmentServices.get(0);
        InvoiceServiceItem originalServiceItem = appointmentServiceItems.get(0);
        serviceItem.setRoom(originalServiceItem.getRoom());
        adapter.notifyDataSetChanged();
        // Save stays enabled unless the first service still has its original therapist and end
        // time. An original without a therapist always leaves save enabled, because the id
        // comparison needs a non-null original therapist. Example: original therapist id "7",
        // current id "7" and the same end time disable save.
        if ((originalServiceItem.getRequestedTherapist() != null && originalServiceItem.getRequestedTherapist().getId().
                equals(serviceItem.getRequestedTherapist() != null ? serviceItem.getRequestedTherapist().getId() : null)) && originalServiceItem.getEndTime().equals(serviceItem.getEndTime())) {
            saveButton.setEnabled(false);
        } else {
            saveButton.setEnabled(true);
        }
    }

    /**
     * Works like restoreRoom, but for the requested therapist. Save is disabled only when the room
     * (with a non-null original) and the end time both still match the original.
     */
    private void restoreTherapist() {
        ArrayList<InvoiceServiceItem> appointmentServiceItems = loadServiceList();
        if (appointmentServiceItems == null || appointmentServiceItems.isEmpty())
            return;
        if (appointmentServices == null || appointmentServices.isEmpty())
            return;
        appointmentServices.get(0).setRequestedTherapist(appointmentServiceItems.get(0).getRequestedTherapist());
        adapter.notifyDataSetChanged();
        if ((appointmentServiceItems.get(0).getRoom() != null && appointmentServiceItems.get(0).getRoom().getId().equals(appointmentServices.get(0)
                .getRoom() != null ? appointmentServices.get(0).getRoom().getId() : null)) && appointmentServiceItems.get(0).getEndTime().equals(
                appointmentServices.get(0).getEndTime())) {
            saveButton.setEnabled(false);
        } else {
            saveButton.setEnabled(true);
        }
    }

    /**
     * Shown on save when the account's duration setting is WARN. OK sends the current rows and the
     * change flag to the listener, then closes both the alert and the sheet. Cancel closes only
     * the alert, so editing can continue.
     */
    private void showDurationWarning(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setTitle(msg);
        builder.setPositiveButton(Localizer.getInstance().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null)
                    listener.onModifyConfirmed(adapter.services, hasRoomOrTherapistChange(adapter.services.get(0)));
                dialog.dismiss();
                ModifyAppointment.this.dismiss();
            }
        });
        builder.setNegativeButton(Localizer.getInstance().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shown after a room pick for a segmented service. Continue keeps the new room and enables
     * save, and Cancel puts back the original room through restoreRoom. The alert is not
     * cancelable, so one of the two buttons must be chosen.
     */
    private void showSegmentRoomAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(Localizer.getInstance().getString(R.string.modify_segment_service_room_alert));
        builder.setPositiveButton(Localizer.getInstance().getString(R.string.continue_title), (dialog, which) ->
                onRoomConfirmed(dialog, which));
        builder.setNegativeButton(Localizer.getInstance().getString(R.string.cancel), (dialog, which) ->
                onRoomCancelled(dialog, which));
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Shown after a therapist pick when the original service's preference type is 1, 2 or 3. OK
     * keeps the new therapist, and Cancel restores the original one through restoreTherapist.
     */
    private void showTherapistError(ServiceStaffDetail therapistDetail) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        String alias = therapistDetail.getNickName();
        // The therapist is named by nickname when it is not blank; otherwise first and last name
        // are joined.
        String msg = StringUtils.isNullOrBlank(alias)
                ? AppUtils.joinNameParts(therapistDetail.getFirstName(),
                therapistDetail.getLastName())
                : alias;
        // The lowercased appointment label fills two slots of the message and the therapist name
        // fills a third. The result is read as HTML.
        String appt = FeatureFlags.instance.getAppointmentLabel(getContext()).toLowerCase();
        builder.setMessage(Html.fromHtml(Localizer.getInstance().getFormattedString(R.string.modify_specific_therapist_error, appt, appt, msg)));
        builder.setPositiveButton(Localizer.getInstance().getString(R.string.ok), (dialog, which) ->
                onTherapistConfirmed(dialog, which));
        builder.setNegativeButton(Localizer.getInstance().getString(R.string.cancel), (dialog, which) ->
                onTherapistCancelled(dialog, which));
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Parses the original services anew from the "appointmentServiceList" argument on each call.
     * The result is made of objects separate from appointmentServices, so it still holds the
     * values the sheet opened with. It returns null when there are no arguments.
     */
    private ArrayList<InvoiceServiceItem> loadServiceList() {
        ArrayList<InvoiceServiceItem> listItems = null;
        Bundle bundle = this.getArguments();
        if (bundle == null)
            return null;
        String serviceText = bundle.getString("appointmentServiceList");
        Gson gson = new Gson();
        Type serviceType = new TypeToken<List<InvoiceServiceItem>>() {
        }.getType();
        listItems = GsonInstrumentation.fromJson(gson, serviceText, serviceType);
        return listItems;
    }

    private int getServiceType() {
        ArrayList<InvoiceServiceItem> listItems = loadServiceList();
        // Gives the therapist preference type of the first original service, or 0 when no list can
        // be loaded or the list is empty.
        return listItems == null || listItems.isEmpty() ? 0 : listItems.get(0).getTherapistPreferenceType();
    }

    /**
     * Adds minutes to a clock time written in the device's 12- or 24-hour style, in the app time
     * zone. Example: "09:30 AM" plus 45 gives "10:15 AM". In 24-hour style "23:30" plus 60 gives
     * "00:30", since only the time is kept. A string that does not parse in the current style
     * yields "".
     */
    private String addMinutesToTime(String time, int minutesToAdd) {
        SimpleDateFormat formatter;
        if (android.text.format.DateFormat.is24HourFormat(getContext())) {
            formatter = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        } else {
            formatter = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        }
        formatter.setTimeZone(DateUtils.getAppTimeZone());
        String time2 = "";
        try {
            Date date1 = formatter.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            calendar.add(Calendar.MINUTE, minutesToAdd);
            time2 = formatter.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time2;
    }

    /**
     * Compares the first original service with updatedService. The room counts as changed when
     * both rooms exist and the original id differs ignoring case. It also counts as changed when a
     * room with an id was added, or when a room whose id was set was removed.
     */
    private boolean hasRoomOrTherapistChange(InvoiceServiceItem updatedService) {
        String serviceText = getArguments().getString("appointmentServiceList");
        Gson gson = new Gson();
        Type serviceType = new TypeToken<List<InvoiceServiceItem>>() {
        }.getType();
        ArrayList<InvoiceServiceItem> serviceItemList = GsonInstrumentation.fromJson(gson, serviceText, serviceType);
        InvoiceServiceItem originalService = serviceItemList.get(0);
        boolean isChanged =
                (updatedService.getRoom() != null && originalService.getRoom() != null
                        && originalService.getRoom().getId() != null)
                        && !originalService.getRoom().getId()
                        .equalsIgnoreCase(updatedService.getRoom().getId())
                        || (originalService.getRoom() == null && updatedService.getRoom() != null
                        && updatedService.getRoom().getId() != null)
                        || (updatedService.getRoom() == null && originalService.getRoom() != null
                        && originalService.getRoom().getId() != null);

        String originalTherapistId = originalService.getRequestedTherapist() != null
                ? originalService.getRequestedTherapist().getId() : null;
        String updatedTherapistId = updatedService.getRequestedTherapist() != null
                ? updatedService.getRequestedTherapist().getId() : null;
        // The therapist counts as changed when the ids differ ignoring case, including when one is
        // null and the other is not. A different end time in center also sets this flag, so a
        // duration change alone makes the result true.
        boolean isTherapistChanged = (originalTherapistId == null ? updatedTherapistId != null
                : !originalTherapistId.equalsIgnoreCase(updatedTherapistId))
                || !originalService.getEndTimeInCenter().equalsIgnoreCase(updatedService.getEndTimeInCenter());

        // Either condition is enough, so a room change alone or a therapist change alone returns
        // true.
        return isTherapistChanged || isChanged;
    }

    /**
     * The new room is already on the service, so Continue only redraws the rows and enables save.
     */
    private void onRoomConfirmed(DialogInterface dialog, int which) {
        adapter.notifyDataSetChanged();
        saveButton.setEnabled(true);
        dialog.dismiss();
    }

    /**
     * Undoes the pick; restoreRoom then decides whether save stays enabled.
     */
    private void onRoomCancelled(DialogInterface dialog, int which) {
        restoreRoom();
        dialog.dismiss();
    }

    /**
     * OK keeps the therapist that onServiceResult already applied.
     */
    private void onTherapistConfirmed(DialogInterface dialog, int which) {
        adapter.notifyDataSetChanged();
        saveButton.setEnabled(true);
        dialog.dismiss();
    }

    /**
     * Undoes the pick through restoreTherapist.
     */
    private void onTherapistCancelled(DialogInterface dialog, int which) {
        restoreTherapist();
        dialog.dismiss();
    }

    /** The room (REQUEST_CODE_ADD_ROOM) or therapist (REQUEST_CODE_ADD_THERAPIST) search this sheet started answers here. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; only the presence of data decides whether anything
        // changes.
        onServiceResult(requestCode, data);
    }

    public void onServiceResult(int requestCode, Intent data) {
        ArrayList<InvoiceServiceItem> services = new ArrayList<>();
        if (BookingBaseActivity.getSelectedServices().size() == 1) {
            services.addAll(BookingBaseActivity.getSelectedServices());
        } else {
            for (int i = 0; i < BookingBaseActivity.getSelectedServices().size(); i++) {
                String serviceName = appointmentServices.get(
                        0).getService().getName();
                try {
                    if (serviceName.equalsIgnoreCase
                            (BookingBaseActivity.getSelectedServices().get(i)
                                    .getService().getName())) {
                        services.add(BookingBaseActivity.getSelectedServices()
                                .get(i));
                    }
                } catch (Exception e) {
                }
            }
        }
        // Without result data nothing is updated, and the null check below returns before save or
        // the flags are touched.
        InvoiceServiceItem resultItem = null;
        if (data != null) {
            // The search activity returns the edited service as the "appointmentService"
            // parcelable.
            resultItem =
                    (InvoiceServiceItem) data.getParcelableExtra("appointmentService");
            ServiceItem resultService = resultItem.getService();
            // Updates every appointment service whose service id matches the result, ignoring
            // case. REQUEST_CODE_ADD_ROOM sets the room; any other code sets the therapist.
            for (int i = 0; i < appointmentServices.size(); i++) {
                InvoiceServiceItem item = appointmentServices.get(i);
                if (item.getService().getId().equalsIgnoreCase(resultService.getId())) {
                    if (requestCode == Constants.REQUEST_CODE_ADD_ROOM) {
                        item.setRoom(resultItem.getRoom());
                    } else {
                        item.setRequestedTherapist(resultItem.getRequestedTherapist());
                    }
                }
            }
        }
        if (resultItem == null)
            return;
        // After a pick, the next save skips the duration warning, and the next redraw does not
        // take the durationChanged branch.
        warningShown = true;
        durationChanged = false;
        saveButton.setEnabled(true);
        // Example: a therapist result when the original preference type is 2 shows the therapist
        // alert, while the same result with type 0 just redraws the rows.
        int serviceType = getServiceType();
        if (requestCode == Constants.REQUEST_CODE_ADD_THERAPIST &&
                (serviceType == 1 || serviceType == 2 || serviceType == 3)) {
            if (resultItem != null) {
                showTherapistError(resultItem.getRequestedTherapist());
            }
        } else if (requestCode == Constants.REQUEST_CODE_ADD_ROOM && (resultItem.getService().hasSegments() || resultItem.getAppointmentSegmentId() != null)) {
            showSegmentRoomAlert();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the adapter's rows with items and redraws them. It does nothing before setupDialog
     * has created the adapter. The copy matters because items may be the adapter's own list
     * (onDurationPicked passes it), and replaceServices clears that list before adding.
     */
    public void refreshAdapter(ArrayList<InvoiceServiceItem> items) {
        if (adapter != null) {
            adapter.replaceServices(new ArrayList<>(items));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Each call site checks for null, so dropping the listener stops any later confirmation
        // from reaching the activity.
        this.listener = null;
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(),
                R.layout.appointment_modify_bottomsheet, null);
        dialog.setContentView(contentView);
        expandSheet(dialog);
        // The hosting activity must implement ModifyListener, or this cast throws
        // ClassCastException.
        listener = (ModifyListener) getActivity();
        closeButton =
                contentView.findViewById(R.id.close_modify);
        saveButton = contentView
                .findViewById(R.id.save_duration);
        TextView modifyText = contentView.findViewById(R.id.modify_text);
        String appLabel = FeatureFlags.instance.getAppointmentLabel(getContext());
        modifyText.setText(Localizer.getInstance().getFormattedString(R.string.modify_appointment, appLabel));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account's duration setting chooses the path. ALLOW confirms at once, WARN
                // shows the warning unless a room or therapist pick set warningShown, and any
                // other value confirms at once. Example: with WARN, a save right after a therapist
                // pick confirms directly.
                Integer durationChangeSetting = AppSession.getInstance().getAccountInfo().getAppointmentSettings().getDurationChangeSetting();
                if (ServiceDurationWarning.fromValue(durationChangeSetting) == ServiceDurationWarning.ALLOW) {
                    if (listener != null)
                        listener.onModifyConfirmed(adapter.services,
                                hasRoomOrTherapistChange(adapter.services.get(0)));
                    dismiss();
                } else if (ServiceDurationWarning.fromValue(durationChangeSetting) == ServiceDurationWarning.WARN &&
                        !warningShown) {
                    showDurationWarning(Localizer.getInstance().getString(R.string.duration_change_alert_title));
                } else {
                    if (listener != null) {
                        listener.onModifyConfirmed(adapter.services,
                                hasRoomOrTherapistChange(adapter.services.get(0)));
                    }
                    dismiss();
                }
                // Cleared on every click, so the warning skip earned by a pick applies to one save
                // only.
                warningShown = false;
            }
        });
        RecyclerView modifiedAppDetailsView =
                contentView.findViewById(R.id.modified_app_details_view);
        modifiedAppDetailsView
                .setLayoutManager(new LinearLayoutManager(getContext()));
        modifiedAppDetailsView.setHasFixedSize(true);
        Bundle bundle = this.getArguments();
        // Without arguments no adapter is created, so the list stays empty and refreshAdapter does
        // nothing.
        if (bundle == null)
            return;
        serviceSegmentId = bundle.getString("service_segment_id");
        String serviceText = bundle.getString("appointmentServiceList");
        Gson gson = new Gson();
        Type serviceType = new TypeToken<List<InvoiceServiceItem>>() {
        }.getType();
        // The adapter below gets this same list object, so edits made through either one are
        // shared.
        appointmentServices = GsonInstrumentation.fromJson(gson, serviceText, serviceType);
        if (appointmentServices != null) {
            // The title switches to the segment wording when the first service has segments or
            // belongs to an appointment segment.
            if (appointmentServices.get(0).getService().hasSegments()
                    || appointmentServices.get(0).getAppointmentSegmentId() != null) {
                modifyText.setText(Localizer.getInstance().getString(R.string.modify_service_segment));
            }
            adapter = new ModifiedAppointmentAdapter(appointmentServices);
            modifiedAppDetailsView.setAdapter(adapter);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the sheet be added after the activity has saved its state
        // without throwing. An IllegalStateException from the transaction is only logged.
        FragmentTransaction ft = manager.beginTransaction();
        try {
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            AppLog.info("ModifyAppointment Exception" + e.getMessage());
        }
    }

    /**
     * Implemented by the hosting activity. It receives the edited rows and the result of
     * hasRoomOrTherapistChange for the first row.
     */
    public interface ModifyListener {
        void onModifyConfirmed(List<InvoiceServiceItem> appts,
                               boolean isChanged);
    }

    /**
     * Implemented by the adapter; position is the row whose duration was picked.
     */
    public interface DurationListener {
        void onDurationPicked(int hours, int minutes, int position);
    }

    /**
     * Shows one row per service and holds the actions behind each row: the duration picker, the
     * room search and the therapist search.
     */
    public class ModifiedAppointmentAdapter extends
            RecyclerView.Adapter<ModifyAppointment.ModifiedAppointmentAdapter.ModifiedViewHolder>
            implements DurationListener {
        /**
         * The same list as appointmentServices; rows read and write its items directly.
         */
        private ArrayList<InvoiceServiceItem> services;
        /**
         * Holds the duration label of the row bound last. Each bind overwrites it and copies it
         * into that row's click handler.
         */
        String durationText = "";

        public ModifiedAppointmentAdapter(
                ArrayList<InvoiceServiceItem> modifiedAppList) {
            this.services = modifiedAppList;
        }

        private void showDurationPicker(View view, int position,
                                        String selectedDuration) {
            // Extracts the hours and minutes from the duration text
            int selectedHours = 0;
            int selectedMinutes = 0;
            // Keeps only the digit groups, so "1 hr 30 min" becomes "1 30" and gives 1 hour and 30
            // minutes. If fewer than two numbers are found, the exception is swallowed. Values
            // parsed before it stay in the locals, and the fields keep their previous values.
            try {
                String[] parts = selectedDuration.replaceAll("[^0-9]+", " ")
                        .trim().split(" ");
                selectedHours = Integer.parseInt(parts[0]);
                selectedMinutes = Integer.parseInt(parts[1]);
                selectedHour = selectedHours;
                selectedMinute = selectedMinutes;
            } catch (Exception e) {
            }

            // Stops before using the fragment's resources and child fragment manager once the
            // fragment is no longer attached.
            if (getActivity() == null)
                return;

            String title = getString(R.string.service_duration);
            // The account's maximum service duration caps the picker, and position lets the pick
            // come back to the right row.
            int maxServiceDuration = AppSession.getInstance().getAccountInfo().getAppointmentSettings().getMaxServiceDuration();
            final DurationPickerDialog durationPickerDialog =
                    DurationPickerDialog.newInstance(title, selectedHours,
                            selectedMinutes, true,
                            maxServiceDuration, position);
            // The pick arrives in this adapter's onDurationPicked.
            durationPickerDialog.setDurationListener(this);
            durationPickerDialog.show(getChildFragmentManager(), "modifyDurationDialog");
        }

        /**
         * Sends the row's service to the search activity. The reply arrives in onActivityResult
         * with the room request code.
         */
        private void openRoomSearch(int position) {
            Intent roomIntent = new Intent(getContext(), NewAppointmentBookSearchActivity.class);
            roomIntent.putExtra("fragmentTag", "fragment_search_room");
            roomIntent.putExtra("services", services.get(position));
            // REQUEST_CODE_ADD_ROOM marks a room search in onServiceResult.
            ModifyAppointment.this.startActivityForResult(roomIntent, Constants.REQUEST_CODE_ADD_ROOM);
        }

        /**
         * Besides the service, this also sends the current time as the selected date, a launch
         * source, the segment id, and therepist_gender_display as false.
         */
        private void openTherapistSearch(int position) {
            Intent therapistIntent = new Intent(getContext(), NewAppointmentBookSearchActivity.class);
            therapistIntent.putExtra("therepist_gender_display", false);
            therapistIntent.putExtra("fragmentTag", "fragment_search_therapist");
            therapistIntent.putExtra("services", services.get(position));
            therapistIntent.putExtra("selected_date", DateUtils.formatCalendar(DateUtils.getNowCalendar(), "yyyy-MM-dd'T'HH:mm:ss"));
            therapistIntent.putExtra("launch_source", "modify_appointment");
            therapistIntent.putExtra("service_segment_id", serviceSegmentId);
            // REQUEST_CODE_ADD_THERAPIST marks a therapist search in onServiceResult.
            ModifyAppointment.this.startActivityForResult(therapistIntent, Constants.REQUEST_CODE_ADD_THERAPIST);
        }

        /**
         * Sets both end times to the matching start time plus duration minutes, so a 10:00 start
         * with 45 gives a 10:45 end. Start times stay unchanged.
         */
        private void shiftTimes(int position, int duration) {
            String newEndTime = DateUtils.addMinutesToTimestamp(duration, services.
                    get(position).getStartTime());
            String newEndTimeInCenter = DateUtils.addMinutesToTimestamp(duration, services.
                    get(position).getStartTimeInCenter());
            services.get(position).setEndTime(newEndTime);
            services.get(position).setEndTimeInCenter(newEndTimeInCenter);
        }

        @Override
        public void onDurationPicked(int hours, int minutes, int position) {
            // A pick equal to the duration parsed when the picker opened changes nothing and
            // leaves save as it was.
            if (selectedHour == hours && selectedMinute == minutes)
                return;
            saveButton.setEnabled(true);
            // Example: 1 hour 30 minutes gives 90, so a 10:00 start ends at 11:30.
            int requestedDuration = hours * 60 + minutes;
            // Without both start times nothing changes, though save was already enabled above.
            if (services.get(position).getStartTime() != null && services.
                    get(position).getStartTimeInCenter() != null) {
                String newEndTime = DateUtils.
                        addMinutesToTimestamp(requestedDuration,
                                services.get(position).getStartTime());
                String newEndTimeInCenter =
                        DateUtils.addMinutesToTimestamp(requestedDuration,
                                services.get(position).getStartTimeInCenter());
                services.get(position).setEndTime(newEndTime);
                services.get(position).setEndTimeInCenter(newEndTimeInCenter);
                refreshAdapter(services);
                // Set after the redraw is requested. Binding happens on the next layout pass,
                // which takes the durationChanged branch and then clears the flag.
                durationChanged = true;
            }
        }

        @Override
        public int getItemCount() {
            return services.size();
        }

        @Override
        public void onBindViewHolder(ModifiedViewHolder holder,
                                     final int position) {

            holder.serviceName
                    .setText(services.get(position).getService().getName());
            // The count is fixed at one and cannot be edited.
            holder.numberOfServices.setCount(1);
            holder.numberOfServices.setEnabled(false);
            holder.serviceTimeText.setText(Localizer.getInstance().getString(R.string.time));
            // Rows show the in-center start and end times.
            String serviceStartTime =
                    DateUtils.formatTimeOfDay(services.get(position).getStartTimeInCenter(),
                            getActivity());
            String serviceEndTime =
                    DateUtils.formatTimeOfDay(services.get(position).getEndTimeInCenter(),
                            getActivity());
            String startedEndTimes = serviceStartTime + " - " + serviceEndTime;
            holder.serviceTime.setText(startedEndTimes);
            // Uses the staff terminology's therapist label when it is set and non-empty; otherwise
            // the default string is used.
            String defaultTherapistLocal = (AppSession.getInstance().getStaffInfo() != null && AppSession.getInstance().getStaffInfo().getTerminology() != null)
                    ? AppSession.getInstance().getStaffInfo().getTerminology().getTherapistLabel() : "";
            String defaultTherapist = !TextUtils.isEmpty(defaultTherapistLocal) ? defaultTherapistLocal : Localizer.getInstance().getString(R.string.txt_therapist);
            holder.therapistText.setText(defaultTherapist);
            if (services.get(position).getRequestedTherapist() != null) {
                // Uses the display name when it is present; otherwise first and last name are
                // joined.
                String therapistName = !TextUtils.isEmpty(services.get(position).getRequestedTherapist().getDisplayName())
                        ? services.get(position).getRequestedTherapist().getDisplayName()
                        : AppUtils.joinNameParts(services.get(position).getRequestedTherapist().getFirstName(),
                        services.get(position).getRequestedTherapist().getLastName());
                holder.therapistName.setText(therapistName);
            }
            String any = Localizer.getInstance().getString(R.string.any);
            holder.roomText.setText(Localizer.getInstance().getString(R.string.service_room));
            // Without a room the row shows the localized "any" text.
            if (services.get(position).getRoom() != null) {
                String roomName = services.get(position).getRoom().getName();
                holder.roomName.setText(roomName);
            } else
                holder.roomName.setText(any);
            holder.serviceDurationText.setText(Localizer.getInstance().getString(R.string.duration));
            String serviceTime = serviceEndTime;
            // The duration comes from the requested duration if it is nonzero, else from the
            // therapist's duration if that is nonzero, else from the span between the shown times.
            // The first two cases also compute a new end (serviceTime) and move the stored end
            // times with shiftTimes. Example: start 10:00 AM, stored end 11:00 AM and requested 90
            // give serviceTime 11:30 AM, and the stored end becomes start plus 90.
            if (services.get(position).getRequestedDuration() == 0) {
                if (services.get(position).getRequestedTherapist() != null && services.get(position).getRequestedTherapist().getDuration() != 0) {
                    durationText =
                            DateUtils.formatMinutesAsDuration(services.get(position).getRequestedTherapist().getDuration());
                    serviceTime =
                            addMinutesToTime(serviceStartTime, services.get(position).getRequestedTherapist().getDuration());
                    shiftTimes(position, services.get(position).getRequestedTherapist().getDuration());
                } else {
                    durationText = DateUtils.getDurationBetweenTimes(getActivity(),
                            serviceStartTime, serviceEndTime);
                }
            } else {
                durationText =
                        DateUtils.formatMinutesAsDuration(services.get(position).getRequestedDuration());
                serviceTime =
                        addMinutesToTime(serviceStartTime, services.get(position).getRequestedDuration());
                shiftTimes(position, services.get(position).getRequestedDuration());
            }
            // When the computed end equals the stored end, the range is shown as stored.
            if (serviceTime.equalsIgnoreCase(serviceEndTime)) {
                startedEndTimes = serviceStartTime + " - " + serviceEndTime;
                holder.serviceTime.setText(startedEndTimes);
            } else if (durationChanged) {
                startedEndTimes = serviceStartTime + " - " + serviceEndTime;
                holder.serviceTime.setText(startedEndTimes);
                durationText = DateUtils.getDurationBetweenTimes(getActivity(),
                        serviceStartTime, serviceEndTime);
                int duration = DateUtils.getMinutesBetweenTimes(getContext(), serviceStartTime, serviceEndTime);
                shiftTimes(position, duration);
            } else {
                startedEndTimes = serviceStartTime + " - " + serviceTime;
                holder.serviceTime.setText(startedEndTimes);
                durationText = DateUtils.getDurationBetweenTimes(getActivity(),
                        serviceStartTime, serviceTime);
            }
            // For segmented services the label is the span from start to the computed end, unless
            // the duration was just changed in the picker.
            if ((services.get(position).getAppointmentSegmentId() != null || services.get(position).getService().hasSegments()) && !durationChanged) {
                durationText = DateUtils.getDurationBetweenTimes(getActivity(),
                        serviceStartTime, serviceTime);
                holder.serviceDuration.setText(durationText);
            } else {
                holder.serviceDuration.setText(durationText);
            }
            // Cleared on each bind, so only the first row bound after a pick sees the flag.
            durationChanged = false;
            // Captured per row, so each row's picker opens with that row's duration rather than
            // the adapter-wide durationText.
            final String rowDuration = durationText;
            holder.serviceDuration
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDurationPicker(v, position, rowDuration);
                        }
                    });
            // Rows with a category id show room and therapist greyed out and without click
            // handlers. Other rows show them in blue and open the searches. Listeners are cleared
            // explicitly because views are recycled between rows.
            if (services.get(position).getCategoryId() != null) {
                holder.roomName.setTextColor(getResources().getColor(R.color.black_50));
                holder.therapistName.setTextColor(getResources().getColor(R.color.black_50));
                holder.roomName.setOnClickListener(null);
                holder.therapistName.setOnClickListener(null);
            } else {
                holder.roomName.setTextColor(getResources().getColor(R.color.color_sky_blue));
                holder.therapistName.setTextColor(getResources().getColor(R.color.color_sky_blue));
                holder.roomName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openRoomSearch(position);
                    }
                });
                holder.therapistName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openTherapistSearch(position);
                    }
                });
            }
        }

        @Override
        public ModifyAppointment.ModifiedAppointmentAdapter.ModifiedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.list_item_mod_app_details, parent, false);

            return new ModifiedAppointmentAdapter.ModifiedViewHolder(view);
        }

        /**
         * Clears services and then adds items, so items must not be services itself.
         * refreshAdapter passes a copy for this reason.
         */
        public void replaceServices(ArrayList<InvoiceServiceItem> items) {
            services.clear();
            services.addAll(items);
        }

        /**
         * ButterKnife.bind fills these fields from the row view when the holder is constructed.
         */
        class ModifiedViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.service_name)
             CustomTextView serviceName;

            @BindView(R.id.service_number)
             CustomNumberPicker numberOfServices;

            @BindView(R.id.appt_time_txt)
             CustomTextView serviceTimeText;

            @BindView(R.id.app_time)
             CustomTextView serviceTime;

            @BindView(R.id.appt_therapist)
             CustomTextView therapistText;

            @BindView(R.id.appt_therapist_name)
             CustomTextView therapistName;

            @BindView(R.id.appt_room_txt)
             CustomTextView roomText;

            @BindView(R.id.appt_room_name)
             CustomTextView roomName;

            @BindView(R.id.appt_duration_txt)
             CustomTextView serviceDurationText;

            @BindView(R.id.appt_duration)
             CustomTextView serviceDuration;

            public ModifiedViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
