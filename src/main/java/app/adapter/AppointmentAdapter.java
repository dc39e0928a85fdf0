/*
 * Binds a list of AppointmentGroup items to RecyclerView rows, one row per group, each holding a
 * guest header and one inflated sub-row per non-add-on appointment. onBindViewHolder calls
 * getSectionHeader to compare the group's first start hour with the previous group's and pick a
 * time-of-day header. It styles the status pill and guest row from the group's status and
 * progress, then calls createServiceRow for each service with its index and the service count, so
 * the last row gets a bottom background. Shared fields supply the inflating context, the duration
 * unit suffix, the time zone used for hours and the two text colors.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.appointment.AppointmentGroup;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Appointment;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.RoleManager;
import resources2.Localizer;
import appointment.AppointmentStatus;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Appointments List
 */
public class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.AppointmentViewHolder> {

    /**
     * Used to inflate service rows and to format their start times; the row holders themselves
     * inflate from the parent's context.
     */
    private Context context;
    /**
     * Suffix appended directly after each service's whole-minute duration, e.g. 45 followed by
     * this text.
     */
    private String unit;
    /**
     * Time zone ID applied to start calendars before the hour is read, so section headers follow
     * this zone's local time rather than the calendar's own zone.
     */
    private String timeZoneId;
    /**
     * One entry per row; a null list makes getItemCount report zero rows.
     */
    private List<AppointmentGroup> appointments;
    /**
     * Color for the guest name and service start times while a group is started (progress status
     * 1).
     */
    private int startedColor;
    /**
     * Default color for the guest name and start times, reapplied on every bind so a recycled row
     * does not keep the started color.
     */
    private int textColor;

    public interface AppointmentCallback {

    }

    /**
     * Looks up each row view once, when the item layout is inflated, so binding does not repeat
     * findViewById.
     */
    public class AppointmentViewHolder extends RecyclerView.ViewHolder {
        TextView dayTime;
        TextView guestName;
        TextView statusText;
        LinearLayout servicesContainer;
        View timeIndicator;
        View rowItem;
        View guestRow;

        public AppointmentViewHolder(View view) {
            super(view);
            dayTime = view.findViewById(R.id.tv_appt_day_time);
            guestName = view.findViewById(R.id.tv_appt_guest_name);
            statusText = view.findViewById(R.id.tv_appt_status);
            servicesContainer = view.findViewById(R.id.ll_appt_services);
            timeIndicator = view.findViewById(R.id.v_time_indicator);
            rowItem = view.findViewById(R.id.rl_appt_item);
            guestRow = view.findViewById(R.id.ll_guest_row);
        }
    }

