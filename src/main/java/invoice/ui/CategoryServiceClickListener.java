/*
 * Forwards a tap on a service row of CategoryAdapter2 to the adapter's listener, along with the
 * values captured at bind time. The service itself is looked up in the adapter's current services
 * list by servicePosition at the moment of the click.
 */
package invoice.ui;

import android.view.View;

import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;

class CategoryServiceClickListener extends CategoryAdapter2.CategoryClickListener {
    final CategoryAdapter2 adapter;

    CategoryServiceClickListener(CategoryAdapter2 adapter, int categoryPosition, int servicePosition, boolean selected, int quantity, ServiceStaffDetail service) {
        adapter.super(categoryPosition, servicePosition, selected, quantity, service);
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onServiceSelected(adapter.services.get(servicePosition), categoryPosition, selected, quantity, service);
    }
}
