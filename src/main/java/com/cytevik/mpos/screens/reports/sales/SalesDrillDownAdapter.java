/*
 * Lists one row per day of sales. Each row shows the reformatted date, the invoice count, the item
 * count across that day's invoices, the formatted total sales and a fixed item-type label. Tapping
 * a row hands its DailySales to the listener, which in this package is the drill-down activity
 * that opens the invoice level.
 */
package com.cytevik.mpos.screens.reports.sales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;

import sales.model.DailySales;
import sales.model.Invoice;

import java.util.ArrayList;
import java.util.List;

class SalesDrillDownAdapter extends RecyclerView.Adapter<SalesDrillDownAdapter.ViewHolder> {

    /**
     * The list passed to the constructor is kept by reference as given.
     */
    List<DailySales> items = new ArrayList<>();
    private Context context;
    private OnSalesItemClickListener listener;
    /**
     * The same text is written into every row's item label.
     */
    private String itemLabel;
    public SalesDrillDownAdapter(List<DailySales> models, OnSalesItemClickListener listener, String item) {
        this.items = models;
        this.listener = listener;
        this.itemLabel = item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final DailySales dailySales = items.get(position);
        String date = DateUtils.reformatDate(dailySales.getDate(), "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy");
        // The invoice count is the size of the day's invoice list. The item count adds up each
        // invoice's item list size, e.g. two invoices with 3 and 1 items give 2 invoices and 4
        // items.
        int invoiceCount = dailySales.getInvoiceDrillDown().size();
        int itemCount = 0;
        for (Invoice invoice : dailySales.getInvoiceDrillDown()) {
            itemCount += invoice.getInvoiceItemDrillDown().size();
        }
        String totalSale = AppUtils.formatCurrencyAmount(dailySales.getTotalSales());
        holder.dateSales.setText(date);
        // The counts are turned into strings by concatenation, because an int passed straight to
        // setText would be read as a string resource id.
        holder.invoiceCount.setText(""+invoiceCount);
        holder.itemCount.setText(""+itemCount);
        holder.salesCount.setText(totalSale);
        holder.itemLable.setText(itemLabel);

        // A new listener is set on every bind, so a recycled row always reports the DailySales it
        // currently shows.
        holder.salesFullRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSalesItemClick(dailySales);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_sales_drill, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Implemented by the hosting activity, which SalesDrillDownFragment passes in as the listener.
     */
    public interface OnSalesItemClickListener {
        void onSalesItemClick(DailySales dailySales);
    }

   public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date_sales)
        TextView dateSales;
        @BindView(R.id.details_lable)
        TextView detailsLable;
        @BindView(R.id.date_detail_rl)
        RelativeLayout dateDetailRl;
        @BindView(R.id.invoice_lable)
        TextView invoiceLable;
        @BindView(R.id.invoice_count)
        TextView invoiceCount;
        @BindView(R.id.item_lable)
        TextView itemLable;
        @BindView(R.id.item_count)
        TextView itemCount;
        @BindView(R.id.total_sale_lable)
        TextView totalSaleLable;
        @BindView(R.id.sales_count)
        TextView salesCount;
        @BindView(R.id.sales_full_rl)
        RelativeLayout salesFullRl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
