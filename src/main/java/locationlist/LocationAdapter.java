/*
 * Lists the centers found by a search, one row per center with its name, address and phone, and a
 * check on the row whose id matches the selected center id. The adapter keeps its own list:
 * setItems replaces its contents and clear empties it, each redrawing every row. A tap on a row
 * hands that row's LocationItem to the click listener, if one is set.
 */
package locationlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;

import java.util.ArrayList;
import java.util.List;

import locationdata.LocationItem;

/**
 * The centers found by the center search; the current center is checked and a tap reports the
 * row's center.
 */
public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(LocationItem item);
    }

    private final List<LocationItem> items;
    private String selectedCenterId;
    private OnItemClickListener listener;

    public LocationAdapter(List<LocationItem> items) {
        // The list is copied, so later changes to the caller's list do not reach the rows until
        // setItems is called.
        this.items = new ArrayList<>(items);
    }

    public void setSelectedCenterId(String selectedCenterId) {
        this.selectedCenterId = selectedCenterId;
        // Every row is redrawn because the check can move from any row to any other.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<LocationItem> newItems) {
        // The list is cleared before it is refilled, so passing the adapter's own list here would
        // leave it empty.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder {
        final TextView locationName;
        final TextView locationAddress;
        final TextView phoneNumber;
        final ImageView checkIcon;

        LocationViewHolder(View itemView) {
            super(itemView);
            locationName = itemView.findViewById(R.id.tv_location_name);
            locationAddress = itemView.findViewById(R.id.tv_location_address);
            phoneNumber = itemView.findViewById(R.id.phoneNumber);
            checkIcon = itemView.findViewById(R.id.iv_location_check);
        }
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_location, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        final LocationItem item = items.get(position);
        holder.locationName.setText(item.getName());
        holder.locationAddress.setText(item.getAddress());
        holder.phoneNumber.setText(item.getPhone());
        // A null selected id leaves every check hidden, and a null item id never matches. Case is
        // ignored, so a selected id "ABC" checks the row whose id is "abc". INVISIBLE keeps the
        // icon's space, so rows line up whether or not they are checked.
        holder.checkIcon.setVisibility(selectedCenterId != null && selectedCenterId.equalsIgnoreCase(item.getId())
                ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The listener is read when the row is tapped, not when it is bound, so a listener set
            // after binding still gets taps.
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
