/*
 * Shows a flat list of categories in which one category at a time can be expanded, with its
 * services shown as extra rows directly below it. The expansion state is held in three fields:
 * selectedCategory, headerItems and expandedPosition. getItemCount, getItemViewType and
 * onBindViewHolder use these fields to map each adapter position to a category or to a service.
 * Clicking a category collapses any open one and then reports the click to CategoryClickListener.
 * Expansion itself happens only in showServices. Service rows are marked as selected by matching
 * their ids against the services list given to the constructor.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CategoryItem;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;

import java.util.List;

/**
 * Add Services Recycler View Adapter to show and handle list of services categories
 */
@Deprecated
public class CategoryServiceAdapter extends RecyclerView.Adapter<CategoryServiceAdapter.CategoryViewHolder> {


    /**
     * Receives both category row clicks and service row clicks.
     */
    CategoryClickListener listener;

    /**
     * Defines the order of the category rows and must not be null.
     */
    List<CategoryItem> categories;

    /**
     * Selected services; only read here, to mark service rows by id.
     */
    private List<ServiceItem> services;
    private Context context;

    /**
     * Id of the expanded category, or null when no category is open.
     */
    String selectedCategory;

    /**
     * Services shown under the expanded category; set to null on collapse.
     */
    List<ServiceItem> headerItems;

    /**
     * Value -1 means no category is expanded. Otherwise it is the adapter position of the first
     * service row: expanding the category at index 2 sets it to 3.
     */
    int expandedPosition = -1;

    public CategoryServiceAdapter(Context context, CategoryClickListener listener, List<CategoryItem> categories, List<ServiceItem> services) {
        this.context = context;
        this.listener = listener;
        this.categories = categories;
        this.services = services;
    }

    @Override
    public int getItemCount() {
        // Example: 5 categories with 3 services open give 8 rows.
        if (headerItems != null && headerItems.size() > 0) {
            return categories.size() + headerItems.size();
        }
        return categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Service rows occupy expandedPosition up to expandedPosition + headerItems.size() - 1.
        // With expandedPosition 3 and 3 services, rows 3, 4 and 5 are type 1. This check relies on
        // headerItems being non-null whenever expandedPosition is not -1.
        if (expandedPosition != -1) {
            if (position >= expandedPosition && position < expandedPosition + headerItems.size()) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * The one-argument constructor is used for category rows; the three-argument one is used for
     * service rows.
     */
    abstract class BaseCategoryClickListener implements View.OnClickListener {
        int position;
        int childPosition;
        boolean selected;

        public BaseCategoryClickListener(int position) {
            this.position = position;
        }

        public BaseCategoryClickListener(int position, int childPosition, boolean selected) {
            this.position = position;
            this.childPosition = childPosition;
            this.selected = selected;
        }
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        // The view type stored in the holder when it was created decides which branch binds it.
        if (holder.viewType == 0) {
            int itemPosition = position;
            // Category rows after the service block are shifted back by the number of services.
            // With expandedPosition 3 and 3 services, position 6 maps to category index 3. Rows
            // before the block map unchanged.
            if (expandedPosition != -1) {
                if (position >= expandedPosition + headerItems.size()) {
                    itemPosition = position - headerItems.size();
                }
            }
            holder.nameView.setText(categories.get(itemPosition).getName());
            final int finalItemPosition = itemPosition;
            holder.itemView.setOnClickListener(new BaseCategoryClickListener(finalItemPosition) {
                @Override
                public void onClick(View v) {

                    // Clicking the open category collapses it. The state is cleared before
                    // notifyItemRangeRemoved, so the counts read afterwards already exclude the
                    // service rows.
                    if (selectedCategory != null && TextUtils.equals(categories.get(position).getId(), selectedCategory)) {
                        int size = headerItems.size();
                        headerItems = null;
                        expandedPosition = -1;
                        selectedCategory = null;

                        listener.onCategoryClick(categories.get(position), position);
                        // The removed range starts directly under the category row, which is where
                        // expandedPosition pointed.
                        notifyItemRangeRemoved(position + 1, size);

                    } else {

                        // Clicking a different category first collapses the open one, found by its
                        // id. It then reports the click; the new category expands only when
                        // showServices is called.
                        if (selectedCategory != null) {
                            for (int i = 0; i < categories.size(); i++) {
                                if (TextUtils.equals(selectedCategory, categories.get(i).getId())) {
                                    int size = headerItems.size();
                                    headerItems = null;
                                    expandedPosition = -1;
                                    selectedCategory = null;
                                    // The start i + 1 equals the expandedPosition that was in
                                    // effect before the collapse.
                                    notifyItemRangeRemoved(i + 1, size);
                                    break;
                                }
                            }
                        }
                        listener.onCategoryClick(categories.get(position), position);
                    }
                }
            });
        } else {
            // Example: position 4 with expandedPosition 3 gives headerItems index 1.
            int childPosition = position - expandedPosition;
            holder.serviceName.setText(headerItems.get(childPosition).getName());

            String servicePrice = CommonUtils.formatCurrencyDecimals(headerItems.get(childPosition).getPrice().getFinal(), 2, headerItems.get(childPosition).getPrice().getCurrencyId());
            holder.servicePrice.setText(servicePrice);

            boolean selected = false;
            // With services null or empty, selected stays false and the add icon shows the
            // unselected image.
            if (services != null && services.size() > 0) {
                // Linear scan by id. TextUtils.equals treats two null ids as equal.
                for (int i = 0; i < services.size(); i++) {
                    if (TextUtils.equals(headerItems.get(childPosition).getId(), services.get(i).getId())) {
                        selected = true;
                        break;
                    }
                }
                // The matched and unmatched branches set different icon resources.
                if (selected) {
                    holder.addIcon.setImageResource(2131231718);
                } else {
                    holder.addIcon.setImageResource(2131231754);
                }
            } else {
                holder.addIcon.setImageResource(2131231754);
            }

            final int finalChildPosition = childPosition;
            final boolean finalSelected = selected;
            holder.itemView.setOnClickListener(new BaseCategoryClickListener(position, finalChildPosition, finalSelected) {
                @Override
                public void onClick(View v) {
                    // finalSelected is the match result from bind time; it is not rechecked on
                    // click.
                    listener.onServiceClick(headerItems.get(childPosition), position, finalSelected);
                }
            });
        }

    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates the category layout and type 1 the service layout; any other type
        // returns null.
        if (viewType == 0) {
            View view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category, parent, false);
            return new CategoryViewHolder(view, viewType);
        } else if (viewType == 1) {
            View view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_service, parent, false);
            return new CategoryViewHolder(view, viewType);
        }
        return null;
    }

