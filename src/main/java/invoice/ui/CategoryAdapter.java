/*
 * Lists product categories in a RecyclerView, where one category at a time can expand to show its
 * products inline just below it. expandCategory supplies the products and records where they
 * start. getItemCount and getItemViewType use that start and the product count to tell category
 * rows from product rows, and onBindViewHolder maps adapter positions back to list indices.
 * Clicking a category collapses any open one and reports the click to CategoryListener. Clicking a
 * product reports whether it is already in selectionItems, along with its quantity and staff
 * member. products, expandedPosition and expandedCategoryId are set and cleared together.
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
import com.cytevik.mpos.model.ProductCategory;
import com.cytevik.mpos.model.v2invoices.AppointmentLineItems;
import com.cytevik.mpos.model.v2invoices.InvoiceProduct;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppUtils;
import app.session.AppSession;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ItemViewHolder> {
    CategoryListener listener;
    List<ProductCategory> categories;
    List<InvoiceProduct> products;
    /**
     * Id of the open category, or null when none is expanded.
     */
    String expandedCategoryId;
    /**
     * Adapter position of the first product row, one past the open category's index, or -1 when
     * collapsed. Example: opening the category at index 1 sets it to 2.
     */
    int expandedPosition = -1;
    private List<AppointmentLineItems> selectionItems;
    private Context context;

    public CategoryAdapter(CategoryListener listener, Context context, List<ProductCategory> categories, List<AppointmentLineItems> selectionItems) {
        this.listener = listener;
        this.categories = categories;
        this.selectionItems = selectionItems;
        this.context = context;
    }

    /**
     * Returns the employee for the selection at pos: the appointment product's own employee, or
     * the session's signed-in employee when that is null.
     */
    private Employee resolveItem(int pos) {
        if (selectionItems.get(pos).getAppointmentProduct().getEmployee() == null) {
            return AppSession.getInstance().getEmployee();
        } else {
            return selectionItems.get(pos).getAppointmentProduct().getEmployee();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty product list adds no rows. Example: 3 categories with 4 products open
        // gives 7 rows.
        if (products != null && products.size() > 0) {
            return categories.size() + products.size();
        } else {
            return categories.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Rows from expandedPosition up to, but not including, expandedPosition plus the product
        // count are products (type 1). Every other row is a category (type 0), and so is every row
        // when nothing is open.
        if (expandedPosition != -1) {
            if (position >= expandedPosition && position < expandedPosition + products.size()) {
                type = 1;
            } else {
                type = 0;
            }
        }
        return type;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (holder.viewType == 0) {
            // Category rows after the product block are shifted back by the product count to get
            // the category index. Example: with the block at rows 2 to 5 and 4 products, row 6
            // shows category 2.
            if (expandedPosition != -1 && position >= expandedPosition + products.size()) {
                position = position - products.size();
            }
            holder.categoryName.setText(categories.get(position).getName());
            // The handler's own position field shadows the reassigned local, so onClick reads the
            // category index passed in here rather than the adapter row.
            holder.itemView.setOnClickListener(new ItemClickHandler(position) {
                @Override
                public void onClick(View v) {
                    // Clicking the open category collapses it. The state is cleared before the
                    // listener runs, and then the product rows right after the category are
                    // removed.
                    if (expandedCategoryId != null && TextUtils.equals(categories.get(position).getId(), expandedCategoryId)) {
                        int cnt = products.size();
                        products = null;
                        expandedPosition = -1;
                        expandedCategoryId = null;
                        listener.onCategoryClick(categories.get(position), position);
                        notifyItemRangeRemoved(position + 1, cnt);
                    } else {
                        // Another category was open. Its index is found so that its rows are
                        // removed at the right place, and the state is cleared before the listener
                        // hears about the new click.
                        if (expandedCategoryId != null) {
                            for (int j = 0; j < categories.size(); j++) {
                                if (TextUtils.equals(expandedCategoryId, categories.get(j).getId())) {
                                    int cnt = products.size();
                                    products = null;
                                    expandedPosition = -1;
                                    expandedCategoryId = null;
                                    notifyItemRangeRemoved(j + 1, cnt);
                                    break;
                                }
                            }
                        }
                        listener.onCategoryClick(categories.get(position), position);
                    }
                }
            });
        } else {
            // Offset of this row inside the open product block, used as the index into products.
            final int productPos = position - expandedPosition;
            final InvoiceProduct product = products.get(productPos);
            holder.productName.setText(product.getName());
            holder.productPrice.setText(AppUtils.formatCurrencyDecimals(product.getPrice().getFinal(), 2, product.getPrice().getCurrencyId()));
            boolean selected = false;
            int matchIndex = 0;
            int quantity = 1;
            ServiceStaffDetail detail = new ServiceStaffDetail();
            // Finds the first selection whose product id equals this product's id. On a match it
            // takes the stored quantity and copies the resolved employee's id and full name into
            // detail. With no match the quantity stays 1, detail stays empty and matchIndex stays
            // 0.
            if (selectionItems != null && selectionItems.size() >= 0) {
                int index;
                for (index = 0; index < selectionItems.size(); index++) {
                    if (TextUtils.equals(products.get(productPos).getId(), selectionItems.get(index).getAppointmentProduct().getProduct().getId())) {
                        selected = true;
                        quantity = selectionItems.get(index).getAppointmentProduct().getQuantity();
                        if (resolveItem(index) != null) {
                            detail.setId(resolveItem(index).getId());
                            detail.setFullName(resolveItem(index).getFullName());
                        }
                        break;
                    }
                }
                if (selected) {
                    holder.productName.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
                    holder.productPrice.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
                    holder.addButton.setVisibility(View.GONE);
                    holder.editButton.setVisibility(View.VISIBLE);
                    quantity = selectionItems.get(index).getAppointmentProduct().getQuantity();
                    matchIndex = index;
                } else {
                    holder.productName.setTextColor(context.getResources().getColor(R.color.color_list_title));
                    holder.productPrice.setTextColor(context.getResources().getColor(R.color.color_list_title));
                    holder.addButton.setVisibility(View.VISIBLE);
                    holder.addButton.setImageResource(2131231754);
                    holder.editButton.setVisibility(View.GONE);
                }
            }
            // These copies are handed to the handler's constructor. The anonymous onClick then
            // reads the handler's inherited fields, which shadow the enclosing locals of the same
            // names.
            final boolean sel = selected;
            final int qnty = quantity;
            final int selIndex = matchIndex;
            holder.itemView.setOnClickListener(new ItemClickHandler(position, productPos, sel, qnty, detail) {
                {
                    // selectionIndex has no constructor parameter, so an instance initializer sets
                    // it.
                    selectionIndex = selIndex;
                }

                @Override
                public void onClick(View v) {
                    listener.onProductClick(product, position, selected, selectionIndex, quantity, detail);
                }
            });
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        if (viewType == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category, parent, false);
            return new ItemViewHolder(v, viewType);
        } else if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_product, parent, false);
            return new ItemViewHolder(v, viewType);
        }
        return null;
    }

    public void expandCategory(List<InvoiceProduct> products, String categoryId) {
        this.products = products;
        // products is replaced on every call, but only a different category moves expandedPosition
        // and notifies the list. Passing the id of the category already open changes no rows.
        if (expandedCategoryId == null || (!TextUtils.equals(expandedCategoryId, categoryId))) {
            this.expandedCategoryId = categoryId;
            // expandedPosition becomes the matched category's index plus one. If no category has
            // this id, it keeps its previous value.
            for (int i = 0; i < categories.size(); i++) {
                if (TextUtils.equals(categoryId, categories.get(i).getId())) {
                    expandedPosition = i + 1;
                    break;
                }
            }
            notifyDataSetChanged();
            notifyItemRangeInserted(expandedPosition, products.size());
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        int viewType;
        CustomTextView categoryName;
        CustomTextView productName;
        CustomTextView productPrice;
        CustomTextView productQuantity;
        ImageView categoryCaret;
        ImageView addButton;
        ImageView editButton;
        ImageView removeButton;

        public ItemViewHolder(View itemView, int viewType) {
            super(itemView);
            // viewType is stored on the holder so that binding branches on the layout that was
            // actually inflated. Only that layout's views are looked up, and the others stay null.
            if (viewType == 0) {
                categoryName = ((CustomTextView) itemView.findViewById(R.id.tv_category_name));
                categoryCaret = ((ImageView) itemView.findViewById(R.id.iv_category_caret));
                this.viewType = 0;
            } else {
                productName = ((CustomTextView) itemView.findViewById(R.id.tv_add_product_name));
                productPrice = ((CustomTextView) itemView.findViewById(R.id.tv_add_product_price));
                productQuantity = ((CustomTextView) itemView.findViewById(R.id.tv_add_product_quantity));
                addButton = ((ImageView) itemView.findViewById(R.id.iv_product_add));
                editButton = ((ImageView) itemView.findViewById(R.id.iv_product_edit));
                removeButton = ((ImageView) itemView.findViewById(R.id.iv_product_remove));
                this.viewType = 1;
            }
        }

    }

    public interface CategoryListener {
        void onCategoryClick(ProductCategory item, int position);

        void onProductClick(InvoiceProduct item, int position, boolean selected, int ind, int qnty, ServiceStaffDetail detail);
    }

    /**
     * Carries per-row values into the anonymous click listeners. Category rows fill only position,
     * while product rows fill every field.
     */
    abstract class ItemClickHandler implements View.OnClickListener {
        int selectionIndex;
        int position;
        int productPosition;
        boolean selected;
        int quantity;
        ServiceStaffDetail detail;

        public ItemClickHandler(int position) {
            this.position = position;
        }

        public ItemClickHandler(int position, int productPosition, boolean selected, int quantity, ServiceStaffDetail detail) {
            this.position = position;
            this.productPosition = productPosition;
            this.selected = selected;
            this.quantity = quantity;
            this.detail = detail;
        }

    }
}
