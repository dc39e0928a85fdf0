/*
 * Shows each added service by name in a list row; tapping anywhere on the row hands that row's
 * Service to RemoveServiceInterface.onRemoveService. The adapter keeps the caller's list as given
 * and only reads it, leaving the removal itself and any list refresh to the listener.
 */
package com.cytevik.mpos.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.List;

public class AddedServicesAdapter extends RecyclerView.Adapter<AddedServicesAdapter.AddedServicesViewHolder> {

    private RemoveServiceInterface removeServiceInterface;
    private List<Service> addedServiceList;

    public AddedServicesAdapter(RemoveServiceInterface removeServiceInterface, List<Service> addedServiceList) {
        this.removeServiceInterface = removeServiceInterface;
        this.addedServiceList = addedServiceList;
    }

    @Override
    public AddedServicesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_added_service, parent, false);
        return new AddedServicesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AddedServicesViewHolder holder, int position) {
        holder.tvServiceName.setText(addedServiceList.get(position).getName());
        // A new listener is made on every bind and keeps the Service object taken at bind time, so
        // the click reports that object instead of looking the position up again.
        holder.itemView.setOnClickListener(new RemoveServiceClickListener(addedServiceList.get(position)) {
            @Override
            public void onClick(View v) {
                removeServiceInterface.onRemoveService(service);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Reads the list size on each call, so changes made by the caller show once the
        // RecyclerView is notified.
        return addedServiceList.size();
    }

    public interface RemoveServiceInterface {
        void onRemoveService(Service service);
    }

    /**
     * Small base class that carries the bound Service into the anonymous click handler; subclasses
     * supply onClick.
     */
    private abstract class RemoveServiceClickListener implements View.OnClickListener {
        Service service;

        public RemoveServiceClickListener(Service service){
            this.service = service;
        }
    }

    public class AddedServicesViewHolder extends RecyclerView.ViewHolder {
        private View ivServiceTherapist;
        private CustomTextView tvServiceName;
        private View ivServiceRemove;

        public AddedServicesViewHolder(View itemView) {
            super(itemView);
            ivServiceTherapist = itemView.findViewById(R.id.iv_service_therapist);
            tvServiceName = (CustomTextView) itemView.findViewById(R.id.tv_service_name);
            ivServiceRemove = itemView.findViewById(R.id.iv_service_remove);
        }
    }
}