    /**
     * Only the fields for the holder's view type are looked up; the fields for the other type stay
     * null.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        CustomTextView nameView;
        ImageView caretIcon;

        CustomTextView serviceName;
        CustomTextView servicePrice;
        ImageView addIcon;

        int viewType;

        public CategoryViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == 0) {
                nameView = itemView.findViewById(R.id.tv_category_name);
                caretIcon = itemView.findViewById(R.id.iv_category_caret);
                this.viewType = 0;
            } else {
                serviceName = itemView.findViewById(R.id.tv_add_service_name);
                servicePrice = itemView.findViewById(R.id.tv_add_service_price);
                addIcon = itemView.findViewById(R.id.iv_service_add);
                this.viewType = 1;
            }
        }

    }

    /**
     * onServiceClick's selected flag tells whether the service was found in the selected services
     * list.
     */
    public interface CategoryClickListener {
        void onCategoryClick(CategoryItem categoryItem, int position);

        void onServiceClick(ServiceItem serviceItem, int position, boolean selected);
    }


    /**
     * Expands categoryId with the given services. headerItems is replaced before the same-category
     * check, so a call for the already open category swaps its services and refreshes all rows.
     */
    public void showServices(List<ServiceItem> services, String categoryId) {
        headerItems = services;

        if (selectedCategory != null && TextUtils.equals(selectedCategory, categoryId)) {
            notifyDataSetChanged();
            return;
        }

        selectedCategory = categoryId;

        // If categoryId is not found in categories, expandedPosition keeps its previous value.
        for (int i = 0; i < categories.size(); i++) {
            if (TextUtils.equals(categoryId, categories.get(i).getId())) {
                // Adding 1 places the service rows directly under the category row.
                expandedPosition = i + 1;
                break;
            }
        }
        notifyDataSetChanged();
        // services must not be null here, because its size is read.
        notifyItemRangeInserted(expandedPosition, services.size());

    }
}
