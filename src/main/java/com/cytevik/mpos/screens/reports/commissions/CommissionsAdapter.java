/*
 * Shows one RecyclerView row for each day group of commission invoices. The rows come from a
 * TreeMap whose keys are invoice timestamps and whose values are that day's invoices. When a row
 * is bound, the adapter finds its group by ranking the map's keys in order. It then shows the
 * first invoice's date, the number of invoices and the summed commission amount. Tapping the
 * details link passes the group and its formatted date to the listener. The currency id is read
 * from preferences once, in the constructor.
 */
package com.cytevik.mpos.screens.reports.commissions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.PreferenceUtil;

import sales.model.CommissionItem;
import sales.model.EmployeeCommission;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CommissionsAdapter extends RecyclerView.Adapter<CommissionsAdapter.ViewHolder>
{

    private Context context;
    /**
     * The constructor replaces this empty map with the caller's map, and getItemCount calls size
     * on it, so the argument must not be null.
     */
    private TreeMap<String, ArrayList<EmployeeCommission>> groupedInvoices = new TreeMap<>();
    private OnDetailsClickListener mListener;
    private int currencyId;

    CommissionsAdapter(Context context, TreeMap<String, ArrayList<EmployeeCommission>> groupedInvoices, OnDetailsClickListener mListener)
    {
        this.groupedInvoices = groupedInvoices;
        this.mListener = mListener;
        this.context = context;
        // -1 is the value used when no currency has been stored, and it is passed unchanged to
        // every amount formatted by this adapter.
        currencyId = PreferenceUtil.getPreferences().getInt("CurrencyId", -1);
    }

    /**
     * Sums the commission amounts of all items in the given invoices.
     */
    private double sumAmounts(List<EmployeeCommission> employeeCommissions)
    {
        // Invoices whose item list is null add nothing. For example, one invoice with items 5.0
        // and 2.5 plus one invoice with no list gives 7.5.
        double amount = 0;
        for (EmployeeCommission employeeCommission : employeeCommissions)
        {
            if (employeeCommission.getCommissionsItem() != null)
            {
                for (CommissionItem commissionItems : employeeCommission.getCommissionsItem())
                {
                    amount += commissionItems.getCommissions();
                }
            }
        }
        return amount;
    }

    @Override
    public int getItemCount()
    {
        return groupedInvoices.size();
    }

    @Override
    public CommissionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.commissions_items, parent, false);
        return new CommissionsAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(CommissionsAdapter.ViewHolder holder, int position)
    {

        // The keys are copied into a list in ascending order on every bind, so position 0 is the
        // earliest key. Keys have the fixed-width yyyy-MM-dd'T'HH:mm:ss form, so string order is
        // also time order.
        final ArrayList<EmployeeCommission> invoices = groupedInvoices.get(new ArrayList<String>(groupedInvoices.keySet())
                .get(position));

        // Each group is non-empty by construction, so get(0) exists. Its timestamp is shown as "dd
        // MMM yyyy", and this same string becomes the details title.
        final String title = DateUtils.reformatDate(invoices.get(0)
                .getInoviceDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy");

        holder.tvCommissionInvoiceDate.setText(title);
        // The count is the number of invoices in the group, not the number of commission items.
        holder.tvInvoiceCount.setText(String.valueOf(invoices.size()));

        double amount = sumAmounts(invoices);
        // The amount is shown with two decimals in the currency read by the constructor.
        holder.tvCommissionAmount.setText(AppUtils.formatCurrencyDecimals(amount, 2, currencyId));


        // A new listener is set on every bind, so a recycled row never keeps the group of the row
        // it showed before.
        holder.tvShowDetails.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // invoices and title are final locals, so the click reports the group and title of
                // the position bound here.
                mListener.onShowDetails(invoices, title);
            }
        });
    }

    /**
     * Implemented by the dashboard fragment, which opens the invoice details screen with the group
     * and the title.
     */
    public interface OnDetailsClickListener
    {
        void onShowDetails(ArrayList<EmployeeCommission> invoices, String title);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_commission_invoice_date)
        TextView tvCommissionInvoiceDate;
        @BindView(R.id.tv_invoice_count)
        TextView tvInvoiceCount;
        @BindView(R.id.tv_commission_amount)
        TextView tvCommissionAmount;
        @BindView(R.id.tv_show_details)
        TextView tvShowDetails;

        public ViewHolder(View itemView)
        {
            super(itemView);
            // Fills the four annotated fields from itemView, using the binding class for this
            // holder.
            ButterKnife.bind(this, itemView);
        }
    }

}
