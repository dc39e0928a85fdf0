/*
 * Shows open appointment time slots as formatted times, drawing the selected position in red, and
 * reports each tap to an OnTimeSlotPickedListener with the date, the slot value and whether the
 * slot is in the guest's booked list. A tap does not move the highlight; callers do that through
 * setSelectedSlotPosition. The selection is kept only as a position and is reset whenever the slot
 * list is replaced or cleared.
 */
package com.cytevik.mpos.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.Utilities;

import java.util.Collections;
import java.util.List;

public class ApptSlotsAdapter extends RecyclerView.Adapter<ApptSlotsAdapter.SlotsHolder> {

    private List<Integer> openSlotList;
    private List<Integer> guestBookedSlotList;
    /**
     * -1 means no slot is selected; it is compared with each bind position.
     */
    private int selectedSlotPosition = -1;
    private String appointmentDate;
    private OnTimeSlotPickedListener onTimeSlotPickedListener;

    public ApptSlotsAdapter(OnTimeSlotPickedListener onTimeSlotPickedListener, List<Integer> openSlots, List<Integer> guestBooked, String apptDate) {
        openSlotList = openSlots;
        guestBookedSlotList = guestBooked;
        appointmentDate = apptDate;
        this.onTimeSlotPickedListener = onTimeSlotPickedListener;
    }

    @Override
    public SlotsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View slotView = inflater.inflate(R.layout.list_item_slot, null);
        return new SlotsHolder(slotView);
    }

    @Override
    public void onBindViewHolder(SlotsHolder slotsHolder, int position) {

        final int slot = openSlotList.get(position);
        // Slot values are numbers that Utilities.getTimeFromTimeNumber turns into display text.
        String time = Utilities.getTimeFromTimeNumber(openSlotList.get(position));
        slotsHolder.textView.setText(time);
        if (selectedSlotPosition == position) {
            slotsHolder.textView.setTextColor(Color.RED);
            slotsHolder.textView.setSelected(true);
        } else {
            slotsHolder.textView.setTextColor(Color.BLACK);
            slotsHolder.textView.setSelected(false);
        }
        slotsHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // contains compares the boxed slot by value; a null booked list counts as not
                // booked.
                if (guestBookedSlotList != null && guestBookedSlotList.contains(slot)) {
                    onTimeSlotPickedListener.onSlotSelected(appointmentDate, slot, true);
                } else {
                    onTimeSlotPickedListener.onSlotSelected(appointmentDate, slot, false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return openSlotList != null ? openSlotList.size() : 0;
    }

    public void notifyDate(List<Integer> openSlots) {
        openSlotList = openSlots;
        // The selection is reset because a position from the old list no longer points to the same
        // slot.
        selectedSlotPosition = -1;
        notifyDataSetChanged();
    }

    public void setSelectedSlotPosition(int position) {
        selectedSlotPosition = position;
        // Rebinds every row so the old highlight is cleared and the new one drawn.
        notifyDataSetChanged();
    }

    public Integer getTimeSlot(int position) {
        // An out-of-range position or a null list returns null instead of throwing.
        try {
            return openSlotList.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    public void clearAdapter() {
        // An empty list rather than null keeps getItemCount at zero and makes getTimeSlot return
        // null.
        openSlotList = Collections.emptyList();
        selectedSlotPosition = -1;
        notifyDataSetChanged();
    }

    public interface OnTimeSlotPickedListener {
        void onSlotSelected(String date, int timeSlot, boolean isGuestBookedSlot);
    }

    public class SlotsHolder extends RecyclerView.ViewHolder {
        TextView textView;
        View item;

        public SlotsHolder(View slotView) {
            super(slotView);
            item = slotView;
            textView = (TextView) item.findViewById(R.id.tv_slot);
        }
    }
}
