/*
 * Shows services in an admin list, each row with its name, final price with a currency symbol, and
 * duration in minutes, and reports a row tap as the service id and row position. The Context
 * passed in is used only to load the label strings for price, duration and minutes.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.util.CurrencyUtilities;
import com.cytevik.mpos.util.Utilities;

import java.util.List;

public class AdminServicesAdapter extends RecyclerView.Adapter<AdminServicesAdapter.ViewHolder> {

    private ServiceItemClickListener serviceItemClickListener;
    private List<Service> servicesList;
    private Context context;

    public AdminServicesAdapter(Context context,  ServiceItemClickListener serviceItemClickListener, List<Service> services) {
        this.serviceItemClickListener = serviceItemClickListener;
        this.servicesList = services;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_admin_service, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvServiceName.setText(servicesList.get(position).getName());
        // Looks up the symbol from the price's currency id, so the formatter receives a symbol and
        // not an id.
        String currencySymbol = CurrencyUtilities.getCurrencySymbol(servicesList.get(position).getPrice().getCurrencyId());
        // The final price is narrowed to float for the formatter; the text reads as the price
        // label, " : ", then the formatted amount.
        holder.tvServicePrice.setText(context.getString(R.string.price) + " : " + Utilities.getPriceStringWithCurrencySymbol((float) servicesList.get(position).getPrice().getFinal(), 2, currencySymbol));
        // The duration is shown as its label, " : ", the raw number, a space and the minutes
        // label; for example, a duration of 30 gives "<duration> : 30 <min>" with both labels
        // taken from resources.
        holder.tvServiceDuration.setText(context.getString(R.string.duration) + " : " + servicesList.get(position).getDuration() + " " + context.getString(R.string.min));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; the id is read from the list when the
                // click happens.
                serviceItemClickListener.onServiceItemClick(servicesList.get(position).getId(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return servicesList.size();
    }

    public interface ServiceItemClickListener {
        /**
         * The listener gets only the id, so it must resolve the service itself if it needs more
         * than that.
         */
        void onServiceItemClick(String serviceId, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvServiceName;
        TextView tvServicePrice;
        TextView tvServiceDuration;

        public ViewHolder(View itemView) {
            super(itemView);
            tvServiceName = (TextView) itemView.findViewById(R.id.tv_admin_service_name);
            tvServicePrice = (TextView) itemView.findViewById(R.id.tv_admin_service_price);
            tvServiceDuration = (TextView) itemView.findViewById(R.id.tv_admin_service_duration);
        }
    }
}
