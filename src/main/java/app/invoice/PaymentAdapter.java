/*
 * Shows a membership's collection attempts as rows of date, invoice number, amount and status.
 * Tapping an invoice number opens PaymentInvoiceActivity for that attempt. Rows index the attempt
 * list taken once in the constructor. The currency symbol is re-read from the same summary's dated
 * price on every bind.
 */
package app.invoice;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.screens.guest.summary.details.PaymentInvoiceActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CurrencyCodes;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.model.enums.PaymentStatus2;

import app.booking.model2.ReceiptSummary;
import app.membership.model.CollectionAttempt;
import app.membership.model.DatedPrice;
import app.membership.model.MembershipDetails;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentItemHolder> {

    private List<CollectionAttempt> payments;

    private MembershipDetails summary;
    private Context context;

    public PaymentAdapter(Context context, MembershipDetails summary) {

        this.context = context;
        this.summary = summary;
        // summary must be non-null. A null attempt list yields zero rows through getItemCount.
        this.payments = summary.getCollectionAttempts();
    }

    @Override
    public void onBindViewHolder(PaymentItemHolder holder, int position) {
        CollectionAttempt item = payments.get(position);
        // Each attempt must carry an invoice, because its number is read without a check.
        ReceiptSummary invoice = item.getInvoice();
        // Input must match the pattern yyyy-MM-dd'T'HH:mm:ss; it is shown as abbreviated month,
        // day and four-digit year.
        holder.dateView.setText(DateUtils.reformatDate(item.getCollectionDate(), "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy"));
        holder.invoiceNumber.setText(invoice.getNo());
        DatedPrice dp = summary.getDatedPrice();
        // "$" is the fallback when the dated price or its price is missing; otherwise
        // CurrencyCodes maps the price's currency id. For example, under the fallback an amount
        // whose text is 25.5 shows as "$25.5".
        String currencySymbol = "$";
        if (dp != null && dp.getPrice() != null)
            currencySymbol = CurrencyCodes.getCurrencyCode(dp.getPrice().getCurrencyId());
        holder.amountInfo.setText(currencySymbol + String.valueOf(item.getAmount()));
        holder.statusInfo.setText(PaymentStatus2.fromValue(item.getCollectionStatus()).toString());
    }

    @Override
    public int getItemCount() {
        return payments != null ? payments.size() : 0;
    }

    @Override
    public PaymentItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_tab_item_layout, parent, false);
        return new PaymentItemHolder(v);
    }

    public class PaymentItemHolder extends RecyclerView.ViewHolder {
        private CustomTextView dateView;
        private CustomTextView invoiceNumber;
        private CustomTextView amountInfo;
        private CustomTextView statusInfo;

        public PaymentItemHolder(View view) {
            super(view);
            dateView = view.findViewById(R.id.date_view);
            invoiceNumber = view.findViewById(R.id.invoice_number);
            amountInfo = view.findViewById(R.id.amount_info);
            statusInfo = view.findViewById(R.id.status_info);
            // Attached once per holder, and the position is read at click time, so a recycled
            // holder opens the attempt it currently shows.
            invoiceNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollectionAttempt item = payments.get(getAdapterPosition());
                    Intent i = new Intent(context, PaymentInvoiceActivity.class);
                    // The whole attempt travels under the "payment_details" key, which the
                    // receiving activity must use to read it.
                    i.putExtra("payment_details", item);
                    context.startActivity(i);
                }
            });
        }
    }
}
