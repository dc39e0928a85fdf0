/*
 * Lists one day per row from today through 30 days ahead, showing English month, day number and
 * weekday, and highlights one row. The constructor fixes the start date, the row count and the
 * first highlighted row from a date string. onBindViewHolder and getSelectedDate both derive a
 * row's date as mStartDate plus the row index in days.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Date adapter listing the days from today up to 30 days ahead, one of which can be selected.
 */
public class AptDatesAdapter extends RecyclerView.Adapter<AptDatesAdapter.DatesHolder> {

    /**
     * A value outside 0..count-1 highlights no row, since binding matches it by equality.
     */
    private int selectedPosition = -1;
    /**
     * Today at midnight: row 0's date and the base for every other row.
     */
    private Date mStartDate;
    int count;

    private int roundedTop;

    public AptDatesAdapter(Context context, String selectedDate) {

        final Calendar cal = DateUtils.getNowCalendar();
        // Truncating to midnight keeps the day-step comparisons below a whole number of days
        // apart; mStartDate is read before the loop moves cal.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        mStartDate = cal.getTime();


        final Calendar cal1 = DateUtils.getNowCalendar();
        // Last day shown, 30 days ahead, truncated to midnight so that day steps from today reach
        // it exactly.
        cal1.add(Calendar.DATE, 30);
        cal1.set(cal1.get(Calendar.YEAR), cal1.get(Calendar.MONTH), cal1.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        cal1.set(Calendar.MILLISECOND, 0);

        // Steps land on today+1 through today+31 and only the last is past the end, so count ends
        // at 31.
        do {

            cal.add(Calendar.DATE, 1);
            count++;
        } while ((cal.getTimeInMillis() <= cal1.getTimeInMillis()));


        // If parsing fails, the exception is only printed and calL keeps now, which makes today
        // the highlighted row.
        final Calendar calL = DateUtils.getNowCalendar();
        try {
            calL.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
                    .parse(selectedDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calL.set(calL.get(Calendar.YEAR), calL.get(Calendar.MONTH), calL.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calL.set(Calendar.MILLISECOND, 0);

        // Counts day steps from the selected day until it is past the end, then subtracts them
        // from count. Example: a date 3 days ahead takes 28 steps, so 31 - 28 = 3; a date past the
        // window takes one step, giving 30; a date 2 days back takes 33, giving -2.
        selectedPosition = 0;
        do {

            calL.add(Calendar.DATE, 1);
            selectedPosition++;
        } while ((calL.getTimeInMillis() <= cal1.getTimeInMillis()));

        selectedPosition = (count - selectedPosition);


        // Resolves the datePickerBackground theme attribute, found by name in the app package; if
        // the theme lacks it, the red rounded drawable is used.
        int[] attrs = new int[]{context.getResources().getIdentifier("datePickerBackground", "attr", context.getPackageName())};

        TypedArray a = context.obtainStyledAttributes(attrs);

        roundedTop = a.getResourceId(0, R.drawable.rounded_date_selected_state_red);

        a.recycle();

    }

    @Override
    public DatesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_day_layout, null);
        return new DatesHolder(v);
    }

    @Override
    public void onBindViewHolder(DatesHolder holder, final int position) {

        Date d = null;
        // Row n shows today plus n days at midnight. Rows after 0 are computed from mStartDate.
        if (position == 0) {
            d = mStartDate;
        } else {

            final GregorianCalendar gCal = new GregorianCalendar();
            gCal.setTime(mStartDate);
            gCal.add(Calendar.DATE, position);
            gCal.set(gCal.get(GregorianCalendar.YEAR), gCal.get(GregorianCalendar.MONTH),
                    gCal.get(GregorianCalendar.DAY_OF_MONTH), 0, 0, 0);
            d = gCal.getTime();
        }

        // Locale.ENGLISH keeps month and weekday names in English whatever the device locale.
        final SimpleDateFormat monthName = new SimpleDateFormat("MMM", Locale.ENGLISH);
        final SimpleDateFormat dayNumber = new SimpleDateFormat("dd", Locale.ENGLISH);
        final SimpleDateFormat dayOfWeek = new SimpleDateFormat("EEE", Locale.ENGLISH);

        holder.mMonthShortName.setText(monthName.format(d));
        holder.mDayNumber.setText(dayNumber.format(d));
        holder.mDayOfWeek.setText(dayOfWeek.format(d));

        // Both branches set every styled property because a recycled holder keeps the styling of
        // the row it last showed.
        if (selectedPosition == position) {
            holder.llDateView.setSelected(true);
            holder.mMonthShortName.setBackgroundResource(roundedTop);
            holder.mDayNumber.setTextColor(Color.RED);
            holder.mDayOfWeek.setTextColor(Color.RED);
        } else {
            holder.llDateView.setSelected(false);
            holder.mMonthShortName.setBackgroundColor(Color.TRANSPARENT);
            holder.mDayNumber.setTextColor(Color.WHITE);
            holder.mDayOfWeek.setTextColor(Color.WHITE);
        }

    }

    /**
     * Uses the same date arithmetic as onBindViewHolder, so position 5 gives today plus 5 days at
     * midnight; the position is not checked against count.
     */
    public Date getSelectedDate(int position) {

        if (position == 0) {
            return mStartDate;
        } else {

            final GregorianCalendar gCal = new GregorianCalendar();
            gCal.setTime(mStartDate);
            gCal.add(Calendar.DATE, position);
            gCal.set(gCal.get(GregorianCalendar.YEAR), gCal.get(GregorianCalendar.MONTH),
                    gCal.get(GregorianCalendar.DAY_OF_MONTH), 0, 0, 0);
            return gCal.getTime();
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public class DatesHolder extends RecyclerView.ViewHolder {


        public static final int DAY_OF_WEEK_RES_ID = R.id.day_of_week;
        public static final int DAY_NUMBER_RES_ID = R.id.day_number;
        public static final int MONTH_NAME_RES_ID = R.id.month_short_name;
        TextView mDayOfWeek;
        View llDateView;
        TextView mDayNumber;
        TextView mMonthShortName;

        public DatesHolder(View itemView) {
            super(itemView);
            llDateView = itemView.findViewById(R.id.ll_day_view);
            mDayOfWeek = (TextView) itemView.findViewById(DAY_OF_WEEK_RES_ID);
            mDayNumber = (TextView) itemView.findViewById(DAY_NUMBER_RES_ID);
            mMonthShortName = (TextView) itemView.findViewById(MONTH_NAME_RES_ID);
        }


    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row so the old highlight is cleared.
        notifyDataSetChanged();
    }
}
