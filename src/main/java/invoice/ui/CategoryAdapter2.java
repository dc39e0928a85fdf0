/*
 * Shows a list of categories in which at most one category at a time is expanded, with its
 * services listed directly below its header row. Expansion is tracked by selectedCategoryId and
 * expandedStart, where expandedStart is the adapter position of the first service row and -1 means
 * nothing is expanded. showServicesFor sets this state and CategoryHeaderClickListener clears it.
 * getItemViewType, getItemCount and onBindViewHolder all map adapter positions to category or
 * service indices from this state, so services must be non-null whenever expandedStart is not -1.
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
import com.cytevik.mpos.model.CategoryItem;
import com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;

import java.util.List;

public class CategoryAdapter2 extends RecyclerView.Adapter<CategoryAdapter2.CategoryViewHolder> {

    /**
     * Services of the expanded category, or null when nothing is expanded. showServicesFor
     * replaces the whole list.
     */
    List<ServiceItem> services;
    List<CategoryItem> categories;
    String selectedCategoryId;
    CategorySelectListener listener;
    /**
     * Adapter position just below the expanded category's header (category index + 1), or -1 when
     * nothing is expanded.
     */
    int expandedStart = -1;
    private Context context;
    private List<AppointmentInvoiceItem> selectedServices;

    public CategoryAdapter2(Context context, CategorySelectListener listener, List<CategoryItem> categories,
                            List<AppointmentInvoiceItem> selectedServices) {
        super();
        this.context = context;
        this.listener = listener;
        this.categories = categories;
        this.selectedServices = selectedServices;
    }

    /**
     * Example: 5 categories with one expanded showing 4 services gives 9 rows. When services is
     * null or empty, only the 5 category rows count.
     */
    public int getItemCount() {
        if (services != null && services.size() > 0) {
            return categories.size() + services.size();
        } else {
            return categories.size();
        }
    }

    // rows of the expanded category's services use view type 1, category rows type 0
    @Override
    public int getItemViewType(int position) {
        if (expandedStart == -1) {
            return 0;
        } else if (position < expandedStart || position >= (expandedStart + services.size())) {
            return 0;
        } else {
            return 1;
        }

    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {

        // The holder's own viewType decides the branch. It matches getItemViewType because the
        // holder was created for that type.
        if (holder.viewType == 0) {
            int categoryPosition = position;

            // categories below the expanded services are shifted by the number of services shown
            if ((expandedStart != -1) && (position >= (expandedStart + services.size()))) {
                // Example: with expandedStart 3 and 4 services, position 7 binds category 3.
                // Positions before 3 bind the category with the same index as the position.
                categoryPosition -= services.size();
            }

            holder.categoryName.setText(categories.get(categoryPosition).getName());
            // The header listener receives the category index, not the adapter position.
            holder.itemView.setOnClickListener(new CategoryHeaderClickListener(this, categoryPosition));
        } else {
            // Example: position 5 with expandedStart 3 binds services[2].
            int servicePosition = position - expandedStart;

            holder.serviceName.setText(services.get(servicePosition).getName());
            String price = CommonUtils.formatCurrencyDecimals(services.get(servicePosition).getPrice().getFinal(),
                    2, services.get(servicePosition).getPrice().getCurrencyId());
            holder.servicePrice.setText(price);
            ServiceStaffDetail serviceStaffDetail = null;
            int count = 1;
            int selectedIndex = 0;
            boolean selected = false;

            // With a null or empty selected list, the row is shown as not selected.
            if (selectedServices != null && selectedServices.size() > 0) {
                for (int i = 0; i < selectedServices.size(); i++) {
                    if (TextUtils.equals(services.get(servicePosition).getId(), selectedServices.get(i).getAppointmentService()
                            .getService().getId())) {
                        serviceStaffDetail = selectedServices.get(i).getAppointmentService().getRequestedTherapist();
                        // The first matching selected item wins, and its requested therapist and
                        // quantity go to the click listener.
                        count = selectedServices.get(i).getAppointmentService().getQuantity();
                        selectedIndex = i;
                        selected = true;
                        break;
                    }
                }
            }
            if (selected) {
                holder.serviceName.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
                holder.servicePrice.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
                count = selectedServices.get(selectedIndex).getAppointmentService().getQuantity();
                holder.addButton.setVisibility(View.INVISIBLE);
            } else {
                holder.serviceName.setTextColor(context.getResources().getColor(R.color.color_list_title));
                holder.servicePrice.setTextColor(context.getResources().getColor(R.color.color_list_title));
                holder.addButton.setVisibility(View.VISIBLE);
                holder.addButton.setImageResource(2131231754);
            }
            // The row's adapter position is passed as the listener's categoryPosition, and
            // servicePosition is the index into services.
            holder.itemView.setOnClickListener(new CategoryServiceClickListener(this, position, servicePosition, selected, count,
                    serviceStaffDetail));
        }
    }

    /**
     * getItemViewType returns only 0 or 1, and each of these inflates its own layout.
     */
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category, parent, false);
            return new CategoryViewHolder(view, viewType);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_service, parent, false);
            return new CategoryViewHolder(view, viewType);
        } else {
            return null;
        }
    }

    /**
     * The services list is replaced before the same-category check, so showing the already
     * expanded category swaps its contents and refreshes all rows. If no category id matches,
     * expandedStart keeps its old value.
     */
    public void showServicesFor(List<ServiceItem> items, String categoryId) {
        this.services = items;
        if (selectedCategoryId != null && TextUtils.equals(selectedCategoryId, categoryId)) {
            notifyDataSetChanged();
            return;
        }
        this.selectedCategoryId = categoryId;

        for (int i = 0; i < categories.size(); i++) {
            if (TextUtils.equals(categoryId, categories.get(i).getId())) {
                // Services start on the row just below the category header; for example, category
                // 2 gives expandedStart 3.
                expandedStart = i +1;
                break;
            }
        }
        // notifyDataSetChanged refreshes every row, and the range insert then reports the new
        // service rows starting at expandedStart.
        notifyDataSetChanged();
        notifyItemRangeInserted(expandedStart, items.size());

    }

    public interface CategorySelectListener {
        void onCategorySelected(CategoryItem item, int position);

        /**
         * position receives the tapped row's adapter position, and reset receives that row's
         * selected flag.
         */
        void onServiceSelected(ServiceItem item, int position, boolean reset,
                               int count, ServiceStaffDetail staff);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        CustomTextView categoryName;
        ImageView caretView;

        CustomTextView serviceName;
        CustomTextView servicePrice;
        ImageView addButton;

        /**
         * Records which layout the holder was built from, so onBindViewHolder binds only the views
         * found for it; the other group of views stays null.
         */
        int viewType;

        public CategoryViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == 0) {
                categoryName = itemView.findViewById(R.id.tv_category_name);
                caretView = itemView.findViewById(R.id.iv_category_caret);
                this.viewType = 0;
            } else {
                serviceName = itemView.findViewById(R.id.tv_add_service_name);
                servicePrice = itemView.findViewById(R.id.tv_add_service_price);
                addButton = itemView.findViewById(R.id.iv_service_add);

                this.viewType = 1;
            }
        }
    }

    /**
     * Holds click data fixed at bind time. Header rows use the one-argument constructor, which
     * leaves the service fields at their default values.
     */
    abstract class CategoryClickListener implements View.OnClickListener {
        int categoryPosition;
        int servicePosition;
        boolean selected;
        int count;
        int quantity;
        ServiceStaffDetail service;

        public CategoryClickListener(int categoryPosition) {
            this.categoryPosition = categoryPosition;
        }

        public CategoryClickListener(int categoryPosition, int servicePosition, boolean selected, int quantity, ServiceStaffDetail service) {
            this.categoryPosition = categoryPosition;
            this.servicePosition = servicePosition;
            this.selected = selected;
            this.count = count;
            this.quantity = quantity;
            this.service = service;
        }


    }
}
