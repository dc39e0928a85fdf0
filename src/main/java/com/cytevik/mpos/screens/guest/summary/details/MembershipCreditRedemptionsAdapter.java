/*
 * Recycler adapter that lists a membership's credit redemptions, one row each, showing the usage
 * date, the redeemed amount and the invoice number. The currency symbol is supplied by the caller
 * and prefixed to every amount.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.guest.summary.details.GSDCreditRedemption;
import com.cytevik.mpos.model.guest.summary.details.GSDInvoice;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.DateUtils;

import java.util.List;

public class MembershipCreditRedemptionsAdapter extends RecyclerView.Adapter<MembershipCreditRedemptionsAdapter.CreditRedemptionViewHolder> {
    private Context context;
    private List<GSDCreditRedemption> creditRedemptionList;
    /**
     * Prefixed as-is to each redeemed amount; no formatting is applied to the number itself.
     */
    private String currencySymbol;

    public MembershipCreditRedemptionsAdapter(Context context, String currencySymbol, List<GSDCreditRedemption> creditRedemptionList) {
        this.context = context;
        this.creditRedemptionList = creditRedemptionList;
        this.currencySymbol = currencySymbol;
    }

    @Override
    public CreditRedemptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.credit_redemptions_item_layout, parent, false);
        return new CreditRedemptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CreditRedemptionViewHolder holder, int position) {
        GSDCreditRedemption creditRedemption = creditRedemptionList.get(position);
        // The invoice may be null, and the text is reset in that case because recycled holders
        // would otherwise show a previous row's invoice number.
        GSDInvoice invoice = creditRedemption.getInvoice();

        // Converts a timestamp in the form yyyy-MM-dd'T'HH:mm:ss into a short month name, day and
        // year.
        holder.usageDateView.setText(DateUtils.reformatDate(creditRedemption.getUsageDate(), "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy"));
        // Symbol and amount are joined by string concatenation, so the amount appears in its
        // default string form.
        holder.usedValueView.setText(currencySymbol + creditRedemption.getMembershipRedemption());
        // The invoice number is cleared when the redemption has no invoice.
        if (invoice != null)
            holder.invoiceNumberView.setText(invoice.getNo());
        else
            holder.invoiceNumberView.setText("");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and get(position) is never reached.
        return creditRedemptionList != null ? creditRedemptionList.size() : 0;
    }

    public class CreditRedemptionViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView usageDateView;
        private CustomTextView usedValueView;
        private CustomTextView invoiceNumberView;

        public CreditRedemptionViewHolder(View itemView) {
            super(itemView);
            usageDateView = itemView.findViewById(R.id.usage_date_view);
            usedValueView = itemView.findViewById(R.id.usage_value);
            invoiceNumberView = itemView.findViewById(R.id.invoice_value);
        }
    }
}
