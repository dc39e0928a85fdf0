/*
 * Shows time slots given as minute counts, formatted as 12-hour times. On a tap it tells a
 * SlotSelectListener which slot was tapped, tagged with the key passed in and with whether that
 * slot is already among selectedSlots.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.CommonUtils;

import java.util.List;

public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.SlotViewHolder> {

    private SlotSelectListener listener;
    /**
     * -1 matches no position, so no row is drawn red or selected while it holds this value.
     */
    private int selectedPosition = -1;
    /**
     * Each value is a count of minutes handed to formatMinutesAs12h.
     */
    private List<Integer> slots;
    private List<Integer> selectedSlots;
    /**
     * Passed back unchanged with every callback to identify this slot list.
     */
    private String key;

    public TimeSlotAdapter(SlotSelectListener listener, List<Integer> slots, List<Integer> selectedSlots, String key) {
        this.slots = slots;
        this.selectedSlots = selectedSlots;
        this.key =key;
        this.listener = listener;
    }

    public class SlotViewHolder extends RecyclerView.ViewHolder {
        View root;
        TextView slotText;

        public SlotViewHolder(View itemView) {
            super(itemView);
            this.root = itemView;
           slotText =  itemView.findViewById(R.id.tv_slot);
        }
    }

    @Override
    public int getItemCount() {
        // A null slot list shows no rows.
        return slots != null ? slots.size() : 0;
    }

    @Override
    public void onBindViewHolder(SlotViewHolder holder, int position) {
        int slot = slots.get(position);

        String slotTime = CommonUtils.formatMinutesAs12h(slots.get(position));

        holder.slotText.setText(slotTime);

        // Both branches reset the color and selected state so a recycled row does not keep another
        // row's highlight.
        if (selectedPosition == position) {
            holder.slotText.setTextColor(Color.RED);
            holder.slotText.setSelected(true);
        } else {
            holder.slotText.setTextColor(Color.BLACK);
            holder.slotText.setSelected(false);
        }

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // isRemove is true when the slot is already in selectedSlots; a null selectedSlots
                // is treated as empty, so the tap reports an add.
                if ((selectedSlots!=null) && (selectedSlots.contains(slot))){
                    listener.onSlotSelected(key,slot,true);
                }else{
                    listener.onSlotSelected(key,slot,false);
                }
            }
        });

    }

    @Override
    public SlotViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.list_item_slot, null);
        return new SlotViewHolder(view);
    }

    public interface SlotSelectListener {
        /**
         * - Slot Selected
         */
        void onSlotSelected(String key, int slot_minutes, boolean isRemove);
    }
}
