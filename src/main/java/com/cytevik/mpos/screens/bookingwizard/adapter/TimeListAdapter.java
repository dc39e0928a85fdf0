/*
 * Each OpenSlot's duration decides its row type, so header rows and slot cells share one items
 * list in display order. onCreateViewHolder stores the parent's Context, and bindTime later uses
 * it for dimensions and time formatting, so no slot can be bound before a holder has been created.
 * Each slot cell gets a background chosen from its warnings, the selected time, and the date and
 * split mode held by BookingBaseActivity.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.enums.SlotWarningType;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.screens.bookingwizard.model.BookingRequestItem;
import com.cytevik.mpos.screens.bookingwizard.model.OpenSlot;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows time slots in a staggered grid with day-part header rows between them. Tapping a slot
 * reports its OpenSlot to the listener.
 */
public class TimeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OpenSlot> items = new ArrayList<>();
    private OnTimeClickListener listener;
    /**
     * Holds the raw time string that is compared, after formatting, with each slot's time. It
     * starts empty and only setSelectedTime changes it, with no notify call, so the list must be
     * refreshed separately for a change to show.
     */
    private String selectedTime = "";
    private Context context;

    public TimeListAdapter(OnTimeClickListener listener) {
        this.listener = listener;
    }

    public interface OnTimeClickListener {
        void onTimeSelected(OpenSlot time);
    }

    @Override
    public int getItemCount() {
        return items.size() > 0 ? items.size() : 0;
    }

    // Type 1 is a day-part header, everything else is a time slot.
    @Override
    public int getItemViewType(int position) {
        // For example, a slot with duration 1 gets type 1 and becomes a full-span header, while
        // durations 0, 30 or any other value give type 0, a time cell.
        switch (items.get(position).getDuration()) {

            case 0:
                return 0;
            case 1:
                return 1;
            default:
                return 0;
        }
    }

    public void addItem(OpenSlot time) {
        items.add(time);
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<OpenSlot> items) {
        if (items != null) {
            for (OpenSlot time : items) {
                addItem(time);
            }
        }
    }

    /**
     * Unlike the per-item adds, clearing sends a single notifyDataSetChanged for the whole list.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void setSelectedTime(String selectedTime) {
        this.selectedTime = selectedTime;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's own view type, which matches the holder class created for
        // that type in onCreateViewHolder, so the casts hold.
        switch (holder.getItemViewType()) {
            case 1:
                bindDayStatus((DayStatusHolder) holder, position);
                break;
            default:
                bindTime((TimeHolder) holder, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        // Kept for bindTime, which has no parent view to read a Context from.
        context = parent.getContext();
        switch (viewType) {

            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daytime_text, parent, false);
                viewHolder = new DayStatusHolder(view);
                // Headers span the whole grid width.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
                layoutParams.setFullSpan(true);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lyt_time, parent, false);
                viewHolder = new TimeHolder(view);

                break;
        }
        return viewHolder;
    }

    public class TimeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTime)
        TextView txtTime;

        public TimeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class DayStatusHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDayTime)
        TextView txtDayTime;

        public DayStatusHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    private void bindDayStatus(DayStatusHolder holder, final int position) {
        // For header rows the time field holds the day-part label, which is lower-cased before
        // being passed to CommonUtils.capitalize.
        String dayStatus = CommonUtils.capitalize(items.get(position).getTime().toLowerCase());
        holder.txtDayTime.setText(dayStatus);
    }

    private void bindTime(TimeHolder holder, final int position) {
        // The padding is read from resources on every bind but is applied only in the case of two
        // or more warnings.
        int paddingTopAndBottom = (int) context.getResources().getDimension(R.dimen.timeslot_text_padding);
        String itemTime = DateUtils.formatIsoTimeOfDay(items.get(position).getTime(), context);

        holder.txtTime.setText(itemTime);
        OpenSlot timeSlot = items.get(position);

        // The background is reset to white first because cells are recycled. A slot whose non-null
        // warnings list matches no branch, including an empty list, keeps this white background.
        holder.txtTime.setBackgroundResource(R.color.white);
        if (timeSlot.getWarnings() != null) {
            List<BookingRequestItem> warnings = timeSlot.getWarnings();
            // Two or more warnings give one combined background plus padding on all sides; the
            // per-warning checks below run only for zero or one warning.
            if (warnings.size() >= 2) {
                holder.txtTime.setBackgroundResource(2131231586);
                holder.txtTime.setPadding(paddingTopAndBottom, paddingTopAndBottom, paddingTopAndBottom, paddingTopAndBottom);
            } else {
                for (BookingRequestItem warning: warnings){
                    int warningId = warning.getType();
                    // Warnings are matched by numeric id against WarningType values. An id that
                    // matches neither branch leaves the white background.
                    if (SlotWarningType.TherapistDoubleBooked.getSlotwarning() == warningId) {
                        holder.txtTime.setBackgroundResource(R.drawable.notavail_button);
                    } else if (SlotWarningType.TherapistOutsideSchedule.getSlotwarning() == warningId || warningId == SlotWarningType.GuestDoubleBooked.getSlotwarning()) {
                        // The selected-time background is used only when all three conditions
                        // hold: the formatted times are equal, selectedTime falls on
                        // BookingBaseActivity's selected date, and split mode is off. Otherwise
                        // the outside-schedule drawable is shown.
                        if (itemTime.equals(DateUtils.formatIsoTimeOfDay(selectedTime, context)) && DateUtils.isSameDate(selectedTime, BookingBaseActivity.getSelectedDate()) && !BookingBaseActivity.isSplitMode()) {
                            holder.txtTime.setBackgroundResource(R.drawable.bg_time_selected);
                        } else {
                            holder.txtTime.setBackgroundResource(R.drawable.outside_schedule);
                        }
                    }
                }
            }
        } else {
            holder.txtTime.setBackgroundResource(R.color.white);
        }
        holder.txtTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap reports the slot at the position bound here, including a slot shown with
                // the not-available background.
                listener.onTimeSelected(items.get(position));
            }
        });
    }

}
