/*
 * Lists one row per employee earning record of an invoice, showing the invoice number, the guest
 * name and a total built from its item extra earnings. Each bind sums the item earnings by type
 * through getCommission. It then fills llItems with one row per named type-1 item, plus single
 * tips and SSG total rows when those settings are on. The tips and SSG flags are read from the
 * global invoice settings when holders are created and are shared by every later bind. Tapping a
 * row hands its EmployeeExtraEarning to the DashboardItemClickListener.
 */
package com.cytevik.mpos.screens.reports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.EmployeeExtraEarning;
import com.cytevik.mpos.model.ItemExtraEarning;
import com.cytevik.mpos.util.SharedPrefUtils;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import java.util.List;

public class CommissionsDashboardAdapter
        extends RecyclerView.Adapter<CommissionsDashboardAdapter.ViewHolder> {

    /**
     * Used by both getLayout overloads to reach the layout inflater for the per-item rows.
     */
    private Context context;

    private DashboardItemClickListener listener;
    private List<EmployeeExtraEarning> employeeExtraEarnings;
    /**
     * Read from preferences once at construction; it is -1 when the key is absent and is passed
     * unchanged to every price format call.
     */
    private int currencyId;
    /**
     * Both flags start false and stay false if the invoice settings were null when holders were
     * created, which leaves the tips and SSG rows out.
     */
    private boolean isTipsEnabled;
    private boolean isSSgEnabled;

    public CommissionsDashboardAdapter(Context context, DashboardItemClickListener listener, List<EmployeeExtraEarning> employeeExtraEarnings) {
        this.context = context;
        this.listener = listener;
        this.employeeExtraEarnings = employeeExtraEarnings;
        currencyId = SharedPrefUtils.getPreferences().getInt("CurrencyId", -1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_commissions_dashboard, parent, false);
        // Refreshed only when a holder is created; because the fields are adapter-wide, every
        // later bind of any holder uses the last values read here.
        if (AppGlobals.getInstance().getInvoiceSettings() != null) {
            isSSgEnabled = AppGlobals.getInstance().getInvoiceSettings().isEnableSSG();
            isTipsEnabled = AppGlobals.getInstance().getInvoiceSettings().getTipSettings().isEnableTips();
        }
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final EmployeeExtraEarning earning = employeeExtraEarnings.get(position);

        // findout the total commission
        double commission = getCommission(earning.getItemExtraEarnings(), 1);
        // Example: item earnings of type 1 worth 10.00 and 5.00 and of type 2 worth 3.00 give
        // commission 15.00, tips 3.00, ssg 0.00 and a shown total of 18.00.
        double tips = getCommission(earning.getItemExtraEarnings(), 2);
        double ssg = getCommission(earning.getItemExtraEarnings(), 3);

        // The listener receives the whole earning captured for this position, not just its invoice
        // number.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInvoiceItemClick(earning);
            }
        });
        holder.tvInvoiceNumber.setText(earning.getInvoiceNumber());
        Trace.e("checkkk : onBindViewHolder: " + earning.getInvoiceNumber());
        holder.tvGuestName.setText(Utilities.formatFirstLastName(earning.getGuestName()));
        holder.tvTotalValue.setText(Utilities.getPriceStringWithCurrencySymbol(commission + tips + ssg, 2, currencyId));
        // a recycled holder still carries the rows of the previous invoice
        holder.llItems.removeAllViews();
        // Only type-1 entries with a non-empty item name get their own row; tips and SSG entries
        // appear solely through the summed rows appended below.
        for (int i = 0; i < earning.getItemExtraEarnings().size(); i++) {
            ItemExtraEarning itemExtraEarning = earning.getItemExtraEarnings().get(i);
            if (itemExtraEarning.getExtraEarningType() == 1) {
                if ((!Utilities.isEmptyOrNull(itemExtraEarning.getItemName())))
                    holder.llItems.addView(getLayout(itemExtraEarning));
            }
        }

        // Appended after the item rows, so the order is items, then tips, then SSG; a 0.00 row
        // still appears when the setting is on and nothing was earned.
        if (isTipsEnabled)
            holder.llItems.addView(getLayout("Tips", tips));
        if (isSSgEnabled)
            holder.llItems.addView(getLayout("SSG", ssg));
    }

    @Override
    public int getItemCount() {
        return employeeExtraEarnings.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvInvoiceNumber;
        TextView tvGuestName;
        LinearLayout llItems;
        TextView tvTotalValue;
        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;
            tvInvoiceNumber = itemView.findViewById(R.id.tv_commissions_invoice);
            tvGuestName = itemView.findViewById(R.id.tv_commissions_guest);
            tvTotalValue = itemView.findViewById(R.id.tv_commission_total);
            llItems = itemView.findViewById(R.id.ll_invoice_items);

        }
    }

    /**
     * Adds up the amounts whose earning type equals type; an empty list, or a type with no match,
     * yields 0.0.
     */
    private double getCommission(List<ItemExtraEarning> itemExtraEarnings, int type) {

        double amount = 0.0;
        for (ItemExtraEarning itemExtraEarning : itemExtraEarnings) {
            if (itemExtraEarning.getExtraEarningType() == type)
                amount += itemExtraEarning.getAmount();
        }

        return amount;
    }

    /**
     * Inflated without a parent, so the root LinearLayout itself is returned and the caller adds
     * it to llItems.
     */
    private LinearLayout getLayout(ItemExtraEarning itemExtraEarning) {
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout v = (LinearLayout) vi.inflate(R.layout.list_item_commission, null, true);

        TextView tvName = v.findViewById(R.id.tv_commission_name);
        tvName.setText(itemExtraEarning.getItemName());

        TextView tvValue = v.findViewById(R.id.tv_commission_value);
        tvValue.setText(Utilities.getPriceStringWithCurrencySymbol(itemExtraEarning.getAmount(), 2, currencyId));

        return v;
    }

    /**
     * Uses the same row layout as the item overload but with a caller-given label and value; it
     * builds the summed tips and SSG rows.
     */
    private LinearLayout getLayout(String name, double value) {
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout v = (LinearLayout) vi.inflate(R.layout.list_item_commission, null, true);

        TextView tvName = v.findViewById(R.id.tv_commission_name);
        tvName.setText(name);

        TextView tvValue = v.findViewById(R.id.tv_commission_value);
        tvValue.setText(Utilities.getPriceStringWithCurrencySymbol(value, 2, currencyId));

        return v;
    }

    /**
     * Implemented by the host screen to open the details of a tapped invoice.
     */
    public interface DashboardItemClickListener {
        void onInvoiceItemClick(EmployeeExtraEarning employeeExtraEarning);
    }
}
