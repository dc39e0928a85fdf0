/*
 * Lists product search results and reports a tapped product through ProductSelectListener. Each
 * bind fills the name, the code and a "category (subcategory)" line. It also replaces the row's
 * click listener, so a recycled row reports the product it now shows.
 */
package com.cytevik.mpos.screens.audit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audit.model.InventoryProduct;

import com.cytevik.mpos.R;

import java.util.List;

public class ProductSearchAdapter extends RecyclerView.Adapter<ProductSearchAdapter.ProductSearchViewHolder> {
  private List<InventoryProduct> products;
  private final ProductSelectListener listener;

  public ProductSearchAdapter(List<InventoryProduct> products, ProductSelectListener listener) {
    this.products = products;
    this.listener = listener;
  }

  /**
   * Size is taken before clear() so the removal notice covers every former row; this also empties
   * the caller's list, since it is held by reference.
   */
  public void clearProducts() {
    int size = products.size();
    products.clear();
    notifyItemRangeRemoved(0, size);
  }

  @Override
  public void onBindViewHolder(final ProductSearchViewHolder viewHolder, int position) {
    InventoryProduct model = products.get(position);
    viewHolder.nameText.setText(model.getProductName());
    viewHolder.codeText.setText(model.getProductCode());
    // A null category or subcategory appears as the text "null" through string concatenation.
    viewHolder.categoryText.setText(model.getCategory() + " " + "(" + model.getSubCategory() + ")");
    viewHolder.bind(model, listener);
  }

  @Override
  public ProductSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.product_search_item, parent, false);
    return new ProductSearchViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return products != null ? products.size() : 0;
  }

  public class ProductSearchViewHolder extends RecyclerView.ViewHolder {
    TextView nameText, codeText, categoryText;

    public ProductSearchViewHolder(View view) {
      super(view);
      nameText = (TextView) view.findViewById(R.id.product_name);
      categoryText = (TextView) view.findViewById(R.id.product_category);
      codeText = (TextView) view.findViewById(R.id.product_code_value);
    }

    /**
     * A new listener is set on every bind, replacing the one left from the holder's previous item.
     */
    public void bind(final InventoryProduct product,
                     final ProductSelectListener listener) {
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          listener.onProductSelected(product);
        }
      });
    }
  }

  public interface ProductSelectListener {
    void onProductSelected(InventoryProduct product);
  }

}
