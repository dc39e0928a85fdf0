/*
 * Lists rooms by name in a RecyclerView and reports a tapped room to a RoomSelectListener. Rooms
 * are appended one by one with insert notifications. onBindViewHolder sets the name and attaches a
 * click handler to the row layout, which passes on the room, or null for a leading "Any" entry.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.IdNameItem;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class RoomSearchAdapter
        extends RecyclerView.Adapter<RoomSearchAdapter.RoomViewHolder> {

    /**
     * Rows in display order; no method in this class removes from it.
     */
    private List<IdNameItem> rooms = new ArrayList<>();

    private RoomSelectListener listener;

    public RoomSearchAdapter(RoomSelectListener listener) {
        this.listener = listener;
    }

    public void addRoom(IdNameItem room) {
        rooms.add(room);
        notifyItemInserted(rooms.size() - 1);
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    /**
     * Adds each room through addRoom, so each gets its own insert notification. The parameter
     * shadows the rooms field.
     */
    public void addRooms(List<IdNameItem> rooms) {
        for (IdNameItem dayPackage : rooms) {
            addRoom(dayPackage);
        }
    }

    /**
     * True when no room has been added.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public RoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_room_select, parent, false);
        return new RoomViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RoomViewHolder holder, final int position) {

        holder.roomsearchTxtName.setText(rooms.get(position).getName());

        // A new listener is set on each bind, replacing the one from any earlier row this holder
        // showed.
        holder.searchTherapistLytFull.setOnClickListener(new View.OnClickListener(){
                @Override
            public void onClick(View v) {
                // Only a first row named "Any", in any letter case, reports null instead of the
                // item; an "Any" room at another position is reported as a normal room. position
                // is the value captured at bind time.
                if (position == 0 && rooms.get(position).getName().equalsIgnoreCase("Any")) {
                    listener.onRoomSelected(null);
                } else {
                    listener.onRoomSelected(rooms.get(position));
                }
            }
             });




    }





    public class RoomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.roomsearch_txtName)
        CustomTextView roomsearchTxtName;

        @BindView(R.id.roomsearch_refresh)
        CustomTextView roomsearchRefresh;

        @BindView(R.id.search_therapist_lyt_full)
        LinearLayout searchTherapistLytFull;

        public RoomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the chosen room, or null for the leading "Any" row.
     */
    public interface RoomSelectListener {
        void onRoomSelected(IdNameItem room);
    }
}
