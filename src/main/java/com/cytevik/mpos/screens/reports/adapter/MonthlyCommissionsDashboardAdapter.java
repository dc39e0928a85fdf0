/*
 * Shows one summary row per group of employee earnings, where each element of earnings is itself a
 * list of EmployeeExtraEarning records. Each bind uses getCommission to total commission, tips and
 * SSG across every invoice in the group. It shows the invoice count and the date of the group's
 * first invoice, and hides the tips and SSG views when those settings are off. The settings flags
 * are read from the global invoice settings when holders are created. Tapping a row passes the
 * whole group to CommissionsItemClickListener.
 */
package com.cytevik.mpos.screens.reports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.application.LabelManager;
import com.cytevik.mpos.model.EmployeeExtraEarning;
import com.cytevik.mpos.model.ItemExtraEarning;
import com.cytevik.mpos.util.SharedPrefUtils;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import java.util.ArrayList;

public class MonthlyCommissionsDashboardAdapter
        extends RecyclerView.Adapter<MonthlyCommissionsDashboardAdapter.ViewHolder> {

    /**
     * Raw list; onBindViewHolder casts each element to ArrayList<EmployeeExtraEarning>, so an
     * element of any other type fails with a ClassCastException at bind time.
     */
    private ArrayList earnings;

    private CommissionsItemClickListener listener;
    /**
     * Read once from preferences; it is -1 when the key is missing.
     */
    private int currencyId;
    private boolean isTipsEnabled;
    private boolean isSSgEnabled;

    public MonthlyCommissionsDashboardAdapter(ArrayList earnings, CommissionsItemClickListener listener) {
        this.earnings = earnings;
        this.listener = listener;
        currencyId = SharedPrefUtils.getPreferences().getInt("CurrencyId", -1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_monthly_commission, parent, false);

        // Refreshed only on holder creation; the fields are adapter-wide, so every later bind uses
        // the last values read. If the settings are null, both flags stay false and tips and SSG
        // are hidden.
        if (AppGlobals.getInstance().getInvoiceSettings() != null) {
            isSSgEnabled = AppGlobals.getInstance().getInvoiceSettings().isEnableSSG();
            isTipsEnabled = AppGlobals.getInstance().getInvoiceSettings().getTipSettings().isEnableTips();
        }
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ArrayList<EmployeeExtraEarning> extraEarnings = (ArrayList<EmployeeExtraEarning>) earnings.get(position);

        // findout the total of commission
        double commission = getCommission(extraEarnings, 1);
        // Example: a group of two invoices, one with a type-1 amount of 10.00 and one with a
        // type-1 amount of 4.00 and a type-2 amount of 2.00, gives commission 14.00, tips 2.00,
        // ssg 0.00, total 16.00 and a count of #2.
        double tips = getCommission(extraEarnings, 2);
        double ssg = getCommission(extraEarnings, 3);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInvoiceItemClick(extraEarnings);
            }
        });
        holder.tvInvoiceCount.setText("#" + extraEarnings.size());
        // The date comes from the group's first invoice, so each group must be non-empty, since
        // get(0) throws on an empty list. The stored value is parsed by Utilities.getDate and
        // shown as day-month-year.
        holder.tvDate.setText(Utilities.getDateString(Utilities.getDate(extraEarnings.get(0).getInvoiceDate()), "dd-MM-yyyy"));
        Trace.e("checkkk mmmmm : onBindViewHolder: " + Utilities.getDateString(Utilities.getDate(extraEarnings.get(0).getInvoiceDate()), "dd-MM-yyyy"));
        holder.tvCommissions.setText(Utilities.getPriceStringWithCurrencySymbol(commission, 2, currencyId));
        holder.tvTips.setText(Utilities.getPriceStringWithCurrencySymbol(tips, 2, currencyId));
        holder.tvSSG.setText(Utilities.getPriceStringWithCurrencySymbol(ssg, 2, currencyId));
        // The total includes the tips and SSG amounts even when their own views are hidden below.
        holder.tvTotal.setText(Utilities.getPriceStringWithCurrencySymbol(commission + tips + ssg, 2, currencyId));
        holder.tvTipsLabel.setText(LabelManager.getInstance().getTipsLabel());
        holder.tvSSGLabel.setText(LabelManager.getInstance().getSSGLabel());

        // Views are only set to GONE here; this method never sets them back to VISIBLE.
        if (!isTipsEnabled) {
            holder.tvTips.setVisibility(View.GONE);
            holder.tvTipsLabel.setVisibility(View.GONE);
        }
        if (!isSSgEnabled) {
            holder.tvSSG.setVisibility(View.GONE);
            holder.tvSSGLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return earnings.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvInvoiceCount;
        TextView tvDate;
        TextView tvCommissions;
        TextView tvTotal;
        TextView tvTipsLabel;
        TextView tvTips;
        TextView tvSSGLabel;
        TextView tvSSG;
        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;
            tvInvoiceCount = itemView.findViewById(R.id.tv_commission_invoice_value);
            tvDate = itemView.findViewById(R.id.tv_commission_date);
            tvCommissions = itemView.findViewById(R.id.tv_commission_value);
            tvTipsLabel = itemView.findViewById(R.id.tv_commission_tips_label);
            tvTips = itemView.findViewById(R.id.tv_commission_tips_value);
            tvSSGLabel = itemView.findViewById(R.id.tv_commission_ssg_label);
            tvSSG = itemView.findViewById(R.id.tv_commission_ssg_value);
            tvTotal = itemView.findViewById(R.id.tv_commission_total_value);
        }
    }


    /**
     * Sums across two levels, taking every item earning of every invoice in the group whose type
     * matches; an empty group gives 0.0.
     */
    private double getCommission(ArrayList<EmployeeExtraEarning> extraEarnings, int type) {
        double totalAmount = 0.0;

        for (EmployeeExtraEarning employeeExtraEarning : extraEarnings) {
            for (ItemExtraEarning itemExtraEarning : employeeExtraEarning.getItemExtraEarnings()) {
                if (itemExtraEarning.getExtraEarningType() == type)
                    totalAmount += itemExtraEarning.getAmount();
            }
        }

        return totalAmount;
    }

    /**
     * Implemented by the host screen to open the invoices behind a tapped summary row.
     */
    public interface CommissionsItemClickListener {
        void onInvoiceItemClick(ArrayList<EmployeeExtraEarning> extraEarnings);
    }
}
