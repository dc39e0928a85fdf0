/*
 * Shows one card per invoice: the invoice number, formatted guest name and item type, then a block
 * of label/value rows for each item, then one combined free-service section. buildServiceRows
 * produces each item's rows and bindServiceDetails inflates them. bindFreeServiceSection sums five
 * free-service amounts over all items and shows a row for each positive total. The rows are
 * inflated with the Context captured in onCreateViewHolder, which RecyclerView always calls before
 * binding a holder.
 */
package com.cytevik.mpos.screens.reports.sales;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.AppUtils;

import sales.model.Invoice;
import sales.model.InvoiceItem;
import sales.model.SummaryItem;

import java.util.ArrayList;
import java.util.List;

class SalesDrillDownInvoiceAdapter extends RecyclerView.Adapter<SalesDrillDownInvoiceAdapter.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder and used by the row helpers that inflate during
     * binding.
     */
    private Context context;
    List<Invoice> invoices = new ArrayList<>();
    /**
     * Written unchanged into every card's item type label.
     */
    private String itemType;

    public SalesDrillDownInvoiceAdapter(List<Invoice> invoices, String itemType) {
        this.invoices = invoices;
        this.itemType = itemType;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Invoice invoice = invoices.get(position);

        holder.invoiceId.setText(invoice.getInvoiceNo());
        holder.invoiceGuestName.setText(AppUtils.formatFirstLastName(invoice.getGuestName()));
        holder.itemTypeName.setText(itemType);

        // The size and the running count mark the final item. E.g. with 3 items only the third
        // call gets isLastItem true, so only the last item's dotted separator is hidden.
        int size = invoice.getInvoiceItemDrillDown().size();
        int curentListCount = 0;
        //Bind Service Details
        holder.serviceDetailsLl.removeAllViews();
        // Rows are appended to a container that was emptied just above, so a recycled card never
        // keeps the rows of the invoice it showed before.
        for(InvoiceItem item : invoice.getInvoiceItemDrillDown()) {
            curentListCount++;
            bindServiceDetails(holder, item, curentListCount==size);
        }

        //Bind Free Services Details
        bindFreeServiceSection(holder, invoice);
    }

    /**
     * Inflates one label/value row per SummaryItem into the service container. Bold items get a
     * bold label, and on the last item any label containing "..." is hidden.
     */
    private void bindServiceDetails(ViewHolder holder, InvoiceItem invoiceItem, boolean isLastItem) {
        List<SummaryItem> summaryItems = buildServiceRows(invoiceItem);
        for (SummaryItem item : summaryItems) {
            // Inflating with the parent and attachToRoot false applies the container's layout
            // params, while addView below does the attaching.
            View view = LayoutInflater.from(context).inflate(R.layout.item_sales_drilldown_individualitem, holder.serviceDetailsLl, false);
            TextView key = view.findViewById(R.id.tv_item_lable_name);
            TextView value = view.findViewById(R.id.tv_item_value);
            key.setText(item.getDisplayName());
            value.setText(item.getValue());
            if (item.isBold())
                key.setTypeface(Typeface.DEFAULT_BOLD);

            // The separator row's label is made of dots, so it matches here. GONE hides the label
            // on the last item so no separator line follows the final item.
            if (isLastItem && item.getDisplayName().contains("...")) {
                key.setVisibility(View.GONE);
            } else {
                key.setVisibility(View.VISIBLE);
            }
            holder.serviceDetailsLl.addView(view);
        }
    }

    /**
     * Builds one item's rows in a fixed order: the trimmed, upper-cased name as a bold heading,
     * the commission split, the price, each redemption or discount, the bold final price, the
     * price after the split, and a dotted separator. E.g. an item with no redemptions and no
     * discount yields six rows, and each positive amount adds one more.
     */
    private List<SummaryItem> buildServiceRows(InvoiceItem invoiceItem) {
        List<SummaryItem> summaryItems = new ArrayList<>();

        summaryItems.add(new SummaryItem(invoiceItem.getItemName().trim().toUpperCase(), "", true));
        summaryItems.add(new SummaryItem("Commmission Split", invoiceItem.getSplitCommissions() + "%", false));
        summaryItems.add(new SummaryItem("Price", "" + AppUtils.formatCurrencyAmount(invoiceItem.getItemPrice()), false));

        // Amounts of zero or less are left out, so only the redemptions that apply appear.
        if (invoiceItem.getMembershipRedemption() > 0) {
            summaryItems.add(new SummaryItem("Membership Redemption", "" + AppUtils.formatCurrencyAmount(invoiceItem.getMembershipRedemption()), false));
        }
        if (invoiceItem.getGiftCardRedemption() > 0) {
            summaryItems.add(new SummaryItem("Gift Card Redemption", "" + AppUtils.formatCurrencyAmount(invoiceItem.getGiftCardRedemption()), false));
        }
        if (invoiceItem.getLPRedemption() > 0) {
            summaryItems.add(new SummaryItem("Loyalty Points Applied", "" + AppUtils.formatCurrencyAmount(invoiceItem.getLPRedemption()), false));
        }
        if (invoiceItem.getCashbackRedemption() > 0) {
            summaryItems.add(new SummaryItem("Cashback", "" + AppUtils.formatCurrencyAmount(invoiceItem.getCashbackRedemption()), false));
        }
        if (invoiceItem.getDiscount() > 0) {
            summaryItems.add(new SummaryItem("Discount Applied", "" + AppUtils.formatCurrencyAmount(invoiceItem.getDiscount()), false));
        }

        summaryItems.add(new SummaryItem("Final Price", "" + AppUtils.formatCurrencyAmount(invoiceItem.getActualPriceBeforeSplit()), true));
        // The split value appears twice, as its own row and inside this label. E.g. if
        // getSplitCommissions() returns 50, the label reads "Final Price Based on 50% Split".
        summaryItems.add(new SummaryItem("Final Price Based on " + invoiceItem.getSplitCommissions() + "% Split", "" + AppUtils.formatCurrencyAmount(invoiceItem.getActualPriceAfterSplit()), false));
        summaryItems.add(new SummaryItem("...........................................................................................................", "", false));

        return summaryItems;
    }

    /**
     * Accumulates each item's five free-service amounts into a fresh InvoiceItem, starting from
     * what a new InvoiceItem holds, and passes the totals to buildAdjustmentRows. E.g.
     * loyalty-point amounts of 5 and 10 on two items add 15 to the loyalty total.
     */
    private void bindFreeServiceSection(ViewHolder holder, Invoice invoice) {
        List<SummaryItem> summaryItems = new ArrayList<>();
        InvoiceItem item = new InvoiceItem();

        for (InvoiceItem invoiceItem : invoice.getInvoiceItemDrillDown()) {
            //Calculate sum of all free services
            item.setCampaignFreeServiceRevenue(item.getCampaignFreeServiceRevenue() + invoiceItem.getCampaignFreeServiceRevenue());
            item.setLPFreeServiceRevenue(item.getLPFreeServiceRevenue() + invoiceItem.getLPFreeServiceRevenue());
            item.setMembershipFreeServiceRevenue(item.getMembershipFreeServiceRevenue() + invoiceItem.getMembershipFreeServiceRevenue());
            item.setGiftCardFreeServiceRevenue(item.getGiftCardFreeServiceRevenue() + invoiceItem.getGiftCardFreeServiceRevenue());
            item.setManualDiscountFreeServiceRevenue(item.getManualDiscountFreeServiceRevenue() + invoiceItem.getManualDiscountFreeServiceRevenue());
        }

        summaryItems = buildAdjustmentRows(item);
        // The divider and heading are hidden when no total is positive, so an invoice without free
        // services shows no empty section.
        addFreeServiceRows(holder, summaryItems);
        if (summaryItems.size() < 1) {
            holder.lineFsr.setVisibility(View.GONE);
            holder.fsrLableTv.setVisibility(View.GONE);
        } else {
            holder.lineFsr.setVisibility(View.VISIBLE);
            holder.fsrLableTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties the free-service container first, so a recycled card drops the earlier invoice's
     * rows. It then inflates one plain label/value row per item, with no bold or separator
     * handling.
     */
    private void addFreeServiceRows(ViewHolder holder, List<SummaryItem> summaryItems) {
        holder.freeServiceLl.removeAllViews();
        for (SummaryItem item : summaryItems) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sales_drilldown_individualitem, holder.freeServiceLl, false);
            TextView key = view.findViewById(R.id.tv_item_lable_name);
            TextView value = view.findViewById(R.id.tv_item_value);
            key.setText(item.getDisplayName());
            value.setText(item.getValue());
            holder.freeServiceLl.addView(view);
        }
    }

    /**
     * Adds a row for each free-service total above zero, in this order: loyalty points, discount,
     * campaign, membership, gift card. The list is empty when none is positive, and
     * bindFreeServiceSection then hides the section heading.
     */
    private List<SummaryItem> buildAdjustmentRows(InvoiceItem invoiceItem) {
        List<SummaryItem> summaryItems = new ArrayList<>();
        if (invoiceItem.getLPFreeServiceRevenue() > 0) {
            summaryItems.add(new SummaryItem("Loyalty Points", "" + AppUtils.formatCurrencyAmount(invoiceItem.getLPFreeServiceRevenue()), false));
        }
        if (invoiceItem.getManualDiscountFreeServiceRevenue() > 0) {
            summaryItems.add(new SummaryItem("Discount", "" + AppUtils.formatCurrencyAmount(invoiceItem.getManualDiscountFreeServiceRevenue()), false));
        }
        if (invoiceItem.getCampaignFreeServiceRevenue() > 0) {
            summaryItems.add(new SummaryItem("Campaign", "" + AppUtils.formatCurrencyAmount(invoiceItem.getCampaignFreeServiceRevenue()), false));
        }
        if (invoiceItem.getMembershipFreeServiceRevenue() > 0) {
            summaryItems.add(new SummaryItem("Membership", "" + AppUtils.formatCurrencyAmount(invoiceItem.getMembershipFreeServiceRevenue()), false));
        }
        if (invoiceItem.getGiftCardFreeServiceRevenue() > 0) {
            summaryItems.add(new SummaryItem("Gift Card", "" + AppUtils.formatCurrencyAmount(invoiceItem.getGiftCardFreeServiceRevenue()), false));
        }
        return summaryItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_sales_invoice_drill, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no card is created and onBindViewHolder is never called.
        if (invoices != null) {
            return invoices.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds one card's views. ButterKnife.bind in the constructor fills the annotated fields by
     * id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.invoice_id)
        TextView invoiceId;
        @BindView(R.id.invoice_guest_name)
        TextView invoiceGuestName;
        @BindView(R.id.item_type_name)
        TextView itemTypeName;
        @BindView(R.id.service_details_ll)
        LinearLayout serviceDetailsLl;
        @BindView(R.id.line_fsr)
        TextView lineFsr;
        @BindView(R.id.fsr_lable_tv)
        TextView fsrLableTv;
        @BindView(R.id.free_service_ll)
        LinearLayout freeServiceLl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
