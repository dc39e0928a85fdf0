/*
 * Shows a list of Equipment items by name. Tapping a row hands that item to a RoomClickListener
 * supplied by the caller, so the adapter itself does nothing with the selection.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.Equipment;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.List;

public class RoomListAdapter2 extends RecyclerView.Adapter<RoomListAdapter2.RoomViewHolder> {
	private RoomClickListener clickListener;
	private List<Equipment> rooms;

	public RoomListAdapter2(RoomClickListener clickListener, List<Equipment> rooms) {
		this.clickListener = clickListener;
		this.rooms = rooms;
	}

	@Override
	public void onBindViewHolder(RoomViewHolder holder, final int position) {
		CustomTextView roomNameView = holder.roomNameView;
		roomNameView.setText(rooms.get(position).getName());

		// The position is captured at bind time, and the room is read from the list when the click
		// happens.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickListener.onRoomClick(rooms.get(position));
			}
		});
	}

	@Override
	public int getItemCount() {
		return rooms.size();
	}

	@Override
	public RoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_room, parent, false);
		return new RoomViewHolder(v);
	}

	public class RoomViewHolder extends RecyclerView.ViewHolder {
		private CustomTextView roomNameView;

		public RoomViewHolder(View itemView) {
			super(itemView);
			roomNameView = (CustomTextView) itemView.findViewById(R.id.tv_room_name);
		}
	}

	/**
	 * Implemented by the caller to receive the room a user tapped.
	 */
	public interface RoomClickListener {
		void onRoomClick(Equipment room);
	}
}
