/*
 * Lists services for administration with a name line, a price line and a duration line, and
 * reports a tapped row's service id and position to ServiceSelectListener. The price line maps the
 * price's currency id to a currency code through CurrencyCodes and formats the sales price to two
 * decimals with that code's symbol. The labels come from string resources of the context passed
 * in.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.CurrencyCodes;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {

    private List<ServiceItem> services;

    public interface ServiceSelectListener {
        public void onServiceSelected(String serviceId, int position);
    }

    private Context context;
    private ServiceSelectListener listener;


    public ServiceAdapter(Context context, ServiceSelectListener listener, List<ServiceItem> items) {
        this.listener = listener;
        this.services = items;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(ServiceViewHolder holder, final int position) {
        holder.nameView.setText(services.get(position).getName());
        // The code is resolved per row, so services priced in different currencies each show their
        // own symbol.
        String currency_code = CurrencyCodes.getCurrencyCode(services.get(position).getPrice().getCurrencyId());
        // The sales value is cast to float before formatting, so the two-decimal rounding applies
        // to the narrowed value.
        holder.priceView.setText(context.getString(R.string.price) + " : " + CommonUtils.formatAmountWithSymbol((float)services.get(position).getPrice().getSales(), 2, currency_code));
        // The text is the duration label, a separator, the raw duration value, a space and the
        // minute label.
        holder.durationView.setText(context.getString(R.string.duration) + " : " + services.get(position).getDuration() + " " + context.getString(R.string.min));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the id is reported, looked up in the current list at the bound position
                // when the tap happens.
                listener.onServiceSelected(services.get(position).getId(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_admin_service, parent, false);
        return new ServiceViewHolder(view);
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView priceView;
        TextView durationView;

        public ServiceViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_admin_service_name);
            priceView = view.findViewById(R.id.tv_admin_service_price);
            durationView = view.findViewById(R.id.tv_admin_service_duration);
        }
    }
}
