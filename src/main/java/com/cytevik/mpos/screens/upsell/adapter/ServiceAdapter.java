/*
 * Shows a list of categories in which one selected category expands in place to list its services,
 * with services already on the invoice shown in a different colour and without the add icon. The
 * adapter positions mix both kinds of row: the services of the selected category sit right after
 * that category's row, and category rows further down are shifted by the number of services. A
 * category click collapses the open category, or the previously open one, and then hands the click
 * to the listener; setServiceList expands the newly chosen category. serviceList,
 * serviceInsertionIndex and selectedCategoryId form shared state that must change together,
 * because getItemCount, getItemViewType and both bind branches all read it.
 */
package com.cytevik.mpos.screens.upsell.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Category;
import com.cytevik.mpos.model.v2invoices.InvoiceService;
import com.cytevik.mpos.model.v2invoices.RequestedTherapist;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.Utilities;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {

    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_SERVICE = 1;

    private List<Category> categoryList;
    private List<Service> serviceList;
    private List<InvoiceService> addedServiceList;
    private ItemClickListener itemClickListener;
    private String selectedCategoryId;
    /**
     * Adapter position of the first service row, which is the index of the selected category plus
     * one; -1 means no category is expanded.
     */
    private int serviceInsertionIndex = -1;
    private Context context;

    public ServiceAdapter(Context c, ItemClickListener listener, List<Category> categoryList, List<InvoiceService> addedServices) {
        context = c;
        itemClickListener = listener;
        this.categoryList = categoryList;
        this.addedServiceList = addedServices;
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two view types returned by getItemViewType are expected here.
        if (viewType == TYPE_CATEGORY) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_category, parent, false);
            return new ServiceViewHolder(v, viewType);
        } else if (viewType == TYPE_SERVICE) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_add_service, parent, false);
            return new ServiceViewHolder(v, viewType);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        if (holder.holderId == TYPE_CATEGORY) {
            // Category rows below the expanded services are moved down by the number of services,
            // so the size is subtracted to get the category index. For example, with categories A,
            // B, C, B at index 1 expanded and three services, the insertion index is 2, positions
            // 2 to 4 are services, and position 5 maps back to category 2 (C).
            if (serviceInsertionIndex != -1 && position >= serviceInsertionIndex + serviceList.size())
                position -= serviceList.size();
            holder.tvCategoryName.setText(categoryList.get(position).getName());
            holder.itemView.setOnClickListener(new ViewClickListener(position) {
                @Override
                public void onClick(View view) {
                    // Clicking the category that is already open collapses it. The service count
                    // is read before serviceList is cleared because the removal notification needs
                    // it, and the state is reset before the listener runs.
                    if (selectedCategoryId != null && TextUtils.equals(categoryList.get(viewClickPosition).getId(), selectedCategoryId)) {
                        int oldSize = serviceList.size();
                        serviceList = null;
                        serviceInsertionIndex = -1;
                        selectedCategoryId = null;
                        itemClickListener.onCategoryItemClick(categoryList.get(viewClickPosition), viewClickPosition);
                        // The services always start right after their category, so the removed
                        // range begins at the clicked index plus one.
                        notifyItemRangeRemoved(viewClickPosition + 1, oldSize);
                    } else {
                        // Another category is being opened, so the services of the open category
                        // are removed first by finding its index. The new services are added only
                        // by a later setServiceList call.
                        if (selectedCategoryId != null) {
                            // remove services of the previously selected category
                            for (int i = 0; i < categoryList.size(); i++) {
                                if (TextUtils.equals(selectedCategoryId, categoryList.get(i).getId())) {
                                    int oldSize = serviceList.size();
                                    serviceList = null;
                                    serviceInsertionIndex = -1;
                                    selectedCategoryId = null;
                                    notifyItemRangeRemoved(i + 1, oldSize);
                                    break;
                                }
                            }
                        }
                        itemClickListener.onCategoryItemClick(categoryList.get(viewClickPosition), viewClickPosition);
                    }
                }
            });
        } else if (holder.holderId == TYPE_SERVICE) {
            // Converts the adapter position to an index in serviceList, for example position 3
            // with insertion index 2 gives service 1.
            int positionInServices = position - serviceInsertionIndex;
            holder.tvAddServiceName.setText(serviceList.get(positionInServices).getName());
            String priceString = Utilities.getPriceStringWithCurrencySymbol(serviceList.get(positionInServices).getPrice().getSales(),
                    2, serviceList.get(positionInServices).getPrice().getCurrencyId());
            holder.tvAddServicePrice.setText(priceString);

            boolean isAdded = false;
            int quantity = 1;
            RequestedTherapist therapist = null;
            // Defaults are used when the service is not on the invoice: a quantity of 1 and no
            // therapist.
            int positionInAddedServices = 0;

            if (addedServiceList != null
                    && addedServiceList.size() > 0) {
                // Services are matched by id against the service of each invoice entry, and the
                // first match wins.
                for (int j = 0; j < addedServiceList.size(); j++) {
                    if (TextUtils.equals(serviceList.get(positionInServices).getId(),
                            addedServiceList.get(j).getAppointmentService().getService().getId())) {
                        positionInAddedServices = j;
                        quantity = addedServiceList.get(j).getAppointmentService().getQuantity();
                        therapist = addedServiceList.get(j).getAppointmentService().getRequestedTherapist();
                        isAdded = true;
                        break;
                    }
                }
            }
            if (isAdded) {
                holder.tvAddServiceName.setTextColor(context.getResources().
                        getColor(R.color.color_appt_details_service_name));
                holder.tvAddServicePrice.setTextColor(context.getResources().
                        getColor(R.color.color_appt_details_service_name));
                // INVISIBLE rather than GONE keeps the row layout the same whether or not the add
                // icon shows.
                holder.ivServiceAdd.setVisibility(View.INVISIBLE);
                quantity = addedServiceList.get(positionInAddedServices).getAppointmentService().getQuantity();
            } else {
                holder.tvAddServiceName.setTextColor(context.getResources().getColor(R.color.color_list_title));
                holder.tvAddServicePrice.setTextColor(context.getResources().getColor(R.color.color_list_title));
                holder.ivServiceAdd.setVisibility(View.VISIBLE);
                holder.ivServiceAdd.setImageResource(R.drawable.ic_plus);
            }
            boolean finalIsAdded = isAdded;
            int finalQuantity = quantity;
            RequestedTherapist finalTherapist = therapist;
            // The values found at bind time are copied into the listener's fields, and onClick
            // reads these fields, which hide the local variables of the same names, so a click
            // reports what the row showed.
            holder.itemView.setOnClickListener(new ViewClickListener(position, positionInServices, finalIsAdded, finalQuantity, finalTherapist) {
                @Override
                public void onClick(View view) {
                    itemClickListener.onServiceItemClick(serviceList.get(positionInServices), viewClickPosition, isAdded, quantity, therapist);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty or null service list adds no rows.
        if (serviceList != null && serviceList.size() > 0)
            return categoryList.size() + serviceList.size();
        else
            return categoryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions in the range from the insertion index up to, but not including, the
        // insertion index plus the service count are service rows.
        if (serviceInsertionIndex != -1
                && position >= serviceInsertionIndex
                && position < serviceInsertionIndex + serviceList.size()) {
            return TYPE_SERVICE;
        }
        return TYPE_CATEGORY;
    }

    /**
     * The list is always replaced, but the insertion index is recalculated and the view is
     * notified only when the category differs from the selected one. If the id matches no
     * category, the insertion index keeps its previous value.
     */
    public void setServiceList(List<Service> services, String categoryId) {
        serviceList = services;
        if (selectedCategoryId == null ||
                !TextUtils.equals(selectedCategoryId, categoryId)) {
            selectedCategoryId = categoryId;
            // calculate the position at which the services should be inserted
            for (int i = 0; i < categoryList.size(); i++) {
                if (TextUtils.equals(categoryId, categoryList.get(i).getId())) {
                    serviceInsertionIndex = i + 1;
                    break;
                }
            }
            notifyDataSetChanged();
            notifyItemRangeInserted(serviceInsertionIndex, services.size());
        }
    }

    /**
     * Only the views of its own type are looked up; the fields of the other type stay null, and
     * holderId records which set is usable.
     */
    public class ServiceViewHolder extends RecyclerView.ViewHolder {

        CustomTextView tvCategoryName;
        ImageView ivCategoryCaret;

        CustomTextView tvAddServiceName;
        CustomTextView tvAddServicePrice;
        ImageView ivServiceAdd;

        int holderId;

        public ServiceViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == TYPE_CATEGORY) {
                tvCategoryName = itemView.findViewById(R.id.tv_category_name);
                ivCategoryCaret = itemView.findViewById(R.id.iv_category_caret);
                holderId = TYPE_CATEGORY;
            } else {
                tvAddServiceName = itemView.findViewById(R.id.tv_add_service_name);
                tvAddServicePrice = itemView.findViewById(R.id.tv_add_service_price);
                ivServiceAdd = itemView.findViewById(R.id.iv_service_add);
                holderId = TYPE_SERVICE;
            }
        }
    }

    public interface ItemClickListener {
        /**
         * The position passed here is the category index, not the adapter position.
         */
        void onCategoryItemClick(Category category, int position);

        /**
         * The position passed here is the adapter position of the service row.
         */
        void onServiceItemClick(Service service, int position, boolean isAdded, int quantity, RequestedTherapist therapist);
    }

    private abstract class ViewClickListener implements View.OnClickListener {
        int viewClickPosition;
        int positionInServices;
        int positionInAddedServices;
        boolean isAdded;
        int quantity;
        RequestedTherapist therapist;


        public ViewClickListener(int position) {
            viewClickPosition = position;
        }

        public ViewClickListener(int position, int posInServices, boolean added, int qty, RequestedTherapist t) {
            viewClickPosition = position;
            this.positionInServices = posInServices;
            this.isAdded = added;
            this.positionInAddedServices = positionInAddedServices;
            this.quantity = qty;
            this.therapist = t;
        }

    }

}
