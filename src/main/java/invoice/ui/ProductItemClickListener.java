/*
 * Handles a tap on a product row. It first recolors the row's name and price to the selected
 * color, then reports the product, its position and the match data computed during binding to the
 * adapter's ProductSelectListener.
 */
package invoice.ui;

import android.view.View;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.v2invoices.InvoiceProduct;

class ProductItemClickListener extends AddProductAdapter.ProductClickListener {
    final AddProductAdapter adapter;
    final AddProductAdapter.ProductViewHolder holder;
    final InvoiceProduct item;

    ProductItemClickListener(AddProductAdapter adapter, int position, boolean selected, int selectedProduct, int count, Employee product, AddProductAdapter.ProductViewHolder holder, InvoiceProduct item) {
        adapter.super(position, selected, selectedProduct, count, product);
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The holder is the one bound when this listener was set. A later bind installs a new
        // listener, so the recolor always applies to the tapped row.
        holder.productName.setTextColor(adapter.context.getResources().getColor(R.color.color_appt_details_service_name));
        holder.productPrice.setTextColor(adapter.context.getResources().getColor(R.color.color_appt_details_service_name));
        adapter.listener.onProductSelected(item, position, selected,
                selectedProduct, count, product);
    }
}
