/*
 * Shows a flat list of categories in which at most one category at a time is expanded, with its
 * services listed directly beneath it. Adapter positions map onto two lists. serviceInsertionIndex
 * marks where the service block starts (the expanded category's index plus one), and category rows
 * after that block are shifted by serviceList.size(). A category click collapses any open block
 * and reports the category to ItemClickListener; the block appears only once setServiceList is
 * called with that category's id. Service rows show a name, a price and a plus or minus icon,
 * depending on whether addedServiceList holds a service with the same id.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Category;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.Utilities;

import java.util.List;

@Deprecated
public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ServiceViewHolder> {

    /**
     * These match the literal 0 and 1 used as view types and holderId values.
     */
    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_SERVICE = 1;

    /**
     * -1 means no category is expanded. Otherwise the positions from serviceInsertionIndex up to
     * serviceInsertionIndex + serviceList.size() - 1 are service rows.
     */
    private int serviceInsertionIndex = -1;
    private String selectedCategoryId;
    private Context context;
    private ItemClickListener itemClickListener;
    private List<Service> serviceList, addedServiceList;
    private List<Category> categoryList;

    public ServicesAdapter(Context context, ItemClickListener itemClickListener, List<Category> categoryList, List<Service> addedServiceList) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.categoryList = categoryList;
        this.addedServiceList = addedServiceList;
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ServiceViewHolder viewHolder = null;

        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_category, parent, false);
            viewHolder = new ServiceViewHolder(itemView, viewType);
        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_add_service, parent, false);
            viewHolder = new ServiceViewHolder(itemView, viewType);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, final int position) {

        if (holder.holderId == 0) {
            final int viewClickPosition;
            // Example: categories A, B and C, with B expanded to 3 services, give
            // serviceInsertionIndex 2. Position 1 stays category 1, while position 5 lies past 2 +
            // 3 and maps to 5 - 3 = 2, which is C.
            if (serviceInsertionIndex == -1 || position < serviceInsertionIndex + serviceList.size())
                viewClickPosition = position;
            else
                viewClickPosition = position - serviceList.size();

            holder.tvCategoryName.setText(categoryList.get(viewClickPosition).getName());
            holder.itemView.setOnClickListener(new ViewClickListener(viewClickPosition) {
                @Override
                public void onClick(View v) {
                    // Tapping the expanded category collapses it. The removed block starts at that
                    // category's index plus one, which is the old serviceInsertionIndex.
                    if (selectedCategoryId != null && TextUtils.equals(categoryList.get(viewClickPosition).getId(), selectedCategoryId)) {

                        int sizeToRemove = serviceList.size();
                        serviceList = null;
                        serviceInsertionIndex = -1;
                        selectedCategoryId = null;
                        itemClickListener.onCategoryItemClick(categoryList.get(viewClickPosition), viewClickPosition);
                        notifyItemRangeRemoved(viewClickPosition + 1, sizeToRemove);
                    } else {
                        // Collapses the previously expanded category first and clears
                        // selectedCategoryId. The next setServiceList call for the new category
                        // then sees a different id and performs the insertion.
                        if (selectedCategoryId != null) {
                            for (int i = 0; i < categoryList.size(); i++) {
                                if (TextUtils.equals(selectedCategoryId, categoryList.get(i).getId())) {
                                    int sizeToRemove = serviceList.size();
                                    serviceList = null;
                                    serviceInsertionIndex = -1;
                                    selectedCategoryId = null;
                                    notifyItemRangeRemoved(i + 1, sizeToRemove);
                                    break;
                                }
                            }

                        }
                        itemClickListener.onCategoryItemClick(categoryList.get(viewClickPosition), viewClickPosition);
                    }
                }
            });
        } else if (holder.holderId == 1) {
            // Example: with the block starting at 2, adapter position 3 is service index 1.
            int viewClickPosition = position - serviceInsertionIndex;
            holder.tvAddServiceName.setText(serviceList.get(viewClickPosition).getName());
            String price = Utilities.getPriceStringWithCurrencySymbol(serviceList.get(viewClickPosition).getPrice().getSales(), 2, serviceList.get(viewClickPosition).getPrice().getCurrencyId());
            holder.tvAddServicePrice.setText(price);

            boolean isAdded = false;
            // When addedServiceList is null or empty, the row shows the plus icon.
            if (addedServiceList != null && addedServiceList.size() > 0) {
                for (int i = 0; i < addedServiceList.size(); i++) {
                    if (TextUtils.equals(serviceList.get(viewClickPosition).getId(), addedServiceList.get(i).getId())) {
                        isAdded = true;
                        break;
                    }
                }
            }

            if (isAdded)
                holder.ivServiceAdd.setImageResource(R.drawable.ic_minus);
            else
                holder.ivServiceAdd.setImageResource(R.drawable.ic_plus);

            // Inside onClick, viewClickPosition resolves to the inherited field, not the local
            // variable. The listener therefore receives the adapter position, while
            // positionInServices picks the Service.
            holder.itemView.setOnClickListener(new ViewClickListener(position, viewClickPosition, isAdded) {
                @Override
                public void onClick(View v) {
                    itemClickListener.onServiceItemClick(serviceList.get(positionInServices), viewClickPosition, isAdded);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 categories plus 4 listed services give 7 rows; a null or empty serviceList
        // gives only the 3 categories.
        if (serviceList == null || serviceList.size() <= 0)
            return categoryList.size();
        else
            return categoryList.size() + serviceList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // serviceList.size() is read only after the -1 check passes, so with nothing expanded and
        // serviceList null every position returns 0.
        if (serviceInsertionIndex != -1 && (position >= serviceInsertionIndex && position < serviceInsertionIndex + serviceList.size()))
            return 1;
        else
            return 0;
    }

    /**
     * serviceList is replaced on every call. Only a category id different from the current one
     * moves serviceInsertionIndex and triggers change notifications. The list must be non-null,
     * because its size is read.
     */
    public void setServiceList(List<Service> serviceList, String categoryId) {
        this.serviceList = serviceList;
        if (selectedCategoryId == null || !TextUtils.equals(selectedCategoryId, categoryId)) {
            selectedCategoryId = categoryId;
            for (int i = 0; i < categoryList.size(); i++) {
                if (TextUtils.equals(categoryId, categoryList.get(i).getId())) {
                    serviceInsertionIndex = i + 1;
                    break;
                }
            }
            notifyDataSetChanged();
            notifyItemRangeInserted(serviceInsertionIndex, serviceList.size());
        }
    }

    /**
     * Carries positions captured at bind time into the anonymous click handlers. Category rows use
     * the one-argument form, which leaves positionInServices at 0 and isAdded false.
     */
    private abstract class ViewClickListener implements View.OnClickListener {
        int viewClickPosition;
        int positionInServices;
        boolean isAdded;

        public ViewClickListener(int position) {
            viewClickPosition = position;
        }

        public ViewClickListener(int position, int positionInServices, boolean isAdded) {
            this.viewClickPosition = position;
            this.positionInServices = positionInServices;
            this.isAdded = isAdded;
        }
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {

        /**
         * 0 for category rows and 1 for service rows, set from viewType; onBindViewHolder branches
         * on this value.
         */
        int holderId;
        CustomTextView tvCategoryName, tvAddServiceName, tvAddServicePrice;
        ImageView ivCategoryCaret, ivServiceAdd;

        public ServiceViewHolder(View itemView, int viewType) {
            super(itemView);

            if (viewType == 0) {
                tvCategoryName = (CustomTextView) itemView.findViewById(R.id.tv_category_name);
                ivCategoryCaret = (ImageView) itemView.findViewById(R.id.iv_category_caret);
                holderId = 0;
            } else {
                tvAddServiceName = (CustomTextView) itemView.findViewById(R.id.tv_add_service_name);
                tvAddServicePrice = (CustomTextView) itemView.findViewById(R.id.tv_add_service_price);
                ivServiceAdd = (ImageView) itemView.findViewById(R.id.iv_service_add);
                holderId = 1;
            }
        }
    }

    /**
     * onCategoryItemClick gets the category and its index in categoryList. onServiceItemClick gets
     * the Service, the row's adapter position and whether the service was already in
     * addedServiceList.
     */
    public interface ItemClickListener {
        void onCategoryItemClick(Category category, int position);

        void onServiceItemClick(Service service, int position, boolean isAdded);
    }
}
