/*
 * Lists Center locations with name, address and phone, marks the one whose id matches selectedId
 * with a check icon, and reports taps to a LocationSelectListener. The listener is the Context
 * given to the constructor, so the host must implement that interface.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Center;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> {

    /**
     * Id of the currently chosen location, compared case-insensitively against each Center's id;
     * null means no row is checked.
     */
    private String selectedId;
    private Context context;
    private List<Center> locations;
    private LocationSelectListener listener;

    public LocationAdapter(Context context, String selectedId, List<Center> locations) {
        this.context = context;
        this.locations = locations;
        this.selectedId = selectedId;
        // Throws ClassCastException if the context does not implement LocationSelectListener.
        this.listener = (LocationSelectListener) context;

    }
    public class LocationViewHolder extends RecyclerView.ViewHolder {
        TextView locationName;
        TextView locationAddress;
        TextView phoneNumber;
        RelativeLayout locationRow;
        ImageView checkIcon;

        public LocationViewHolder(View itemView) {
            super(itemView);
            locationName = itemView.findViewById(R.id.tv_location_name);
            locationAddress = itemView.findViewById(R.id.tv_location_address);
            phoneNumber = itemView.findViewById(R.id.phoneNumber);
            locationRow = itemView.findViewById(R.id.rl_location_item);
            checkIcon = itemView.findViewById(R.id.iv_location_check);
        }
    }

    public interface LocationSelectListener {
        /**
         * Location selected
         *
         */
        void onLocationSelected(Center location);
    }

    @NonNull
    @Override
    public LocationAdapter.LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_location, parent, false);
        return new LocationAdapter.LocationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, final int position) {


        String name = locations.get(position).getName();
        String location = locations.get(position).getAddress();
        String phone = locations.get(position).getPhone();
        holder.locationName.setText(name);
        holder.locationAddress.setText(location);
        holder.phoneNumber.setText(phone);

         holder.locationRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the Center at the position captured when the row was bound.
                listener.onLocationSelected(locations.get(position));
            }
        });


        if (locations != null) {
            // Both branches set the icon explicitly so a recycled row never keeps a check from
            // another location; INVISIBLE keeps the icon's space, so rows stay aligned.
            if ((selectedId != null)&&(selectedId.equalsIgnoreCase(locations.get(position).getId()))) {
                holder.checkIcon.setVisibility(View.VISIBLE);
            }else{
                holder.checkIcon.setVisibility(View.INVISIBLE);
            }
        }else{
            holder.checkIcon.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return locations.size();
    }
}
