/*
 * Shows a membership's payment history as a list, one row per payment with its collection date,
 * invoice number, amount and collection status. The constructor takes the history list from the
 * membership details once, while each bind reads the purchase price from the same response to
 * choose the currency symbol. Tapping a row's invoice number opens PaymentInvoiceActivity with
 * that payment attached, started from the constructor's context.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.enums.RecurringPaymentCollectionStatus;
import com.cytevik.mpos.model.guest.summary.Invoice;
import com.cytevik.mpos.model.guest.summary.details.GSDPaymentHistory;
import com.cytevik.mpos.model.guest.summary.details.GSDPurchase;
import com.cytevik.mpos.model.guest.summary.details.GuestMembershipDetailsResponse;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CurrencyUtilities;
import com.cytevik.mpos.util.DateUtils;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {

    /**
     * Kept whole because rows read the purchase price from it at bind time, not only the history
     * list.
     */
    private GuestMembershipDetailsResponse membershipDetailsResponse;
    private Context context;
    /**
     * Taken from the response once in the constructor; may be null, which getItemCount reports as
     * an empty list.
     */
    private List<GSDPaymentHistory> dataList;

    public PaymentAdapter(Context context, GuestMembershipDetailsResponse membershipDetailsResponse) {
        this.context = context;
        this.membershipDetailsResponse = membershipDetailsResponse;
        this.dataList = membershipDetailsResponse.getGSDPaymentHistory();
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_tab_item_layout, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        GSDPaymentHistory data = dataList.get(position);
        Invoice invoice = data.getInvoice();
        // Turns the raw timestamp into a short month name, day and year, dropping the time part.
        String formattedDate = DateUtils.reformatDate(data.getCollectionDate(), "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy");
        holder.dateView.setText(formattedDate);
        holder.invoiceNumberView.setText(invoice.getNo());
        // Used when the membership has no purchase or the purchase has no price; otherwise the
        // symbol comes from the price's currency id.
        String currencySymbol = "$";
        GSDPurchase gsdPurchase = membershipDetailsResponse.getPurchase();
        if (gsdPurchase != null && gsdPurchase.getPrice() != null) {
            currencySymbol = CurrencyUtilities.getCurrencySymbol(gsdPurchase.getPrice().getCurrencyId());
        }
        // The symbol is prefixed with no space, followed by whatever String.valueOf gives for the
        // amount.
        holder.amountView.setText(currencySymbol + String.valueOf(data.getAmount()));
        // Maps the raw collection status value onto the enum and shows the enum's toString text.
        RecurringPaymentCollectionStatus collectionStatus = RecurringPaymentCollectionStatus.getByValue(data.getCollectionStatus());
        holder.statusView.setText(collectionStatus.toString());
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView dateView;
        private CustomTextView invoiceNumberView;
        private CustomTextView amountView;
        private CustomTextView statusView;

        public PaymentViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.date_view);
            invoiceNumberView = itemView.findViewById(R.id.invoice_number);
            amountView = itemView.findViewById(R.id.amount_info);
            statusView = itemView.findViewById(R.id.status_info);

            // The listener is set once per holder, so it looks up the payment by
            // getAdapterPosition at click time rather than by the position the row was first bound
            // at.
            invoiceNumberView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GSDPaymentHistory data = dataList.get(getAdapterPosition());
                    Intent intent = new Intent(context, PaymentInvoiceActivity.class);
                    // putExtra accepts the object only because it is Serializable or Parcelable;
                    // the opened screen reads it under the payment_details key.
                    intent.putExtra("payment_details", data);
                    context.startActivity(intent);
                }
            });
        }
    }
}
