/*
 * Shows rooms as a list of names and reports the tapped Room object, rather than its position, to
 * OnRoomClickListener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.Room;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.List;

public class RoomListAdapter extends RecyclerView.Adapter<RoomListAdapter.RoomViewHolder> {

    /**
     * Must not be null, because getItemCount and each bind read it.
     */
    private List<Room> rooms;

    private OnRoomClickListener listener;

    public interface OnRoomClickListener {
        void onRoomClick(Room room);
    }

    public RoomListAdapter(OnRoomClickListener listener, List<Room> rooms) {
        this.listener = listener;
        this.rooms = rooms;
    }

    @Override
    public RoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_room, parent, false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RoomViewHolder holder, final int position) {
        holder.nameView.setText(rooms.get(position).getName());

        // Each bind replaces the click listener. The room is looked up at click time using the
        // position captured at bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRoomClick(rooms.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    /**
     * Looks up the name view once per inflated row.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView nameView;

        public RoomViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_room_name);
        }

    }

}
