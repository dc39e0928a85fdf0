/*
 * Shows appointment groups in a RecyclerView, each as either a block-out row or an appointment
 * card depending on whether the group carries a block-out. The constructor and
 * setAppointmentGroupList sort the stored list in place by the earliest start time the user may
 * see, so positions follow time order. Each bind compares the group with the one at the previous
 * position to decide whether a morning/afternoon/evening/night header is shown. Appointment cards
 * get one service row per visible appointment, or merged rows per therapist when minute durations
 * are allowed. Taps go to the context when it implements the click listener, and selectedGroupId,
 * shared by setSelectedGroupId and the tap handler, drives the landscape highlight.
 */
package com.cytevik.mpos.screens.appointmentlistnew;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.AppointmentDisplayStyle;
import progress.ProgressState;
import com.cytevik.mpos.model.appointment.Appointment;
import com.cytevik.mpos.model.appointment.AppointmentNewGroup;
import com.cytevik.mpos.model.appointment.AppointmentStatus;
import com.cytevik.mpos.model.appointment.AppointmentService;
import com.cytevik.mpos.model.appointment.Therapist;
import com.cytevik.mpos.screens.appointmentdetail.AppointmentDetailNewFragment;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;

public class AppointmentGroupListNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType and used by onCreateViewHolder to choose both the layout and the
     * holder class.
     */
    private static final int VIEW_TYPE_APPOINTMENT = 0;
    private static final int VIEW_TYPE_BLOCKOUT = 1;
    private Context context;
    private List<AppointmentNewGroup> appointmentGroupList;
    private AppointmentGroupClickListener appointmentGroupClickListener;
    private String timeZoneString;
    /**
     * Suffix appended to the minute count in single-appointment service rows, read once from
     * resources.
     */
    private String minutesShort;
    /**
     * Compared with each group's ID in bindAppointment; changed by setSelectedGroupId and by
     * tapping a card, both of which rebind every row.
     */
    private String selectedGroupId = "";

    /**
     * Keeps a reference to the given list rather than a copy, and sorts it in place, so the
     * caller's list is reordered too. The listener stays null unless the context implements
     * AppointmentGroupClickListener.
     */
    AppointmentGroupListNewAdapter(Context context, List<AppointmentNewGroup> appointmentGroupList, String timezone) {
        this.context = context;
        this.appointmentGroupList = appointmentGroupList;
        if (context instanceof AppointmentGroupClickListener) {
            this.appointmentGroupClickListener = (AppointmentGroupClickListener) context;
        }
        this.timeZoneString = timezone;
        this.minutesShort = context.getString(R.string.minutes_short);
        sortGroupList();
    }

    /**
     * A full rebind is needed because both the old and the new selected card must redraw; the
     * highlight only shows in landscape.
     */
    void setSelectedGroupId(String selectedGroupId) {
        this.selectedGroupId = selectedGroupId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == VIEW_TYPE_BLOCKOUT ? R.layout.list_item_block_out : R.layout.list_item_appointment_new, parent, false);
        return viewType == VIEW_TYPE_BLOCKOUT ? new BlockOutViewHolder(view) : new AppointmentListViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // A group with a non-null block-out becomes a block-out row even when it also holds
        // appointments.
        return appointmentGroupList.get(position).getBlockOut() != null ? VIEW_TYPE_BLOCKOUT : VIEW_TYPE_APPOINTMENT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppointmentNewGroup appointmentNewGroup = appointmentGroupList.get(position);

        // A group with no appointments, or whose first appointment has a null ID, is not bound, so
        // its holder keeps whatever it showed before.
        if ((appointmentNewGroup.getAppointmentList() != null && appointmentNewGroup.getAppointmentList().size() > 0)
                && (appointmentNewGroup.getAppointmentList().get(0).getAppointmentId() != null)) {
            // The holder's type matches getItemViewType for this position, so each cast matches
            // the class built in onCreateViewHolder.
            if (holder.getItemViewType() == VIEW_TYPE_APPOINTMENT) {
                bindAppointment((AppointmentListViewHolder) holder, appointmentNewGroup, position);
            } else {
                bindBlockOut((BlockOutViewHolder) holder, appointmentNewGroup.getBlockOut(), appointmentNewGroup, position);
            }
        }
    }

    private void bindBlockOut(BlockOutViewHolder holder, AppointmentStatus blockOut, AppointmentNewGroup appointmentNewGroup, int adapterPosition) {
        // Position 0 is compared with null, which always yields a header; later positions get -1,
        // hiding the header, when they share a time-of-day bucket with the previous group.
        int dayTimeValue = adapterPosition == 0 ? getDayTimeValue(null, appointmentNewGroup) : getDayTimeValue(appointmentGroupList.get(adapterPosition - 1), appointmentNewGroup);
        if (dayTimeValue == -1)
            // if it is the same dayTime as that of the previous item, hide header
            holder.datTimeHeader.setVisibility(View.GONE);
        else {
            // dayTimeValue is a string resource ID, so setText(int) shows the localized word.
            holder.tvDayTime.setText(dayTimeValue);
            holder.datTimeHeader.setVisibility(View.VISIBLE);
        }

        holder.bookableIndicator.setVisibility(blockOut.isBookable() ? View.VISIBLE : View.GONE);

        // Colours are applied only when both are present; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (blockOut.getTextColor() != null && blockOut.getIndicatorColor() != null) {
            holder.blockOutText.setTextColor(Color.parseColor(blockOut.getTextColor()));
            holder.blockOutTime.setTextColor(Color.parseColor(blockOut.getTextColor()));
            holder.indicatorLayout.setBackgroundColor(Color.parseColor(blockOut.getIndicatorColor()));
        }

        // The label is the first appointment's formatted start time, a dash, and the block-out
        // name.
        String startTime = DateUtils.formatTimeOfDay(appointmentNewGroup.getAppointmentList().get(0).getStartTime(), context);
        holder.blockOutText.setText(String.format(Locale.ENGLISH, "%s - %s", startTime, appointmentNewGroup.getBlockOut().getName()));
        long startTimeMillis = appointmentNewGroup.getStartTimeCalendar().getTimeInMillis();
        long endTimeMillis = appointmentNewGroup.getEndTimeCalendar().getTimeInMillis();
        // The cast applies to the millisecond difference before the division, so the span must fit
        // an int (about 24.8 days); for example 5,400,000 ms / 60,000 gives 90 minutes.
        int minutes = (int) (endTimeMillis - startTimeMillis) / (1000 * 60);
        holder.blockOutTime.setText(Utilities.getDisplayInterval(minutes));

        // The group and position are captured at bind time and passed unchanged to the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appointmentGroupClickListener.onAppointmentGroupClick(appointmentNewGroup, adapterPosition);
            }
        });
    }

    private void bindAppointment(AppointmentListViewHolder holder, AppointmentNewGroup appointmentNewGroup, int adapterPosition) {
        int dayTimeValue = adapterPosition == 0 ? getDayTimeValue(null, appointmentNewGroup) : getDayTimeValue(appointmentGroupList.get(adapterPosition - 1), appointmentNewGroup);
        if (dayTimeValue == -1)
            // if it is the same dayTime as that of the previous item, hide header
            holder.datTimeHeader.setVisibility(View.GONE);
        else {
            holder.tvDayTime.setText(dayTimeValue);
            holder.datTimeHeader.setVisibility(View.VISIBLE);
        }

        // The highlight needs both a matching group ID and landscape orientation; in portrait
        // every card uses its normal background.
        boolean isSelectedGroup = selectedGroupId.equals(appointmentNewGroup.getGroupId())
                && context.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE;

        String startTime = appointmentNewGroup.getStartTime();
        // Status text and both drawables come from the group's progress code, status and start
        // time together.
        AppointmentDisplayStyle appointmentStatusModel = Utilities.buildAppointmentStatus(ProgressState.fromCode(appointmentNewGroup.getProgress()), appointmentNewGroup.getStatus(), context, startTime);
        holder.tvStatus.setText(appointmentStatusModel.getStatusText());
        holder.statusIndicator.setBackgroundResource(appointmentStatusModel.getColorCodeTxtBgDrawable());
        // A selected card paints its guest row with the status colour drawable instead of the
        // usual item background.
        holder.vGuestRow.setBackgroundResource(isSelectedGroup ? appointmentStatusModel.getColorCodeTxtBgDrawable() : appointmentStatusModel.getAppointmentItemBgDrawable());

        // Only the first appointment's guest is shown; the name stays empty when there are no
        // appointments or that guest is null.
        String guestName = "";
        if (!(appointmentNewGroup.getAppointmentList() == null || appointmentNewGroup.getAppointmentList().isEmpty())) {
            Appointment appointment = appointmentNewGroup.getAppointmentList().get(0);
            if (appointment.getGuest() != null)
                guestName = Utilities.getGuestName(appointment.getGuest().getFirstName(), appointment.getGuest().getLastName());
        }
        holder.tvGuestName.setText(guestName);

        // The holder is recycled, so rows from a previous bind must be removed before new ones are
        // added.
        holder.llAppointmentServices.removeAllViews();

        if (appointmentNewGroup.getAppointmentList() != null) {
            List<Appointment> appointmentNewList = appointmentNewGroup.getAppointmentList();
            // Rows to show, in order; optimizable services of one therapist share a row
            LinkedHashMap<Integer, List<Appointment>> optimizableAppointmentMap = new LinkedHashMap<>();
            // Maps therapist ID to the same list object stored in optimizableAppointmentMap, so
            // later services of that therapist land in the row already placed. A null therapist ID
            // is a valid LinkedHashMap key, so optimizable services without a therapist share one
            // row. Example: A (therapist T1, optimizable), B (has a segment), C (T1, optimizable)
            // give rows 0 = [A, C] and 1 = [B].
            LinkedHashMap<String, List<Appointment>> optimizableAppointmentByTherapist = new LinkedHashMap<>();
            // Next row key; it grows only when a new row is created, keeping rows in
            // first-appearance order.
            int index = 0;
            boolean hasAppointments = false;
            for (Appointment appointmentNew : appointmentNewList) {
                String employeeId = AppGlobals.getInstance().getLoggedInEmployee() != null ? AppGlobals.getInstance().getLoggedInEmployee().getId() : null;
                // An appointment is visible if the user may open the appointment book, the
                // all-guest-services setting is on, or the user is that appointment's therapist
                // (IDs compared ignoring case).
                boolean hasPermission = RoleManager.getInstance().isCanAccessAppointmentBook() || RoleManager.OtherMobileSetting.isAllGuestServiceVisible() ||
                        (employeeId != null && appointmentNew.getTherapist() != null && employeeId.equalsIgnoreCase(appointmentNew.getTherapist().getId()));
                // Add-ons and appointments the user may not see produce no row and do not set
                // hasAppointments.
                if ((appointmentNew.getService() != null && appointmentNew.getService().isAddon()) || !hasPermission) {
                    Trace.d("Add-on skipped, " + appointmentNew.toString());
                    continue;
                }
                // With minute durations allowed, rows are collected and added after the loop using
                // the merged view; otherwise each appointment is added at once with the single
                // view, which also shows its duration.
                if (Utilities.allowServiceDurationInMinutes()) {
                    if (isAnOptimizableService(appointmentNew)) {
                        Therapist therapist = appointmentNew.getTherapist();
                        String therapistId = therapist != null ? therapist.getId() : null;
                        if (optimizableAppointmentByTherapist.containsKey(therapistId)) {
                            optimizableAppointmentByTherapist.get(therapistId).add(appointmentNew);
                        } else {
                            List<Appointment> newAppointments = new ArrayList<>();
                            newAppointments.add(appointmentNew);
                            optimizableAppointmentByTherapist.put(therapistId, newAppointments);
                            optimizableAppointmentMap.put(index, newAppointments);
                            index++;
                        }
                    } else {
                        List<Appointment> newAppointments = new ArrayList<>();
                        newAppointments.add(appointmentNew);
                        optimizableAppointmentMap.put(index, newAppointments);
                        index++;
                    }
                } else {
                    holder.llAppointmentServices.addView(addServiceView(appointmentNew));
                }
                hasAppointments = true;
            }
            // LinkedHashMap iterates in insertion order, so rows appear in the order their first
            // appointment was met.
            if (Utilities.allowServiceDurationInMinutes()) {
                for (List<Appointment> appointments : optimizableAppointmentMap.values())
                    holder.llAppointmentServices.addView(addServiceView(appointments));
            }
            // The name card is hidden when no appointment passed the filters; if the list is null
            // its visibility is left as before.
            holder.nameCard.setVisibility(hasAppointments ? View.VISIBLE : View.GONE);
        }

        holder.vAppointmentGroup.setOnClickListener(new ViewClickListener(appointmentNewGroup, adapterPosition) {
            @Override
            public void onClick(View view) {
                // The selection is stored and all rows redrawn before the listener is told, so the
                // highlight moves even if the listener does nothing.
                selectedGroupId = appointmentGroup.getGroupId();
                notifyDataSetChanged();
                appointmentGroupClickListener.onAppointmentGroupClick(appointmentGroup, position);
            }
        });
    }

    /**
     * An appointment can share a row when it has no segment ID (null or empty), no package ID and
     * a source other than 16.
     */
    private boolean isAnOptimizableService(Appointment appointmentNew) {
        return (appointmentNew.getAppointmentSegmentId() == null || appointmentNew.getAppointmentSegmentId().equalsIgnoreCase("")) && appointmentNew.getPackageId() == null
                && appointmentNew.getSource() != 16;
    }

    /**
     * Clears and refills the list object the adapter was built with, so the caller's original list
     * changes as well, then re-sorts and rebinds all rows.
     */
    void setAppointmentGroupList(List<AppointmentNewGroup> newAppointmentGroupList) {
        appointmentGroupList.clear();
        appointmentGroupList.addAll(newAppointmentGroupList);
        sortGroupList();
        notifyDataSetChanged();
    }

    /**
     * A merged row takes its start time, preference colour and therapist from the first entry and
     * joins the service names; it sets no duration text.
     */
    private View addServiceView(List<Appointment> appointmentNewList) {
        View serviceView = View.inflate(context, R.layout.list_item_appt_service_new, null);
        String startTime = DateUtils.formatTimeOfDay(appointmentNewList.get(0).getStartTime(), context);
        TextView tvStartTime = serviceView.findViewById(R.id.tv_appt_start_time);
        TextView tvServiceName = serviceView.findViewById(R.id.tv_appt_service_name);
        TextView tvTherapistName = serviceView.findViewById(R.id.tv_service_therapist_name);
        View therapistPreferenceIndicator = serviceView.findViewById(R.id.tv_service_type_indicator);
        final CustomTextView tvTherapistBy = serviceView.findViewById(R.id.tv_service_therapist_by);

        tvStartTime.setText(startTime);
        try {
            // Any NullPointerException from the colour lookup is swallowed, leaving the indicator
            // with the colour from its layout.
            therapistPreferenceIndicator.setBackgroundColor(context.getResources().getColor(AppointmentDetailNewFragment.requestedTherapistColorMap.get(appointmentNewList.get(0).getTherapistPreferenceType())));
        } catch (NullPointerException ignore) {
        }

        StringBuilder serviceNames = new StringBuilder();
        // i counts services that have a name, j walks every entry. ", " is added before each named
        // service after the first, so three named services give "A, B, C".
        for (int i = 0, j = 0; j < appointmentNewList.size(); j++) {
            AppointmentService service = appointmentNewList.get(j).getService();
            if (service != null && service.getName() != null) {
                if (i > 0) {
                    serviceNames.append(", ");
                }
                i++;
                serviceNames.append(service.getName());
            }
        }
        tvServiceName.setText(serviceNames);
        // Here the therapist name needs appointment-book access alone; the other visibility rules
        // used for rows do not apply.
        boolean hasPermission = RoleManager.getInstance().isCanAccessAppointmentBook();
        if (hasPermission && appointmentNewList.get(0).getTherapist() != null) {
            // A non-empty nickname wins over first and last name. Without a therapist on the
            // first entry the therapist views are hidden.
            tvTherapistName.setText(!TextUtils.isEmpty(appointmentNewList.get(0).getTherapist().getNickName()) ? appointmentNewList.get(0).getTherapist().getNickName() : Utilities.getEmployeeName(appointmentNewList.get(0).getTherapist().getFirstName(), appointmentNewList.get(0).getTherapist().getLastName()));
            tvTherapistBy.setVisibility(View.VISIBLE);
            tvTherapistName.setVisibility(View.VISIBLE);
        } else {
            tvTherapistBy.setVisibility(View.GONE);
            tvTherapistName.setVisibility(View.GONE);
        }
        return serviceView;
    }


    /**
     * A single-appointment row also shows its own duration in minutes.
     */
    private View addServiceView(Appointment appointmentNew) {
        View serviceView = View.inflate(context, R.layout.list_item_appt_service_new, null);
        String startTime = DateUtils.formatTimeOfDay(appointmentNew.getStartTime(), context);
        TextView tvStartTime = serviceView.findViewById(R.id.tv_appt_start_time);
        TextView tvServiceName = serviceView.findViewById(R.id.tv_appt_service_name);
        TextView tvTherapistName = serviceView.findViewById(R.id.tv_service_therapist_name);
        TextView tvServiceTime = serviceView.findViewById(R.id.tv_appt_service_time);
        View therapistPreferenceIndicator = serviceView.findViewById(R.id.tv_service_type_indicator);
        final CustomTextView tvTherapistBy = serviceView.findViewById(R.id.tv_service_therapist_by);

        tvStartTime.setText(startTime);

        long startTimeMillis = appointmentNew.getStartTimeCalendar().getTimeInMillis();
        long endTimeMillis = appointmentNew.getEndTimeCalendar().getTimeInMillis();
        // Computed in long, so no int overflow; 2,700,000 ms / 60,000 gives 45, shown as "45"
        // followed by minutesShort.
        long minutes = (endTimeMillis - startTimeMillis) / (1000 * 60);

        try {
            therapistPreferenceIndicator.setBackgroundColor(context.getResources().getColor(AppointmentDetailNewFragment.requestedTherapistColorMap.get(appointmentNew.getTherapistPreferenceType())));
        } catch (NullPointerException ignore) {
        }
        // Without a service the name and therapist views are left as inflated, but the duration is
        // still set below.
        if (appointmentNew.getService() != null) {
            tvServiceName.setText(appointmentNew.getService().getName());
            boolean hasPermission = RoleManager.getInstance().isCanAccessAppointmentBook();
            if (hasPermission) {
                tvTherapistName.setText(!TextUtils.isEmpty(appointmentNew.getTherapist().getNickName()) ? appointmentNew.getTherapist().getNickName() : Utilities.getEmployeeName(appointmentNew.getTherapist().getFirstName(), appointmentNew.getTherapist().getLastName()));
                tvTherapistBy.setVisibility(View.VISIBLE);
                tvTherapistName.setVisibility(View.VISIBLE);
            } else {
                tvTherapistBy.setVisibility(View.GONE);
                tvTherapistName.setVisibility(View.GONE);
            }
        }
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        tvServiceTime.setText(String.format(Locale.ENGLISH, "%d%s", minutes, minutesShort));

        return serviceView;
    }

    /**
     * Returns -1 when both groups fall in the same bucket, [0,12), [12,17), [17,21) or 21 and
     * later, and otherwise the resource for the current hour. Example: previous 11 and current 13
     * give the afternoon string; previous 14 and current 16 give -1.
     */
    private int getDayTimeValue(AppointmentNewGroup prevAppointmentNewGroup, AppointmentNewGroup appointmentNewGroup) {
        int timeCategoryIndex = -1;

        int previousHourOfDay = prevAppointmentNewGroup != null ? prevAppointmentNewGroup.getHourOfDay(timeZoneString) : -1;
        int currentHourOfDay = appointmentNewGroup.getHourOfDay(timeZoneString);

        // With no previous group the header is always shown.
        if (previousHourOfDay == -1)
            return getDayTimeValue(currentHourOfDay);

        if (previousHourOfDay < 12 && currentHourOfDay < 12)
            return timeCategoryIndex;

        if (previousHourOfDay >= 12 && currentHourOfDay >= 12
                && previousHourOfDay < 17 && currentHourOfDay < 17)
            return timeCategoryIndex;

        if (previousHourOfDay >= 17 && currentHourOfDay >= 17
                && previousHourOfDay < 21 && currentHourOfDay < 21)
            return timeCategoryIndex;

        if (previousHourOfDay >= 21 && currentHourOfDay >= 21)
            return timeCategoryIndex;

        // Different buckets, including 11 followed by 12, start a new header.
        return getDayTimeValue(currentHourOfDay);
    }

    /**
     * Hours below 12 are morning, below 17 afternoon, below 21 evening, and anything else night.
     */
    private int getDayTimeValue(int currentHourOfDay) {
        if (currentHourOfDay < 12)
            return R.string.morning;
        else if (currentHourOfDay < 17)
            return R.string.afternoon;
        else if (currentHourOfDay < 21)
            return R.string.evening;
        else
            return R.string.night;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return appointmentGroupList == null ? 0 : appointmentGroupList.size();
    }

    /**
     * Reads alertCode two characters at a time and looks only at the first of each pair; a '1'
     * there adds an icon chosen by that index. For example "1010" adds the high-spender icon for
     * index 0 and the member icon for index 2.
     */
    private void addAlertViews(LinearLayout layout, String alertCode) {
        char[] alertArray = alertCode.toCharArray();
        for (int i = 0; i < alertArray.length; i = i + 2) {
            if (alertArray[i] == '1') {
                ImageView iv = new ImageView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                iv.setLayoutParams(layoutParams);
                iv.setPadding(2, 2, 2, 2);
                switch (i) {
                    case 0:
                        iv.setImageResource(R.drawable.ic_high_spender);
                        break;
                    case 2:
                        iv.setImageResource(R.drawable.ic_member);
                        break;
                    case 4:
                        iv.setImageResource(R.drawable.ic_low_feedback);
                        break;
                    case 6:
                        iv.setImageResource(R.drawable.ic_regular_guest);
                        break;
                    case 8:
                        iv.setImageResource(R.drawable.ic_new_guest);
                        break;
                    case 10:
                        iv.setImageResource(R.drawable.ic_not_recent_guest);
                        break;
                    case 12:
                        iv.setImageResource(R.drawable.ic_no_show_guest);
                        break;
                    case 16:
                        iv.setImageResource(R.drawable.recurrence);
                        break;
                    case 18:
                        iv.setImageResource(R.drawable.rebooked);
                        break;
                }
                layout.addView(iv);
            }
        }
    }

    /**
     * Used only for sorting; unlike bindAppointment it ignores the all-guest-services setting, so
     * the sort key can differ from the rows shown.
     */
    private boolean isSkip(Appointment appointmentNew) {
        String employeeId = AppGlobals.getInstance().getLoggedInEmployee() != null ? AppGlobals.getInstance().getLoggedInEmployee().getId() : null;
        boolean hasPermission = RoleManager.getInstance().isCanAccessAppointmentBook() ||
                (employeeId != null && employeeId.equalsIgnoreCase(appointmentNew.getTherapist().getId()));
        return (appointmentNew.getService() != null && appointmentNew.getService().isAddon()) || !hasPermission;
    }

    /**
     * The sort key is the start time of the first appointment that isSkip lets through, or the
     * group's own start time when the list is empty or every entry is skipped.
     */
    private String getStartTime(AppointmentNewGroup rhs) {
        if (!(rhs.getAppointmentList() == null || rhs.getAppointmentList().size() <= 0)) {
            for (Appointment appointmentNew : rhs.getAppointmentList())
                if (!isSkip(appointmentNew)) {
                    return appointmentNew.getStartTime();
                }
        }
        return rhs.getStartTime();
    }

    /**
     * Sorts ascending by parsed start time despite the swapped parameter names, since the first
     * argument is compared with the second. A time that fails to parse makes the pair compare
     * equal and is logged.
     */
    private void sortGroupList() {
        Collections.sort(appointmentGroupList, (rhs, lhs) -> {
            String format = "yyyy-MM-dd'T'HH:mm:ss";
            Date rhsDate = Utilities.getDate(getStartTime(rhs), format);
            Date lhsDate = Utilities.getDate(getStartTime(lhs), format);
            if (rhsDate == null || lhsDate == null) {
                Trace.e("rhsDate= " + rhsDate + ", lhsDate= " + lhsDate);
                return 0;
            }

            return rhsDate.compareTo(lhsDate);
        });
    }

    /**
     * Implemented by the hosting context; the constructor picks it up only through an instanceof
     * check.
     */
    public interface AppointmentGroupClickListener {
        void onAppointmentGroupClick(AppointmentNewGroup appointmentNewGroup, int position);
    }

    /**
     * Carries the group and position captured at bind time so the anonymous subclass in
     * bindAppointment can read them when tapped.
     */
    private abstract class ViewClickListener implements View.OnClickListener {
        AppointmentNewGroup appointmentGroup;
        int position;

        public ViewClickListener(AppointmentNewGroup appointmentNewGroup, int adapterPosition) {
            this.appointmentGroup = appointmentNewGroup;
            this.position = adapterPosition;
        }
    }

    /**
     * Views are looked up once per holder and reused across binds; every field is reset by
     * bindAppointment except where a branch leaves it alone.
     */
    class AppointmentListViewHolder extends RecyclerView.ViewHolder {
        TextView tvDayTime;
        TextView tvGuestName;
        TextView tvStatus;
        View statusIndicator;
        LinearLayout llAppointmentServices;
        View vTimeIndicator;
        View vAppointmentGroup;
        View vGuestRow;
        CardView nameCard, datTimeHeader;

        AppointmentListViewHolder(View itemView) {
            super(itemView);
            tvDayTime = itemView.findViewById(R.id.tv_appt_day_time);
            tvGuestName = itemView.findViewById(R.id.tv_appt_guest_name);
            tvStatus = itemView.findViewById(R.id.tv_appt_status);
            statusIndicator = itemView.findViewById(R.id.appt_status_indicator);
            llAppointmentServices = itemView.findViewById(R.id.ll_appt_services);
            vTimeIndicator = itemView.findViewById(R.id.v_time_indicator);
            vAppointmentGroup = itemView.findViewById(R.id.rl_appt_item);
            vGuestRow = itemView.findViewById(R.id.ll_guest_row);
            datTimeHeader = itemView.findViewById(R.id.tv_appt_day_time_header_card);
            nameCard = itemView.findViewById(R.id.name_card);
        }
    }

    /**
     * Holds the block-out row views filled by bindBlockOut; the indicator layout takes the
     * block-out's indicator colour.
     */
    class BlockOutViewHolder extends RecyclerView.ViewHolder {
        TextView tvDayTime, blockOutText, blockOutTime;
        CardView datTimeHeader;
        LinearLayout indicatorLayout;
        ImageView bookableIndicator;

        BlockOutViewHolder(View itemView) {
            super(itemView);
            tvDayTime = itemView.findViewById(R.id.tv_appt_day_time);
            datTimeHeader = itemView.findViewById(R.id.tv_appt_day_time_header_card);
            blockOutText = itemView.findViewById(R.id.block_out_text);
            blockOutTime = itemView.findViewById(R.id.block_out_time);
            indicatorLayout = itemView.findViewById(R.id.block_out_indicator_layout);
            bookableIndicator = itemView.findViewById(R.id.bookable_indicator);
        }
    }


}
