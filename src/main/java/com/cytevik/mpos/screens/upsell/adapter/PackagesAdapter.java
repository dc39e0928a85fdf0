/*
 * Shows series packages in a RecyclerView and flags those already on the invoice. Each bind
 * formats the price, then looks for the first added series package whose package id equals the
 * row's id. A hit greys the row, hides the add icon and picks that entry's employee. A click
 * reports the package, the added flag, the position, that employee and the search flag to the
 * ItemClickListener supplied at construction.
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
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.v2invoices.InvoiceSeriesPackage;
import com.cytevik.mpos.model.v2invoices.Package;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.Utilities;

import java.util.List;

public class PackagesAdapter extends RecyclerView.Adapter<PackagesAdapter.SeriesPackagesViewHolder> {

    private List<Package> seriesPackagesList;
    private List<InvoiceSeriesPackage> addedSeriesPackagesList;
    private Context context;
    private ItemClickListener itemClickListener;
    private boolean search;

    public PackagesAdapter(Context context, ItemClickListener itemClickListener, List<Package> serviceList,
                           List<InvoiceSeriesPackage> addedSeriesPackagesList, boolean search) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.seriesPackagesList = serviceList;
        this.addedSeriesPackagesList = addedSeriesPackagesList;
        this.search = search;
    }

    @Override
    public SeriesPackagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View serviceView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_add_package, parent, false);
        return new SeriesPackagesViewHolder(serviceView);
    }

    @Override
    public void onBindViewHolder(SeriesPackagesViewHolder holder, int position) {
        holder.tvPackageName.setText(seriesPackagesList.get(position).getName());
        // The formatter gets the sales amount, 2 and the currency id as an int; getPrice and
        // getCurrencyId must not return null.
        String str = Utilities.getPriceStringWithCurrencySymbol(seriesPackagesList.get(position).getPrice().getSales(),
                2, seriesPackagesList.get(position).getPrice().getCurrencyId().intValue());
        holder.tvPackagePrice.setText(str);
        boolean isAdded = false;
        int positionInAddedPackages = 0;
        Employee employee = null;
        // With an empty added list the loop does not run, isAdded stays false, and the row gets
        // the not-added style.
        if (addedSeriesPackagesList != null && addedSeriesPackagesList.size() >= 0) {
            for (int j = 0; j < addedSeriesPackagesList.size(); j++) {
                // Ids are compared with TextUtils.equals and the loop breaks on the first hit. For
                // example, with added ids p1, p2, p2 and row id p2, positionInAddedPackages
                // becomes 1.
                if (TextUtils.equals(seriesPackagesList.get(position).getId(),
                        addedSeriesPackagesList.get(j).getAppointmentSeriesPackage().getPackage().getId())) {
                    isAdded = true;
                    positionInAddedPackages = j;
                    employee = getEmployee(positionInAddedPackages);
                    break;
                }
            }
            // Row styling is only updated when there is a list of added packages
            if (isAdded) {
                // Added rows take the appointment-details colour and hide the add icon; INVISIBLE
                // keeps the icon's space, so the row layout does not shift.
                holder.tvPackageName.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
                holder.tvPackagePrice.setTextColor(context.getResources().getColor(R.color.color_appt_details_service_name));
                holder.ivPackageAdd.setVisibility(View.INVISIBLE);
            } else {
                // Rows that are not added are reset to the list title colour and the plus icon,
                // since recycled holders may still show the added style.
                holder.tvPackageName.setTextColor(context.getResources().getColor(R.color.color_list_title));
                holder.tvPackagePrice.setTextColor(context.getResources().getColor(R.color.color_list_title));
                holder.ivPackageAdd.setVisibility(View.VISIBLE);
                holder.ivPackageAdd.setImageResource(R.drawable.ic_plus);
            }
        }

        // Copies this bind's results into effectively final locals for the anonymous listener to
        // read.
        boolean finalIsAdded = isAdded;
        Employee finalEmployee = employee;
        holder.itemView.setOnClickListener(new ViewClickListener(position, isAdded, positionInAddedPackages, finalEmployee) {
            @Override
            public void onClick(View view) {
                itemClickListener.onSeriesPackageItemClick(seriesPackagesList.get(viewClickPosition), finalIsAdded, viewClickPosition, finalEmployee, search);
            }
        });
    }

    /**
     * Uses the employee stored on the added series package and falls back to the logged-in
     * employee from AppGlobals when none is set.
     */
    private Employee getEmployee(int positionInAddedItems) {
        Employee employee;
        if (addedSeriesPackagesList.get(positionInAddedItems).getAppointmentSeriesPackage().getEmployee() == null) {
            employee = AppGlobals.getInstance().getLoggedInEmployee();

        } else {
            employee = addedSeriesPackagesList.get(positionInAddedItems).getAppointmentSeriesPackage().getEmployee();
        }
        return employee;
    }

    @Override
    public int getItemCount() {
        // The row count follows the series package catalogue only, not the added list.
        return seriesPackagesList.size();
    }

    public interface ItemClickListener {
        void onSeriesPackageItemClick(Package seriesPackage, boolean isAdded, int viewPosition, Employee employee, boolean search);
    }

    public class SeriesPackagesViewHolder extends RecyclerView.ViewHolder {
        CustomTextView tvPackageName;
        CustomTextView tvPackagePrice;
        ImageView ivPackageAdd;

        public SeriesPackagesViewHolder(View itemView) {
            super(itemView);
            tvPackageName = itemView.findViewById(R.id.tv_add_package_name);
            tvPackagePrice = itemView.findViewById(R.id.tv_add_package_price);
            ivPackageAdd = itemView.findViewById(R.id.iv_package_add);
        }
    }

    /**
     * Carries one row's bound values into its click handler; each bind supplies onClick in an
     * anonymous subclass.
     */
    private abstract class ViewClickListener implements View.OnClickListener {
        int viewClickPosition;
        boolean isAdded;
        int positionInAddedPackages;
        Employee employee;

        public ViewClickListener(int viewClickPosition, boolean isAdded, int positionInAddedPackages, Employee employee) {
            this.viewClickPosition = viewClickPosition;
            this.isAdded = isAdded;
            this.positionInAddedPackages = positionInAddedPackages;
            this.employee = employee;
        }
    }
}
