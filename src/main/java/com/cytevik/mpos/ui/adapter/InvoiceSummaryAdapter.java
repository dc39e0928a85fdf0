/*
 * Lists sale invoices, each row showing the guest name, invoice number, final total, a status
 * label and a coloured status sign. The constructor casts the context to ItemClickListener, so the
 * context must implement it. Tapping a row calls onItemClick with the invoice id and status, and
 * tapping add-more calls onDetailsClick with the id. Whether add-more can be used depends on the
 * global block-guest-data flag, the invoice status and Utilities.isAccessPermitted. Rows whose
 * final total is negative get no click listeners.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.Sale;
import com.cytevik.mpos.model.enums.InvoiceStatus;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.ui.AppointmentGroupStatus;
import com.cytevik.mpos.util.Utilities;

import java.util.List;

public class InvoiceSummaryAdapter extends RecyclerView.Adapter<InvoiceSummaryAdapter.InvoiceViewHolder> {

    private ItemClickListener itemClickListener;
    private List<Sale> invoiceSummaryModelList;
    private  Context context;

    /**
     * The context serves as the click listener and as the source of colour resources; the list is
     * kept by reference.
     */
    public InvoiceSummaryAdapter(Context context, List<Sale> invoiceSummaryModelList) {
        this.itemClickListener = (ItemClickListener)context;
        this.invoiceSummaryModelList = invoiceSummaryModelList;
        this.context = context;
    }

    public interface ItemClickListener {
        void onDetailsClick(String invoiceId);

        void onItemClick(String invoiceId, int status);
    }

    @Override
    public InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_invoice_summary, parent, false);

        return new InvoiceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final InvoiceViewHolder holder, final int position) {

        final Sale invoiceSummary = invoiceSummaryModelList.get(position);
        // getGuest is used without a null check, so every sale in the list needs a guest.
        Guest guest = invoiceSummaryModelList.get(position).getGuest();

        // Add-more is disabled while guest data is blocked, and enabled again otherwise.
        if(AppGlobals.getInstance().isBlockGuestData())
            holder.btn_addMore.setEnabled(false);
        else
            holder.btn_addMore.setEnabled(true);

        holder.tvGuestName.setText(Utilities.getGuestName(guest.getFirstName(),guest.getLastName()));
        String strDate = invoiceSummaryModelList.get(position).getSaleDate();
        // The sale date string is parsed and reformatted as short month, two-digit day and year.
        strDate = Utilities.getDateString(Utilities.getDate(strDate), "MMM dd, yyyy");
        String invoiceNumber = invoiceSummaryModelList.get(position).getInvoiceNumber();
        // A null or empty invoice number hides the view, so a recycled row never shows the number
        // of a previous invoice.
        if(Utilities.isEmptyOrNull(invoiceNumber))
            holder.tvInvoiceNo.setVisibility( View.GONE);
        else {

            holder.tvInvoiceNo.setText(invoiceSummaryModelList.get(position).getInvoiceNumber());
            holder.tvInvoiceNo.setVisibility(View.VISIBLE);
        }
        // The final total is shown with two decimal places and the symbol for the price's currency
        // id.
        holder.tvPrice.setText(Utilities.getPriceStringWithCurrencySymbol(invoiceSummaryModelList.get(position).getPrice().getFinalTotal(), 2, invoiceSummaryModelList.get(position).getPrice().getCurrencyId()));
        AppointmentGroupStatus.get(invoiceSummaryModelList.get(position).getAppointmentStatus());

        // The integer status is converted once and reused by the label, button and colour steps
        // below.
        final InvoiceStatus invoiceStatus = InvoiceStatus.get(invoiceSummary.getStatus());

        holder.btn_addMore.setVisibility(Utilities.isAccessPermitted()?View.VISIBLE:View.GONE);
        // Statuses other than these four clear and hide tvStatus.
        if(invoiceStatus==InvoiceStatus.Open)
        {
            holder.tvStatus.setText(R.string.open);
            holder.tvStatus.setVisibility(View.VISIBLE);
        }
        else if(invoiceStatus==InvoiceStatus.Closed)
        {
            holder.tvStatus.setText(R.string.close);
            holder.tvStatus.setVisibility(View.VISIBLE);
        }
        else if(invoiceStatus==InvoiceStatus.Processed)
        {
            holder.tvStatus.setText(R.string.processed);
            holder.tvStatus.setVisibility(View.VISIBLE);
        }
        else if(invoiceStatus==InvoiceStatus.NotSpecified)
        {
            holder.tvStatus.setText(R.string.not_specified);
            holder.tvStatus.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.tvStatus.setText("");
            holder.tvStatus.setVisibility(View.GONE);
        }

        // Open, Processed and NotSpecified show the button when access is permitted. Any other
        // status hides it but keeps its space.
        if(invoiceStatus ==InvoiceStatus.Open || invoiceStatus ==InvoiceStatus.Processed || invoiceStatus ==InvoiceStatus.NotSpecified)
            holder.btn_addMore.setVisibility(Utilities.isAccessPermitted()?View.VISIBLE:View.GONE);
        else
            holder.btn_addMore.setVisibility(View.INVISIBLE);

        // The colour is chosen from the invoice status: Open uses the accent colour.
        if(invoiceStatus==InvoiceStatus.Open)
            holder.ivStatusSign.setColorFilter(context.getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
        else
            holder.ivStatusSign.setColorFilter(context.getResources().getColor(R.color.red), PorterDuff.Mode.MULTIPLY);


        // Only sales with a final total of zero or more are clickable. For example, a total of
        // -5.00 sets both listeners to null, so a recycled row cannot fire the handlers of the
        // invoice it showed before.
        if(invoiceSummaryModelList.get(position).getPrice().getFinalTotal() >= 0) {
            holder.btn_addMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The block flag is read again at click time because it can change after
                    // binding; when it is set, the button is disabled instead of calling
                    // onDetailsClick.
                    if(AppGlobals.getInstance().isBlockGuestData())
                        holder.btn_addMore.setEnabled(false);
                    else
                        itemClickListener.onDetailsClick(invoiceSummary.getInvoiceId());
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The status is read from the list when the click happens, using the position
                    // captured at bind time.
                    itemClickListener.onItemClick(invoiceSummary.getInvoiceId(), invoiceSummaryModelList.get(position).getStatus());
                }
            });
        } else {
            holder.btn_addMore.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return invoiceSummaryModelList.size();
    }

    /**
     * Caches the row's views once so that each bind only updates their content and listeners.
     */
    public class InvoiceViewHolder extends RecyclerView.ViewHolder {

        TextView tvGuestName;
        TextView tvInvoiceNo;
        TextView tvPrice;
        TextView tvStatus;
        Button btn_addMore;
        ImageView ivStatusSign;

        public InvoiceViewHolder(View itemView) {
            super(itemView);

            tvGuestName = (TextView) itemView.findViewById(R.id.tv_guest_name);
            tvInvoiceNo = (TextView) itemView.findViewById(R.id.tv_invoice_no);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_invoice_price);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_invoice_status);
            btn_addMore = (Button) itemView.findViewById(R.id.btn_add_more);
            ivStatusSign = (ImageView) itemView.findViewById(R.id.iv_invoice_status_sign);
        }
    }
}
