/*
 * Binds ServiceItem rows for adding services to an invoice and shows which services are already
 * among the selected appointment invoice items. onBindViewHolder matches the row's service id
 * against each selected item's appointment service and takes the requested therapist and quantity
 * from the first match. It then styles the row and hands those values to a
 * ServiceItemClickListener. On click, that listener calls ServiceSelectListener with the service
 * at the same position. Both lists belong to the caller, so any change to them must be followed by
 * a notify call.
 */
package invoice.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;

import java.util.List;

public class AddServiceAdapter extends RecyclerView.Adapter<AddServiceAdapter.ServiceViewHolder> {
    Context context;
    ServiceSelectListener listener;
    List<ServiceItem> services;
    /**
     * Selected invoice items. Null is allowed and is treated like an empty list.
     */
    private List<AppointmentInvoiceItem> selectedServices;

    public AddServiceAdapter(Context context, ServiceSelectListener listener, List<ServiceItem> services,
                             List<AppointmentInvoiceItem> selectedServices) {
        super();
        this.context = context;
        this.listener = listener;
        this.services = services;
        this.selectedServices = selectedServices;
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        holder.serviceName.setText(services.get(position).getName());
        // The price is the service's final amount, formatted with two decimals in the price's
        // currency.
        String price = CommonUtils.formatCurrencyDecimals(services.get(position).getPrice().getFinal(),
                2, services.get(position).getPrice().getCurrencyId());
        holder.servicePrice.setText(price);
        // These defaults describe an unselected row: no staff, quantity 1, index 0.
        ServiceStaffDetail staff = null;
        int count = 1;
        int selectedService = 0;
        boolean selected = false;

        // With a null or empty selected list, the row shows the unselected text colors and add
        // button.
        if (selectedServices != null && selectedServices.size() > 0) {
            // when nothing matches, selectedService ends at the list size
            for (selectedService = 0; selectedService < selectedServices.size(); selectedService++) {
                if (TextUtils.equals(services.get(position).getId(), selectedServices.get(selectedService).getAppointmentService()
                        .getService().getId())) {
                    staff = selectedServices.get(selectedService).getAppointmentService().getRequestedTherapist();
                    // Quantity is read here and again in the selected branch below. Both reads use
                    // the same entry, so the value is the same.
                    count = selectedServices.get(selectedService).getAppointmentService().getQuantity();
                    selected = true;
                    break;
                }
            }
        }
        // Example: if the row's id equals the id of selectedServices[1], selectedService stays 1
        // and the text takes the selected color. The add button is hidden but keeps its space,
        // because it is INVISIBLE rather than GONE.
        if (selected) {
            holder.serviceName.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
            holder.servicePrice.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
            count = selectedServices.get(selectedService).getAppointmentService().getQuantity();
            holder.addButton.setVisibility(View.INVISIBLE);
        } else {
            holder.serviceName.setTextColor(context.getResources().getColor(R.color.color_list_title));
            holder.servicePrice.setTextColor(context.getResources().getColor(R.color.color_list_title));
            holder.addButton.setVisibility(View.VISIBLE);
            holder.addButton.setImageResource(2131231754);
        }

        // Each bind installs a new listener holding this row's position and match result, so a
        // recycled holder never reports an earlier row's values.
        holder.itemView.setOnClickListener(new ServiceItemClickListener(this, position, selected, selectedService, count, staff, holder));
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_add_service, parent, false);
        return new ServiceViewHolder(view);
    }

    /**
     * selectedService is the matching index in the selected list and means something only when
     * selected is true; staff is null otherwise.
     */
    public interface ServiceSelectListener {
        void onServiceSelected(ServiceItem item, int position,
                               boolean selected, int selectedService,
                               int count, ServiceStaffDetail staff);
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {

        CustomTextView serviceName;
        CustomTextView servicePrice;
        ImageView addButton;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            serviceName = itemView.findViewById(R.id.tv_add_service_name);
            servicePrice = itemView.findViewById(R.id.tv_add_service_price);
            addButton = itemView.findViewById(R.id.iv_service_add);
        }
    }

    /**
     * Holds one row's bind-time result, so a click can report it without another search.
     */
    abstract class ServiceClickListener implements View.OnClickListener {
        int position;
        boolean selected;
        int selectedService;
        ServiceStaffDetail staff;
        int count;

        public ServiceClickListener(int position, boolean selected, int selectedService, int count,
                                    ServiceStaffDetail staff) {
            this.position = position;
            this.selected = selected;
            this.selectedService = selectedService;
            this.staff = staff;
            this.count = count;
        }
    }
}
