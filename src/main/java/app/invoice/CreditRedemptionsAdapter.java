/*
 * Shows a list of usage records in a RecyclerView, one row per record with its usage date, the
 * redeemed amount prefixed by a currency symbol, and the linked invoice number. The caller
 * supplies the context, symbol and list up front, and each bind reads straight from that list by
 * position.
 */
package app.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.membership.model.InvoiceRef;
import app.membership.model.UsageRecord;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.DateUtils;

import java.util.List;

public class CreditRedemptionsAdapter extends RecyclerView.Adapter<CreditRedemptionsAdapter.RedemptionViewHolder> {

    /**
     * Holds the caller's list reference as given; a null list shows as zero rows through
     * getItemCount.
     */
    private List<UsageRecord> redemptions;
    private Context context;
    private String currencySymbol;

    public CreditRedemptionsAdapter(Context context,String currencySymbol, List<UsageRecord> redemptions) {
        this.context = context;
        this.redemptions = redemptions;
        this.currencySymbol = currencySymbol;
    }


    @Override
    public void onBindViewHolder(CreditRedemptionsAdapter.RedemptionViewHolder holder, int position) {
        UsageRecord redemption = redemptions.get(position);
        InvoiceRef invoice = redemption.getInvoice();
        // Expects the stored usage date in pattern yyyy-MM-dd'T'HH:mm:ss and shows it in the
        // shorter MMM dd, yyyy form.
        holder.usageDateView.setText(DateUtils.reformatDate(redemption.getUsageDate(), "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy"));
        // Plain string concatenation, so the amount appears in its default text form right after
        // the symbol, with no rounding applied here.
        holder.usageValueView.setText(currencySymbol + redemption.getMembershipRedemption());
        // Without an invoice reference the invoice number field is cleared.
        if (invoice != null) {
            holder.invoiceValueView.setText(invoice.getNo());
        } else {
            holder.invoiceValueView.setText("");
        }
    }

    @Override
    public CreditRedemptionsAdapter.RedemptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, since RecyclerView attaches the row itself;
        // relies on the context given to the constructor.
        View view = LayoutInflater.from(context).inflate(R.layout.credit_redemptions_item_layout, parent, false);
        return new RedemptionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return redemptions != null ? redemptions.size() : 0;
    }

    public class RedemptionViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView usageDateView;
        private CustomTextView usageValueView;
        private CustomTextView invoiceValueView;

        public RedemptionViewHolder(View itemView) {
            super(itemView);
            usageDateView = itemView.findViewById(R.id.usage_date_view);
            usageValueView = itemView.findViewById(R.id.usage_value);
            invoiceValueView = itemView.findViewById(R.id.invoice_value);

        }
    }
}
