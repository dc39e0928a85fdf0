/*
 * Binds a list of InvoiceProduct rows for picking products and marks each row whose product
 * already appears in the selected line items. For each row, onBindViewHolder searches the selected
 * list by product id, picks the text colors and add-button visibility, and installs a
 * ProductItemClickListener. That listener carries the match result (flag, index in the selected
 * list, quantity and the matched item's employee) to ProductSelectListener. Both lists are stored
 * by reference, so callers change them in place and then notify the adapter.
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
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.v2invoices.AppointmentLineItems;
import com.cytevik.mpos.model.v2invoices.InvoiceProduct;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;

import java.util.List;

public class AddProductAdapter extends RecyclerView.Adapter<AddProductAdapter.ProductViewHolder> {
    Context context;
    ProductSelectListener listener;
    private List<InvoiceProduct> items;
    /**
     * Line items already on the invoice. A row counts as selected when one of these has an
     * appointment product whose product id equals the row's id. Null is allowed, and binding
     * treats it like an empty list.
     */
    private List<AppointmentLineItems> selectedProducts;

    public AddProductAdapter(Context context, ProductSelectListener listener, List<InvoiceProduct> items,
                             List<AppointmentLineItems> selectedProducts) {
        super();
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.selectedProducts = selectedProducts;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        InvoiceProduct item = items.get(position);
        holder.productName.setText(item.getName());
        // The price shown is the final amount with two decimals, in the price's own currency.
        holder.productPrice.setText(CommonUtils.formatCurrencyDecimals(item.getPrice().getFinal(),
                2, item.getPrice().getCurrencyId()));

        // These defaults describe an unselected row: no employee, index 0, quantity 1. The
        // variable product holds the matched line item's employee, not a product.
        Employee product = null;
        int selectedProduct = 0;
        boolean selected = false;
        int count = 1;

        // With a null or empty selected list, the row shows the unselected colors and add button.
        if (selectedProducts != null && selectedProducts.size() > 0) {
            // when nothing matches, selectedProduct ends at the list size
            for (selectedProduct = 0; selectedProduct < selectedProducts.size(); selectedProduct++) {
                // TextUtils.equals treats two null ids as equal and returns false if only one of
                // them is null.
                if (TextUtils.equals(items.get(position).getId(),
                        selectedProducts.get(selectedProduct).getAppointmentProduct().getProduct().getId())) {
                    product = selectedProducts.get(selectedProduct).getAppointmentProduct().getEmployee();
                    selected = true;
                    break;

                }
            }
        }
        if (selected) {
            holder.productName.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
            holder.productPrice.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
            // Quantity is read only for a match, so unselected rows keep count 1. selectedProduct
            // still points at the matching entry because the loop broke there.
            count = selectedProducts.get(selectedProduct).getAppointmentProduct().getQuantity();
            holder.addButton.setVisibility(View.INVISIBLE);
        } else {
            holder.productName.setTextColor(context.getResources().getColor(R.color.color_list_title));
            holder.productPrice.setTextColor(context.getResources().getColor(R.color.color_list_title));
            holder.addButton.setVisibility(View.VISIBLE);
            holder.addButton.setImageResource(2131231754);
        }

        // Each bind replaces the row's click listener, so the captured values belong to the
        // current position. Example: row 4 matching the third selected item passes position 4,
        // selected true, selectedProduct 2 and that item's quantity.
        holder.itemView.setOnClickListener(new ProductItemClickListener(this, position, selected, selectedProduct, count, product, holder, item));
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_product,
                parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // items must be non-null, because the row count is taken straight from its size.
        return items.size();
    }

    /**
     * selectedProduct is an index into the selected list and means something only when selected is
     * true; employee is null for unselected rows.
     */
    public interface ProductSelectListener {
        void onProductSelected(InvoiceProduct product, int position,
                               boolean selected, int selectedProduct, int count, Employee employee);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        CustomTextView productName;
        CustomTextView productPrice;
        ImageView addButton;
        ImageView removeButton;

        public ProductViewHolder(View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.tv_add_product_name);
            productPrice = itemView.findViewById(R.id.tv_add_product_price);
            addButton = itemView.findViewById(R.id.iv_product_add);
            removeButton = itemView.findViewById(R.id.iv_product_remove);
        }
    }

    /**
     * Holds the values computed in onBindViewHolder, so a click can report them without searching
     * the selected list again.
     */
    abstract class ProductClickListener implements View.OnClickListener {
        int position;
        boolean selected;
        int selectedProduct;
        Employee product;
        int count;

        public ProductClickListener(int position, boolean selected, int selectedProduct, int count, Employee product) {
            this.position = position;
            this.selected = selected;
            this.product = product;
            this.selectedProduct = selectedProduct;
            this.count = count;
        }
    }
}
