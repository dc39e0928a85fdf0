/*
 * Handles a tap on a service row. It recolors the row to the selected color, then calls the
 * adapter's ServiceSelectListener with the service looked up by position at click time, together
 * with the match data captured during binding.
 */
package invoice.ui;

import android.view.View;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;

class ServiceItemClickListener extends AddServiceAdapter.ServiceClickListener {
    final AddServiceAdapter adapter;
    final AddServiceAdapter.ServiceViewHolder holder;

    ServiceItemClickListener(AddServiceAdapter adapter, int position, boolean selected, int selectedService, int count, ServiceStaffDetail staff, AddServiceAdapter.ServiceViewHolder holder) {
        adapter.super(position, selected, selectedService, count, staff);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.serviceName.setTextColor(adapter.context.getResources().getColor(R.color.color_appt_details_service_name));
        holder.servicePrice.setTextColor(adapter.context.getResources().getColor(R.color.color_appt_details_service_name));

        // services.get(position) reads the adapter's current list, so that list must still cover
        // the bound position when the click arrives.
        adapter.listener.onServiceSelected(adapter.services.get(position), position, selected, selectedService, count, staff);
    }
}
