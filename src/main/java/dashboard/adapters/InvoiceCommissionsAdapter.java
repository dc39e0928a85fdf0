/*
 * Lists employee commission records by invoice. Each row shows the invoice number and formatted
 * guest name and holds a nested RecyclerView. A CommissionsInvoiceAdapter fills that nested list
 * with the record's commission items. The stored context builds the nested layout manager and
 * loads the divider drawable.
 */
package dashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.screens.reports.commissions.CommissionsInvoiceAdapter;
import com.cytevik.mpos.util.CommonUtils;

import sales.model.EmployeeCommission;

import java.util.List;

import com.cytevik.mpos.ui.custom.DividerItemDecoration;
import resources2.Localizer;

public class InvoiceCommissionsAdapter extends RecyclerView.Adapter<InvoiceCommissionsAdapter.InvoiceViewHolder> {
    /**
     * The caller's list is kept as passed; getItemCount and binding read it directly.
     */
    private List<EmployeeCommission> invoices;
    private Context context;

    public InvoiceCommissionsAdapter(Context context, List<EmployeeCommission> list) {
        this.invoices = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(InvoiceViewHolder holder, final int pos) {
        final EmployeeCommission dashboardItem = invoices.get(pos);
        holder.invoiceNumberView.setText(Localizer.getInstance().getFormattedString(R.string.invoice_number_withPrice, dashboardItem.getInvoiceNumber()));
        holder.guestNameView.setText(CommonUtils.formatFirstLastName(dashboardItem.getGuestName()));

        // A fresh layout manager and nested adapter are set on every bind, so a recycled holder's
        // inner list always shows the current record's items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.itemsList.setLayoutManager(layoutManager);
        holder.itemsList.setHasFixedSize(true);

        // Holders are reused, so without this check each rebind would add another divider and the
        // spacing between nested items would grow.
        if (holder.itemsList.getItemDecorationCount() == 0) {
            holder.itemsList.addItemDecoration(new DividerItemDecoration(context.getResources().getDrawable(R.drawable.divider_item_10dp)));  //Item Decorator for spacing
        }

        CommissionsInvoiceAdapter adapter = new CommissionsInvoiceAdapter(dashboardItem.getCommissionsItem());
        holder.itemsList.setAdapter(adapter);
    }

    ///Bind The UI elements to the View
    @Override
    public InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.list_item_commissions_invoice, parent, false);
        return new InvoiceViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }


    public class InvoiceViewHolder extends RecyclerView.ViewHolder {

        TextView invoiceNumberView;
        TextView guestNameView;
        TextView serviceNameView;
        TextView priceView;
        TextView commissionValueView;
        TextView freeCommissionPercentView;
        TextView commissionPercentView;
        /**
         * Nested list for one invoice's commission items, filled in onBindViewHolder.
         */
        RecyclerView itemsList;

        public InvoiceViewHolder(View view) {
            super(view);
            invoiceNumberView = (TextView) view.findViewById(R.id.tv_invoice_number);
            guestNameView = (TextView) view.findViewById(R.id.tv_guest_name);
            serviceNameView = (TextView) view.findViewById(R.id.tv_invoice_service_name);
            priceView = (TextView) view.findViewById(R.id.tv_invoice_price);
            commissionValueView = (TextView) view.findViewById(R.id.tv_invoice_commission_value);
            freeCommissionPercentView = (TextView) view.findViewById(R.id.tv_invoice_free_commission_percent);
            commissionPercentView = (TextView) view.findViewById(R.id.tv_invoice_commission_percent);
            itemsList = (RecyclerView) view.findViewById(R.id.rv_commission_items);
        }
    }
}
