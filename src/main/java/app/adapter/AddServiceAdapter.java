/*
 * Shows a list of services, each with its name, its price formatted to two decimals and an add
 * icon that shows whether the service's id appears in the separate selected list. For every row,
 * binding scans the selected list in order to find a match and its index. The row click passes the
 * service, its row position, the match flag and that index to OnServiceAddListener. The adapter
 * reads both lists as they were passed in and never changes either of them.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;

import java.util.List;

/**
 * Add Services Recycler View Adapter to show and handle list of services
 *
 */
public class AddServiceAdapter extends RecyclerView.Adapter<AddServiceAdapter.ServiceViewHolder> {

    /**
     * Called on every row click; the adapter does not check it for null.
     */
    OnServiceAddListener listener;
    /**
     * Source of the rows. getItemCount reads its size, so it must not be null.
     */
    List<ServiceItem> services;
    /**
     * Only read: rows are matched to it by id. Null or empty means no row is selected.
     */
    private List<ServiceItem> selectedServices;
    private Context context;

    /**
     * Holds the row values from bind time, so a later click reports those values rather than
     * recomputing them.
     */
    abstract class BaseServiceClickListener implements View.OnClickListener {
        int position;
        boolean selected;
        int serviceIndex;

        public BaseServiceClickListener(int position, boolean selected, int serviceIndex) {
            this.position = position;
            this.selected = selected;
            this.serviceIndex = serviceIndex;
        }
    }

    /**
     * When selected is false, serviceIndex is 0 if the selected list was null or empty, and the
     * list size otherwise. For example, a selected list of 3 with no match gives 3.
     */
    public interface OnServiceAddListener {
        void onServiceAdd(ServiceItem serviceItem, int position, boolean selected, int serviceIndex);
    }


    public AddServiceAdapter(Context context, OnServiceAddListener listener, List<ServiceItem> services, List<ServiceItem> selectedServices) {
        this.context = context;
        this.listener = listener;
        this.services = services;
        this.selectedServices = selectedServices;
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_service, parent, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, final int position) {
        holder.nameView.setText(services.get(position).getName());

        // The formatted value is the price's final amount, shown with two decimals in the currency
        // given by the price's currency id.
        String servicePrice = CommonUtils.formatCurrencyDecimals(services.get(position).getPrice().getFinal(), 2, services.get(position).getPrice().getCurrencyId());

        holder.priceView.setText(servicePrice);
        boolean selected = false;

        int serviceIndex = 0;

        // With a null or empty selectedServices, selected stays false, serviceIndex stays 0 and
        // the add icon shows the unselected image.
        if (selectedServices != null && selectedServices.size() > 0) {

            // when no match is found, serviceIndex ends at selectedServices.size()
            for (serviceIndex = 0; serviceIndex < selectedServices.size(); serviceIndex++) {
                // TextUtils.equals treats two null ids as equal, so a service with a null id
                // matches a selected item with a null id.
                if (TextUtils.equals(services.get(position).getId(), selectedServices.get(serviceIndex).getId())) {
                    selected = true;
                    break;
                }
            }

            // The matched and unmatched branches set different icon resources.
            if (selected) {
                holder.addIcon.setImageResource(2131231718);
            } else {
                holder.addIcon.setImageResource(2131231754);
            }

        } else {
            holder.addIcon.setImageResource(2131231754);
        }

        final boolean finalSelected = selected;
        // serviceIndex is reassigned by the loop, so a final copy is needed before the anonymous
        // listener can capture it.
        final int finalServiceIndex = serviceIndex;
        // A new listener replaces the one left from the row this recycled view showed before.
        holder.itemView.setOnClickListener(new BaseServiceClickListener(position, finalSelected, finalServiceIndex) {
            @Override
            public void onClick(View v) {
                // Inside the anonymous class, selected and position resolve to the
                // BaseServiceClickListener fields set at bind time.
                listener.onServiceAdd(services.get(position), position, selected, finalServiceIndex);
            }
        });

    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    /**
     * Looks up the name, price and icon views once when the row is inflated, and reuses them on
     * each bind.
     */
    public class ServiceViewHolder extends RecyclerView.ViewHolder {

        CustomTextView nameView;
        CustomTextView priceView;
        ImageView addIcon;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_add_service_name);
            priceView = itemView.findViewById(R.id.tv_add_service_price);
            addIcon = itemView.findViewById(R.id.iv_service_add);
        }
    }
}
