/*
 * Binds a list of appointment groups into RecyclerView rows. Each row shows a guest name, a status
 * badge, an optional part-of-day header, and one sub-row for each appointment that is not an
 * add-on. onBindViewHolder first resets the recycled holder. It then picks the header by comparing
 * this group's start hour with the previous group's through getDayTimeValue, picks the status text
 * and backgrounds from the group's progress and status, and calls addServiceView once per service,
 * so the first and last sub-rows get their own arrow and bottom background. Hours are read in the
 * time zone passed to the constructor, and row clicks go to the hosting Context when it implements
 * AppointmentGroupClickListener.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Appointment;
import com.cytevik.mpos.model.local.AppointmentGroup;
import com.cytevik.mpos.ui.AppointmentGroupStatus;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.SharedPrefUtils;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

//TODO This name "AppointmentGroup" itself conveys wrong meaning. Find meaningful name
public class AppointmentGroupListAdapter extends RecyclerView.Adapter<AppointmentGroupListAdapter.AppointmentListViewHolder> {

    private Date currentDate;
    private String focusedAppointmentGroupId;
    private long offset;
    /**
     * Stays -1 until setCurrentTimePosition is called; this class only stores and returns it.
     */
    private int currentTimePosition = -1;
    /**
     * Character that marks an alert flag as set in the string read by addAlertViews.
     */
    private char yesAlert = '1';
    private Context context;
    private List<AppointmentGroup> appointmentGroupList;
    /**
     * Null when the Context given to the constructor does not implement this interface.
     */
    private AppointmentGroupClickListener appointmentGroupClickListener;
    private boolean isCalendarView;
    /**
     * Time zone ID used by getDayTimeValue to read start hours; TimeZone.getTimeZone falls back to
     * GMT for an ID it does not recognize.
     */
    private String timeZoneString;
    SharedPreferences preferences;
    private String minutesShort;
    private int black;
    private int black50;

    /**
     * The list is kept by reference, so later changes to it appear only after
     * setAppointmentGroupList or another notify call.
     */
    public AppointmentGroupListAdapter(Context context, List<AppointmentGroup> appointmentGroupList, String
            timeZone, boolean isCalenderView) {
        this.context = context;
        this.appointmentGroupList = appointmentGroupList;
        // Only a Context that implements the interface receives row clicks.
        if (context instanceof AppointmentGroupClickListener) {
            this.appointmentGroupClickListener = (AppointmentGroupClickListener) context;
        }
        this.timeZoneString = timeZone;
        this.isCalendarView = isCalenderView;
        preferences = SharedPrefUtils.getPreferences();
        this.currentDate = Utilities.getZeroTimeDate(((timeZoneString == null || TextUtils.isEmpty(timeZoneString))
                ? DateUtils.getNowCalendar() : DateUtils.getNowCalendar()).getTime());
        this.offset = Utilities.getTimeMillisOffset(timeZoneString);
        // The string and colors are looked up once here so that binding and addServiceView reuse
        // them for every row.
        minutesShort = context.getString(R.string.minutes_short);
        black = context.getResources().getColor(R.color.black);
        black50 = context.getResources().getColor(R.color.black_50);
    }

    /**
     * Replaces the list reference and rebinds every visible row through notifyDataSetChanged, with
     * no per-item change animations.
     */
    public void setAppointmentGroupList(List<AppointmentGroup> appointmentGroupList) {

        this.appointmentGroupList = appointmentGroupList;
        notifyDataSetChanged();
    }

    @Override
    public AppointmentListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout_ attributes be applied
        // against the RecyclerView without adding the view yet.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_appointment, parent, false);
        return new AppointmentListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppointmentListViewHolder holder, int position) {

        AppointmentGroup appointmentGroup = appointmentGroupList.get(position);
        // A recycled holder still carries the header, texts, sub-rows and click listener of
        // another position, so all of them are cleared first. A group whose appointment list is
        // null or whose first id is null then shows nothing stale.
        holder.tvDayTime.setVisibility(View.GONE);
        holder.tvGuestName.setText("");
        holder.tvStatus.setText("");
        holder.tvStatus.setBackgroundResource(0);
        holder.llAppointmentServices.removeAllViews();
        holder.vAppointmentGroup.setOnClickListener(null);

        if (appointmentGroupList.get(position).getAppointmentList() != null) {

            List<Appointment> list = appointmentGroupList.get(position).getAppointmentList();

            // The group's appointment list is expected to be non-empty. A group whose first
            // appointment has no id is shown cleared, with no click target.
            if (list.get(0).getAppointmentId() != null) {

                // The first row compares against null, so it always gets a header. Other rows
                // compare with the previous group. For example, previous 11 and current 14 fall in
                // different bands and return afternoon, while previous 14 and current 15 share a
                // band and return -1.
                int dayTimeText = position == 0 ? getDayTimeValue(null, appointmentGroupList.get(position)) : getDayTimeValue
                        (appointmentGroupList.get(position - 1), appointmentGroupList.get(position));
                // -1 means the same part of the day as the row above, so the header is hidden.
                if (dayTimeText == -1) {
                    holder.tvDayTime.setVisibility(View.GONE);
                } else {
                    holder.tvDayTime.setText(dayTimeText);
                    holder.tvDayTime.setVisibility(View.VISIBLE);
                }
                // Only progress values 0, 1 and 2 are handled; any other value sets no status text
                // or background, so the status text stays empty after the reset above.
                int progres = appointmentGroup.getProgress();
                AppointmentGroupStatus eStatus = AppointmentGroupStatus.get(appointmentGroup.getStatus());
                /*
                Status and background text color..
                 */
                holder.tvGuestName.setTextColor(holder.guestNameColors);
                // CLOSED takes precedence over progress, whatever the progress value is.
                if (eStatus == AppointmentGroupStatus.CLOSED) {
                    holder.tvStatus.setText(R.string.closed_caps);
                    holder.tvStatus.setBackgroundResource(R.drawable.bkg_closed_text);
                    holder.vGuestRow.setBackgroundResource(R.drawable.bg_top_closed);
                } else {
                    // The CHECKIN and CONFIRM statuses matter only at progress 0; started and
                    // completed groups look the same whatever their status.
                    switch (progres) {
                        case 0:
                            switch (eStatus) {
                                case CHECKIN:
                                    holder.tvStatus.setText(R.string.checked_in);
                                    holder.tvStatus.setBackgroundResource(R.drawable.bkg_checked_in_text);
                                    holder.vGuestRow.setBackgroundResource(R.drawable.bg_top_checked_in);
                                    break;
                                case CONFIRM:
                                    holder.tvStatus.setText(R.string.confirmed);
                                    holder.tvStatus.setBackgroundResource(R.drawable.bkg_confirmed_text);
                                    holder.vGuestRow.setBackgroundResource(R.drawable.bg_top_confirmed);
                                    break;


                                default:
                                    holder.tvStatus.setText(R.string.new_caps);
                                    holder.tvStatus.setBackgroundResource(R.drawable.bkg_new_text);
                                    holder.vGuestRow.setBackgroundResource(R.drawable.bg_top_new);
                            }
                            break;

                        case 1:
                            holder.tvStatus.setText(R.string.started);
                            holder.tvStatus.setBackgroundResource(R.drawable.bkg_started_text);
                            holder.vGuestRow.setBackgroundResource(R.drawable.bg_top_started);
                            holder.tvGuestName.setTextColor(black);
                            break;
                        case 2:
                            holder.tvStatus.setText(R.string.completed);
                            holder.tvStatus.setBackgroundResource(R.drawable.bkg_completed_text);
                            holder.vGuestRow.setBackgroundResource(R.drawable.bg_top_completed);
                            break;
                    }
                }


                if(!Utilities.isEmptyOrNull(appointmentGroup.getGuestFName())){
                    appointmentGroup.getGuestFName();
                    if(RoleManager.Appointments.canDoCheckout()&&!Utilities.isEmptyOrNull(appointmentGroup.getGuestLName())){
                        appointmentGroup.getGuestLName();
                    }
                }
                // Utilities.getGuestName builds the shown name from the first and last names.
                String name = Utilities.getGuestName(appointmentGroup.getGuestFName(), appointmentGroup.getGuestLName());
                holder.tvGuestName.setText(name);
                holder.llAppointmentServices.removeAllViews();
                int index = 0;
                if (appointmentGroup.getAppointmentList() != null) {
                    // Only non-add-ons are counted, so index == serviceCount - 1 marks the last
                    // visible sub-row. For [A, add-on, B], serviceCount is 2, A gets index 0 and B
                    // gets index 1 with the bottom background.
                    int serviceCount = 0;
                    for (Appointment appointment : appointmentGroup.getAppointmentList()) {
                        if (!appointment.isAddOn()) {
                            serviceCount++;
                        }
                    }
                    for (Appointment appointment : appointmentGroup.getAppointmentList()) {
                        if (appointment.isAddOn()) {
                            Trace.d("Add-on skipped, " + appointment.toString());
                            continue;
                        }
                        holder.llAppointmentServices.addView(addServiceView(appointment, serviceCount, position, index, progres));

                        // The index advances only for sub-rows that were actually added, so
                        // add-ons leave no gap in it.
                        index++;
                    }
                }

                //TODO As we only use click of row we can set listener to "vAppointmentGroup" here only
                holder.vAppointmentGroup.setOnClickListener(new ViewClickListener(appointmentGroup, position) {
                    @Override
                    public void onClick(View v) {
                        // Forwards the group and the position captured at bind time, not a
                        // position looked up when the click happens.
                        appointmentGroupClickListener.onApppointmentGroupClick(appointmentGroup, position);
                    }
                });
            }
        }


    }

    /**
     * Inflated without a parent, so the layout root's layout_ attributes are dropped and addView
     * gives the sub-row the LinearLayout's default params. The colors follow the group's progress,
     * while CLOSED is checked on this appointment's own status.
     */
    private View addServiceView(Appointment appointment, int serviceCount, int position, int index, int progress) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_appt_list_service, null, false);
        String startTime = DateUtils.formatTimeOfDay(appointment.getStartTime(), context);
        TextView tvStartTime = (TextView) view.findViewById(R.id.tv_appt_start_time);
        TextView tvServiceName = (TextView) view.findViewById(R.id.tv_appt_service_name);
        TextView tvServiceTime = (TextView) view.findViewById(R.id.tv_appt_service_time);
        ImageView ivArrow = (ImageView) view.findViewById(R.id.v_time_arrow);
        View vServiceRow = view.findViewById(R.id.rl_service_row);
        tvStartTime.setText(startTime);
        long startTimeInMillis = appointment.getStartTimeCalendar().getTimeInMillis();

        long endTimeInMillis = appointment.getEndTimeCalendar().getTimeInMillis();
        // Integer division truncates to whole minutes. For example, 10:00 to 11:45 is 6,300,000 ms
        // / 60,000 = 105, shown as 105 followed by minutesShort, and a 90-second span shows 1.
        long diffInMin = ((endTimeInMillis - startTimeInMillis) / (60 * 1000));
        String serviceName = appointment.getServiceName();
        tvServiceName.setText(serviceName);
        // The employee name is appended only for roles that can access the appointment book.
        if (RoleManager.getInstance().isCanAccessAppointmentBook()) {
            tvServiceName.setText(serviceName + context.getResources().getString(R.string.by) + Utilities.getEmployeeName(appointment.getEmployeeFName(), appointment.getEmployeeLName()));
        }
        tvServiceTime.setText(diffInMin + minutesShort);
        AppointmentGroupStatus eStatus = AppointmentGroupStatus.get(appointment.getStatus());
        if (eStatus == AppointmentGroupStatus.CLOSED) {
            // The last sub-row gets the bottom background and only the first gets the arrow. With
            // a single service, index 0 is also the last, so that one sub-row gets both.
            if (index == (serviceCount - 1)) {
                vServiceRow.setBackgroundResource(R.drawable.bg_bottom_closed);
            } else {
                vServiceRow.setBackgroundResource(R.drawable.bg_middle_closed);
            }
            if (index == 0) {
                ivArrow.setImageResource(R.drawable.ic_arrow_closed);
                ivArrow.setVisibility(View.VISIBLE);
            } else {
                ivArrow.setVisibility(View.INVISIBLE);
            }
            tvStartTime.setTextColor(black50);
        }else

        {
            switch (progress) {
                case 0:
                    // At progress 0 the arrow shows on the first sub-row only, and its image is
                    // chosen by the status below.
                    if (index == 0) {
                        ivArrow.setVisibility(View.VISIBLE);
                    } else {
                        ivArrow.setVisibility(View.INVISIBLE);
                    }

                    switch (eStatus) {
                        case CHECKIN:
                            if (index == (serviceCount - 1)) {
                                vServiceRow.setBackgroundResource(R.drawable.bg_bottom_checked_in);
                            } else {
                                vServiceRow.setBackgroundResource(R.drawable.bg_middle_checked_in);
                            }
                            ivArrow.setImageResource(R.drawable.ic_arrow_checkedin);
                            tvStartTime.setTextColor(black50);
                            break;
                        case CONFIRM:
                            if (index == (serviceCount - 1)) {
                                vServiceRow.setBackgroundResource(R.drawable.bg_bottom_confirmed);
                            } else {
                                vServiceRow.setBackgroundResource(R.drawable.bg_middle_confirmed);
                            }
                            ivArrow.setImageResource(R.drawable.ic_arrow_confirmed);
                            tvStartTime.setTextColor(black50);
                            break;

                        default:
                            if (index == (serviceCount - 1)) {
                                vServiceRow.setBackgroundResource(R.drawable.bg_bottom_new);
                            } else {
                                vServiceRow.setBackgroundResource(R.drawable.bg_middle_new);
                            }
                            ivArrow.setImageResource(R.drawable.ic_arrow_new);
                            tvStartTime.setTextColor(black50);
                    }
                    break;

                case 1:
                    if (index == (serviceCount - 1)) {
                        vServiceRow.setBackgroundResource(R.drawable.bg_bottom_started);
                    } else {
                        vServiceRow.setBackgroundResource(R.drawable.bg_middle_started);
                    }

                    // In a started group, the arrow marks every appointment whose own progress is
                    // 1 rather than the first sub-row, so several or none may show it.
                    if ((appointment.getProgress()) == 1) {
                        ivArrow.setImageResource(R.drawable.ic_arrow_started);
                        ivArrow.setVisibility(View.VISIBLE);
                    } else {
                        ivArrow.setVisibility(View.INVISIBLE);
                    }
                    tvStartTime.setTextColor(black);
                    break;
                case 2:
                    // Completed groups show the arrow on the first sub-row, as closed ones do.
                    if (index == 0) {
                        ivArrow.setImageResource(R.drawable.ic_arrow_completed);
                        ivArrow.setVisibility(View.VISIBLE);
                    } else {
                        ivArrow.setVisibility(View.INVISIBLE);
                    }
                    if (index == (serviceCount - 1)) {
                        vServiceRow.setBackgroundResource(R.drawable.bg_bottom_completed);
                    } else {
                        vServiceRow.setBackgroundResource(R.drawable.bg_middle_completed);
                    }
                    tvStartTime.setTextColor(black50);

                    break;
            }
        }

        return view;
    }

    /**
     * Returns -1 when both start hours fall in the same band, otherwise the day-part string of the
     * second group. The bands, read in timeZoneString, are 0–12, 13–15, 16–19 and 20–23.
     */
    private int getDayTimeValue(AppointmentGroup appointment1, AppointmentGroup appointment2) {
        int value1 = -1;
        if (appointment1 != null) {
            Calendar cal1 = appointment1.getStartTimeCalendar();
            cal1.setTimeZone(TimeZone.getTimeZone(timeZoneString));
            value1 = cal1.get(Calendar.HOUR_OF_DAY);
        }
        Calendar cal2 = appointment2.getStartTimeCalendar();
        cal2.setTimeZone(TimeZone.getTimeZone(timeZoneString));
        int value2 = cal2.get(Calendar.HOUR_OF_DAY);
        // With no previous group, the header is always shown.
        if (value1 == -1) {
            return getDayTimeValue(value2);
        } else if (value1 <= 12 && value2 <= 12) {
            return -1;
        } else if ((value1 > 12 && value2 > 12) && (value1 < 16 && value2 < 16)) {
            return -1;
        } else if ((value1 >= 16) && (value2 >= 16) && ((value1 < 20) && (value2 < 20))) {
            return -1;
        } else if ((value1 >= 20) && (value2 >= 20)) {
            return -1;
        } else {
            // Reached when the two hours fall in different bands. For example, 19 and 20 straddle
            // the 16–19 and 20–23 bands, which gives night.
            return getDayTimeValue(value2);
        }
    }

    //TODO Make desired size view
    private void addAlertViews(LinearLayout parentLayout, String alerts) {

        // Flags sit at even indices and odd indices are skipped. A flag equal to yesAlert adds one
        // icon chosen by its index. For example, "1,0,1" sets indices 0 and 4 and adds the
        // high-spender and low-feedback icons, while a set flag at index 14 or beyond 18 adds an
        // ImageView with no image.
        char[] array = alerts.toCharArray();
        for (int i = 0; i < array.length; i = i + 2) {
            if (array[i] == yesAlert) {
                ImageView view = new ImageView(context);
                LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                parms.gravity = Gravity.CENTER_VERTICAL;
                view.setLayoutParams(parms);
                view.setPadding(2, 2, 2, 2);
                switch (i) {
                    case 0:
                        view.setImageResource(R.drawable.ic_high_spender);
                        break;
                    case 2:
                        view.setImageResource(R.drawable.ic_member);
                        break;
                    case 4:
                        view.setImageResource(R.drawable.ic_low_feedback);
                        break;
                    case 6:
                        view.setImageResource(R.drawable.ic_regular_guest);
                        break;
                    case 8:
                        view.setImageResource(R.drawable.ic_new_guest);
                        break;
                    case 10:
                        view.setImageResource(R.drawable.ic_not_recent_guest);
                        break;
                    case 12:
                        view.setImageResource(R.drawable.ic_no_show_guest);
                        break;
                    case 16:
                        view.setImageResource(R.drawable.recurrence);
                        break;
                    case 18:
                        view.setImageResource(R.drawable.rebooked);
                        break;
                }
                parentLayout.addView(view);
            }
        }
    }

    public int getCurrentTimePosition() {
        return currentTimePosition;
    }

    public void setCurrentTimePosition(int currentTimePosition) {
        this.currentTimePosition = currentTimePosition;
    }

    /**
     * gets part of the day for the specified hour
     *
     * @param hour
     * @return string resource id of the part of the day
     */
    private int getDayTimeValue(int hour) {

        // Hour 12 counts as morning, 16 starts evening and 20 starts night; the checks run in
        // order, so each hour matches exactly one branch.
        if (hour <= 12) {
            return R.string.morning;
        } else if ((hour > 12) && (hour < 16)) {

            return R.string.afternoon;
        } else if (hour >= 16 && hour < 20) {
            return R.string.evening;
        } else
            return R.string.night;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the RecyclerView never calls onBindViewHolder against
        // it.
        return appointmentGroupList == null ? 0 : appointmentGroupList.size();
    }

    public void setFocusedAppointmentGroupId(String focusedAppointmentGroupId) {
        this.focusedAppointmentGroupId = focusedAppointmentGroupId;
    }

    /**
     * Holds the group and position the row was bound with; the anonymous subclass in
     * onBindViewHolder reads these inherited fields in onClick.
     */
    abstract private class ViewClickListener implements View.OnClickListener {
        int position;
        AppointmentGroup appointmentGroup;

        public ViewClickListener(AppointmentGroup appointmentGroup, int position) {
            this.appointmentGroup = appointmentGroup;
            this.position = position;
        }
    }


    public class AppointmentListViewHolder extends RecyclerView.ViewHolder {
        TextView tvDayTime;
        TextView tvGuestName;
        TextView tvStatus;
        LinearLayout llAppointmentServices;
        View vTimeIndicator;
        View vAppointmentGroup;
        View vGuestRow;
        ColorStateList guestNameColors;


        public AppointmentListViewHolder(View itemView) {
            super(itemView);
            tvDayTime = (TextView) itemView.findViewById(R.id.tv_appt_day_time);
            tvGuestName = (TextView) itemView.findViewById(R.id.tv_appt_guest_name);
            // Captured before any bind changes the color, so onBindViewHolder can restore it on
            // every recycle.
            guestNameColors = tvGuestName.getTextColors();
            tvStatus = (TextView) itemView.findViewById(R.id.tv_appt_status);
            llAppointmentServices = (LinearLayout) itemView.findViewById(R.id.ll_appt_services);
            vTimeIndicator = itemView.findViewById(R.id.v_time_indicator);
            vAppointmentGroup = itemView.findViewById(R.id.rl_appt_item);
            vGuestRow = itemView.findViewById(R.id.ll_guest_row);
        }
    }

    public interface AppointmentGroupClickListener {
        void onApppointmentGroupClick(AppointmentGroup appointment, int position);
    }


}
