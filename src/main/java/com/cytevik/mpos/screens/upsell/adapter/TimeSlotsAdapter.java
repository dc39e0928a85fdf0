/*
 * Shows time slots, given as integers, as hours-and-minutes strings in a RecyclerView and reports
 * a tapped slot's formatted text to the listener. A three-digit value gets a leading zero and then
 * a colon after its second digit, so 930 becomes "09:30" and 1415 becomes "14:15". Values are
 * expected to have three or four digits. A null list gives zero rows.
 */
package com.cytevik.mpos.screens.upsell.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotsAdapter extends RecyclerView.Adapter<TimeSlotsAdapter.TimeSlotViewHolder>{

    private List<Integer> timeSlots = new ArrayList<>();
    private OnItemClickListener listener;

    public TimeSlotsAdapter(List<Integer> timeSlots, OnItemClickListener listener) {
        this.timeSlots = timeSlots;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TimeSlotsAdapter.TimeSlotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_therapist_bottom_sheet, parent, false);
        return new TimeSlotViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeSlotsAdapter.TimeSlotViewHolder holder, int position) {
        String timeSlot = "";
        if (timeSlots.get(position).toString().length() == 3) {
            timeSlot = "0" + String.valueOf(timeSlots.get(position));
        } else {
            timeSlot = timeSlots.get(position).toString();
        }
        timeSlot = timeSlot.substring(0, 2) + ":" + timeSlot.substring(2, timeSlot.length());
        holder.tvAddTherapistName.setText(timeSlot);
        // The click reports the formatted string, not the stored integer.
        holder.bind(timeSlot, listener);
    }

    @Override
    public int getItemCount() {
        return timeSlots == null ? 0 : timeSlots.size();
    }


    public class TimeSlotViewHolder extends RecyclerView.ViewHolder {

        CustomTextView tvAddTherapistName;

        public TimeSlotViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAddTherapistName = (CustomTextView) itemView.findViewById(R.id.tv_add_therapist_name);
        }

        public void bind(String timeSlot, OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(timeSlot);
                }
            });
        }
    }

    public interface OnItemClickListener {

        /**
         * Receives the formatted slot text such as "09:30", despite the parameter name.
         */
        void onItemClick(String therapist);
    }
}
