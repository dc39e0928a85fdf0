/*
 * Shows product categories as one list in which a single category can be expanded, so that its
 * products appear as rows directly beneath it. The expanded state lives in productList,
 * selectedCategoryId and productInsertionIndex. getItemCount, getItemViewType and onBindViewHolder
 * all use that state to map an adapter position to a category index or a product index. A category
 * tap collapses any open category and reports the tap to the listener, but only setProductList
 * expands a category. Each product row is matched against the invoice line items, so it can show
 * as added with its quantity and employee, and those values go to the listener on tap.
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
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.ProductCategory;
import com.cytevik.mpos.model.v2invoices.AppointmentLineItems;
import com.cytevik.mpos.model.v2invoices.Product;
import com.cytevik.mpos.model.v2invoices.RequestedTherapist;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.Utilities;

import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductViewHolder> {
    private List<ProductCategory> categoryList;
    private List<Product> productList;
    /**
     * Id of the currently expanded category, or null when none is expanded.
     */
    private String selectedCategoryId;
    private ItemClickListener itemClickListener;
    private Context context;
    private static final int TYPE_CATEGORY=0;
    private static final int TYPE_PRODUCT=1;
    /**
     * Line items already on the invoice, matched by product id to mark product rows as added.
     */
    private List<AppointmentLineItems> invoiceProductList;
    /**
     * Adapter position of the first product row, which is the expanded category's index plus one,
     * or -1 when nothing is expanded.
     */
    private int productInsertionIndex = -1;

    public ProductsAdapter(ItemClickListener itemClickListener, Context context, List<ProductCategory> categoryList, List<AppointmentLineItems> invoiceProductList) {
        this.itemClickListener = itemClickListener;
        this.categoryList = categoryList;
        this.invoiceProductList=invoiceProductList;
        this.context=context;
    }

    /**
     * Inflates the category or product layout for the two view types that getItemViewType returns.
     * The holder records its type in holderId.
     */
    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType==TYPE_CATEGORY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category, parent, false);
            return new ProductViewHolder(view,viewType);
        }else if(viewType==TYPE_PRODUCT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_product, parent, false);
            return new ProductViewHolder(view,viewType);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int po) {
        int position = po;
        // Branches on the holder's stored type, which was fixed when the holder was created for
        // that view type.
        if (holder.holderId==TYPE_CATEGORY) {
            // Categories below the expanded product rows are shifted by the number of products
            if(productInsertionIndex!=-1) {
                // Example: categories A, B, C with B expanded and two products gives
                // productInsertionIndex 2. Adapter position 4 is not below 2 + 2, so it becomes 4
                // - 2 = 2, which is C.
                if (po >= productInsertionIndex + productList.size()) {
                    position-=productList.size();
                }
            }
            ProductCategory productCategory = categoryList.get(position);
            holder.tvCategoryName.setText(productCategory.getName());
            // The listener captures the category index, not the adapter position.
            holder.itemView.setOnClickListener(new ViewClickListener(position) {
                @Override
                public void onClick(View view) {
                    // Tapping the already expanded category collapses it. The product count is
                    // read before productList is cleared so the removed range, which starts just
                    // after the category row, has the right size.
                    if(selectedCategoryId!=null && TextUtils.equals(categoryList.get(viewClickPosition).getId(), selectedCategoryId)){
                        int size = productList.size();
                        productList = null;
                        productInsertionIndex = -1;
                        selectedCategoryId = null;
                        itemClickListener.onCategoryItemClick(categoryList.get(viewClickPosition), viewClickPosition);
                        notifyItemRangeRemoved(viewClickPosition+1,size);
                    }else {
                        // Tapping a different category first collapses the open one, found by
                        // searching categoryList for selectedCategoryId. The new category is then
                        // reported to the listener, which does not expand it.
                        if(selectedCategoryId!=null){
                            for(int i=0;i<categoryList.size();i++){
                                if(TextUtils.equals(selectedCategoryId, categoryList.get(i).getId())){
                                    int size = productList.size();
                                    productList = null;
                                    productInsertionIndex = -1;
                                    selectedCategoryId = null;
                                    notifyItemRangeRemoved(i+1,size);
                                    break;
                                }
                            }
                        }
                        itemClickListener.onCategoryItemClick(categoryList.get(viewClickPosition), viewClickPosition);
                    }

                }
            });
        } else {
            // Product index is the adapter position minus the insertion index, e.g. position 3
            // with insertion index 2 gives product 1.
            position = position - productInsertionIndex;
            Product product = productList.get(position);
            holder.tvAddProductName.setText(product.getName());
            // Shows the sales price with two decimals and the product's currency.
            String priceStringWithCurrencySymbol = Utilities.getPriceStringWithCurrencySymbol(product.getPrice().getSales(),2,product.getPrice().getCurrencyId());
            holder.tvAddProductPrice.setText(priceStringWithCurrencySymbol);

            // Defaults for a product not on the invoice: quantity 1, invoice index 0 and an empty
            // therapist.
            boolean isAdded = false;
            int itemQuantity = 1;
            int addedIndex = 0;
            RequestedTherapist requestedTherapist = new RequestedTherapist();
            // Scans the invoice line items, and the first one whose product id matches wins.
            if (invoiceProductList != null && invoiceProductList.size() >= 0) {
                    for (int i = 0; i < invoiceProductList.size(); i++) {
                        if (TextUtils.equals(productList.get(position).getId(), invoiceProductList.get(i).getAppointmentProduct().getProduct().getId())) {
                            isAdded = true;
                            addedIndex = i;
                            itemQuantity = invoiceProductList.get(i).getAppointmentProduct().getQuantity();
                            // getEmployee falls back to the logged-in employee, so a matched line
                            // always fills the therapist id and name unless that fallback is also
                            // null.
                            if(getEmployee(i) != null){
                                requestedTherapist.setId(getEmployee(i).getId());
                                requestedTherapist.setFullName(getEmployee(i).getFullName());
                            }
                            break;
                        }
                    }
                // Added rows get the service name colour and swap the plus icon for the edit icon.
                if (isAdded) {
                    holder.tvAddProductName.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
                    holder.tvAddProductPrice.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
                    holder.ivProductAdd.setVisibility(View.GONE);
                    holder.productEdit.setVisibility(View.VISIBLE);
                    itemQuantity = invoiceProductList.get(addedIndex).getAppointmentProduct().getQuantity();
                } else {
                    holder.tvAddProductName.setTextColor(context.getResources().getColor(R.color.color_list_title));
                    holder.tvAddProductPrice.setTextColor(context.getResources().getColor(R.color.color_list_title));
                    holder.ivProductAdd.setVisibility(View.VISIBLE);
                    holder.ivProductAdd.setImageResource(R.drawable.ic_plus);
                    holder.productEdit.setVisibility(View.GONE);
                }
            }

            int finalItemQuantity = itemQuantity;
            boolean finalIsAdded = isAdded;
            int finalPosition = position;
            int finalAddedIndex = addedIndex;
            RequestedTherapist finalRequestedTherapist = requestedTherapist;
            // Captures the adapter position and this bind's values, so a tap reports what the row
            // showed when it was bound.
            holder.itemView.setOnClickListener(new ViewClickListener(po, finalPosition, finalIsAdded, finalItemQuantity, finalRequestedTherapist) {
                @Override
                public void onClick(View view) {
                    // isAdded here is the listener's captured field, because the local flag is
                    // reassigned and cannot be captured.
                    itemClickListener.onProductItemClick(product,viewClickPosition, isAdded,finalAddedIndex,finalItemQuantity,finalRequestedTherapist);
                }
            });
        }
    }

    /**
     * Returns the employee on invoice line i, or the logged-in employee from AppGlobals when the
     * line has none.
     */
    private Employee getEmployee(int i) {
        if(invoiceProductList.get(i).getAppointmentProduct().getEmployee() ==null){
            return AppGlobals.getInstance().getLoggedInEmployee();
        }else {
            return invoiceProductList.get(i).getAppointmentProduct().getEmployee();
        }
    }

    /**
     * Counts categories, plus products while a non-empty product list is set. Example: 3
     * categories and 2 products give 5.
     */
    @Override
    public int getItemCount() {
        if(productList!=null && productList.size()>0){
            return categoryList.size()+productList.size();
        }
        return categoryList.size();
    }

    /**
     * Positions from productInsertionIndex up to, but not including, productInsertionIndex plus
     * the product count are product rows, and everything else is a category.
     */
    @Override
    public int getItemViewType(int position) {
        if(productInsertionIndex!=-1 && (position>=productInsertionIndex && position<productInsertionIndex+productList.size())){
            return TYPE_PRODUCT;
        }
        return TYPE_CATEGORY;
    }

    /**
     * Looks up only the views of its own layout, so the other type's fields stay null.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        CustomTextView tvCategoryName;
        CustomTextView tvAddProductName;
        CustomTextView tvAddProductPrice;
        CustomTextView tvAddedProductQuantity;
        ImageView ivCategoryCaret;
        ImageView ivProductAdd;
        ImageView ivProductRemove;
        ImageView productEdit;
        int holderId;
        public ProductViewHolder(@NonNull View itemView, int VIEWTYPE) {
            super(itemView);
            if(VIEWTYPE==TYPE_CATEGORY) {
                tvCategoryName = itemView.findViewById(R.id.tv_category_name);
                ivCategoryCaret=itemView.findViewById(R.id.iv_category_caret);
                holderId=TYPE_CATEGORY;
            }else {
                tvAddProductName = itemView.findViewById(R.id.tv_add_product_name);
                tvAddProductPrice = itemView.findViewById(R.id.tv_add_product_price);
                tvAddedProductQuantity = itemView.findViewById(R.id.tv_add_product_quantity);
                ivProductAdd = itemView.findViewById(R.id.iv_product_add);
                productEdit = itemView.findViewById(R.id.iv_product_edit);
                ivProductRemove = itemView.findViewById(R.id.iv_product_remove);
                holderId=TYPE_PRODUCT;
            }
        }
    }

    /**
     * Holds values fixed at bind time for a row's click handler. The one-argument constructor is
     * used for category rows, and the others for product rows.
     */
    private abstract class ViewClickListener implements View.OnClickListener{
        int viewClickPosition;
        boolean isAdded;
        int positionInAddedServices;
        int positionInServices;
        RequestedTherapist requestedTherapist;
        int quantity;
        public ViewClickListener(int viewClickPosition,int positionInServices, boolean isAdded,int quantity, RequestedTherapist requestedTherapist) {
            this.viewClickPosition = viewClickPosition;
            this.positionInServices = positionInServices;
            this.isAdded = isAdded;
            this.quantity = quantity;
            this.requestedTherapist = requestedTherapist;

        }

        public ViewClickListener(int viewClickPosition) {
            this.viewClickPosition = viewClickPosition;

        }
    }

    /**
     * Stores the product list and, unless the id is already the selected category, records it as
     * selected. It then places the products after the matching category, e.g. a match at index 1
     * sets the insertion index to 2, and notifies the RecyclerView. For a repeated id it returns
     * after storing the list without notifying.
     */
    public void setProductList(List<Product> productList,String id){
        this.productList=productList;
        if(selectedCategoryId!=null && TextUtils.equals(selectedCategoryId,id)){
            return;
        }
        selectedCategoryId=id;
        for(int j=0;j<categoryList.size();j++){
            if(TextUtils.equals(id,categoryList.get(j).getId())){
                productInsertionIndex = j+1;
                break;
            }
        }
        notifyDataSetChanged();
        notifyItemRangeInserted(productInsertionIndex,productList.size());
    }

    /**
     * Receives category taps and product taps from the list rows.
     */
    public interface ItemClickListener {
        void onCategoryItemClick(ProductCategory category, int position);
        void onProductItemClick(Product product, int position, boolean isAddedProduct,int positionInAddedServices,int quantity, RequestedTherapist requestedTherapist);
    }
}
