/*
 * Shows service search results as a flat list, marking each one as added when an invoice service
 * has the same service id. Binding scans addedServicesList for the first match and captures its
 * index, quantity and requested therapist in a click listener. The click handler recolours the row
 * and passes those values with the service to ItemClickListener.
 */
package com.cytevik.mpos.screens.upsell.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.InvoiceService;
import com.cytevik.mpos.model.v2invoices.RequestedTherapist;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.Utilities;

import java.util.List;

public class SearchServicesAdapter extends RecyclerView.Adapter<SearchServicesAdapter.ServiceViewHolder> {
    private List<Service> searchServiceList;
    private ItemClickListener itemClickListener;
    /**
     * Invoice services checked by service id to decide whether a result is already added.
     */
    private List<InvoiceService> addedServicesList;
    private Context context;

    public SearchServicesAdapter(Context context, ItemClickListener itemClickListener, List<Service> serviceList,List<InvoiceService> addedServicesList) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.searchServiceList = serviceList;
        this.addedServicesList = addedServicesList;
    }
    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses a single view type, the service item layout, for every row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_service, parent, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int po) {
        int position = po;
       holder.tvAddServiceName.setText(searchServiceList.get(position).getName());
            // Shows the sales price with two decimals and the service's currency.
            String priceStringWithCurrencySymbol = Utilities.getPriceStringWithCurrencySymbol(searchServiceList.get(position).getPrice().getSales(), 2, searchServiceList.get(position).getPrice().getCurrencyId());
            holder.tvAddServicePrice.setText(priceStringWithCurrencySymbol);

        boolean isAdded = false;
        // filteredPosition is the loop counter and the match index. With no match it ends at the
        // list size, or stays 0 for a null or empty list, and is still passed on tap.
        int filteredPosition = 0;

        int quantity = 1;
        // Null unless a matching invoice service supplies its requested therapist.
        RequestedTherapist requestedTherapist =null;

            if (addedServicesList != null && addedServicesList.size() > 0) {
                for (; filteredPosition < addedServicesList.size(); filteredPosition++) {
                    // po and position are equal here, so either indexes the same search result.
                    if (TextUtils.equals(searchServiceList.get(po).getId(), addedServicesList.get(filteredPosition).getAppointmentService().getService().getId())) {
                        isAdded = true;
                        quantity = addedServicesList.get(filteredPosition).getAppointmentService().getQuantity();
                        requestedTherapist = addedServicesList.get(filteredPosition).getAppointmentService().getRequestedTherapist();
                        break;
                    }
                }
            }
            if (isAdded) {
                holder.tvAddServiceName.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
                holder.tvAddServicePrice.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
                quantity = addedServicesList.get(filteredPosition).getAppointmentService().getQuantity();
                // INVISIBLE keeps the plus icon's space so the price stays aligned.
                holder.ivServiceAdd.setVisibility(View.INVISIBLE);
            } else {
                holder.tvAddServiceName.setTextColor(context.getResources().getColor(R.color.color_list_title));
                holder.tvAddServicePrice.setTextColor(context.getResources().getColor(R.color.color_list_title));
                holder.ivServiceAdd.setVisibility(View.VISIBLE);
                holder.ivServiceAdd.setImageResource(R.drawable.ic_plus);
            }

        int finalFilteredPosition = filteredPosition;
        int finalQuantity = quantity;
        RequestedTherapist finalRequestedTherapist = requestedTherapist;
        boolean finalIsAdded = isAdded;
        // Captures the adapter position, match flag, invoice index, quantity and therapist from
        // this bind.
        holder.itemView.setOnClickListener(new ViewClickListener(po, finalIsAdded, finalFilteredPosition, finalQuantity, finalRequestedTherapist) {
                @Override
                public void onClick(View view) {
                    // Recolours the tapped row as added before reporting the tap.
                    holder.tvAddServiceName.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
                    holder.tvAddServicePrice.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
                    // The service is read from searchServiceList at tap time using the captured
                    // position, while the other values come from the bind.
                    itemClickListener.onSearchServiceItemClick(searchServiceList.get(viewClickPosition), viewClickPosition, isAdded,positionInAddedServices,quantity,therapist);
                }
            });
    }

    @Override
    public int getItemCount() {
        return searchServiceList.size();
    }

    /**
     * Binds the service row's name, price and add icon.
     */
    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        CustomTextView tvAddServiceName;
        CustomTextView tvAddServicePrice;
        ImageView ivServiceAdd;
        public ServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAddServiceName = itemView.findViewById(R.id.tv_add_service_name);
            tvAddServicePrice = itemView.findViewById(R.id.tv_add_service_price);
            ivServiceAdd = itemView.findViewById(R.id.iv_service_add);

        }
    }

    /**
     * Holds the values from one bind for use when that row is tapped.
     */
    private abstract class ViewClickListener implements View.OnClickListener{
        int viewClickPosition;
        boolean isAdded;
        RequestedTherapist therapist;
        int positionInAddedServices;
        int quantity;
        public ViewClickListener(int viewClickPosition, boolean isAdded, int positionInAddedServices, int quantity, RequestedTherapist therapist) {
            this.viewClickPosition = viewClickPosition;
            this.isAdded = isAdded;
            this.positionInAddedServices = positionInAddedServices;
            this.quantity = quantity;
            this.therapist = therapist;
        }
    }
    /**
     * Receives the tapped service, its position and its invoice match details.
     */
    public interface ItemClickListener {
        void onSearchServiceItemClick(Service serviceList,int position,boolean isAddedService,int positionInAddedServices, int quantity, RequestedTherapist therapist);
    }


}
