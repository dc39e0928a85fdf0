/*
 * Shows product search results as a flat list, marking each one as added when an invoice line item
 * carries the same product id. Binding scans invoiceProductList for the first match and captures
 * its index, quantity and employee in a click listener. The click handler colours the row as added
 * and passes those values with the product to ItemClickListener.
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
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.v2invoices.AppointmentLineItems;
import com.cytevik.mpos.model.v2invoices.Product;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.Utilities;

import java.util.List;

public class SearchProductsAdapter extends RecyclerView.Adapter<SearchProductsAdapter.ServiceViewHolder> {
    private List<Product> searchProductList;
    private ItemClickListener itemClickListener;
    /**
     * Invoice line items checked against each result to decide whether it is already added.
     */
    private List<AppointmentLineItems> invoiceProductList;
    Context context;

    public SearchProductsAdapter(Context context, ItemClickListener itemClickListener, List<Product> serviceList,List<AppointmentLineItems> addedServicesList) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.searchProductList = serviceList;
        this.invoiceProductList = addedServicesList;
    }
    /**
     * Uses a single view type, so every row inflates the product item layout.
     */
    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_product, parent, false);
            return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int po) {
        int position = po;
            Product product = searchProductList.get(position);
            holder.tvAddProductName.setText(product.getName());
            // Shows the final price with two decimals and the product's currency.
            String priceStringWithCurrencySymbol = Utilities.getPriceStringWithCurrencySymbol(product.getPrice().getFinal(), 2, product.getPrice().getCurrencyId());
            holder.tvAddProductPrice.setText(priceStringWithCurrencySymbol);

            boolean isAdded = false;
            int quantity = 1;
            // addedIndex is also the loop counter. With no match it ends at the list size, e.g. 3
            // when three line items don't match, or stays 0 when the list is null or empty, and
            // that value is still passed on tap.
            int addedIndex = 0;
            // Stays null when the product is not on the invoice or its line has no employee, and
            // no fallback employee is applied.
            Employee employee = null;
            if (invoiceProductList != null && invoiceProductList.size() > 0) {
                for (; addedIndex < invoiceProductList.size(); addedIndex++) {
                    if (TextUtils.equals(searchProductList.get(position).getId(), invoiceProductList.get(addedIndex).getAppointmentProduct().getProduct().getId())) {
                        isAdded = true;
                        quantity = invoiceProductList.get(addedIndex).getAppointmentProduct().getQuantity();
                        employee = invoiceProductList.get(addedIndex).getAppointmentProduct().getEmployee();
                        break;
                    }
                }
            }
            if (isAdded) {
                holder.tvAddProductName.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
                holder.tvAddProductPrice.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
                // INVISIBLE hides the plus icon but keeps its layout space, so row alignment does
                // not shift.
                holder.ivProductAdd.setVisibility(View.INVISIBLE);
                quantity = invoiceProductList.get(addedIndex).getAppointmentProduct().getQuantity();
            } else {
                holder.tvAddProductName.setTextColor(context.getResources().getColor(R.color.color_list_title));
                holder.tvAddProductPrice.setTextColor(context.getResources().getColor(R.color.color_list_title));
                holder.ivProductAdd.setVisibility(View.VISIBLE);
                holder.ivProductAdd.setImageResource(R.drawable.ic_plus);
            }
        int finalQuantity = quantity;
        boolean finalIsAdded = isAdded;
        Employee finalEmployee = employee;
        // Captures this bind's position, match flag, invoice index, quantity and employee for the
        // tap.
        holder.itemView.setOnClickListener(new ViewClickListener(position, finalIsAdded, addedIndex, finalQuantity, finalEmployee) {
                @Override
                public void onClick(View view) {
                    // Recolours the tapped row as added right away, before the listener runs.
                    holder.tvAddProductName.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
                    holder.tvAddProductPrice.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
                    itemClickListener.onSearchProductItemClick(product, viewClickPosition, isAdded,positionInAddedServices,quantity,employee);
                }
            });

    }

    @Override
    public int getItemCount() {
        return searchProductList.size();
    }

    /**
     * Binds the product row's name, price, add and remove views.
     */
    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        CustomTextView tvAddProductName;
        CustomTextView tvAddProductPrice;
        ImageView ivProductAdd;
        ImageView ivProductRemove;
        public ServiceViewHolder(@NonNull View itemView) {
            super(itemView);

                    tvAddProductName = itemView.findViewById(R.id.tv_add_product_name);
                    tvAddProductPrice = itemView.findViewById(R.id.tv_add_product_price);
                    ivProductAdd = itemView.findViewById(R.id.iv_product_add);
                    ivProductRemove = itemView.findViewById(R.id.iv_product_remove);

        }
    }

    /**
     * The fields are read in onClick and keep the values from the bind that created this listener.
     */
    private abstract class ViewClickListener implements View.OnClickListener{
        int viewClickPosition;
        boolean isAdded;
        Employee employee;
        int positionInAddedServices;
        int quantity;
        public ViewClickListener(int viewClickPosition, boolean isAdded, int positionInAddedServices, int quantity,Employee employee) {
            this.viewClickPosition = viewClickPosition;
            this.isAdded = isAdded;
            this.positionInAddedServices = positionInAddedServices;
            this.quantity = quantity;
            this.employee = employee;
        }
    }


    /**
     * Receives the tapped result with its invoice match details.
     */
    public interface ItemClickListener {
        void onSearchProductItemClick(Product product, int position, boolean isAddedProduct,int positionInAddedServices,int quantity, Employee employee);
    }
}
