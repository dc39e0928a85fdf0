/*
 * Lists product search results as tappable rows showing name, code and "category (subcategory)",
 * and hands the tapped product to an ActionsListener. onBindViewHolder calls addClicks on every
 * bind, so a recycled row reports the product it currently shows. clear empties the list in place
 * and notifies the removal of every row.
 */
package com.cytevik.mpos.screens.audit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.audit.ProductsForInventoryAudit;

import java.util.List;

public class SearchSuggestionsAdapter extends RecyclerView.Adapter<SearchSuggestionsAdapter.SearchViewHolder> {

    private final ActionsListener listener;
    /**
     * Holds the caller's list object, so clear empties the caller's list too.
     */
    private List<ProductsForInventoryAudit> productsList;

    public SearchSuggestionsAdapter(List<ProductsForInventoryAudit> productsList, ActionsListener listener) {
        this.productsList = productsList;
        this.listener = listener;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View productView = layoutInflater.inflate(R.layout.product_search_item, parent, false);
        return new SearchViewHolder(productView);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        ProductsForInventoryAudit product = productsList.get(position);
        holder.productName.setText(product.getProductName());
        holder.productCode.setText(product.getProductCode());
        // Category "Wine" and subcategory "Red" show as "Wine (Red)".
        String productCat = product.getCategory() + " (" + product.getSubCategory() + ")";
        holder.productCategory.setText(productCat);
        holder.addClicks(product, listener);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return (productsList != null) ? productsList.size() : 0;
    }

    public void clear() {
        // The size is read first because the list is empty after clear, and the range notification
        // needs the old row count.
        int size = productsList.size();
        productsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        TextView productName;
        TextView productCategory;

        TextView productCode;

        public SearchViewHolder(View itemView) {
            super(itemView);
            productName = (TextView) itemView.findViewById(R.id.product_name);
            productCategory = (TextView) itemView.findViewById(R.id.product_category);
            productCode = (TextView) itemView.findViewById(R.id.product_code_value);

        }

        /**
         * A View keeps one click listener, so each bind replaces the listener from the holder's
         * previous product.
         */
        public void addClicks(ProductsForInventoryAudit product, ActionsListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClicked(product);
                }
            });
        }
    }

    public interface ActionsListener {
        void onItemClicked(ProductsForInventoryAudit product);
    }
}
