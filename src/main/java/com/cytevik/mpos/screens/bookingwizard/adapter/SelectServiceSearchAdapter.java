/*
 * Shows a list of services with name and sales price in a RecyclerView and hands the first tapped
 * service to a ServiceSelectListener. A shared click flag blocks further selections after that tap
 * until the owner calls setClickEnabled(true), so quick repeated taps produce one callback.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.util.AppUtils;

import java.util.List;

public class SelectServiceSearchAdapter
        extends RecyclerView.Adapter<SelectServiceSearchAdapter.SearchViewHolder> {

    /**
     * The caller's list object itself is kept, not a copy. Later changes the caller makes to it
     * show up in the next binds, but this class sends no notification for them.
     */
    private List<ServiceItem> services;

    private ServiceSelectListener listener;
    /**
     * True until a tap is handled; one flag covers all rows.
     */
    private boolean clickEnabled = true;

    public SelectServiceSearchAdapter(List<ServiceItem> services, ServiceSelectListener listener) {
        this.services = services;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_day_package_search, parent, false);
        return new SearchViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SearchViewHolder holder, final int position) {



        ServiceItem service = services.get(position);

        holder.txtServiceName.setText(service.getName());


        // Sales price formatted with 2 decimals and the price's currency id.
        String price = AppUtils.formatCurrencyDecimals(service.getPrice().getSales(),
                                                       2,
                                                       service.getPrice().getCurrencyId());
        holder.txtServicePrice.setText(price);

        // The lambda captures the bound position, which onServiceClicked uses to read the service
        // back from the list.
        holder.eachService.setOnClickListener(v -> onServiceClicked(position, v));
    }

    /**
     * Disables clicks before calling the listener, so a tap arriving during or after the callback
     * is ignored until re-enabled.
     */
    private void onServiceClicked(int position, View v) {
        if (clickEnabled) {
            setClickEnabled(false);
            ServiceItem selectedService = services.get(position);
            listener.onServiceSelected(selectedService);
        }
    }

    /**
     * The owner calls this with true to allow another selection after handling the previous one.
     */
    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDayPackageName)
        TextView txtServiceName;

        @BindView(R.id.txtDayPackagePrice)
        TextView txtServicePrice;

        @BindView(R.id.each_day_package)
        LinearLayout eachService;

        public SearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ServiceSelectListener {
        void onServiceSelected(ServiceItem service);
    }
}
