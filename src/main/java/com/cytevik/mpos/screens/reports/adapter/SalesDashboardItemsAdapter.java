/*
 * Lists item-type sales rows, choosing one of two row layouts by hasTarget and, within each
 * layout, choosing by reportType which figure is shown. With a target, a row shows a caption, the
 * actual value and the target value; without one, it shows only a single value. Tapping a row
 * checks the organisation's employee sales drilldown setting. It then calls either
 * onSalesItemClicked with the item type or salesSettingDisabledStatus on the listener set through
 * setSalesItemAdapterListner.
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
import com.cytevik.mpos.model.reports.ItemSale;
import com.cytevik.mpos.screens.reports.DashboardActivity;
import com.cytevik.mpos.screens.reports.sales.SalesDashboardFragment;
import com.cytevik.mpos.util.SharedPrefUtils;
import com.cytevik.mpos.util.StringUtils;
import com.cytevik.mpos.util.Utilities;

import java.util.List;

public class SalesDashboardItemsAdapter
        extends RecyclerView.Adapter<SalesDashboardItemsAdapter.ViewHolder> {

    private Context context;
    private List<ItemSale> itemSales;
    private int reportType;
    private int currencyId;
    /**
     * Decides which layout is inflated and whether the revenue and target views are looked up; it
     * is fixed at construction, so every row shares one layout.
     */
    private boolean hasTarget;
    /**
     * Must be set through the setter before a row is tapped, because the click handler calls it
     * without a null check.
     */
    private SalesItemAdapterListner salesItemAdapterListner;

    public SalesItemAdapterListner getSalesItemAdapterListner() {
        return salesItemAdapterListner;
    }

    /**
     * Takes the fragment itself, which therefore implements SalesItemAdapterListner.
     */
    public void setSalesItemAdapterListner(SalesDashboardFragment salesItemAdapterListner) {
        this.salesItemAdapterListner = salesItemAdapterListner;
    }

    public SalesDashboardItemsAdapter(Context context, List<ItemSale> itemSales, boolean hasTarget, int reportType) {
        this.context = context;
        this.itemSales = itemSales;
        this.reportType = reportType;
        this.hasTarget = hasTarget;
        // -1 when no currency is stored.
        currencyId = SharedPrefUtils.getPreferences().getInt("CurrencyId", -1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (hasTarget) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sales_dashboard, parent, false);
            return new ViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_performance_dashboard, parent, false);
            return new ViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ItemSale itemSale = itemSales.get(position);
        // The display name is derived from the item type code and also feeds the title-cased name
        // in the count caption.
        String name = Utilities.getItemName(itemSale.getItemType());
        holder.tvType.setText(name);

        if (hasTarget) {
            // Amount mode: the caption carries the sold count, while the two values are revenue
            // and target revenue, each formatted as a price with two decimals.
            if (reportType == DashboardActivity.ADAPTER_TYPE_AMOUNT) {
                // The resource text with the count appended becomes the format pattern, and the
                // title-cased name is its argument.
                holder.tvCount.setText(String.format(context.getString(R.string.no_of_services) + " " + itemSale.getNumbers(), StringUtils.toTitleCase(name)));
                holder.tvRevenue.setText(Utilities.getPriceStringWithCurrencySymbol(itemSale.getRevenue(), 2, currencyId));
                holder.tvTarget.setText(Utilities.getPriceStringWithCurrencySymbol(itemSale.getTargetRevenue(), 2, currencyId));
            } else {
                // Count mode swaps the roles: the caption shows revenue as a price, while the two
                // values are the sold count and the target count.
                holder.tvCount.setText(context.getString(R.string.revenue) + " " + Utilities.getPriceStringWithCurrencySymbol(itemSale.getRevenue(), 2, currencyId));
                holder.tvRevenue.setText(String.valueOf(itemSale.getNumbers()));
                holder.tvTarget.setText(String.valueOf(itemSale.getTargetNumber()));
            }
        } else {
            // Without a target, only tvCount is filled, holding revenue or count according to the
            // report type.
            if (reportType == DashboardActivity.ADAPTER_TYPE_AMOUNT)
                holder.tvCount.setText(Utilities.getPriceStringWithCurrencySymbol(itemSale.getRevenue(), 2, currencyId));
            else
                holder.tvCount.setText(String.valueOf(itemSale.getNumbers()));
        }

        holder.linearLayoutSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drilldown opens only when the settings response, its employee section and the
                // enable flag are all present and true; a null anywhere along the chain falls
                // through to the disabled callback.
                if ((AppGlobals.getInstance().getmGetAllOrganisationSettingResponse() != null) && (AppGlobals.getInstance().getmGetAllOrganisationSettingResponse().getEmployee() != null) && (AppGlobals.getInstance().getmGetAllOrganisationSettingResponse().getEmployee().isEnable_emp_sales_drilldown())) {
                    // The item type is passed as its decimal string.
                    salesItemAdapterListner.onSalesItemClicked("" + itemSale.getItemType());
                } else {
                    salesItemAdapterListner.salesSettingDisabledStatus();
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return itemSales.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvType;
        TextView tvCount;
        TextView tvRevenue;
        TextView tvTarget;
        LinearLayout linearLayoutSales;


        public ViewHolder(View itemView) {
            super(itemView);

            tvType = itemView.findViewById(R.id.tv_item_name);
            tvCount = itemView.findViewById(R.id.tv_item_value);
            linearLayoutSales = itemView.findViewById(R.id.sales_full_ll);
            // The revenue and target views exist only in the target layout; otherwise they stay
            // null and onBindViewHolder leaves them alone.
            if (hasTarget) {
                tvRevenue = itemView.findViewById(R.id.tv_item_revenue);
                tvTarget = itemView.findViewById(R.id.tv_item_target);
            }
        }
    }
    /**
     * Provides one callback for a permitted drilldown, which carries the item type, and one for
     * when the drilldown setting is off.
     */
    public interface SalesItemAdapterListner{
        void onSalesItemClicked(String value);
        void  salesSettingDisabledStatus();
    }
}
