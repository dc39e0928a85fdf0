/*
 * Shows product search results with quantity and final price, plus buttons that add or remove one
 * unit and keep addedProductsList in step, matching entries by product id. On bind, a product
 * already in that list takes its quantity from the list entry. Plus adds a new AppointmentProduct
 * for an unlisted product, and minus removes the entry when the quantity reaches zero. Products
 * and the added list are changed in place. Each click that changes a quantity ends with
 * onSearchProductItemClick. updateRemovedItem lets the caller push a quantity back into matching
 * rows.
 */
package com.cytevik.mpos.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.AppointmentProduct;
import com.cytevik.mpos.model.v2invoices.Product;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.Utilities;

import java.util.ArrayList;
import java.util.List;

public class SearchProductsAdapter extends RecyclerView.Adapter<SearchProductsAdapter.ServiceViewHolder> {

    private List<Product> searchProductList;
    private ItemClickListener itemClickListener;
    /**
     * May be null. The first plus click then creates a new list, which is a different object from
     * the one the caller passed in.
     */
    private List<AppointmentProduct> addedProductsList;

    public SearchProductsAdapter(ItemClickListener itemClickListener, List<Product> serviceList, List<AppointmentProduct> addedProductsList) {
        this.itemClickListener = itemClickListener;
        this.searchProductList = serviceList;
        this.addedProductsList = addedProductsList;
    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_product, parent, false);
        return new ServiceViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull final ServiceViewHolder holder, final int position) {

        final Product product = searchProductList.get(position);
        holder.tvAddProductName.setText(product.getName());
        holder.tvAddProductsQnt.setText(String.valueOf(product.getQuantity()));
        // Formats the final price to two decimal places with the currency symbol for the product's
        // currency id.
        String productPrice = Utilities.getPriceStringWithCurrencySymbol(product.getPrice().getFinal(), 2,
                product.getPrice().getCurrencyId());
        holder.tvAddProductPrice.setText(productPrice);
        // Copies the quantity from a matching added entry into the product, so the second setText
        // shows the added quantity instead of the one set just above.
        isProductAdded(0, product, false);

        holder.tvAddProductsQnt.setText(String.valueOf(product.getQuantity()));
        holder.ivProductAdd.setOnClickListener(new ViewClickListener(product) {
            @Override
            public void onClick(View v) {
                // The quantity is increased before the lookup, so isProductAdded writes the new
                // value into an existing entry.
                product.setQuantity(product.getQuantity() + 1);
                boolean isAlreadyAdded = isProductAdded(0, product, true);
                holder.tvAddProductsQnt.setText(String.valueOf(product.getQuantity()));

                // There are three cases. A null list gets a new list holding this product, an
                // unlisted product gets a new entry, and a listed product was already updated
                // above. For example, quantity 0 goes to 1 and a new entry with quantity 1 is
                // added.
                if (addedProductsList == null) {
                    addedProductsList = new ArrayList<>();
                    addedProductsList.add(getApptProduct(product));
                } else if (!isAlreadyAdded) {
                    addedProductsList.add(getApptProduct(product));
                }
                itemClickListener.onSearchProductItemClick();

            }
        });

        holder.ivProductRemove.setOnClickListener(new ViewClickListener(product) {
            @Override
            public void onClick(View v) {
                // At zero the click does nothing, and the listener is not called either.
                if (product.getQuantity() > 0) {
                    product.setQuantity(product.getQuantity() - 1);
                    boolean isAlreadyAdded = isProductAdded(0, product, true);
                    // The entry is removed only when the quantity reaches zero. For example, 2 to
                    // 1 just updates the entry through isProductAdded, while 1 to 0 removes it.
                    if (addedProductsList != null && addedProductsList.size() > 0 && product.getQuantity() == 0
                            && isAlreadyAdded) {
                        // Drop the entry of this product, not just the first one
                        for (int i = 0; i < addedProductsList.size(); i++) {
                            if (TextUtils.equals(product.getId(), addedProductsList.get(i).getProduct().getId())) {
                                addedProductsList.remove(i);
                                break;
                            }
                        }
                    }
                    holder.tvAddProductsQnt.setText(String.valueOf(product.getQuantity()));
                    itemClickListener.onSearchProductItemClick();
                }
            }
        });
    }

    /**
     * The quantity is copied when the entry is created. After that, isProductAdded keeps the entry
     * in step.
     */
    private AppointmentProduct getApptProduct(Product product) {
        AppointmentProduct addProduct = new AppointmentProduct();
        addProduct.setProduct(product);
        addProduct.setQuantity(product.getQuantity());
        return addProduct;
    }


    /**
     * Finds the first entry with the same product id; two null ids count as equal because
     * TextUtils.equals is used. With the flag true, the product's quantity is written into the
     * entry; with it false, the entry's quantity is written into the product. Returns whether a
     * match was found.
     */
    private boolean isProductAdded(int position, Product product, boolean isQntUpdateRequired) {
        boolean isAdded = false;
        if (addedProductsList != null && addedProductsList.size() > 0) {
            for (int i = 0; i < addedProductsList.size(); i++) {
                AppointmentProduct addedProduct = addedProductsList.get(i);
                if (TextUtils.equals(product.getId(), addedProduct.getProduct().getId())) {
                    isAdded = true;
                    if (isQntUpdateRequired) {
                        addedProductsList.get(i).setQuantity(product.getQuantity());
                    } else {
                        product.setQuantity(addedProductsList.get(i).getQuantity());
                    }
                    break;
                }
            }
        }
        return isAdded;
    }

    @Override
    public int getItemCount() {
        return searchProductList.size();
    }

    /**
     * Stores the product, but the click bodies use the captured final product instead.
     */
    private abstract class ViewClickListener implements View.OnClickListener {
        Product slectedProduct;

        public ViewClickListener(Product product) {
            this.slectedProduct = product;
        }
    }

    /**
     * Updates and redraws every row whose id matches, not just the first. The rebind runs
     * isProductAdded, so while the product still has an entry in addedProductsList, that entry's
     * quantity replaces the one set here.
     */
    public void updateRemovedItem(Product product) {
        if (searchProductList != null) {
            for (int i = 0; i < searchProductList.size(); i++) {
                Product searchProduct = searchProductList.get(i);
                if (TextUtils.equals(searchProduct.getId(), product.getId())) {
                    searchProduct.setQuantity(product.getQuantity());
                    notifyItemChanged(i);
                }
            }
        }
    }


    public class ServiceViewHolder extends RecyclerView.ViewHolder {

        CustomTextView tvAddProductName;
        CustomTextView tvAddProductsQnt;
        CustomTextView tvAddProductPrice;

        ImageView ivProductAdd;
        ImageView ivProductRemove;


        public ServiceViewHolder(View itemView) {
            super(itemView);
            tvAddProductName = (CustomTextView) itemView.findViewById(R.id.tv_add_product_name);
            tvAddProductsQnt = (CustomTextView) itemView.findViewById(R.id.tv_add_product_quantity);
            tvAddProductPrice = (CustomTextView) itemView.findViewById(R.id.tv_add_product_price);
            ivProductAdd = (ImageView) itemView.findViewById(R.id.iv_product_add);
            ivProductRemove = (ImageView) itemView.findViewById(R.id.iv_product_remove);
        }

    }

    public interface ItemClickListener {
        void onSearchProductItemClick();
    }
}
