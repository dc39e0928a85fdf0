/*
 * Shows one row per EmployeeCommission with the formatted invoice number, the guest name and a
 * nested list of its commission items. Each bind gives the inner RecyclerView a fresh layout
 * manager and a new CommissionsInvoiceAdapter built from that commission's items. onBindViewHolder
 * and getItemCount read employeeCommissionsList and context, which only the second constructor
 * assigns.
 */
package com.cytevik.mpos.screens.reports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.EmployeeExtraEarning;
import com.cytevik.mpos.model.ItemExtraEarning;
import com.cytevik.mpos.model.reports.EmployeeCommission;
import com.cytevik.mpos.screens.reports.commissions.CommissionsInvoiceAdapter;
import com.cytevik.mpos.ui.custom.DividerItemDecoration;
import com.cytevik.mpos.util.SharedPrefUtils;
import com.cytevik.mpos.util.Utilities;

import java.util.ArrayList;
import java.util.List;

public class DashboardInvoicesAdapter
        extends RecyclerView.Adapter<DashboardInvoicesAdapter.ViewHolder> {

    private Context context;
    private List<ItemExtraEarning> earnings;
    private List<EmployeeCommission> employeeCommissionsList;
    private ArrayList<EmployeeExtraEarning> employeeEarnings;
    private int reportType;
    private int currencyId;

    public DashboardInvoicesAdapter(List<ItemExtraEarning> earnings, ArrayList<EmployeeExtraEarning> employeeEarnings, int reportType) {
        this.earnings = earnings;
        this.reportType = reportType;
        this.employeeEarnings = employeeEarnings;
        currencyId = SharedPrefUtils.getPreferences().getInt("CurrencyId", -1);
    }

    /**
     * This is the constructor that supplies the list and the context that binding and item
     * counting depend on.
     */
    public DashboardInvoicesAdapter(Context context, List<EmployeeCommission> employeeCommissionsList) {
        this.employeeCommissionsList = employeeCommissionsList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_commissions_invoice, parent, false);


        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EmployeeCommission employeeCommission = employeeCommissionsList.get(position);
        // The invoice number is inserted into the invoice_number_withPrice string resource through
        // String.format, so a placeholder in that resource decides where the number appears.
        holder.tvInvoiceNumber.setText(String.format(context.getString(R.string.invoice_number_withPrice), employeeCommission.getInvoiceNumber()));
        holder.tvGuestName.setText(Utilities.formatFirstLastName(employeeCommission.getGuestName()));
        // A new LinearLayoutManager is attached on each bind, replacing whatever a recycled holder
        // had.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        holder.rvCommissionItems.setLayoutManager(linearLayoutManager);
        // Declares that the inner list's size does not depend on its adapter contents, so item
        // changes do not force a relayout of the outer row.
        holder.rvCommissionItems.setHasFixedSize(true);
        // Holders are recycled, so without this check each rebind would stack another divider
        // decoration and the gaps between items would keep growing.
        if (holder.rvCommissionItems.getItemDecorationCount() == 0) {
            holder.rvCommissionItems.addItemDecoration(new DividerItemDecoration(context.getResources().getDrawable(R.drawable.divider_item_10dp)));
        }

        // A new inner adapter per bind stops a recycled holder from showing the previous
        // commission's items.
        CommissionsInvoiceAdapter invoiceAdapter = new CommissionsInvoiceAdapter(employeeCommission.getCommissionsItem());
        holder.rvCommissionItems.setAdapter(invoiceAdapter);
    }

    @Override
    public int getItemCount() {
        return employeeCommissionsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvInvoiceNumber, tvGuestName, tvServiceName, tvPrice, tvCommission, tvFreeServiceCommission, tvSplitCommission;
        RecyclerView rvCommissionItems;

        public ViewHolder(View itemView) {
            super(itemView);

            tvInvoiceNumber = itemView.findViewById(R.id.tv_invoice_number);
            tvGuestName = itemView.findViewById(R.id.tv_guest_name);
            tvServiceName = itemView.findViewById(R.id.tv_invoice_service_name);
            tvPrice = itemView.findViewById(R.id.tv_invoice_price);
            tvCommission = itemView.findViewById(R.id.tv_invoice_commission_value);
            tvFreeServiceCommission = itemView.findViewById(R.id.tv_invoice_free_commission_percent);
            tvSplitCommission = itemView.findViewById(R.id.tv_invoice_commission_percent);
            rvCommissionItems = itemView.findViewById(R.id.rv_commission_items);

        }
    }

}
