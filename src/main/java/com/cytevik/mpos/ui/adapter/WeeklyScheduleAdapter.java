/*
 * Shows attendance records as a RecyclerView list with one row per distinct attendance date. Each
 * row has a date header (month, two-digit day, and weekday or a "today" label) and one inflated
 * sub-row per record of that date. groupByDate builds the per-date lists in the constructor and in
 * updateSchedule, and onBindViewHolder reads them, looks up a declared tip for the date when the
 * declare feature is on, and picks the row background from today's date and the selected date. The
 * adapter's own annotated text fields are rebound to each sub-row as it is inflated, so they point
 * at the latest sub-row and are only written inside that loop. Edit taps go to
 * ScheduleEditListener, and tip taps open DeclaredTipsActivity.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.AttendanceRecord;
import com.cytevik.mpos.ui.activity.DeclaredTipsActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.StringUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.session.FeatureFlags;

import tips.DeclaredTipInfo;

import resources2.Localizer;

public class WeeklyScheduleAdapter extends RecyclerView.Adapter<WeeklyScheduleAdapter.ViewHolder> {
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
    /**
     * Static labels are read from Localizer once, when the class is first loaded, so they keep the
     * language that was active then.
     */
    private static final String workingLabel = Localizer.getInstance().getString(R.string.working_lable);
    /**
     * Indexed directly by Calendar.MONTH, which runs 0 to 11, so January is at index 0.
     */
    private static final String[] monthNames = {
            Localizer.getInstance().getString(R.string.january),
            Localizer.getInstance().getString(R.string.february),
            Localizer.getInstance().getString(R.string.march),
            Localizer.getInstance().getString(R.string.april),
            Localizer.getInstance().getString(R.string.may),
            Localizer.getInstance().getString(R.string.june),
            Localizer.getInstance().getString(R.string.july),
            Localizer.getInstance().getString(R.string.august),
            Localizer.getInstance().getString(R.string.september),
            Localizer.getInstance().getString(R.string.october),
            Localizer.getInstance().getString(R.string.november),
            Localizer.getInstance().getString(R.string.december)
    };
    /**
     * Slot 0 is empty because Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); for
     * example, a Wednesday gives 4, which selects cal_wed.
     */
    private static final String[] dayNames = {
            "",
            Localizer.getInstance().getString(R.string.cal_sun),
            Localizer.getInstance().getString(R.string.cal_mon),
            Localizer.getInstance().getString(R.string.cal_tue),
            Localizer.getInstance().getString(R.string.cal_wed),
            Localizer.getInstance().getString(R.string.cal_thu),
            Localizer.getInstance().getString(R.string.cal_fri),
            Localizer.getInstance().getString(R.string.cal_sat)
    };
    /**
     * This field and the four CustomTextView fields belong to the adapter, not to a holder, and
     * are rebound to each inflated attendance sub-row in onBindViewHolder, so they only refer to
     * the sub-row currently being filled.
     */
    @BindView(R.id.checkin_now)
    Button checkinNow;
    /**
     * One inner list per distinct attendance date string, kept in the order each date first
     * appears in the input; every inner list holds at least one record.
     */
    private List<List<AttendanceRecord>> groupedSchedules = new
            ArrayList<>();
    private final Context context;
    private Calendar selectedDate;
    private boolean highlightSelected;
    @BindView(R.id.weekly_schedule_actualtime_txt1)
    CustomTextView weeklyScheduleActualtimeTxt1;
    @BindView(R.id.weekly_schedule_expectedtime_txt1)
    CustomTextView weeklyScheduleExpectedtimeTxt1;
    @BindView(R.id.weekly_schedule_totaltime_txt1)
    CustomTextView weeklyScheduleTotaltimeTxt1;
    @BindView(R.id.weekly_schedule_workingstatus_txt1)
    CustomTextView weeklyScheduleWorkingstatusTxt1;
    private ArrayList<DeclaredTipInfo> tipDeclarations;
    private ScheduleEditListener editListener;
    private View.OnClickListener itemClickListener;

    public WeeklyScheduleAdapter(Context context, List<AttendanceRecord> schedules, Calendar
            selectedDate, boolean highlightSelected, ArrayList<DeclaredTipInfo> tipDeclarations,
                                 ScheduleEditListener editListener) {
        this.context = context;
        this.groupedSchedules = groupByDate(schedules);
        this.selectedDate = selectedDate;
        this.highlightSelected = highlightSelected;
        this.tipDeclarations = tipDeclarations;
        this.editListener = editListener;
    }

    // Groups records by attendance date, skipping duplicates, and sorts each day by expected check-in.
    private List<List<AttendanceRecord>> groupByDate(List<AttendanceRecord> schedules) {
        Map<String, List<AttendanceRecord>> stringListMap = new LinkedHashMap<>();
        for (AttendanceRecord schedule : schedules) {
            // The first record of a date is always kept; only later ones are checked with
            // isDuplicate.
            if (stringListMap.containsKey(schedule.getAttendanceDate())) {
                List<AttendanceRecord> status = stringListMap.get(schedule.getAttendanceDate());
                if (!isDuplicate(status, schedule)) {
                    status.add(schedule);
                }
            } else {
                List<AttendanceRecord> status = new ArrayList<>();
                status.add(schedule);
                stringListMap.put(schedule.getAttendanceDate(), status);
            }
        }
        List<List<AttendanceRecord>> lists = new ArrayList<>(stringListMap.values());
        for (List<AttendanceRecord> list : lists) {
            Collections.sort(list, new Comparator<AttendanceRecord>() {
                @Override
                public int compare(AttendanceRecord r1, AttendanceRecord r2) {
                    if (r1.getExpectedCheckin() != null && r2.getExpectedCheckin() != null) {
                        return r1.getExpectedCheckin().compareTo(r2.getExpectedCheckin());
                    } else return 0;
                }
            });
        }
        return lists;
    }

    @Override
    public int getItemCount() {
        return groupedSchedules.size();

    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the number of records in the day, so RecyclerView only recycles a
        // holder between days with the same count. onCreateViewHolder ignores the type and
        // inflates the same layout for every count.
        return groupedSchedules.get(position).size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The calendar starts at the current time and is then moved to the row's date, so every
        // later isToday and isAfterToday check below tests the row's date, not the current moment.
        Calendar nowCalendar = DateUtils.getNowCalendar();
        if (groupedSchedules != null) {
            if (groupedSchedules.get(position).size() > 0) {
                AttendanceRecord placeHolderAR = groupedSchedules.get(position).get(0);
                Date date = AppUtils.parseDate(placeHolderAR.getAttendanceDate(),
                        "yyyy-MM-dd'T'HH:mm:ss");
                nowCalendar.setTime(date);
                // The arrow is hidden first and shown again only when a tip exists, so a recycled
                // holder does not keep an arrow from another date.
                holder.rightArrow.setVisibility(View.GONE);
                holder.weeklyScheduleMonthTxt1.setText(monthNames[nowCalendar.get(Calendar.MONTH)]);
                // Pads the day of the month to two digits; day 5 is shown as "05".
                holder.weeklyScheduleDateTxt1.setText(String.format("%02d", nowCalendar.get(Calendar.DATE)));
                holder.weeklyScheduleDayTxt1.setText(dayNames[nowCalendar.get(Calendar.DAY_OF_WEEK)]);
                if (FeatureFlags.instance.isDeclareEnabled()) {
                    DeclaredTipInfo tipInfo = findTipForDate(placeHolderAR.getAttendanceDate());
                    if (tipInfo != null) {
                        // A tip status of -2 shows the declare-tip indicator; any other status
                        // hides it. In both cases the tip amount is hidden and the arrow is shown.
                        if (tipInfo.getStatus() == -2) {
                            holder.declareTipStatus.setVisibility(View.VISIBLE);
                            holder.tipAmount.setVisibility(View.GONE);
                            holder.rightArrow.setVisibility(View.VISIBLE);
                        } else {
                            holder.declareTipStatus.setVisibility(View.GONE);
                            holder.tipAmount.setVisibility(View.GONE);
                            holder.rightArrow.setVisibility(View.VISIBLE);
                        }
                        holder.itemView.setOnClickListener(v -> openDeclareTips(tipInfo, v));
                    } else {
                        holder.declareTipStatus.setVisibility(View.GONE);
                        // Clearing the listener stops a recycled holder from opening the tip
                        // screen of a different date.
                        holder.itemView.setOnClickListener(null);
                    }
                }
            }
        }
        // The listener captures the position given at bind time. It passes the date and the first
        // record of that day's group, with the flag set to true.
        holder.editSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AttendanceRecord record = groupedSchedules.get(position).get(0);
                editListener.onEditSchedule(record.getAttendanceDate(), true, groupedSchedules.get(position).get(0));

            }
        });

        // A recycled holder still contains the sub-rows of its previous day, so they are removed
        // before this day's records are added.
        holder.addAttendanceLyt.removeAllViews();
        holder.status.setText(groupedSchedules.get(position).get(0).getStatus());

        for (AttendanceRecord record : groupedSchedules.get(position)) {
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = mInflater.inflate(R.layout.lyt_attendance_item, null);
            // Points the adapter's annotated fields at the views of the sub-row just inflated; the
            // text and visibility calls below therefore act on this sub-row only.
            ButterKnife.bind(this, view);
            // The status is compared, ignoring case, with the localized working label. Only
            // working records get expected, actual and total times; any other status is shown
            // title-cased in the status text view.
            if (workingLabel.equalsIgnoreCase(record.getStatus())) {
                weeklyScheduleExpectedtimeTxt1.setText(String.format("%s to %s",
                        DateUtils.formatTimeForLocale(record.getExpectedCheckin(), "HH:mm", context),
                        DateUtils.formatTimeForLocale(record.getExpectedCheckout(), "HH:mm", context)));
                if (record.hasActualCheckin()) {
                    weeklyScheduleActualtimeTxt1.setText(String.format("In: %s | Out: %s ",
                            DateUtils.formatTimeForLocale(record.getActualCheckin(), "HH:mm", context),
                            DateUtils.formatTimeForLocale(record.getActualCheckout(), "HH:mm", context)));
                } else {
                    weeklyScheduleActualtimeTxt1.setText(Localizer.getInstance().getString(R.string.not_checked_in));
                }
                weeklyScheduleTotaltimeTxt1.setText(Localizer.getInstance()
                        .getFormattedString(R.string.total_time_txt, formatTime(record)));
            } else {
                weeklyScheduleExpectedtimeTxt1.setVisibility(View.GONE);
                weeklyScheduleWorkingstatusTxt1.setVisibility(View.VISIBLE);
                weeklyScheduleWorkingstatusTxt1.setText(StringUtils.toTitleCase(record.getStatus()));
            }
            int visibility = View.GONE;
            // The edit icon depends only on the permission, so every pass of the loop sets the
            // same value.
            if (RoleManager.OtherSettingsPermissions.isOtherSettings11Enabled()) {
                visibility = View.VISIBLE;
            }
            holder.editSchedule.setVisibility(visibility);

            // A row is highlighted when its date is today, or when highlighting is on and the date
            // matches selectedDate by day, month and year.
            if (DateUtils.isToday(nowCalendar) || (highlightSelected &&
                    selectedDate.get(Calendar.DATE) == nowCalendar.get(Calendar.DATE) &&
                    selectedDate.get(Calendar.MONTH) == nowCalendar.get(Calendar.MONTH) &&
                    selectedDate.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR))) {
                holder.editScheduleFull.setBackground(context.getResources().getDrawable(R.drawable.schedule_working_bg));
                // Restores the header colors captured when the holder was created, undoing the
                // grey color a recycled holder may carry from a non-highlighted day.
                holder.weeklyScheduleMonthTxt1.setTextColor(holder.defaultMonthColors);
                holder.weeklyScheduleDateTxt1.setTextColor(holder.defaultDateColors);
                holder.weeklyScheduleDayTxt1.setTextColor(holder.defaultDayColors);
                // This compares with the literal "working", not the localized label used above; a
                // highlighted day whose first record has another status gets the leave background.
                if (!groupedSchedules.get(position).get(0).getStatus().equalsIgnoreCase("working")) {
                    holder.editScheduleFull.setBackground(context.getResources().getDrawable(R.drawable.ic_bg_leaves));
                }
            } else {
                // applyTextColor also recolors the adapter's sub-row fields, so this sub-row's
                // texts get the same color as the header.
                holder.applyTextColor(context.getResources().getColor(R.color.color_notification_text));
                holder.editScheduleFull.setBackground(context.getResources()
                        .getDrawable(R.drawable.schedule_normal_white_bg));
            }
            if (DateUtils.isAfterToday(nowCalendar)) {
                weeklyScheduleTotaltimeTxt1.setVisibility(View.GONE);
                weeklyScheduleActualtimeTxt1.setVisibility(View.GONE);
            }
            // This line runs after the future-day check, so the total-time text ends up visible
            // exactly when the record has an actual check-in.
            weeklyScheduleTotaltimeTxt1.setVisibility(record.hasActualCheckin() ? View.VISIBLE : View.GONE);
            if (DateUtils.isToday(nowCalendar)) {
                holder.weeklyScheduleDayTxt1.setText(Localizer.getInstance().getString(R.string.text_today));
            }
            holder.addAttendanceLyt.addView(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_weekly_schedule_one, parent, false);
        return new ViewHolder(itemView);
    }

    private String formatTime(AttendanceRecord record) {
        // Elapsed time between the record's actual check-in and check-out, both parsed with the
        // "HH:mm" pattern.
        return DateUtils.getElapsedTimeString(context, record.getActualCheckin(), record.getActualCheckout(), "HH:mm");
    }

    /**
     * Returns the first declaration whose date falls on the same calendar day as the given date,
     * or null when the list is null or nothing matches. Both dates are parsed and then reformatted
     * as dd/MM/yyyy, so timestamps at 08:00 and at 17:30 on the same day give the same string and
     * match.
     */
    private DeclaredTipInfo findTipForDate(String date) {
        if (tipDeclarations != null) {
            for (DeclaredTipInfo tipInfo : tipDeclarations) {
                Date attendanceDate = AppUtils.parseDate(date,
                        "yyyy-MM-dd'T'HH:mm:ss");
                Date tipDate = AppUtils.parseDate(tipInfo.getDate(),
                        "yyyy-MM-dd'T'HH:mm:ss");
                DateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                if (df.format(attendanceDate).equals(df.format(tipDate))) {
                    return tipInfo;
                }
            }
        }
        return null;
    }

    /**
     * Only replaces the data and the highlight settings; it does not notify the RecyclerView, so
     * the caller has to trigger a refresh before rows show the new groups.
     */
    public void updateSchedule(List<AttendanceRecord> schedules, Calendar selectedDate,
                               boolean highlightSelected) {
        this.groupedSchedules = groupByDate(schedules);
        this.selectedDate = selectedDate;
        this.highlightSelected = highlightSelected;
    }

    /**
     * Two records count as the same only when all four times match. Missing times match only
     * other missing times.
     */
    private boolean isDuplicate(List<AttendanceRecord> records, AttendanceRecord record) {
        boolean result = false;
        for (AttendanceRecord rec : records) {
            // Objects.equals treats two nulls as equal, which is how missing times match only
            // other missing times.
            if (Objects.equals(record.getActualCheckin(), rec.getActualCheckin())
                    && Objects.equals(record.getActualCheckout(), rec.getActualCheckout())
                    && Objects.equals(record.getExpectedCheckin(), rec.getExpectedCheckin())
                    && Objects.equals(record.getExpectedCheckout(), rec.getExpectedCheckout())) {
                result = true;
                break;
            }
        }
        return result;
    }

    public void setItemClickListener(View.OnClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    private void openDeclareTips(DeclaredTipInfo info, View view) {
        Intent intent = new Intent(context, DeclaredTipsActivity.class);
        intent.putExtra("isFromCheckOut", false);
        intent.putExtra("isSingleEntry", true);
        ArrayList<DeclaredTipInfo> declareTipInfo = new ArrayList<>();
        declareTipInfo.add(info);
        intent.putExtra("declareTipInfo", declareTipInfo);
        context.startActivity(intent);
    }

    /**
     * Forwards a click only when an item listener has been set through setItemClickListener; with
     * none set, clicks are ignored.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onClick(view);
            }
        }
    };

    /**
     * Only stores the list; rows already bound keep their old tip state until they are bound
     * again.
     */
    public void setTipDeclarations(ArrayList<DeclaredTipInfo> declarations) {
        this.tipDeclarations = declarations;
    }

    public interface ScheduleEditListener {
        void onEditSchedule(String dateStr, boolean scheduleStatus
                , AttendanceRecord record);
    }

    /**
     * An inner, non-static class, so applyTextColor can also reach the adapter's sub-row text
     * fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.weekly_schedule_month_txt1)
        CustomTextView weeklyScheduleMonthTxt1;
        @BindView(R.id.weekly_schedule_date_txt1)
        CustomTextView weeklyScheduleDateTxt1;
        @BindView(R.id.weekly_schedule_day_txt1)
        CustomTextView weeklyScheduleDayTxt1;
        @BindView(R.id.addAttendanceLyt)
        LinearLayout addAttendanceLyt;
        @BindView(R.id.edit_schedule)
        ImageView editSchedule;
        @BindView(R.id.status)
        CustomTextView status;
        @BindView(R.id.edit_schedule_full)
        LinearLayout editScheduleFull;
        @BindView(R.id.declareTipStatus)
        View declareTipStatus;
        @BindView(R.id.tipAmount)
        TextView tipAmount;
        @BindView(R.id.rightArrow)
        View rightArrow;
        /**
         * The header text colors read from the layout before any recoloring, kept so a highlighted
         * row can restore them after the holder was greyed for another day.
         */
        private final ColorStateList defaultMonthColors;
        private final ColorStateList defaultDateColors;
        private final ColorStateList defaultDayColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultMonthColors = weeklyScheduleMonthTxt1.getTextColors();
            defaultDateColors = weeklyScheduleDateTxt1.getTextColors();
            defaultDayColors = weeklyScheduleDayTxt1.getTextColors();
        }

        public void applyTextColor(int color) {
            weeklyScheduleMonthTxt1.setTextColor(color);
            weeklyScheduleDateTxt1.setTextColor(color);
            weeklyScheduleDayTxt1.setTextColor(color);
            weeklyScheduleTotaltimeTxt1.setTextColor(color);
            weeklyScheduleActualtimeTxt1.setTextColor(color);
            weeklyScheduleExpectedtimeTxt1.setTextColor(color);
            weeklyScheduleExpectedtimeTxt1.setTextColor(color);
            weeklyScheduleWorkingstatusTxt1.setTextColor(color);
        }
    }

}