    @NonNull
    @Override
    public AppointmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, letting the RecyclerView add the view
        // itself while still using the parent's layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_appointment, parent, false);
        return new AppointmentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final AppointmentViewHolder holder, int position) {

        // Group for this row; it is also captured by the click listener set at the end of the
        // bind.
        final AppointmentGroup group = appointments.get(position);
        if (appointments.get(position).getAppointmentList() != null) {

            List<Appointment> appointmentList = appointments.get(position).getAppointmentList();
            // A group whose first appointment has no id is skipped before any view is touched, so
            // the holder's views are not updated for it.
            if (appointmentList.get(0).getAppointmentId() == null) {
                return;
            }
            int header;
            int progressStatus;
            AppointmentStatus status_group;

            // The first row has no predecessor, so it always gets a header; later rows get one
            // only when their hour falls in a different time-of-day band than the row above.
            if (position == 0) {
                header = getSectionHeader(null, appointments.get(position));
            } else {
                header = getSectionHeader(appointments.get(position - 1), appointments.get(position));
            }
            // -1 is the no-header marker from getSectionHeader; any other value is a string
            // resource id passed to setText(int).
            if (header == -1) {
                holder.dayTime.setVisibility(View.GONE);
            } else {
                holder.dayTime.setText(header);
                holder.dayTime.setVisibility(View.VISIBLE);
            }

            // The group's status comes from getFirstDuration and its progress from
            // getProgressStatus; a CLOSED status takes precedence over any progress value.
            status_group = AppointmentStatus.fromValue(appointments.get(position).getFirstDuration());
            progressStatus = appointments.get(position).getProgressStatus();

            /* Add status text and set the color */
            holder.guestName.setTextColor(textColor);
            if (status_group == AppointmentStatus.CLOSED) {
                //for closed status
                holder.statusText.setText(R.string.closed);
                holder.statusText.setBackgroundResource(R.drawable.bkg_closed_text);
                holder.guestRow.setBackgroundResource(R.drawable.bg_top_closed);
            } else {
                // Progress 0 falls through to the booking status: confirmed, checked in, or new
                // for anything else. Progress 1 marks started and switches the guest name to
                // startedColor, and 2 marks completed. Any other value leaves the status text and
                // both backgrounds as they were.
                switch (progressStatus) {
                    case 0: // For Not started services
                        switch (status_group) {
                            case CONFIRM:
                                holder.statusText.setText(R.string.txt_comfirmed);
                                holder.statusText.setBackgroundResource(R.drawable.bkg_confirmed_text);
                                holder.guestRow.setBackgroundResource(R.drawable.bg_top_confirmed);
                                break;
                            case CHECKIN:
                                holder.statusText.setText(R.string.check_in_status_title);
                                holder.statusText.setBackgroundResource(R.drawable.bkg_checked_in_text);
                                holder.guestRow.setBackgroundResource(R.drawable.bg_top_checked_in);
                                break;
                            default:
                                holder.statusText.setText(R.string.new_caps);
                                holder.statusText.setBackgroundResource(R.drawable.bkg_new_text);
                                holder.guestRow.setBackgroundResource(R.drawable.bg_top_new);
                        }
                        break;
                    case 1: // For started services
                        holder.statusText.setText(R.string.started);
                        holder.statusText.setBackgroundResource(R.drawable.bkg_started_text);
                        holder.guestRow.setBackgroundResource(R.drawable.bg_top_started);
                        holder.guestName.setTextColor(startedColor);
                        break;
                    case 2: // For completed services
                        holder.statusText.setText(R.string.completed);
                        holder.statusText.setBackgroundResource(R.drawable.bkg_completed_text);
                        holder.guestRow.setBackgroundResource(R.drawable.bg_top_completed);
                        break;
                }
            }

            if(!CommonUtils.isNullOrEmpty(group.getFirstId())) {
                group.getFirstId();
                if(RoleManager.AppointmentPermissions.canUseAppointmentBook() && !CommonUtils.isNullOrEmpty(group.getFirstName())) {
                    group.getFirstName();
                }
            }

            // Passes getFirstId and getFirstName to joinNameWithOptionalLast to build the
            // displayed guest name.
            holder.guestName.setText(CommonUtils.joinNameWithOptionalLast
                    (group.getFirstId(), group.getFirstName()));

            // Recycled holders still contain the previous group's service rows, so the container
            // is emptied before new rows are added.
            holder.servicesContainer.removeAllViews();

            int serviceIndex = 0;

            // Add the services
            if (group.getAppointmentList() != null) {
                // Counts only non-add-on appointments first, so createServiceRow can tell which
                // visible row is last; e.g. for [A, add-on, B] the count is 2, and B at index 1
                // gets the bottom background.
                int serviceCount = 0;
                for (Appointment appointment : group.getAppointmentList()) {
                    if (!appointment.isAddOn()) {
                        serviceCount++;
                    }
                }
                for (Appointment appointment : group.getAppointmentList()) {
                    // Add-ons are logged and get no row, and they do not advance serviceIndex, so
                    // indices stay contiguous across the visible rows.
                    if (appointment.isAddOn()) {
                        AppLog.info("Add-on skipped, " + appointment.toString());
                        continue;
                    }
                    View serviceRow = createServiceRow(
                            appointment, serviceCount, position, serviceIndex, progressStatus);
                    holder.servicesContainer.addView(serviceRow);
                    serviceIndex++;
                }
            }

            // The listener carries the group and position from this bind.
            holder.rowItem.setOnClickListener(new AppointmentClickListener(group, position) {

                @Override
                public void onClick(View view) {
                    // No callback is ever set on this adapter, so a tap does nothing
                }
            });
        }
    }

    /**
     * Base click listener that stores the group and adapter position it was created for;
     * subclasses supply onClick.
     */
    abstract class AppointmentClickListener implements View.OnClickListener {
        AppointmentGroup appointment;
        int position;

        public AppointmentClickListener(AppointmentGroup appointment, int position) {
            this.appointment = appointment;
            this.position = position;
        }
    }

    /**
     * Returns the time of day header
     *
     */
    private int getTimeOfDayLabel(int hour) {
        // Bands are 20 and later for night, 16 to 19 for evening, 13 to 15 for afternoon and 0 to
        // 12 for morning; hour 12 counts as morning because the afternoon test is strictly greater
        // than 12.
        if (hour >= 20) return R.string.night;
        else if (hour >= 16) return R.string.evening;
        else if (hour > 12) return R.string.afternoon;
        else return R.string.morning;
    }

    /**
     * Returns the section header for a group, or -1 when it falls in the same time of day as the previous group
     *
     */
    private int getSectionHeader(AppointmentGroup prevGroup, AppointmentGroup currentGroup) {
        // Both variables hold hours, not labels; -1 stays in the previous value only when there is
        // no previous group, since HOUR_OF_DAY is always 0 to 23.
        int prevTimeDayLabel = -1, currTimeDayLabel;

        if (prevGroup != null) {
            Calendar startCalendarPrevGroup = prevGroup.getFirstStartCalendar();
            // Setting the zone before get makes HOUR_OF_DAY report the hour in timeZoneId rather
            // than in the calendar's existing zone.
            startCalendarPrevGroup.setTimeZone(TimeZone.getTimeZone(timeZoneId));
            prevTimeDayLabel = startCalendarPrevGroup.get(Calendar.HOUR_OF_DAY);
        }
        Calendar startCalendarCurrGroup = currentGroup.getFirstStartCalendar();
        startCalendarCurrGroup.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        currTimeDayLabel = startCalendarCurrGroup.get(Calendar.HOUR_OF_DAY);
        // No previous group means this is the first row, which always receives its band's label.
        if (prevTimeDayLabel == -1) {
            return getTimeOfDayLabel(currTimeDayLabel);
        } else {
            // Each branch below matches one band of getTimeOfDayLabel. Previous hour 14 and
            // current hour 15 both fall in 13 to 15 and return -1, while previous 11 and current
            // 13 cross a band and fall through to the afternoon label.
            if ((prevTimeDayLabel <= 12) && (currTimeDayLabel <= 12)) {
                return -1;
            } else if ((prevTimeDayLabel > 12) && (currTimeDayLabel > 12)
                    && (prevTimeDayLabel < 16) && (currTimeDayLabel < 16)) {
                return -1;
            } else if ((prevTimeDayLabel >= 16) && (currTimeDayLabel >= 16)
                    && (prevTimeDayLabel < 20) && (currTimeDayLabel < 20)) {
                return -1;
            } else if ((prevTimeDayLabel >= 20) && (currTimeDayLabel >= 20)) {
                return -1;
            } else {
                return getTimeOfDayLabel(currTimeDayLabel);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if(appointments == null) {
            return 0;
        } else{
            return appointments.size();
        }
    }

    private View createServiceRow(Appointment appointment, int appointmentListSize,
                                  int position, int itemNumber, int status) {
        // Inflated with no parent, so the row is built standalone before the caller adds it to the
        // group's container.
        View row = LayoutInflater.from(context).inflate(
                R.layout.list_item_appt_list_service, null, false);
        String time = DateUtils.formatTimeOfDay(appointment.getStartTime(), context);

        TextView startTimeText = row.findViewById(R.id.tv_appt_start_time);
        TextView serviceNameText = row.findViewById(R.id.tv_appt_service_name);
        TextView serviceDurationText = row.findViewById(R.id.tv_appt_service_time);
        ImageView timeIndicator = row.findViewById(R.id.v_time_arrow);
        View serviceRow = row.findViewById(R.id.rl_service_row);

        startTimeText.setText(time);
        // Duration is the difference between the end and start calendars in whole minutes,
        // truncated by integer division; e.g. 9:00 to 10:30 gives 5,400,000 ms and then 90.
        long start_time = appointment.getStartTimeCalendar().getTimeInMillis();
        long end_time = appointment.getEndTimeCalendar().getTimeInMillis();
        long duration = (end_time - start_time) / 60000;
        String serviceName = appointment.getServiceName();
        serviceNameText.setText(serviceName);
        // With appointment-book access the plain service name is replaced by the name, the
        // localized "by" string and the employee's first and last names.
        if (RoleManager.getInstance().isCanAccessAppointmentBook()) {
            serviceNameText.setText(serviceName + Localizer.getInstance().getString(R.string.by) +
                    CommonUtils.joinNameParts(appointment.getEmployeeFName(), appointment.getEmployeeLName()));
        }
        serviceDurationText.setText(duration + unit);

        // This check uses the appointment's own status, whereas status is the group's progress, so
        // one closed service inside an open group is still drawn closed.
        if (AppointmentStatus.fromValue(appointment.getStatus()) == AppointmentStatus.CLOSED) {
            // For closed services
            if (itemNumber == appointmentListSize - 1) {
                serviceRow.setBackgroundResource(R.drawable.bg_bottom_closed);
            } else {
                serviceRow.setBackgroundResource(R.drawable.bg_middle_closed);
            }
            if (itemNumber == 0) {
                timeIndicator.setImageResource(R.drawable.ic_arrow_closed);
                timeIndicator.setVisibility(View.VISIBLE);
            } else {
                timeIndicator.setVisibility(View.INVISIBLE);
            }
            startTimeText.setTextColor(textColor);
        } else {
            // For a status outside 0 to 2 no background, arrow or text color is set here, so the
            // row keeps its layout defaults.
            switch (status) {
                case 0: // For not started now
                    // When not started, only the first service shows the arrow; its icon and
                    // background then follow that service's own booking status.
                    if (itemNumber == 0) {
                        timeIndicator.setVisibility(View.VISIBLE);
                    } else {
                        timeIndicator.setVisibility(View.INVISIBLE);
                    }
                    switch (AppointmentStatus.fromValue(appointment.getStatus())) {
                        case CONFIRM:
                            if (itemNumber == appointmentListSize - 1) {
                                serviceRow.setBackgroundResource(R.drawable.bg_bottom_confirmed);
                            } else {
                                serviceRow.setBackgroundResource(R.drawable.bg_middle_confirmed);
                            }
                            timeIndicator.setImageResource(R.drawable.ic_arrow_confirmed);
                            startTimeText.setTextColor(textColor);
                            break;
                        case CHECKIN:
                            if (itemNumber == appointmentListSize - 1) {
                                serviceRow.setBackgroundResource(R.drawable.bg_bottom_checked_in);
                            } else {
                                serviceRow.setBackgroundResource(R.drawable.bg_middle_checked_in);
                            }
                            timeIndicator.setImageResource(R.drawable.ic_arrow_checkedin);
                            startTimeText.setTextColor(textColor);
                            break;
                        default:
                            if (itemNumber == appointmentListSize - 1) {
                                serviceRow.setBackgroundResource(R.drawable.bg_bottom_new);
                            } else {
                                serviceRow.setBackgroundResource(R.drawable.bg_middle_new);
                            }
                            timeIndicator.setImageResource(R.drawable.ic_arrow_new);
                            startTimeText.setTextColor(textColor);
                    }
                    break;

                case 1: // For Started
                    if (itemNumber == appointmentListSize - 1) {
                        serviceRow.setBackgroundResource(R.drawable.bg_bottom_started);
                    } else {
                        serviceRow.setBackgroundResource(R.drawable.bg_middle_started);
                    }
                    // While started, the arrow marks the service whose own progress is 1 rather
                    // than the first row, and start times use startedColor.
                    if (appointment.getProgress() == 1) {
                        timeIndicator.setImageResource(R.drawable.ic_arrow_started);
                        timeIndicator.setVisibility(View.VISIBLE);
                    } else {
                        timeIndicator.setVisibility(View.INVISIBLE);
                    }
                    startTimeText.setTextColor(startedColor);
                    break;

                case 2: // For completed
                    // Completed groups show the arrow on the first service only.
                    if (itemNumber == 0) {
                        timeIndicator.setImageResource(R.drawable.ic_arrow_completed);
                        timeIndicator.setVisibility(View.VISIBLE);
                    } else {
                        timeIndicator.setVisibility(View.INVISIBLE);
                    }
                    if (itemNumber == appointmentListSize - 1) {
                        serviceRow.setBackgroundResource(R.drawable.bg_bottom_completed);
                    } else {
                        serviceRow.setBackgroundResource(R.drawable.bg_middle_completed);
                    }
                    startTimeText.setTextColor(textColor);
                    break;
            }
        }

        return row;
    }
}
