/*
 * Shows services with name, category id and sales price in a RecyclerView, with no click handling.
 * The list changes only through addService, addServices, removeService and clearServices. Each of
 * these sends per-row insert or removal notifications, so the view can animate the change.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.ServiceItem;

import java.util.ArrayList;
import java.util.List;

public class ServiceListCategortAdapter
        extends RecyclerView.Adapter<ServiceListCategortAdapter.ServiceCatHolder> {

    /**
     * Rows in display order; indices match adapter positions.
     */
    private List<ServiceItem> services = new ArrayList<>();

    public void addService(ServiceItem service) {
        services.add(service);
        notifyItemInserted(services.size() - 1);
    }

    /**
     * Adds items one at a time through addService, so a batch of n items sends n insert
     * notifications.
     */
    public void addServices(List<ServiceItem> services) {
        for (ServiceItem service : services) {
            addService(service);
        }
    }

    /**
     * Removes the first item equal to dto; if none is equal, nothing happens.
     */
    public void removeService(ServiceItem dto) {
        int position = services.indexOf(dto);
        if (position > -1) {
            services.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes from the front until the list is empty, and each removal notifies position 0. On an
     * empty list the loop does not run.
     */
    public void clearServices() {
        while (getItemCount() > 0) {
            removeService(getServiceAt(0));
        }
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public ServiceCatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_service_search, parent, false);
        return new ServiceCatHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ServiceCatHolder holder, final int position) {

        ServiceItem service = services.get(position);

        holder.txtServiceName.setText(service.getName());
        // Category id and sales price are turned into text by concatenating with an empty string,
        // with no formatting.
        holder.txtServiceCat.setText(service.getCategoryId() + "");
        holder.txtServicePrice.setText(service.getPrice().getSales() + "");
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..size-1.
     */
    public ServiceItem getServiceAt(int position) {
        return services.get(position);
    }

    public class ServiceCatHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtServiceName)
        TextView txtServiceName;

        @BindView(R.id.txtSubCatName)
        TextView txtServiceCat;

        @BindView(R.id.txtServicePrice)
        TextView txtServicePrice;

        public ServiceCatHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
