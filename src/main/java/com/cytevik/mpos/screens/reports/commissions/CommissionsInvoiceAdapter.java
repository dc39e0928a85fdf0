/*
 * Shows a list of commission items, one row per item, each with a service name, a split percentage
 * and two currency amounts. onCreateViewHolder inflates a row and binds its views through
 * ButterKnife, and onBindViewHolder fills them from the item at that position.
 */
package com.cytevik.mpos.screens.reports.commissions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.PreferenceUtils;

import sales.model.CommissionItem;

import java.util.List;

public class CommissionsInvoiceAdapter extends RecyclerView.Adapter<CommissionsInvoiceAdapter.ViewHolder> {

    private List<CommissionItem> items;
    /**
     * Read once in the constructor, and -1 when no currency id is stored, so a later change to the
     * preference is not seen by an adapter that already exists.
     */
    private int currencyId;

    public CommissionsInvoiceAdapter(List<CommissionItem> items) {
        // The list is kept as passed, not copied, so the row count and contents follow that list.
        this.items = items;
        currencyId = PreferenceUtils.getPreferences().getInt("CurrencyId", -1);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CommissionItem item = items.get(position);
        // String concatenation, so a split of 40 shows as "40%". Both amounts below are formatted
        // with 2 decimals and the stored currency id.
        holder.tvSplitCommission.setText(item.getSplitCommissions() + "%");
        holder.tvCommission.setText(AppUtils.formatCurrencyDecimals(item.getCommissions().doubleValue(), 2, currencyId));
        holder.tvServiceName.setText(item.getItem());
        holder.tvFreeServiceCommission.setText(AppUtils.formatCurrencyDecimals(item.getFreeServiceCommission().doubleValue(), 2, currencyId));
    }

    @Override
    public CommissionsInvoiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_commissions_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_invoice_service_name)
        TextView tvServiceName;
        @BindView(R.id.tv_invoice_commission_value)
        TextView tvCommission;
        @BindView(R.id.tv_invoice_commission_percent)
        TextView tvSplitCommission;
        @BindView(R.id.tv_invoice_free_commission_percent)
        TextView tvFreeServiceCommission;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
