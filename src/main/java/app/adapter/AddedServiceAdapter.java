/*
 * Lists services that have already been added, showing each name, and reports a tapped row's
 * service to AddedServiceListener so the host can remove it. Binding attaches a
 * ServiceClickHandler that holds the service object read at bind time, and the anonymous subclass
 * supplies onClick, which forwards that object.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.List;

public class AddedServiceAdapter extends RecyclerView.Adapter<AddedServiceAdapter.AddedServiceViewHolder> {

    /**
     * Set once in the constructor; a null listener would fail on the first tap.
     */
    AddedServiceListener listener;
    private List<ServiceItem> services;

    public interface AddedServiceListener {
        void onServiceRemoved(ServiceItem item);
    }

    public AddedServiceAdapter(AddedServiceListener listener, List<ServiceItem> items) {
        this.listener = listener;
        this.services = items;
    }

    @Override
    public void onBindViewHolder(AddedServiceViewHolder holder, final int position) {
        holder.nameView.setText(services.get(position).getName());
        // The whole row takes the click, not only the remove view found in the holder.
        holder.itemView.setOnClickListener(new ServiceClickHandler(services.get(position)) {
            @Override
            public void onClick(View v) {
                listener.onServiceRemoved(service);
            }
        });
    }

    @Override
    public AddedServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_added_service, parent, false);
        return new AddedServiceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    /*
    ServiceClickHandler
     */
    abstract class ServiceClickHandler implements View.OnClickListener {
        /**
         * Captured when the row is bound, so the click reports this object even if the list
         * changes before the tap.
         */
        ServiceItem service;

        public ServiceClickHandler(ServiceItem service) {
            this.service = service;
        }
    }

    /*

     ViewHolder

    */
    public class AddedServiceViewHolder extends RecyclerView.ViewHolder {

        private View therapistIcon, removeButton;
        private CustomTextView nameView;

        public AddedServiceViewHolder(View itemView) {
            super(itemView);

            therapistIcon = itemView.findViewById(R.id.iv_service_therapist);
            nameView = itemView.findViewById(R.id.tv_service_name);
            removeButton = itemView.findViewById(R.id.iv_service_remove);

        }
    }
}
